// Stand-in of the host API: a text in several languages.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class LocaleString extends HashMap<String, String> {
    public LocaleString() {
    }

    public LocaleString(String value) {
        put("zh_CN", value);
    }

    public LocaleString(String lang, String value) {
        put(lang, value);
    }

    /**
     * Reads zh_CN only here; the host uses the current language.
     */
    public String getLocaleValue() {
        return get("zh_CN");
    }

    public String getLocaleValue_zh_CN() {
        return get("zh_CN");
    }

    public void setLocaleValue(String value) {
        put("zh_CN", value);
    }

    @Override
    public String toString() {
        return getLocaleValue();
    }
}

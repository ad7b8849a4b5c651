// Stand-in of the host API: user languages.
package kd.bos.lang;

public enum Lang {
    zh_CN, zh_TW, en_US
}

// Stand-in of the host API: StyleCss.
package kd.bos.form;

public class StyleCss {
}

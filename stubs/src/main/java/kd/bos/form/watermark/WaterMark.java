// Stand-in of the host API: the watermark set on a form, a JSON bean; the project reads none of its members.
package kd.bos.form.watermark;

public class WaterMark {
}

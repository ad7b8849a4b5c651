// Stand-in of the host API: AbstractFormPlugin.
package kd.bos.form.plugin;

public class AbstractFormPlugin {
}

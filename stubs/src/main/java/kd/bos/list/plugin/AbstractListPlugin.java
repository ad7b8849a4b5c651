// Stand-in of the host API: AbstractListPlugin.
package kd.bos.list.plugin;

public class AbstractListPlugin {
}

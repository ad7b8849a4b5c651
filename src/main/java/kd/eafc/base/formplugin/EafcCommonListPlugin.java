/*
 * List plugin that inherits AbstractCommonListPlugin's behaviour without adding anything.
 */
package kd.eafc.base.formplugin;

import kd.eafc.common.plugin.AbstractCommonListPlugin;

public class EafcCommonListPlugin extends AbstractCommonListPlugin {
}

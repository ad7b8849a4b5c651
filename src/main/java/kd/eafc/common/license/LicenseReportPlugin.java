/*
 * Base report plugin: preOpenForm runs the parent's handling first, then runs
 * LicenseService.preOpenForm only when both BosUtils.isVersionLessThan8() and isNotXk() return
 * true.
 */
package kd.eafc.common.license;

import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.report.plugin.AbstractReportFormPlugin;
import kd.eafc.base.util.BosUtils;

/**
 * @Description LICENSE的基础类，作为其他的事件的父类。
 **/
public class LicenseReportPlugin extends AbstractReportFormPlugin {

	/**
	 * 在打开既有form前触发，后台事件
	 *
	 * @param e
	 */
	@Override
	public void preOpenForm(PreOpenFormEventArgs e) {
		super.preOpenForm(e);
		if (BosUtils.isVersionLessThan8()&&BosUtils.isNotXk()) {
			LicenseService.preOpenForm(e);
		}
	}
}

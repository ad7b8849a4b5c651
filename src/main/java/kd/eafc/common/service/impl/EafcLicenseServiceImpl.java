/*
 * Answers whether the current tenant is licensed for the archive module. It returns a map holding
 * hasLicense and, where a license check supplies one, msg. The branch taken depends on the
 * configured license control model: module mode checks the EAFC group, kit mode checks EAFC_ULTRA
 * and then EAFC_KIT, and any other model returns an empty map.
 */
package kd.eafc.common.service.impl;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.helper.ILicenseHelper;
import kd.eafc.common.service.EafcLicenseService;

public class EafcLicenseServiceImpl implements EafcLicenseService {
	private static final Log logger = LogFactory.getLog(EafcLicenseServiceImpl.class);
    @Override
	public Map<String, Object> hasEafcLicense() {
		RequestContext request = RequestContext.get();
		String tenantId = request.getTenantId();
		// Sized for the two keys it may hold, hasLicense and msg.
		Map<String, Object> map = Maps.newHashMapWithExpectedSize(2);
		String licenseControlModel = ILicenseHelper.getLicenseControlModel();
		logger.info("微服务校验许可，控制模式：{}，入参租户ID：{}", licenseControlModel, tenantId);

		// This configured tenant id, together with one hard-coded id, is granted a license in
		// module mode without a group check.
		String moduleLicenseTenantId =ConfigHelper.getValueIfEmpty("module_license_tenantId", "");
		logger.info("微服务校验许可，系统参数 module_license_tenantId：{}", moduleLicenseTenantId);
		// 模块模式下，以下租户直接返回有许可。
		if ("module".equals(licenseControlModel) && ("hm30152891".equals(tenantId) || moduleLicenseTenantId.equals(tenantId))){
			map.put("hasLicense", true);
			return map;
		}
		// 模块模式，即查看 EAFC 分组下是否存在许可
		if ("module".equals(licenseControlModel)) {


			LicenseCheckResult checkResult = LicenseServiceHelper.checkPerformGroup("EAFC");
			logger.info("微服务校验许可，模块模式许可分组是否有许可：{}", checkResult.getHasLicense());

			map.put("hasLicense", checkResult.getHasLicense());
			map.put("msg", checkResult.getMsg());

			return map;
		}
		// kit 分组下 ， 存在许可
		if ("kit".equals(licenseControlModel)) {

			LicenseCheckResult checkResult = LicenseServiceHelper.checkPerformGroup("EAFC_ULTRA");
			if (checkResult.getHasLicense()) {
				logger.info("微服务校验许可，套件模式-国内公有云超级套件许可分组是否有许可：{}", checkResult.getHasLicense());
				map.put("hasLicense", checkResult.getHasLicense());
				map.put("msg", checkResult.getMsg());
				return map;
			}
			checkResult = LicenseServiceHelper.checkPerformGroup("EAFC_KIT");
			if (checkResult.getHasLicense()) {
				logger.info("微服务校验许可，套件模式-海外公有云超级套件许可分组是否有许可：{}", checkResult.getHasLicense());
				map.put("hasLicense", checkResult.getHasLicense());
				map.put("msg", checkResult.getMsg());
				return map;
			}
			map.put("hasLicense", false);
			map.put("msg", ResManager.loadKDString("没有\"电子档案云\"许可，请联系管理员。", "EafcLicenseServiceImpl_0",
					"eafc-base", new Object[0]));
			return map;
		}
		// For any other control model the map stays empty, so callers find no hasLicense key.
		return map;
    }

 
}

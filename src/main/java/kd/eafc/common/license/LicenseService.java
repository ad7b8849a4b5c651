/*
 * Decides whether a form may open by checking license perform groups, and cancels the
 * PreOpenFormEventArgs with a message when none is held. BosUtils.isXk() picks the path; on the
 * isXk path the control model string from ILicenseHelper picks the groups. The event is only ever
 * set to cancelled, never reset, so an earlier cancel stays in place.
 */
package kd.eafc.common.license;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.license.api.LicenseCheckResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.eafc.base.util.BosUtils;
import kd.eafc.common.helper.ILicenseHelper;

public class LicenseService {
    private static final Log logger = LogFactory.getLog(LicenseService.class);

    public static void preOpenForm(PreOpenFormEventArgs e) {
        if(BosUtils.isXk()) {
            logger.info("星空客户验证许可.....");
            RequestContext request = RequestContext.get();
            String tenantId = request.getTenantId();
            String licenseControlModel = ILicenseHelper.getLicenseControlModel();
            logger.info("许可控制模式：{}，当前租户ID：{}",licenseControlModel,tenantId);
            // "kit" mode checks "EAFC_ULTRA" first and then "EAFC_KIT"; either one lets the form
            // open through an early return. Only when both lack a license is the event cancelled,
            // with a fixed localized message.
            if("kit".equals(licenseControlModel)) {
                LicenseCheckResult checkResult = LicenseServiceHelper.checkPerformGroup("EAFC_ULTRA");
                if(checkResult.getHasLicense()) {
                    logger.info("许可控制模式：{}，当前租户ID：{}, 国内公有云超级套件有许可。",licenseControlModel,tenantId);
                    return;
                }
                checkResult = LicenseServiceHelper.checkPerformGroup("EAFC_KIT");
                if(checkResult.getHasLicense()) {
                    logger.info("许可控制模式：{}，当前租户ID：{}, 海外公有云超级套件有许可。",licenseControlModel,tenantId);
                    return;
                }
                logger.info("许可控制模式：{}，当前租户ID：{}, 都没有许可。", licenseControlModel,tenantId);
                e.setCancel(true);
                e.setCancelMessage(ResManager
                        .loadKDString("没有\"电子档案云\"许可，请联系管理员。",
                                "EafcLicenseServiceImpl_0",
                                "eafc-base", new Object[0]));
            }else if ("module".equals(licenseControlModel)){
                // "module" mode checks only "EAFC" and, on failure, passes on the check result's
                // own message. Any other model value, including null, leaves the event untouched
                // because the literals are compared with equals.
                LicenseCheckResult checkResult = LicenseServiceHelper.checkPerformGroup("EAFC");
                if(!checkResult.getHasLicense()) {
                    logger.info("许可控制模式：{}，当前租户ID：{}, 没有许可。",licenseControlModel,tenantId);
                    // Inside this branch getHasLicense() is false, so the event is always
                    // cancelled here.
                    e.setCancel(!checkResult.getHasLicense());
                    e.setCancelMessage(checkResult.getMsg());
                }
            }
        }else {
            logger.info("星瀚客户验证许可.....");
            // The other path uses the same single "EAFC" check as module mode, with no dependence
            // on the control model.
            LicenseCheckResult checkResult = LicenseServiceHelper.checkPerformGroup("EAFC");
            if(!checkResult.getHasLicense()) {
                logger.info("星瀚客户没有许可");
                e.setCancel(!checkResult.getHasLicense());
                e.setCancelMessage(checkResult.getMsg());
            }
        }
    }
}

/*
 * Rewrites one license-group record and its localized name row in the sys database by deleting the
 * rows with FID 669 and inserting them again. It returns success without writing when
 * BosUtils.isXk() reports true or when the platform's major version is 8 or higher.
 */
package kd.eafc.base.upgrade.service;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.dbversion.IndustryVersionInfo;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.servicehelper.dbversion.IndustryVersionServiceHelper;
import kd.eafc.base.util.BosUtils;

public class LicenseUpgradeService implements IUpgradeService {

    private static final Log log = LogFactory.getLog(LicenseUpgradeService.class);

    @Override
    public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult upgradeResult = new UpgradeResult();
        if (BosUtils.isXk()){
            log.info("星空客户，不处理许可问题。");
            upgradeResult.setSuccess(true);
            return upgradeResult;
        }
        IndustryVersionInfo version = IndustryVersionServiceHelper.getVersion("cosmic_bos","kingdee");
        // Only the text before the first dot is compared; for example, "7.5.2" gives 7 and the
        // rewrite proceeds, while "8.0" gives 8 and the method returns.
        if (Integer.parseInt(version.getVersion().split("\\.")[0]) >= 8){
            log.info("当前苍穹版本大于等于8.0 不处理许可问题。");
            upgradeResult.setSuccess(true);
            return upgradeResult;
        }
        // 先删除，再新增
        String deleteGroupSql = "DELETE FROM T_LIC_Group WHERE FID = ?";
        // Deleting first lets the inserts below run again on an upgrade that is repeated.
        DB.execute(DBRoute.of("sys"), deleteGroupSql, new Object[]{669});
        String deleteGroupLSql = "DELETE FROM T_LIC_Group_L WHERE FID = ?";
        DB.execute(DBRoute.of("sys"), deleteGroupLSql, new Object[]{669});
        String insertGroupSql = "INSERT INTO T_LIC_Group (FID, FNUMBER, FTYPE, FSTATUS, FISVProdNumber) VALUES (?,?,?,?,?)";
        // FTYPE and FSTATUS are bound as char values, not strings.
        DB.execute(DBRoute.of("sys"), insertGroupSql, new Object[]{669,"EAFC",'2','1',"PN-01-2024-0201"});
        String insertGroupLSql = "INSERT INTO T_LIC_Group_L (FPKID, FID, FLocaleID, FName, FDescription) VALUES (?,?,?,?,?)";
        DB.execute(DBRoute.of("sys"), insertGroupLSql, new Object[]{"1144607693768761344",669,"zh_CN"
                ,"电子会计档案服务(特性)","电子会计档案服务"});
        log.info("电子档案云许可升级处理处理完成 ..... ");
        upgradeResult.setSuccess(true);
        return upgradeResult;
    }

}

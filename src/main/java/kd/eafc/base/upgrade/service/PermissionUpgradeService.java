/*
 * Runs after the upgrade's SQL scripts and passes a fixed set of permission item mappings to the
 * platform permission service, each mapping one form's original permission item to a new one. It
 * first reads the platform version. If the major version is 5 or lower, or if the version cannot
 * be read or parsed, it reports success and changes nothing. Otherwise it builds the
 * form:original:new triples, turns each into the array shape the permission helper takes, and
 * sends the whole list in one call. Any exception from that step becomes a failed result carrying
 * the stack trace text.
 */
package kd.eafc.base.upgrade.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import kd.bos.dbversion.IndustryVersionInfo;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.permission.constant.PermApiConst;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.servicehelper.dbversion.IndustryVersionServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.bos.util.ExceptionUtils;

/**
 * <p>description: 升级权限项
 *
 */
public class PermissionUpgradeService implements IUpgradeService {
	/**
	 * Shared logger for the version-check outcome and for the start, end and failure of the
	 * permission upgrade.
	 */
	private static final Log log = LogFactory.getLog(PermissionUpgradeService.class);

	/**
	 * SQL执行后升级
	 */
	@Override
	public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
		// One result object is filled and returned on every path. Both early returns below mark it
		// successful, so only an exception from the permission upgrade step reports false.
		UpgradeResult upgradeResult = new UpgradeResult();
		try {
			// 获取当前苍穹版本号
			IndustryVersionInfo version = IndustryVersionServiceHelper.getVersion("cosmic_bos", "kingdee");
			// Only the segment before the first dot is compared. A version whose first
			// dot-separated segment is 5 is skipped, while one whose first segment is 6 proceeds.
			// A non-numeric first segment throws NumberFormatException and lands in the catch
			// below.
			if (Integer.parseInt(version.getVersion().split("\\.")[0]) <= 5) {
				log.info("当前苍穹版本小于等于5.0 不升级权限。");
				upgradeResult.setSuccess(true);
				return upgradeResult;
			}
		} catch (Exception e) {
			// A failed lookup, whether a null version object or an unparsable number, is treated
			// as "do not upgrade" rather than as an error, so this hook never blocks the upgrade
			// because of the version check.
			log.error("升级程序获取版本号失败，默认不升级权限。", e);
			upgradeResult.setSuccess(true);
			return upgradeResult;
		}
		// 格式: 表单编码:原权限项:新权限项
		Set<String> permCfgSet = Sets.newHashSetWithExpectedSize(16);
		// A set is used, so a repeated triple would be sent only once. Its iteration order is
		// unspecified, so nothing later may rely on the order in which entries are added here.
		// Every entry shares the same original item and differs in form or new item, so a form
		// appears once per new item it receives.
		permCfgSet.add("eafc_tax_declaration:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_tax_declaration:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_tax_declaration:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_tax_declaration:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_bank_reconciliatio:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_bank_reconciliatio:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_bank_statement:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_bank_statement:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_bank_statement:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_bank_statement:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_report_year:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_report_year:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_report_quarter:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_report_month:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_report_month:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_report_month:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_report_half_year:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_report_half_year:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_report_half_year:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_report_half_year:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_subledger:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_subledger:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_subledger:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_subledger:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_journal_cash:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_journal_cash:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_journal_cash:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_journal_cash:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_journal_cash:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_journal_cash:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_journal_cash:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_assetscard:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_assetscard:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_assetscard:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_assetscard:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_assetscard:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_assetscard:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_assetscard:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_base_bill:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_book_type:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_category_manager:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_bill:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_bill:47150e89000000ac:51DQ7VZ/62RI");
		permCfgSet.add("eafc_bill:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_bill:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_bill:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_bill:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_bill:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_bill:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_bank_statement:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_bank_statement:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_bank_statement:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_bank_reconciliatio:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_bank_reconciliatio:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_bank_reconciliatio:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_bank_reconciliatio:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_bank_reconciliatio:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_tax_declaration:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_tax_declaration:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_tax_declaration:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_report_quarter:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_report_quarter:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_report_quarter:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_report_quarter:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_report_quarter:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_report_quarter:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_report_half_year:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_report_half_year:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_report_half_year:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_report_year:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_report_year:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_report_year:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_report_year:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_report_year:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_report_month:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_report_month:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_report_month:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_report_month:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("fpy_assetscard_list:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("fpy_assetscard_list:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("fpy_assetscard_list:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("fpy_assetscard_list:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("fpy_assetscard_list:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_journal_deposit:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_journal_deposit:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_journal_deposit:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_journal_deposit:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_journal_deposit:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_journal_deposit:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_journal_deposit:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_invoice:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_invoice:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_invoice:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_invoice:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_invoice:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_invoice:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_invoice:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_bank_receipt:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_bank_receipt:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_bank_receipt:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_bank_receipt:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_bank_receipt:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_bank_receipt:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_bank_receipt:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_subledger:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_subledger:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_subledger:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_ledger:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_ledger:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_ledger:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_ledger:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_ledger:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_ledger:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_ledger:47150e89000000ac:47156aff000000ac");
		permCfgSet.add("eafc_voucher:47150e89000000ac:51D6OV1A57K6");
		permCfgSet.add("eafc_voucher:47150e89000000ac:51DT3PSKXNX9");
		permCfgSet.add("eafc_voucher:47150e89000000ac:51GZGV14=Y8T");
		permCfgSet.add("eafc_voucher:47150e89000000ac:51Y6UVDXECWM");
		permCfgSet.add("eafc_voucher:47150e89000000ac:51Y6WK0=2VHE");
		permCfgSet.add("eafc_voucher:47150e89000000ac:0=KX5+QVF5+R");
		permCfgSet.add("eafc_voucher:47150e89000000ac:47156aff000000ac");

		// Reached only when the version was read, parsed and found above 5.
		try {
			log.info("ebase 开始升级权限 ......");
			// Sized to the set because the loop produces exactly one array per distinct triple.
			List<Object[]> oldEntPerItem2NewMapList = Lists.newArrayListWithExpectedSize(permCfgSet.size());
			//元素的结构为 [ 表单编码, 原权限项, 表单编码, 新权限项, 三员策略分录ID数组]
			for (String permCfg : permCfgSet) {
				// Splitting on ':' relies on no form code or item id containing a colon; the '=',
				// '+' and '/' characters in the ids are unaffected. For example,
				// "eafc_bill:47150e89000000ac:51DQ7VZ/62RI" yields form eafc_bill, original
				// 47150e89000000ac and new 51DQ7VZ/62RI.
				String[] split = permCfg.split(":");
				// The form code fills both the first and third slots because each original item
				// and its new item belong to the same form. The last slot is a one-element Long
				// array holding only PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID, and it is the
				// same for every mapping.
				Object[] data = new Object[]{
						split[0], split[1], split[0], split[2],
						new Long[]{PermApiConst.THREE_STRATEGY_3_SECURITY_ENTRYID}};
				oldEntPerItem2NewMapList.add(data);
			}
			// All mappings go to the permission service in a single call, with null as the second
			// argument. If that call throws, this method reports the whole batch as failed.
			PermissionServiceHelper.appendPermItemAuthUpgrade(oldEntPerItem2NewMapList, null);
			log.info("ebase 升级权限结束 ......");
		} catch (Exception e) {
			// The log line does not include the exception object. The stack trace text is stored
			// in the result's error info through ExceptionUtils, so the cause is visible to
			// whoever reads the result.
			upgradeResult.setSuccess(false);
			log.error("ebase 权限升级失败");
			upgradeResult.setErrorInfo(ExceptionUtils.getExceptionStackTraceMessage(e));
			return upgradeResult;
		}
		// Reached only when the permission service call returned without throwing.
		upgradeResult.setSuccess(true);
		return upgradeResult;
	}

}

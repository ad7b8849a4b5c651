/*
 * Rejects voucher saves that lack required data, that overwrite a locked record during an override
 * import, or that duplicate another voucher. validate runs checkSave once per entity for the
 * "save" operation only. checkSave reports every missing field first. Only a complete record goes
 * on to the two database checks, which are the import-status check and the duplicate check.
 */
package kd.eafc.base.operateplugin;

import java.util.Date;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.base.EafcVoucherConstant;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

public class VoucherValidator extends AbstractValidator {

	@Override
	public void validate() {
		String opKey = this.getOperateKey();
		// Only the save operation is validated, and other operations pass with no messages.
		if ("save".equals(opKey)) {
			ExtendedDataEntity[] dataEntities = this.getDataEntities();
			for (ExtendedDataEntity voucherExtEntity : dataEntities) {
				checkSave(voucherExtEntity);
			}
		}
	}

	/**
	 * Adds error messages to the entity instead of throwing, so one bad voucher does not stop the
	 * others in the batch from being checked.
	 */
	private void checkSave(ExtendedDataEntity voucherExtEntity) {
		OperateOption option = getOption();
		DynamicObject billObj = voucherExtEntity.getDataEntity();
		Long voucherId = (Long)billObj.getPkValue();
		// Set by any failed required-field check. All seven checks still run so that the user sees
		// every missing field in one pass.
		boolean isCheck = false;

		// getDynamicObjectOrId resolves the field value to a record or returns null, and null
		// counts as missing. Org, book type and business are used again later for their primary
		// keys and names.
		DynamicObject org = QueryUtil.getDynamicObjectOrId("eafc_arc_org", billObj.get("eafc_arcorg"));
		if (org == null) {
			this.addErrorMessage(voucherExtEntity, ResManager.loadKDString("请录入组织!", "VoucherValidator_0", "eafc-base", new Object[0]));
			isCheck = true;
		}
		DynamicObject bookType = QueryUtil.getDynamicObjectOrId("eafc_book_type",billObj.get("eafc_book_type"));
		if (bookType == null) {
			this.addErrorMessage(voucherExtEntity, ResManager.loadKDString("请录入账簿类型!", "VoucherValidator_1", "eafc-base", new Object[0]));
			isCheck = true;
		}
		DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type", billObj.get("eafc_business"));
		if (business == null) {
			this.addErrorMessage(voucherExtEntity, ResManager.loadKDString("请录入三级门类!", "VoucherValidator_2", "eafc-base", new Object[0]));
			isCheck = true;
		}
		Date period = billObj.getDate("eafc_period");
		if (period == null) {
			this.addErrorMessage(voucherExtEntity, ResManager.loadKDString("请录入属期!", "VoucherValidator_3", "eafc-base", new Object[0]));
			isCheck = true;
		}
		String voucherNum = billObj.getString("eafc_vouchernum");
		if (StringUtil.isBlank(voucherNum)) {
			this.addErrorMessage(voucherExtEntity, ResManager.loadKDString("凭证号不能为空!", "VoucherValidator_4", "eafc-base", new Object[0]));
			isCheck = true;
		}
		String voucherType = billObj.getString("eafc_voucher_type");
		if (StringUtil.isBlank(voucherType)) {
			this.addErrorMessage(voucherExtEntity, ResManager.loadKDString("凭证字不能为空!", "VoucherValidator_5", "eafc-base", new Object[0]));
			isCheck = true;
		}
		String periodNew = billObj.getString("eafc_period_new");
		if (StringUtil.isBlank(periodNew)) {
			this.addErrorMessage(voucherExtEntity, ResManager.loadKDString("会计期间不能为空!", "VoucherValidator_6", "eafc-base", new Object[0]));
			isCheck = true;
		}
		// Returning here guarantees that org, bookType, business, period and the strings are
		// non-null for the queries below.
		if (isCheck) {
			return;
		}
		// The "importtype" operate option defaults to the empty string, so ordinary saves skip the
		// status check.
		String importType = option.getVariableValue("importtype", "");
		QFilter filterArchiveData = new QFilter("id", "=", voucherId);
		// Matches this same voucher id only when its stored status is one of the three listed
		// DataStauts values.
		filterArchiveData.and("eafc_data_stauts", "in", new String[] { EafcBaseBillConstant.DataStauts.VAR_4.getValue(),EafcBaseBillConstant.DataStauts.VAR_5.getValue(),EafcBaseBillConstant.DataStauts.VAR_12.getValue() });
		// Only the "overridenew" and "override" imports replace existing data, so only they are
		// refused when the stored record is in a listed status. The message names the status
		// found.
		if ("overridenew".equals(importType) || "override".equals(importType)) {
			DynamicObjectCollection query = QueryServiceHelper.query( "eafc_voucher", "eafc_data_stauts", filterArchiveData.toArray());
			if (!query.isEmpty()) {
				DynamicObject dyObj = query.get(0);
				EafcBaseBillConstant.DataStauts enumByValue = EafcBaseBillConstant.DataStauts.getEnumByValue(dyObj.getString("eafc_data_stauts"));
				this.addErrorMessage(voucherExtEntity,
						String.format(ResManager.loadKDString("当前凭证号:%s 状态为:%s不允许更新", "VoucherValidator_7", "eafc-base", new Object[0]),
								voucherNum, enumByValue.getName()));
				// Returns at once so that a rejected override does not also report a duplicate.
				return;
			}
		}
		// Returns a two-element array, with index 0 as the start and index 1 as the end of the
		// period's month. The duplicate check therefore matches any period within the same month,
		// not just the exact date.
		Date[] startAndEndArr = VolumeUtil.getDateMonthStartAndEnd(period);
		// Excludes this voucher's own id so that saving an existing voucher again does not match
		// itself.
		QFilter filter1 = new QFilter("id", "!=", voucherId);
		filter1.and("eafc_arcorg", "=", org.getPkValue());
		filter1.and("eafc_book_type", "=", bookType.getPkValue());
		filter1.and("eafc_business", "=", business.getPkValue());
		filter1.and("eafc_vouchernum", "=", voucherNum);
		filter1.and("eafc_voucher_type", "=", voucherType);
		// Records in the EafcVoucherConstant VAR_9 status are ignored when looking for duplicates.
		filter1.and("eafc_data_stauts","!=",EafcVoucherConstant.DataStauts.VAR_9.getValue());
		filter1.and("eafc_period", ">=", startAndEndArr[0]);
		filter1.and("eafc_period", "<=", startAndEndArr[1]);
		filter1.and("eafc_period_new", "=", periodNew);
		// A duplicate needs the same org, book type, business, voucher number, voucher type,
		// accounting period text and period month as another voucher. If any one of these differs,
		// the save is allowed.
		boolean exists = QueryServiceHelper.exists("eafc_voucher", filter1.toArray());
		if (exists) {
			this.addErrorMessage(voucherExtEntity, String.format(ResManager.loadKDString("相同组织:%s,账簿类型:%s,期间:%s,凭证字:%s,凭证号:%s 对应的凭证不允许重复", "VoucherValidator_8", "eafc-base", new Object[0]), org.getString("name"),
					bookType.getString("name"), DateUtils.format(period, "yyyy-MM"), voucherType, voucherNum));
		}
	}
}

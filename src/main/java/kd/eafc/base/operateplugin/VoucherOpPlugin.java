/*
 * Fills in derived fields on vouchers as they are saved and registers VoucherValidator for the
 * same bills. The platform calls onPreparePropertys, onAddValidators and beginOperationTransaction
 * on one instance during an operation. Only the "save" operation changes data, so other operations
 * pass through untouched.
 */
package kd.eafc.base.operateplugin;

import java.util.Date;
import java.util.Objects;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VoucherNumParser;

import org.apache.commons.lang3.StringUtils;

public class VoucherOpPlugin extends AbstractOperationServicePlugIn {
	@Override
	public void onPreparePropertys(PreparePropertysEventArgs e) {
		super.onPreparePropertys(e);
		// Passes this bill's entity type to EafcUtil.addFields, which chooses the extra fields the
		// operation loads for the data entities.
		EafcUtil.addFields(e, billEntityType);
	}

	@Override
	public void onAddValidators(AddValidatorsEventArgs e) {
		super.onAddValidators(e);
		// The validator blocks a save when required fields are missing or the voucher duplicates
		// another one.
		e.addValidator(new VoucherValidator());
	}

	@Override
	public void beginOperationTransaction(BeginOperationTransactionArgs e) {
		super.beginOperationTransaction(e);
		String optKey = e.getOperationKey();
		DynamicObject[] dataEntities = e.getDataEntities();
		// All defaults below are written only on save, and each is written only when its field is
		// still empty, so values the user entered are kept.
		if ("save".equals(optKey)) {
			for (DynamicObject dataObj : dataEntities) {
				Date accountDate = dataObj.getDate("eafc_account_date");
				Date period = dataObj.getDate("eafc_period");
				// An empty account date is set to the last day of the period's month, so a period
				// in February gives February's last day; if the period is also empty, the field
				// stays null.
				if (accountDate == null && period != null) {
					dataObj.set("eafc_account_date", DateUtils.getLastDateOfMonthZone(period));
				}
				String sourceSystem = dataObj.getString("eafc_source_system");
				String voucherCreator = dataObj.getString("eafc_creater");
				// Creator and create date are filled only when the source system equals the
				// localized "手工" label and no creator name was entered.
				if (StringUtils.isNotEmpty(sourceSystem)
						&& ResManager.loadKDString("手工", "VoucherOpPlugin_0", "eafc-base", new Object[0])
								.equals(sourceSystem)
						&& StringUtils.isEmpty(voucherCreator)) {
					DynamicObject creator = dataObj.getDynamicObject("creator");
					// Takes the name of the bill's creator reference if it is set, otherwise the
					// name of the user running the request.
					if (creator != null) {
						dataObj.set("eafc_creater", creator.getString("name"));
					} else {
						dataObj.set("eafc_creater", RequestContext.get().getUserName());
					}
					// The create date defaults to the current time, and only inside the
					// manual-source branch.
					Date createDate = dataObj.getDate("eafc_create_date");
					if (createDate == null) {
						dataObj.set("eafc_create_date", new Date());
					}
				}
				String voucherNum = dataObj.getString("eafc_vouchernum");
				// VoucherNumParser splits a non-empty voucher number into a prefix and a sequence,
				// which are stored as separate fields.
				if (StringUtils.isNotEmpty(voucherNum)) {
					VoucherNumParser.ParseResult parseResult = VoucherNumParser.parse(voucherNum);
					dataObj.set("eafc_voucher_prefix", parseResult.getPrefix());
					dataObj.set("eafc_voucher_seq", parseResult.getSeq());
				}
				Object attachNum = dataObj.get("eafc_attach_num");
				// A null attachment count becomes 0.
				if (Objects.isNull(attachNum)) {
					dataObj.set("eafc_attach_num", 0);
				}
				// A base currency that StringUtil.isEmpty treats as empty is set to the id 1L.
				if (StringUtil.isEmpty(dataObj.get("eafc_basecurrency"))) {
					dataObj.set("eafc_basecurrency", 1L);
				}
			}
		}
	}

}

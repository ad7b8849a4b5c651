/*
 * Holds the form key, table name, header and entry field keys of the fpy_message_notice entity,
 * two field lists built from those keys, and three enums. The enums pair a localized label with a
 * stored code for the notice type, the notice channel and a send status. ALLPROPERTY reaches the
 * entry rows through dotted entryentity. paths, while HEADPROPERTY names only header fields. Each
 * enum offers getEnumByValue to map a code string back to its constant, returning null when
 * nothing matches.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class FpyMessageNoticeConstant {

	public static final String FORMBILLID = "fpy_message_notice";
	/**
	 * Loaded from EntityMetadataCache at class initialization; reading only the inlined String
	 * keys does not run this lookup.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_fpy_message_notice";
	public static final String BILLNO = "billno";
	public static final String BILLSTATUS = "billstatus";
	public static final String CREATOR = "creator";
	public static final String MODIFIER = "modifier";
	public static final String AUDITOR = "auditor";
	public static final String AUDITDATE = "auditdate";
	public static final String MODIFYTIME = "modifytime";
	public static final String CREATETIME = "createtime";
	/**
	 * Key of the entry list. The ENTRYENTITY_ constants below are field keys inside its rows, and
	 * ALLPROPERTY addresses them as entryentity.<key>.
	 */
	public static final String ENTRYENTITYID_ENTRYENTITY = "entryentity";
	public static final String ENTRYENTITY_MODIFIERFIELD = "modifierfield";
	public static final String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";
	public static final String ENTRYENTITY_FPY_RECIPIENT_SELECT = "fpy_recipient_select";
	public static final String ENTRYENTITY_FPY_RECIPIENT = "fpy_recipient";
	public static final String ENTRYENTITY_FPY_PHONE = "fpy_phone";
	public static final String ENTRYENTITY_FPY_EMAIL = "fpy_email";
	public static final String ENTRYENTITY_FPY_REMARK = "fpy_remark";
	public static final String FPY_NOTICE_TYPE = "fpy_notice_type";
	public static final String FPY_NOTICE_CONTENT = "fpy_notice_content";
	public static final String FPY_NOTICE_CHANNEL = "fpy_notice_channel";
	public static final String FPY_APPLY_NO = "fpy_apply_no";
	/**
	 * Every header key plus entryentity.id and each entry field key, so one string covers both the
	 * header and the rows.
	 */
	public static final String ALLPROPERTY
	= "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_recipient_select,entryentity.fpy_recipient,entryentity.fpy_phone,entryentity.fpy_email,entryentity.fpy_remark,fpy_notice_type,fpy_notice_content,fpy_notice_channel,fpy_apply_no";
	/**
	 * The same header keys as ALLPROPERTY without any entryentity. path, so the rows are left out.
	 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,"
			+ "fpy_notice_type,fpy_notice_content,fpy_notice_channel,fpy_apply_no";

	/**
	 * Codes run from 1 to 7 and VAR_n carries code n; the constants are ordered by code, not by
	 * any grouping of the labels.
	 */
	public static enum FpyNoticeType {
		/**
		 * 库房移交
		 */
		VAR_1(ResManager.loadKDString("库房移交", "FpyMessageNoticeConstant_3", "eafc-base", new Object[] {}), "1"),
		/**
		 * 档案盘点
		 */
		VAR_2(ResManager.loadKDString("档案盘点", "FpyMessageNoticeConstant_4", "eafc-base", new Object[] {}), "2"),
		/**
		 * 其他
		 */
		VAR_3(ResManager.loadKDString("其他", "FpyMessageNoticeConstant_5", "eafc-base", new Object[] {}), "3"),
		/**
		 * 档案借阅
		 */
		VAR_4(ResManager.loadKDString("档案借阅", "FpyMessageNoticeConstant_6", "eafc-base", new Object[] {}), "4"),
		/**
		 * 档案鉴定
		 */
		VAR_5(ResManager.loadKDString("档案鉴定", "FpyMessageNoticeConstant_7", "eafc-base", new Object[] {}), "5"),
		/**
		 * 档案销毁
		 */
		VAR_6(ResManager.loadKDString("档案销毁", "FpyMessageNoticeConstant_8", "eafc-base", new Object[] {}), "6"),
		/**
		 * 档案移交
		 */
		VAR_7(ResManager.loadKDString("档案移交", "FpyMessageNoticeConstant_9", "eafc-base", new Object[] {}), "7");
		/**
		 * Label fixed when the enum is initialized; later getName calls do not consult ResManager
		 * again.
		 */
		private String name;

		private String value;

		private FpyNoticeType(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		/**
		 * Exact String.equals scan over values(): "4" returns VAR_4, while "8", "04" or null
		 * return null.
		 */
		public static FpyNoticeType getEnumByValue(String value) {
			FpyNoticeType[] tmpEnums = values();
			for (FpyNoticeType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * Only two codes exist, "1" and "2"; any other value passed to getEnumByValue gives null.
	 */
	public static enum FpyNoticeChannel {
		/**
		 * 邮件
		 */
		VAR_1(ResManager.loadKDString("邮件", "FpyMessageNoticeConstant_10", "eafc-base", new Object[] {}), "1"),
		/**
		 * 消息提醒
		 */
		VAR_2(ResManager.loadKDString("消息提醒", "FpyMessageNoticeConstant_11", "eafc-base", new Object[] {}), "2");
		private String name;

		private String value;

		private FpyNoticeChannel(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static FpyNoticeChannel getEnumByValue(String value) {
			FpyNoticeChannel[] tmpEnums = values();
			for (FpyNoticeChannel tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Three codes, 1 to 3, one constant each. getEnumByValue maps each code back to its constant
	 * and gives null for anything else, including the empty string.
	 */
	public static enum Billstatus {
		/**
		 * 未发送
		 */
		VAR_1(ResManager.loadKDString("未发送", "FpyMessageNoticeConstant_0", "eafc-base", new Object[] {}), "1"),
		/**
		 * 发送成功
		 */
		VAR_2(ResManager.loadKDString("发送成功", "FpyMessageNoticeConstant_1", "eafc-base", new Object[] {}), "2"),
		/**
		 * 发送失败
		 */
		VAR_3(ResManager.loadKDString("发送失败", "FpyMessageNoticeConstant_2", "eafc-base", new Object[] {}), "3");
		private String name;

		private String value;

		private Billstatus(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static Billstatus getEnumByValue(String value) {
			Billstatus[] tmpEnums = values();
			for (Billstatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
}

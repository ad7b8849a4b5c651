/*
 * Holds the string keys for the eafc_im_project_exec_log entity, its table and its fields. It also
 * holds two enums that translate stored codes into localized labels, one for bill status and one
 * for execution status. DT resolves the entity type from the metadata cache by FORMBILLID when the
 * class is initialized. ExecStatus splits its seventeen codes into two groups: isArchive accepts
 * eleven of them and rejects the six codes 6 through 11.
 */
package kd.eafc.common.constant.collect;

import java.util.Arrays;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>eafc_im_project_exec_log -> EafcImProjectExecLogConstant 立项采集执行日志</p>
 */
public class EafcImProjectExecLogConstant {
	/**
	 * Entity number passed to the metadata cache for DT. It differs from the TABLE_NAME value, so
	 * the two cannot be swapped for each other.
	 */
	public static final String FORMBILLID  = "eafc_im_project_exec_log";

	/** 动态实体类型:主表类型 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	/**
	 * ALLPROPERTY and HEADPROPERTY hold the same text here, since neither list includes entry-row
	 * keys. Both are written out by hand, so a renamed or added key must be changed in each of
	 * them.
	 */
	public static final String ID = "id";
	/** table name */
	public static final String TABLE_NAME  = "tk_eafc_im_proj_exec_log";
	/** 单据编号 */
	public static final String BILLNO = "billno";
	/** 单据状态 [A:暂存,B:已提交,C:已审核,] */
	public static final String BILLSTATUS = "billstatus";
	/** 创建人 */
	public static final String CREATOR = "creator";
	/** 修改人 */
	public static final String MODIFIER = "modifier";
	/** 审核人 */
	public static final String AUDITOR = "auditor";
	/** 审核日期 */
	public static final String AUDITDATE = "auditdate";
	/** 修改时间 */
	public static final String MODIFYTIME = "modifytime";
	/** 创建时间 */
	public static final String CREATETIME = "createtime";
	/** 立项分类名称 */
	public static final String CATEGORY_NAME = "eafc_category_name";
	/** 立项名称 */
	public static final String PROJECT_NAME = "eafc_project_name";
	/** 业务成果名称 */
	public static final String CONTENT_NAME = "eafc_content_name";
	/** 阶段 */
	public static final String PERIOD = "eafc_period";
	/** 执行状态 */
	public static final String EXEC_STATUS = "eafc_exec_status";
	/** 采集进度 */
	public static final String EXEC_PROGRESS = "eafc_exec_progress";
	/** 采集总数量 */
	public static final String TOTAL_COUNT = "eafc_total_count";
	/** 采集成功数量 */
	public static final String SUCESS_COUNT = "eafc_sucess_count";
	/** 采集失败数量 */
	public static final String FAIL_COUNT = "eafc_fail_count";
	/** 组织 */
	public static final String ORG = "eafc_org";
	/** 采集批次号 */
	public static final String BATCH_NUM = "eafc_batch_num";
	/** 业务成果编码 */
	public static final String CONTENT = "eafc_content";
	/** 立项编码 */
	public static final String PROJECT = "eafc_project";
	/** 总账户组织 */
	public static final String GENERAL_ORG = "eafc_general_org";
	/** 档案组织 */
	public static final String ARCORG = "eafc_arcorg";
	/** 档号账套类型 */
	public static final String BOOK_TYPE = "eafc_book_type";
	/** 全属性 */
	public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_category_name,eafc_project_name,eafc_content_name,eafc_period,eafc_exec_status,eafc_exec_progress,eafc_total_count,eafc_sucess_count,eafc_fail_count,eafc_org,eafc_batch_num,eafc_content,eafc_project,eafc_general_org,eafc_arcorg,eafc_book_type";
	/** 头属性 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_category_name,eafc_project_name,eafc_content_name,eafc_period,eafc_exec_status,eafc_exec_progress,eafc_total_count,eafc_sucess_count,eafc_fail_count,eafc_org,eafc_batch_num,eafc_content,eafc_project,eafc_general_org,eafc_arcorg,eafc_book_type";
	
	/** 单据状态枚举类 */
	public enum Billstatus {
		/**
		 * Labels load once at enum initialization under this class's own resource keys, so they
		 * are translated separately from the identically worded labels in
		 * EafcFormalArchiveConstant.Billstatus.
		 */
		VAR_A(ResManager.loadKDString("暂存", "EafcImProjectExecLogConstant_0", "eafc-base", new Object[0]), "A"),
		VAR_B(ResManager.loadKDString("已提交", "EafcImProjectExecLogConstant_1", "eafc-base", new Object[0]), "B"),
		VAR_C(ResManager.loadKDString("已审核", "EafcImProjectExecLogConstant_2", "eafc-base", new Object[0]), "C");
		
		private String name;

        private String value;

        Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the constant whose code equals the argument, or null for null or unknown input.
         */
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
	
	/** 执行状态枚举类 */
	public enum ExecStatus {
		/**
		 * Codes run from "0" to "16" in declaration order but are strings. Compared as text, "10"
		 * sorts before "2", so string order does not follow this order.
		 */
		VAR_0(ResManager.loadKDString("待解析", "EafcImProjectExecLogConstant_3", "eafc-base", new Object[0]), "0"),
		VAR_1(ResManager.loadKDString("采集失败", "EafcImProjectExecLogConstant_4", "eafc-base", new Object[0]), "1"),
		VAR_2(ResManager.loadKDString("已解析", "EafcImProjectExecLogConstant_5", "eafc-base", new Object[0]), "2"),
		VAR_3(ResManager.loadKDString("采集中", "EafcImProjectExecLogConstant_6", "eafc-base", new Object[0]), "3"),
		VAR_4(ResManager.loadKDString("待采集", "EafcImProjectExecLogConstant_7", "eafc-base", new Object[0]), "4"),
		VAR_5(ResManager.loadKDString("已完成", "EafcImProjectExecLogConstant_8", "eafc-base", new Object[0]), "5"),
		/**
		 * Codes 6 to 11 form the return-related group that isArchive rejects.
		 */
		VAR_6(ResManager.loadKDString("待退回", "EafcImProjectExecLogConstant_9", "eafc-base", new Object[0]), "6"),
		VAR_7(ResManager.loadKDString("退回中", "EafcImProjectExecLogConstant_10", "eafc-base", new Object[0]), "7"),
		VAR_8(ResManager.loadKDString("已退回", "EafcImProjectExecLogConstant_11", "eafc-base", new Object[0]), "8"),
		VAR_9(ResManager.loadKDString("部分退回", "EafcImProjectExecLogConstant_12", "eafc-base", new Object[0]), "9"),
		VAR_10(ResManager.loadKDString("退回失败", "EafcImProjectExecLogConstant_13", "eafc-base", new Object[0]), "10"),
		VAR_11(ResManager.loadKDString("退回成功", "EafcImProjectExecLogConstant_14", "eafc-base", new Object[0]), "11"),
		/**
		 * Codes 12 to 16 belong to the non-return group again, and isArchive accepts them.
		 */
		VAR_12(ResManager.loadKDString("待入库", "EafcImProjectExecLogConstant_15", "eafc-base", new Object[0]), "12"),
		VAR_13(ResManager.loadKDString("入库中", "EafcImProjectExecLogConstant_16", "eafc-base", new Object[0]), "13"),
		VAR_14(ResManager.loadKDString("检测中", "EafcImProjectExecLogConstant_17", "eafc-base", new Object[0]), "14"),
		VAR_15(ResManager.loadKDString("入库失败", "EafcImProjectExecLogConstant_18", "eafc-base", new Object[0]), "15"),
		VAR_16(ResManager.loadKDString("已终止", "EafcImProjectExecLogConstant_19", "eafc-base", new Object[0]), "16");
		
		private String name;

        private String value;

        ExecStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching uses exact string equality, so "1" resolves to VAR_1 while "01" or " 1" returns
         * null.
         */
        public static ExecStatus getEnumByValue(String value) {
            ExecStatus[] tmpEnums = values();
            for (ExecStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
        
        /** 是否为非退回类状态 */
        public static boolean isArchive(String status) {
        	// Builds a new fixed-size list of the eleven non-return codes on every call and tests
        	// membership with equals. For example, "12" gives true and "7" gives false. Null or an
        	// unknown code such as "17" also gives false, so false alone does not prove a
        	// return-related state; use getEnumByValue to tell the cases apart.
        	return Arrays.asList(VAR_0.value,VAR_1.value,VAR_2.value,VAR_3.value,VAR_4.value,
        			VAR_5.value,VAR_12.value,VAR_13.value,VAR_14.value,VAR_15.value,VAR_16.value).contains(status);
        }
	}
}

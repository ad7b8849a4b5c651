/*
 * Catalogues inspection outcomes for archive files and vouchers, pairing each inspection id with a
 * group key, a localized result message, localized handling steps and a code string for the
 * operations offered to the user. Callers resolve a constant from an id string through
 * getOperateEnum and then read its text through the getters. Each message and step text is
 * resolved through ResManager.loadKDString once, when the enum class is initialized, and stored as
 * a plain string. The setters overwrite fields on the shared constants, so a change is seen by
 * every later reader of that constant.
 */
package kd.eafc.common.enums;

import kd.bos.dataentity.resource.ResManager;

public enum InspectDealOperateEnum {
    /**
     * Each constant takes five values: id, group key, result message, handling steps and operation
     * codes. In most groups the constant ending in _0 has a message starting with 手工采集 (manual
     * collection) and the one ending in _1 has a message starting with 在线接收 (online receipt). An
     * empty last argument means the constant carries no operation codes.
     */
    JS1_1_0("js1_1_0", "js1_1", ResManager.loadKDString("手工采集_文件验签失败，请重新上传", "InspectDealOperateEnum_0", "eafc-base", new Object[0]), ResManager.loadKDString("1.重新进行文件采集", "InspectDealOperateEnum_1", "eafc-base", new Object[0]), ""),
    /**
     * This id is written in upper case, unlike most others; getOperateEnum compares ids ignoring
     * case, so a lookup with "js1_1_1" still finds it.
     */
    JS1_1_1("JS1_1_1", "js1_1", ResManager.loadKDString("在线接收_文件验签失败，请重新上传", "InspectDealOperateEnum_2", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方重新上传文件", "InspectDealOperateEnum_3", "eafc-base", new Object[0]), ""),
    JS1_2_0("js1_2_0", "js1_2", ResManager.loadKDString("手工采集_s%文件编号长度为s%，应为s%；文件题名长度为s%，应为s%", "InspectDealOperateEnum_4", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工编辑修改对应字段长度", "InspectDealOperateEnum_5", "eafc-base", new Object[0]), "2"),
    JS1_2_1("JS1_2_1", "js1_2", ResManager.loadKDString("在线接收_s%文件编号长度为s%，应为s%；文件题名长度为s%，应为s%", "InspectDealOperateEnum_6", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方缩减字段长度", "InspectDealOperateEnum_7", "eafc-base", new Object[0]), ""),
    JS1_3_0("js1_3_0", "js1_3", ResManager.loadKDString("手工采集_s%文件编号不符合日期格式类型", "InspectDealOperateEnum_8", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工编辑修改对应字段格式", "InspectDealOperateEnum_9", "eafc-base", new Object[0]), ""),
    JS1_3_1("js1_3_1", "js1_3", ResManager.loadKDString("在线接收_s%文件编号不符合日期格式类型", "InspectDealOperateEnum_10", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方修改对应字段格式类型", "InspectDealOperateEnum_11", "eafc-base", new Object[0]), ""),
    JS1_4_0("js1_4_0", "js1_4", ResManager.loadKDString("手工采集_s%页数值域超过s%，应小于s%；文件大小值域超过s%，应小于s%；", "InspectDealOperateEnum_12", "eafc-base", new Object[0]), ResManager.loadKDString("1.需手动编辑调整", "InspectDealOperateEnum_13", "eafc-base", new Object[0]), "2"),
    JS1_4_1("js1_4_1", "js1_4", ResManager.loadKDString("在线接收_s%页数值域超过s%，应小于s%；文件大小值域超过s%，应小于s%；", "InspectDealOperateEnum_14", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方调整对应字段值域范围", "InspectDealOperateEnum_15", "eafc-base", new Object[0]), ""),
    JS2_3_0("js2_3_0", "js2_3", ResManager.loadKDString("手工采集_数据缺失个别必填字段", "InspectDealOperateEnum_16", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工编辑补充必填字段", "InspectDealOperateEnum_17", "eafc-base", new Object[0]), "2"),
    JS2_3_1("js2_3_1", "js2_3", ResManager.loadKDString("在线接收_数据缺失个别必填字段", "InspectDealOperateEnum_18", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方补充必填字段信息", "InspectDealOperateEnum_19", "eafc-base", new Object[0]), ""),
    /**
     * Resource keys such as InspectDealOperateEnum_17 are reused across constants, so all of them
     * get the same localized step text.
     */
    JS2_4_0("js2_4_0", "js2_4", ResManager.loadKDString("手工采集_s%文件编号未著录", "InspectDealOperateEnum_20", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工编辑补充必填字段", "InspectDealOperateEnum_17", "eafc-base", new Object[0]), "2"),
    JS2_4_1("js2_4_1", "js2_4", ResManager.loadKDString("在线接收_s%文件编号未著录", "InspectDealOperateEnum_21", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方补充必填字段信息", "InspectDealOperateEnum_19", "eafc-base", new Object[0]), ""),
    JS2_7_0("js2_7_0", "js2_7", ResManager.loadKDString("手工采集_数据缺失个别必填字段", "InspectDealOperateEnum_16", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工编辑补充必填字段", "InspectDealOperateEnum_17", "eafc-base", new Object[0]), "2"),
    JS2_7_1("js2_7_1", "js2_7", ResManager.loadKDString("在线接收_数据缺失个别必填字段", "InspectDealOperateEnum_18", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方补充必填字段信息", "InspectDealOperateEnum_19", "eafc-base", new Object[0]), ""),
    /**
     * JS2_7_2 and JS2_7_3 share the key and default text of their message and differ only in the
     * handling step and operation code.
     */
    JS2_7_2("js2_7_2", "js2_7", ResManager.loadKDString("移除原因_（标记原因描述）", "InspectDealOperateEnum_22", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工编辑取消标记信息", "InspectDealOperateEnum_23", "eafc-base", new Object[0]), "2"),
    JS2_7_3("js2_7_3", "js2_7", ResManager.loadKDString("移除原因_（标记原因描述）", "InspectDealOperateEnum_22", "eafc-base", new Object[0]), ResManager.loadKDString("1.需要来源系统重新归档", "InspectDealOperateEnum_24", "eafc-base", new Object[0]), ""),
    JS2_8_0("js2_8_0", "js2_8", ResManager.loadKDString("手工采集_未上传文件", "InspectDealOperateEnum_25", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工编辑上传文件", "InspectDealOperateEnum_26", "eafc-base", new Object[0]), "2"),
    JS2_8_1("js2_8_1", "js2_8", ResManager.loadKDString("在线接收_未上传文件", "InspectDealOperateEnum_27", "eafc-base", new Object[0]), ResManager.loadKDString("1.请检查来源系统是否存在该文件或重新采集", "InspectDealOperateEnum_28", "eafc-base", new Object[0]), ""),
    /**
     * The operation string is built by concatenation, "1" + "," + "3", which yields "1,3"; readers
     * of getOperate receive that comma-separated form.
     */
    JS2_8_2("js2_8_2", "js2_8", ResManager.loadKDString("手工采集_凭证未关联发票、附件（按类别提示）", "InspectDealOperateEnum_29", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工新增补充对应类别文件,2.关联匹配缺失文件", "InspectDealOperateEnum_30", "eafc-base", new Object[0]), "1".concat(",").concat("3")),
    JS2_8_3("js2_8_3", "js2_8", ResManager.loadKDString("在线接收_凭证未关联发票、附件（按类别提示）", "InspectDealOperateEnum_31", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工新增补充对应类别文件,2.关联匹配缺失文件", "InspectDealOperateEnum_30", "eafc-base", new Object[0]), "1".concat(",").concat("3")),
    JS2_8_4("js2_8_4", "js2_8", ResManager.loadKDString("手工采集_发票、附件（按类别提示）未关联凭证", "InspectDealOperateEnum_32", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工关联匹配缺失凭证", "InspectDealOperateEnum_33", "eafc-base", new Object[0]), ""),
    JS2_8_5("js2_8_5", "js2_8", ResManager.loadKDString("在线接收_发票、附件（按类别提示）未关联凭证", "InspectDealOperateEnum_34", "eafc-base", new Object[0]), ResManager.loadKDString("1.查看对应凭证是否已执行归档,2.手工关联匹配缺失文件", "InspectDealOperateEnum_35", "eafc-base", new Object[0]), ""),
    /**
     * The operation string is the single code "1", unlike the other constants that offer "1" and
     * use "1,3".
     */
    JS2_11_0("js2_11_0", "js2_11", ResManager.loadKDString("在线接收_应归文件数s%，实际入库数s%", "InspectDealOperateEnum_36", "eafc-base", new Object[0]), ResManager.loadKDString("1.源系统实际文件数与档案系统应归数比对,2.手工新增补充缺失文件", "InspectDealOperateEnum_37", "eafc-base", new Object[0]), "1"),
    JS2_11_1("js2_11_1", "js2_11", ResManager.loadKDString("在线接收_缺失发票数s%", "InspectDealOperateEnum_38", "eafc-base", new Object[0]), ResManager.loadKDString("1.源系统归档文件数与档案系统接收文件比对,2.手工新增补充对应类别文件,3.关联匹配缺失文件", "InspectDealOperateEnum_39", "eafc-base", new Object[0]), "1".concat(",").concat("3")),
    JS3_2_0("js3_2_0", "js3_2", ResManager.loadKDString("手工采集_s%字段不可访问", "InspectDealOperateEnum_40", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方确认是否存在归档字段", "InspectDealOperateEnum_41", "eafc-base", new Object[0]), ""),
    JS3_2_1("js3_2_1", "js3_2", ResManager.loadKDString("在线接受_s%字段不可访问", "InspectDealOperateEnum_42", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方确认是否存在归档字段", "InspectDealOperateEnum_41", "eafc-base", new Object[0]), ""),
    JS3_3_1("js3_3_1", "js3_3", ResManager.loadKDString("在线接受_数电发票缺失s%原文件格式", "InspectDealOperateEnum_43", "eafc-base", new Object[0]), ResManager.loadKDString("1.来源系统补充后重新归档", "InspectDealOperateEnum_44", "eafc-base", new Object[0]), ""),
    JS3_8_0("js3_8_0", "js3_8", ResManager.loadKDString("手工采集_存在不符合的文件格式：s%", "InspectDealOperateEnum_45", "eafc-base", new Object[0]), ResManager.loadKDString("1.需手工重新上传符合标准的文件格式", "InspectDealOperateEnum_46", "eafc-base", new Object[0]), "2"),
    JS3_8_1("js3_8_1", "js3_8", ResManager.loadKDString("在线接收_存在不符合的文件格式：s%", "InspectDealOperateEnum_47", "eafc-base", new Object[0]), ResManager.loadKDString("1.需归档方修改归档文件格式", "InspectDealOperateEnum_48", "eafc-base", new Object[0]), ""),
    /**
     * The group key comes from the second argument, not the constant name: JS4_2_0 and JS4_2_1
     * both report the group "js4_1".
     */
    JS4_2_0("js4_2_0", "js4_1", ResManager.loadKDString("手工采集_人工初始检测未安装杀毒软件", "InspectDealOperateEnum_49", "eafc-base", new Object[0]), ResManager.loadKDString("人工复核", "InspectDealOperateEnum_50", "eafc-base", new Object[0]), ""),
    JS4_2_1("js4_2_1", "js4_1", ResManager.loadKDString("在线接收_人工初始检测未安装杀毒软件", "InspectDealOperateEnum_51", "eafc-base", new Object[0]), ResManager.loadKDString("人工复核", "InspectDealOperateEnum_50", "eafc-base", new Object[0]), ""),
    /**
     * The GD and GDJ constants have no 手工采集 or 在线接收 prefix in their messages, except GDJ3_4_2.
     */
    GD2_11_0("gd2_11_0", "gd2_11", ResManager.loadKDString("案卷内凭证存在断号：s%", "InspectDealOperateEnum_52", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工新增凭证文件,2.查找缺失凭证号，并添加至对应案卷中", "InspectDealOperateEnum_53", "eafc-base", new Object[0]), ""),
    GD3_4_0("gd3_4_0", "gd3_4", ResManager.loadKDString("存在%s份凭证关联异常", "InspectDealOperateEnum_54", "eafc-base", new Object[0]), ResManager.loadKDString("1.请查看卷内异常文件，并到预归档列表中完成关联文件的异常处理", "InspectDealOperateEnum_55", "eafc-base", new Object[0]), ""),
    GDJ3_4_0("gdj3_4_0", "gdj3_4", ResManager.loadKDString("未上传文件", "InspectDealOperateEnum_56", "eafc-base", new Object[0]), ResManager.loadKDString("1.手工编辑上传文件", "InspectDealOperateEnum_26", "eafc-base", new Object[0]), "2"),
    GDJ3_4_1("gdj3_4_1", "gdj3_4", ResManager.loadKDString("关联异常文件%s", "InspectDealOperateEnum_57", "eafc-base", new Object[0]), ResManager.loadKDString("1.请先到预归档列表中完成关联类型文件的异常处理", "InspectDealOperateEnum_58", "eafc-base", new Object[0]), ""),
    GDJ3_4_2("gdj3_4_2", "gdj3_4", ResManager.loadKDString("在线接收_%s缺失%s关联文件（%s），包含：（%s）", "InspectDealOperateEnum_59", "eafc-base", new Object[0]), ResManager.loadKDString("1.检查对应缺失类型文件是否已执行归档", "InspectDealOperateEnum_60", "eafc-base", new Object[0]), "");

    /**
     * Lookup key matched by getOperateEnum, ignoring case.
     */
    private String inspectId;
    /**
     * Group key; several constants share one, for example js2_8 is shared by six constants.
     */
    private String inspectItem;
    /**
     * Localized result message, resolved once when the constant is created.
     */
    private String inspectResult;
    /**
     * Localized handling steps; where several steps exist they are numbered inside one string,
     * separated by commas.
     */
    private String dealStep;
    /**
     * Operation codes as a comma-separated string such as "2" or "1,3", or empty when none apply.
     */
    private String operate;

    /**
     * Stores the five values unchanged; no value is checked or trimmed here.
     */
    private InspectDealOperateEnum(String inspectId, String inspectItem, String inspectResult, String dealStep, String operate) {
        this.inspectId = inspectId;
        this.inspectItem = inspectItem;
        this.inspectResult = inspectResult;
        this.dealStep = dealStep;
        this.operate = operate;
    }

    /**
     * Scans the constants in declaration order and returns the first whose id matches the argument
     * ignoring case, or null if none does. A null argument makes every comparison false and so
     * also yields null. For example "JS2_8_2" and "js2_8_2" both return JS2_8_2. Callers must
     * handle the null result.
     */
    public static InspectDealOperateEnum getOperateEnum(String inspectId) {
        InspectDealOperateEnum[] operateEnums = values();
        int length = operateEnums.length;
        for(int i = 0; i < length; ++i) {
            InspectDealOperateEnum operateEnum = operateEnums[i];
            // The comparison is made on the stored id, so a setInspectId call changes which string
            // finds this constant.
            if (operateEnum.inspectId.equalsIgnoreCase(inspectId)) {
                return operateEnum;
            }
        }

        // Reached when no id matches, including for an empty or null argument.
        return null;
    }

    public String getInspectId() {
        return this.inspectId;
    }

    /**
     * Replaces the id on the shared constant; later getOperateEnum calls then match the new value
     * and no longer the declared one.
     */
    public void setInspectId(String inspectId) {
        this.inspectId = inspectId;
    }

    public String getInspectItem() {
        return this.inspectItem;
    }

    /**
     * Changes the group key for every user of this constant.
     */
    public void setInspectItem(String inspectItem) {
        this.inspectItem = inspectItem;
    }

    public String getInspectResult() {
        return this.inspectResult;
    }

    /**
     * Overwrites the message resolved at class initialization; later readers get the new text
     * instead of the localized default.
     */
    public void setInspectResult(String inspectResult) {
        this.inspectResult = inspectResult;
    }

    public String getDealStep() {
        return this.dealStep;
    }

    /**
     * Overwrites the shared handling steps for all readers of this constant.
     */
    public void setDealStep(String dealStep) {
        this.dealStep = dealStep;
    }

    /**
     * Returns the raw comma-separated codes; any splitting into individual operations is left to
     * the caller.
     */
    public String getOperate() {
        return this.operate;
    }

    /**
     * Replaces the operation codes on the shared constant; the value is stored without checking
     * its format.
     */
    public void setOperate(String operate) {
        this.operate = operate;
    }
}

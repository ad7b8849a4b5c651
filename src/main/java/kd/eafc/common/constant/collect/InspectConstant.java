package kd.eafc.common.constant.collect;

/**
 * 质检常量类
 */
public class InspectConstant {

    /**
     * 档案处置-操作记录状态-处置操作-处置新增
     */
    public static final String DEAL_OPERATE_HANDLE_ADD = "1";

    /**
     * 档案处置-操作记录状态-处置操作-处置编辑
     */
    public static final String DEAL_OPERATE_HANDLE_EDIT = "2";

    /**
     * 档案处置-操作记录状态-关联档号
     */
    public static final String DEAL_OPERATE_RELATED_MATCH = "3";

    /**
     流转环节_接收
     */
    public static final Integer INSPECT_LINK_RECEIVE = 1;

    /**
     流转环节_归档
     */
    public static final Integer INSPECT_LINK_ARCHIVE = 2;

    /**
     流转环节_保管
     */
    public static final Integer INSPECT_LINK_SAVE = 3;

    /**
     流转环节_转递
     */
    public static final Integer INSPECT_LINK_TRANSFER = 4;

}

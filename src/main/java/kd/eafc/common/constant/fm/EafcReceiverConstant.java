/*
 * Holds the form, table and field keys of the receiver record. These cover who receives, the
 * receive mode, internal or external type and transfer type, plus server, port, account and API
 * fields, along with the codes those choice fields store. DT is resolved from entity metadata at
 * class initialization; the string keys are compile-time constants and do not trigger that.
 * ALLPROPERTY and HEADPROPERTY each hold the same comma-separated list of every key. Each enum
 * maps between a stored code and a label, and getEnumByValue returns null for a code it does not
 * define.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * Most keys carry the eafc_ prefix, but ORG is the plain "org". The creator and modifier fields
 * here are eafc_creater, eafc_createdate, eafc_modifier and eafc_modifydate, not the creator and
 * modifytime keys used on the bill constants. Queries on this record must therefore use these
 * constants and not names copied from those bills.
 */
public class EafcReceiverConstant {
    public static final String FORMBILLID = "eafc_receiver";
    /**
     * Resolved once, when this class first initializes. A metadata lookup failure there makes the
     * whole class unusable.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    /**
     * 表名
     */
    public static final String TABLE_NAME = "tk_eafc_receiver";

    /**
     * 接收人编号
     */
    public static final String RECEIVE_NO = "eafc_receive_no";


    /**
     * 接收人名称
     */
    public static final String RECEIVE_NAME = "eafc_receive_name";


    /**
     * 接收方式
     */
    public static final String RECEIVE_MODE = "eafc_receive_mode";


    /**
     * 接收类型
     */
    public static final String RECEIVE_TYPE = "eafc_receive_type";


    /**
     * 接收传输方式
     */
    public static final String TRANSFER_TYPE = "eafc_transfer_type";


    /**
     * 接收单位本部法人
     */
    public static final String RECIPIENT = "eafc_recipient";


    /**
     * 接收单位所属全宗
     */
    public static final String ARCORG = "eafc_arcorg";


    /**
     * 本部业务线单位
     */
    public static final String ORG = "org";


    /**
     * 上级接收单位
     */
    public static final String EXT_RECIPIENT = "eafc_ext_recipient";


    /**
     * 上级接收单位隶属组织
     */
    public static final String EXT_ORG = "eafc_ext_org";


    /**
     * 上级接收单位部门
     */
    public static final String EXT_DEPT = "eafc_ext_dept";


    /**
     * 联系电话
     */
    public static final String RECIPIENT_MOBILE = "eafc_recipient_mobile";


    /**
     * 创建人
     */
    public static final String CREATER = "eafc_creater";


    /**
     * 创建时间
     */
    public static final String CREATEDATE = "eafc_createdate";


    /**
     * 修改人
     */
    public static final String MODIFIER = "eafc_modifier";


    /**
     * 修改时间
     */
    public static final String MODIFYDATE = "eafc_modifydate";


    /**
     * 服务器类型
     */
    public static final String SERVER_TYPE = "eafc_server_type";


    /**
     * 服务器名称
     */
    public static final String SERVER_NAME = "eafc_server_name";


    /**
     * 服务器地址
     */
    public static final String SERVER_ADDRESS = "eafc_server_address";


    /**
     * 授权鉴权API
     */
    public static final String AUTH_API = "eafc_auth_api";


    /**
     * 端口
     */
    public static final String PORT = "eafc_port";


    /**
     * 账号
     */
    public static final String ACCOUNT = "eafc_account";


    /**
     * 密钥
     */
    public static final String SECRET_KEY = "eafc_secret_key";


    /**
     * 交付API
     */
    public static final String DELIVER_API = "eafc_deliver_api";


    /**
     * 件脱敏并合卷
     */
    public static final String MERGE_API = "eafc_merge_api";


    /**
     * 资源树--ALL
     */
    public static final String ALLPROPERTY = "id,eafc_receive_no,eafc_receive_name,eafc_receive_mode,eafc_receive_type,eafc_transfer_type,eafc_recipient,eafc_arcorg,org,eafc_ext_recipient,eafc_ext_org,eafc_ext_dept,eafc_recipient_mobile,eafc_creater,eafc_createdate,eafc_modifier,eafc_modifydate,eafc_server_type,eafc_server_name,eafc_server_address,eafc_auth_api,eafc_port,eafc_account,eafc_secret_key,eafc_deliver_api,eafc_merge_api";

    /**
     * 卡片表头--ALL
     */
    public static final String HEADPROPERTY = "id,eafc_receive_no,eafc_receive_name,eafc_receive_mode,eafc_receive_type,eafc_transfer_type,eafc_recipient,eafc_arcorg,org,eafc_ext_recipient,eafc_ext_org,eafc_ext_dept,eafc_recipient_mobile,eafc_creater,eafc_createdate,eafc_modifier,eafc_modifydate,eafc_server_type,eafc_server_name,eafc_server_address,eafc_auth_api,eafc_port,eafc_account,eafc_secret_key,eafc_deliver_api,eafc_merge_api";
    /**
     * Codes stored in RECEIVE_MODE are "1" online and "2" offline receiving.
     */
    public enum ReceiveMode {
        /**
         * 在线接收
         */
        VAR_1(ResManager.loadKDString("在线接收","EafcReceiverConstant_0", "eafc-base")
                ,"1"),
        /**
         * 线下接收
         */
        VAR_2(ResManager.loadKDString("线下接收","EafcReceiverConstant_1", "eafc-base")
                ,"2");

        private String name;
        private String value;
        ReceiveMode(String name, String value){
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
         * Linear, case-sensitive match on the stored code. For example, "2" returns VAR_2, while
         * "3" or null returns null.
         */
        public static ReceiveMode getEnumByValue(String value)
        {
            ReceiveMode[] tmpEnums = values();
            for (ReceiveMode tmpEnum : tmpEnums)
            {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
    /**
     * Codes stored in RECEIVE_TYPE are "1" internal and "2" external.
     */
    public enum ReceiveType {
        /**
         * 对内
         */
        VAR_1(ResManager.loadKDString("对内","EafcReceiverConstant_2", "eafc-base")
                ,"1"),
        /**
         * 对外
         */
        VAR_2(ResManager.loadKDString("对外","EafcReceiverConstant_3", "eafc-base")
                ,"2");

        private String name;
        private String value;
        ReceiveType(String name, String value){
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
         * Only "1" and "2" resolve; any other input, including null, gives null.
         */
        public static ReceiveType getEnumByValue(String value)
        {
            ReceiveType[] tmpEnums = values();
            for (ReceiveType tmpEnum : tmpEnums)
            {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
    /**
     * Codes stored in TRANSFER_TYPE are "1" API, "2" file server and "3" custom. The API label is
     * a fixed literal, so unlike the other two it does not go through the resource lookup.
     */
    public enum TransferType {
        /**
         * API
         */
        VAR_1("API"
                ,"1"),
        /**
         * 文件服务器
         */
        VAR_2(ResManager.loadKDString("文件服务器","EafcReceiverConstant_4", "eafc-base")
                ,"2"),
        /**
         * 自定义
         */
        VAR_3(ResManager.loadKDString("自定义","EafcReceiverConstant_5", "eafc-base")
                ,"3");

        private String name;
        private String value;
        TransferType(String name, String value){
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
         * Matches on the code, never the label, so the argument "API" returns null while "1"
         * returns VAR_1.
         */
        public static TransferType getEnumByValue(String value)
        {
            TransferType[] tmpEnums = values();
            for (TransferType tmpEnum : tmpEnums)
            {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
    /**
     * Codes stored in SERVER_TYPE are "1" FTPS, "2" FTP and "3" MINIO, and all three labels are
     * fixed literals.
     */
    public enum ServerType {
        /**
         * FTPS
         */
        VAR_1("FTPS"
                ,"1"),
        /**
         * FTP
         */
        VAR_2("FTP"
                ,"2"),
        /**
         * MINIO
         */
        VAR_3("MINIO"
                ,"3");

        /**
         * A protocol label such as "FTPS". getEnumByValue never searches it, so a protocol name
         * cannot be resolved back to a constant through this enum.
         */
        private String name;
        private String value;
        ServerType(String name, String value){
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
         * Returns the constant whose code equals the argument. For example, "3" yields VAR_3, and
         * anything outside "1" to "3" yields null.
         */
        public static ServerType getEnumByValue(String value)
        {
            ServerType[] tmpEnums = values();
            for (ServerType tmpEnum : tmpEnums)
            {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
}

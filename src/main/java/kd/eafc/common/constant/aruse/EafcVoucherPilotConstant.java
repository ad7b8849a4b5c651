/*
 * Gathers the keys of the voucher-pilot bill: its form and table names, each field key, two
 * comma-separated property lists, and two enums that map stored status codes to display text. DT
 * is looked up from the metadata cache when the class initializes. Each enum keeps a code and a
 * resource-loaded name, and offers a reverse lookup from code to constant.
 */
package kd.eafc.common.constant.aruse;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

public class EafcVoucherPilotConstant {
    public static final String FORMBILLID ="eafc_voucher_pilot";
    /**
     * Reading DT forces class initialization, and with it the metadata lookup. The String
     * constants are compile-time constants inlined where they are used, so reading only them does
     * not run that lookup.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_voucher_pilot");
    public static final String ID ="id";
    public static final String TABLE_NAME ="tk_eafc_voucher_pilot";
    public static final String BILLNO ="billno";
    public static final String BILLSTATUS ="billstatus";
    public static final String CREATOR ="creator";
    public static final String MODIFIER ="modifier";
    public static final String AUDITOR ="auditor";
    public static final String AUDITDATE ="auditdate";
    public static final String MODIFYTIME ="modifytime";
    public static final String CREATETIME ="createtime";
    public static final String ORG ="org";
    public static final String BOOK_TYPE ="eafc_book_type";
    public static final String PERIOD ="eafc_period";
    public static final String NUMBER ="eafc_number";
    public static final String ATTACHMENTNUM ="eafc_attachmentnum";
    public static final String STATUS ="eafc_status";
    public static final String DOWNLOAD_COUNT ="eafc_download_count";
    public static final String OPT_USER ="eafc_opt_user";
    public static final String OPT_DATE ="eafc_opt_date";
    public static final String FILEURL ="eafc_fileurl";
    public static final String DOWNLOAD_LASTTIME ="eafc_download_lasttime";
    public static final String DATA_LASTTIME ="eafc_data_lasttime";

    /**
     * Lists every field key above in declaration order, leaving out the form and table names; an
     * added or renamed field must be changed here and in HEADPROPERTY as well.
     */
    public static final String ALLPROPERTY ="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_book_type,"
            + "eafc_period,eafc_number,eafc_attachmentnum,eafc_status,eafc_download_count,eafc_opt_user,eafc_opt_date,eafc_fileurl,eafc_download_lasttime,"
            + "eafc_data_lasttime";
    /**
     * Same text as ALLPROPERTY; neither list contains an entry-row path.
     */
    public static final String HEADPROPERTY ="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_book_type,"
            + "eafc_period,eafc_number,eafc_attachmentnum,eafc_status,eafc_download_count,eafc_opt_user,eafc_opt_date,eafc_fileurl,eafc_download_lasttime,"
            + "eafc_data_lasttime";

    public enum Billstatus {
        /**
         * Constructor arguments are (display name, stored code); the name is computed from its
         * resource key once, when the enum class initializes.
         */
        VAR_A(ResManager.loadKDString("暂存", "EafcVoucherPilotConstant_0", "eafc-base"),"A"),
        VAR_B(ResManager.loadKDString("已提交", "EafcVoucherPilotConstant_1", "eafc-base"),"B"),
        VAR_C(ResManager.loadKDString("已审核", "EafcVoucherPilotConstant_2", "eafc-base"),"C");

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

        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument, so getEnumByValue("B") gives VAR_B; an unknown code or null yields null rather
         * than the exception valueOf would throw.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            Billstatus[] enumArray = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Billstatus tmpEnum = enumArray[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    public enum Status {
        VAR_1(ResManager.loadKDString("已报送", "EafcVoucherPilotConstant_3", "eafc-base"),"1"),
        VAR_2(ResManager.loadKDString("待报送", "EafcVoucherPilotConstant_4", "eafc-base"),"2");

        private String name;
        private String value;

        private Status(String name, String value) {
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
         * Same scan as in Billstatus: "1" gives VAR_1, "2" gives VAR_2, and any other input, null
         * included, gives null.
         */
        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = values();
            Status[] enumArray = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Status tmpEnum = enumArray[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}

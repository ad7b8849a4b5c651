/*
 * Defines the field keys of the "eafc_upload_xml" entity, one comma-joined field list exposed
 * under two names, and a two-code enum for its status field. All keys except "id" and the two
 * "fpy_" keys carry the "eafc_" prefix. Its creation-time key is "eafc_createtime", not the plain
 * "createtime" used by the record bill.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcUploadXmlConstant {

    public static final String FORMBILLID = "eafc_upload_xml";
    /**
     * Looked up once, when this class is initialized. Reading the inlined String constants does
     * not trigger that lookup; only reading DT does.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_" + FORMBILLID;
    public static final String ORGNO = "eafc_orgno";
    public static final String PERIOD = "eafc_period";
    public static final String BATCH_NUM = "eafc_batch_num";
    public static final String BUSINESSTYPE = "eafc_businesstype";
    public static final String FILENAME = "eafc_filename";
    public static final String FILESIZE = "eafc_filesize";
    public static final String FILEURL = "eafc_fileurl";
    public static final String CREATETIME = "eafc_createtime";
    public static final String STATUS = "eafc_status";
    public static final String CURRENT_DATA = "eafc_current_data";
    public static final String FILEHASH = "eafc_filehash";
    public static final String FPY_HEADER = "fpy_header";
    public static final String FPY_DATA_COUNT = "fpy_data_count";


    /**
     * Fourteen keys, from "id" to "fpy_data_count". The entity has no entry fields here, so
     * HEADPROPERTY holds the identical string.
     */
    public static final String ALLPROPERTY =
            ID +
                    "," + ORGNO +
                    "," + PERIOD +
                    "," + BATCH_NUM +
                    "," + BUSINESSTYPE +
                    "," + FILENAME +
                    "," + FILESIZE +
                    "," + FILEURL +
                    "," + CREATETIME +
                    "," + STATUS +
                    "," + CURRENT_DATA +
                    "," + FILEHASH +
                    "," + FPY_HEADER +
                    "," + FPY_DATA_COUNT;
    public static final String HEADPROPERTY =
            ID +
                    "," + ORGNO +
                    "," + PERIOD +
                    "," + BATCH_NUM +
                    "," + BUSINESSTYPE +
                    "," + FILENAME +
                    "," + FILESIZE +
                    "," + FILEURL +
                    "," + CREATETIME +
                    "," + STATUS +
                    "," + CURRENT_DATA +
                    "," + FILEHASH +
                    "," + FPY_HEADER +
                    "," + FPY_DATA_COUNT;

    /**
     * Labels are plain literals, not loaded through ResManager. getEnumByValue returns VAR_2 for
     * "2" and null for any code other than "1" or "2".
     */
    public enum Status {
        VAR_1("未解析", "1"),
        VAR_2("已解析", "2");

        private String name;
        private String value;

        private Status(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = Status.values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}

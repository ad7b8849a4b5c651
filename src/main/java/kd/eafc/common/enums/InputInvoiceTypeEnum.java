/*
 * Catalogues input invoice kinds: each constant binds a numeric code, a short string type, a
 * display name loaded through ResManager, the header model class and up to two item model classes.
 * Static lookups find a constant by type or by code, scanning values() in declaration order and
 * returning null when nothing matches. getInvoiceTypeByAwsType turns an external type string into
 * a code, and getInvoiceType(String) chains that into getInvoiceType(Long), so unknown input
 * resolves to ALL_INVOICE. The remaining helpers are fixed lists or membership tests over codes
 * and types, plus getEntity, which maps a code to an entity key string. No field changes after the
 * constants are built.
 */
package kd.eafc.common.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.eafc.common.model.invoice.type.AirInvoice;
import kd.eafc.common.model.invoice.type.AirTransportInvoice;
import kd.eafc.common.model.invoice.type.AllInvoice;
import kd.eafc.common.model.invoice.type.CustomInvoice;
import kd.eafc.common.model.invoice.type.ElectricInvoice;
import kd.eafc.common.model.invoice.type.FinancialInvoice;
import kd.eafc.common.model.invoice.type.GeneralInvoice;
import kd.eafc.common.model.invoice.type.MotorInvoice;
import kd.eafc.common.model.invoice.type.OrdinaryInvoice;
import kd.eafc.common.model.invoice.type.OtherInvoice;
import kd.eafc.common.model.invoice.type.OverseasInvoice;
import kd.eafc.common.model.invoice.type.OverseasReceipt;
import kd.eafc.common.model.invoice.type.QuotaInvoice;
import kd.eafc.common.model.invoice.type.RailwayInvoice;
import kd.eafc.common.model.invoice.type.SpecialInvoice;
import kd.eafc.common.model.invoice.type.TaxPaymentCertificate;
import kd.eafc.common.model.invoice.type.TaxProofInvoice;
import kd.eafc.common.model.invoice.type.TaxiInvoice;
import kd.eafc.common.model.invoice.type.TollDSEIInvoice;
import kd.eafc.common.model.invoice.type.TollInvoice;
import kd.eafc.common.model.invoice.type.TrainInvoice;
import kd.eafc.common.model.invoice.type.TrainRefundInvoice;
import kd.eafc.common.model.invoice.type.TransportInvoice;
import kd.eafc.common.model.invoice.type.UsedCarInvoice;
import kd.eafc.common.model.invoice.type.UsedVehicleDSEIInvoice;
import kd.eafc.common.model.invoice.type.VehicleDSEIInvoice;
import kd.eafc.common.model.invoice.type.items.AirItems;
import kd.eafc.common.model.invoice.type.items.AirTransportItems;
import kd.eafc.common.model.invoice.type.items.CustomItems;
import kd.eafc.common.model.invoice.type.items.ElectricItems;
import kd.eafc.common.model.invoice.type.items.FinancialAuxItems;
import kd.eafc.common.model.invoice.type.items.FinancialItems;
import kd.eafc.common.model.invoice.type.items.OrdinaryItems;
import kd.eafc.common.model.invoice.type.items.SpecialItems;
import kd.eafc.common.model.invoice.type.items.TollItems;

/**
 * 进项发票类型
 */
public enum InputInvoiceTypeEnum {
    // 发票主表
    ALL_INVOICE(0L, "0", ResManager.loadKDString("发票主表", "InputInvoiceTypeEnum_0", "eafc-base"), AllInvoice.class),
    // 电子普通发票
    ORDINARY_ELECTRON(961634333825754112L, "1", ResManager.loadKDString("电子普通发票", "InputInvoiceTypeEnum_1", "eafc-base"), OrdinaryInvoice.class, OrdinaryItems.class),
    // 电子专用发票
    SPECIAL_ELECTRON(961639304377984000L, "2", ResManager.loadKDString("电子专用发票", "InputInvoiceTypeEnum_2", "eafc-base"), SpecialInvoice.class, SpecialItems.class),
    /**
     * Both electric kinds share the ElectricInvoice header model and ElectricItems rows, so code,
     * type and name are the only fields that tell them apart; the ordinary kinds sharing
     * OrdinaryInvoice and the special kinds sharing SpecialInvoice work the same way.
     */
    ELECTRIC_ORDINARY(1376129501813207040L, "26", ResManager.loadKDString("全电普票", "InputInvoiceTypeEnum_3", "eafc-base"), ElectricInvoice.class, ElectricItems.class),
    ELECTRIC_SPECIAL(1376129725579325440L, "27", ResManager.loadKDString("全电专票", "InputInvoiceTypeEnum_4", "eafc-base"), ElectricInvoice.class, ElectricItems.class),
    // 普通纸质发票
    ORDINARY_PAPER(961639799666521088L, "3", ResManager.loadKDString("纸质普通发票", "InputInvoiceTypeEnum_5", "eafc-base"), OrdinaryInvoice.class, OrdinaryItems.class),
    // 专用纸质发票
    SPECIAL_PAPER(961640097369875456L, "4", ResManager.loadKDString("纸质专用发票", "InputInvoiceTypeEnum_6", "eafc-base"), SpecialInvoice.class, SpecialItems.class),
    // 普通纸质卷票
    ORDINARY_ROLL(961640365939504128L, "5", ResManager.loadKDString("普通纸质卷票", "InputInvoiceTypeEnum_7", "eafc-base"), OrdinaryInvoice.class, OrdinaryItems.class),
    // 通行费电子发票
    TOLL_ELECTRON(961642468384760832L, "15", ResManager.loadKDString("通行费电子发票", "InputInvoiceTypeEnum_8", "eafc-base"), TollInvoice.class, TollItems.class),
    // 通用机打纸质
    GENERAL_PAPER(961640584051745792L, "7", ResManager.loadKDString("通用机打纸质发票", "InputInvoiceTypeEnum_9", "eafc-base"), GeneralInvoice.class),
    // 通用机打电子
    GENERAL_ELECTRON(1064297140039193600L, "23", ResManager.loadKDString("通用机打电子发票", "InputInvoiceTypeEnum_10", "eafc-base"), GeneralInvoice.class),
    // 机动车销售发票
    MOTOR_INVOICE(961641829533496320L, "12", ResManager.loadKDString("机动车销售发票", "InputInvoiceTypeEnum_11", "eafc-base"), MotorInvoice.class),
    // 二手车销售发票
    USEDCAR_INVOICE(961641980209718272L, "13", ResManager.loadKDString("二手车销售发票", "InputInvoiceTypeEnum_12", "eafc-base"),UsedCarInvoice.class),
    // 火车/高铁票
    TRAIN_INVOICE(961640926684439552L, "9", ResManager.loadKDString("火车/高铁票", "InputInvoiceTypeEnum_13", "eafc-base"), TrainInvoice.class),
    // 飞机行程单
    AIR_INVOICE(961641064953820160L, "10", ResManager.loadKDString("飞机行程单", "InputInvoiceTypeEnum_14", "eafc-base"), AirInvoice.class, AirItems.class),
    // 公路汽车票
    TRANSPORT_INVOICE(961642651029877760L, "16", ResManager.loadKDString("公路汽车票", "InputInvoiceTypeEnum_15", "eafc-base"),TransportInvoice.class),
    // 轮船票
    BOAT_INVOICE(961642939052733440L, "20", ResManager.loadKDString("轮船票", "InputInvoiceTypeEnum_16", "eafc-base"), TransportInvoice.class),
    // 出租车票
    TAXI_INVOICE(961640786812744704L, "8", ResManager.loadKDString("出租车票", "InputInvoiceTypeEnum_17", "eafc-base"), TaxiInvoice.class),
    // 定额发票
    QUOTA_INVOICE(961642274356212736L, "14", ResManager.loadKDString("定额发票", "InputInvoiceTypeEnum_18", "eafc-base"),QuotaInvoice.class),
    // 过路桥费发票
    ROAD_BRIDGE(961642798694589440L, "17", ResManager.loadKDString("过路桥费发票", "InputInvoiceTypeEnum_19", "eafc-base"),GeneralInvoice.class),
    // 其他票
    OTHER_INVOICE(961641254855173120L, "11", ResManager.loadKDString("其他票", "InputInvoiceTypeEnum_20", "eafc-base"),OtherInvoice.class),
    // 完税证明
    TAX_PROOF(1153677132925255680L, "19", ResManager.loadKDString("完税证明", "InputInvoiceTypeEnum_21", "eafc-base"),TaxProofInvoice.class),
    // 海关缴款书
    HGJKS(961643098478273536L, "21", ResManager.loadKDString("海关缴款书", "InputInvoiceTypeEnum_22", "eafc-base"),CustomInvoice.class, CustomItems.class),
    // 火车票退票凭证
    TRAIN_REFUND(1289853151331127296L, "24", ResManager.loadKDString("火车票退票凭证", "InputInvoiceTypeEnum_23", "eafc-base"),TrainRefundInvoice.class),
    // 财政电子票据
    FINANCIAL_INVOICE(1289853364628262912L, "25", ResManager.loadKDString("财政电子票据", "InputInvoiceTypeEnum_24", "eafc-base"),FinancialInvoice.class, FinancialItems.class, FinancialAuxItems.class),
    /**
     * Electronic air passenger ticket, with its own header and item models separate from
     * AIR_INVOICE; getEntity maps it to "eafc_inv_aviation".
     */
    AIR_ELE_INVOICE(1715266493832248320L, "28", ResManager.loadKDString("航空运输电子客票", "InputInvoiceTypeEnum_25", "eafc-base"),AirTransportInvoice.class, AirTransportItems.class),
    /**
     * Electronic railway ticket with no item table, so getEntryClazz1 and getEntryClazz2 both
     * return null for it.
     */
    RAILWAY_ELE_INVOICE(1715267177252499456L, "29", ResManager.loadKDString("铁路电子客票", "InputInvoiceTypeEnum_26", "eafc-base"),RailwayInvoice.class),
    // 海外发票
    OVERSEAS_INVOICE(1508663424216008704L, "30", ResManager.loadKDString("海外发票", "InputInvoiceTypeEnum_27", "eafc-base"),OverseasInvoice.class),
    // 海外收据
    OVERSEAS_RECEIPT(2168285752805485568L, "31", ResManager.loadKDString("海外收据", "InputInvoiceTypeEnum_31", "eafc-base"),OverseasReceipt.class),
    // 增值税代扣代缴完税凭证
    CERT_VATPAY(1976201167029761024L, "47", ResManager.loadKDString("增值税代扣代缴完税凭证", "InputInvoiceTypeEnum_47", "eafc-base"),TaxPaymentCertificate.class),
    // 数电发票（通行费发票）
    INV_TOLL_DSEI(2329887806995941376L, "72", ResManager.loadKDString("数电发票（通行费发票）", "InputInvoiceTypeEnum_72", "eafc-base"),TollDSEIInvoice.class),
    // 数电发票（机动车销售统一发票）
    INV_VEH_DSEI(2236268408490588160L, "83", ResManager.loadKDString("数电发票（机动车销售统一发票）", "InputInvoiceTypeEnum_83", "eafc-base"),VehicleDSEIInvoice.class),
    // 数电发票（二手车销售统一发票）
    INV_USEDVEH_DSEI(2244330301583007744L, "84", ResManager.loadKDString("数电发票（二手车销售统一发票）", "InputInvoiceTypeEnum_84", "eafc-base"),UsedVehicleDSEIInvoice.class),
    /**
     * Lookups scan values() in declaration order and return the first match, so a new constant
     * needs a code and a type that no other constant uses, or the earlier constant will shadow it.
     */
    ;

    /**
     * Numeric key matched by getByCode, getInvoiceType(Long) and the fixed code tests below; 0L
     * belongs to ALL_INVOICE and is also what getInvoiceTypeByAwsType returns for unknown input.
     */
    private Long code;
    /**
     * Short numeric string matched by getByType and by the case labels in getInvoiceTypeByAwsType;
     * every constant sets it from a literal, so o.type.equals in getByType never runs on a null
     * receiver.
     */
    private String type;
    /**
     * Resolved once through ResManager.loadKDString when the constants are created; getName
     * returns that same stored string on every later call.
     */
    private String name;
    /**
     * Model class for the invoice header; every constant sets it.
     */
    private Class entityClazz;
    /**
     * Model class for the first item table; the four-argument constructor leaves it null.
     */
    private Class entryClazz1;
    /**
     * Model class for a second item table; only FINANCIAL_INVOICE sets it (to FinancialAuxItems),
     * and every other constant leaves it null.
     */
    private Class entryClazz2;

    /**
     * Used by kinds with no item table, so both entry classes stay null.
     */
    InputInvoiceTypeEnum(Long code, String type, String name, Class entityClazz) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.entityClazz = entityClazz;
    }

    /**
     * Used by kinds with exactly one item table, so entryClazz2 stays null.
     */
    InputInvoiceTypeEnum(Long code, String type, String name, Class entityClazz, Class entryClazz1) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.entityClazz = entityClazz;
        this.entryClazz1 = entryClazz1;
    }

    /**
     * Used only by FINANCIAL_INVOICE, the one kind with two item tables.
     */
    InputInvoiceTypeEnum(Long code, String type, String name, Class entityClazz, Class entryClazz1,
        Class entryClazz2) {
        this.code = code;
        this.type = type;
        this.name = name;
        this.entityClazz = entityClazz;
        this.entryClazz1 = entryClazz1;
        this.entryClazz2 = entryClazz2;
    }

    /**
     * Streams all constants, keeps those whose type equals the argument and returns the first; a
     * null or unmatched argument gives null, e.g. "26" gives ELECTRIC_ORDINARY while "6" gives
     * null.
     */
    public static InputInvoiceTypeEnum getByType(String type) {
        List<InputInvoiceTypeEnum> collect =
            Arrays.asList(InputInvoiceTypeEnum.values()).stream().filter(o -> o.type.equals(type))
                .collect(Collectors.toList());
        if (!collect.isEmpty()) {
            return collect.get(0);
        }
        return null;
    }

    /**
     * Same filter as getByType but on code, so it returns the same constant as
     * getInvoiceType(Long); a null or unknown code gives null.
     */
    public static InputInvoiceTypeEnum getByCode(Long type) {
        List<InputInvoiceTypeEnum> collect =
            Arrays.stream(InputInvoiceTypeEnum.values()).filter(o -> o.code.equals(type)).collect(Collectors.toList());
        if (!collect.isEmpty()) {
            return collect.get(0);
        }
        return null;
    }

    public Long getCode() {
        return this.code;
    }

    public String getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public Class getEntityClazz() {
        return entityClazz;
    }

    public Class getEntryClazz1() {
        return entryClazz1;
    }

    /**
     * Null for every constant except FINANCIAL_INVOICE, so callers that use it need a null check.
     */
    public Class getEntryClazz2() {
        return entryClazz2;
    }

    /**
     * Turns an external type string into a code: empty input gives 0L, each case label maps to the
     * constant whose type equals that string, and any other numeric string is read as a code
     * rather than a type. For example "27" returns ELECTRIC_SPECIAL's code, "0" parses to 0 and
     * returns ALL_INVOICE's code 0L, and "abc" returns 0L.
     */
    public static Long getInvoiceTypeByAwsType(String awsType) {
        if (StringUtils.isEmpty(awsType)) {
            return 0L;
        }
        switch (awsType) {
            case "1":
                return ORDINARY_ELECTRON.code;
            case "2":
                return SPECIAL_ELECTRON.code;
            case "3":
                return ORDINARY_PAPER.code;
            case "4":
                return SPECIAL_PAPER.code;
            case "5":
                return ORDINARY_ROLL.code;
            case "11":
                return OTHER_INVOICE.code;
            case "15":
                return TOLL_ELECTRON.code;
            case "7":
                return GENERAL_PAPER.code;
            case "23":
                return GENERAL_ELECTRON.code;
            case "12":
                return MOTOR_INVOICE.code;
            case "13":
                return USEDCAR_INVOICE.code;
            case "9":
                return TRAIN_INVOICE.code;
            case "10":
                return InputInvoiceTypeEnum.AIR_INVOICE.code;
            case "16":
                return InputInvoiceTypeEnum.TRANSPORT_INVOICE.code;
            case "20":
                return InputInvoiceTypeEnum.BOAT_INVOICE.code;
            case "8":
                return TAXI_INVOICE.code;
            case "14":
                return InputInvoiceTypeEnum.QUOTA_INVOICE.code;
            case "17":
                return ROAD_BRIDGE.code;
            case "19":
                return TAX_PROOF.code;
            case "21":
                return HGJKS.code;
            case "24":
                return TRAIN_REFUND.code;
            case "25":
                return FINANCIAL_INVOICE.code;
            case "26":
                return ELECTRIC_ORDINARY.code;
            case "27":
                return ELECTRIC_SPECIAL.code;
            case "28":
                return AIR_ELE_INVOICE.code;
            case "29":
                return RAILWAY_ELE_INVOICE.code;
            default:
                // Fallback for strings without a case label: the text is parsed as a full code and
                // kept only if some constant owns that code. For example, "6" parses to 6, which
                // no constant has as its code, and so ends at 0L.
                if(StringUtils.isNumeric(awsType)) {
                    InputInvoiceTypeEnum enu = InputInvoiceTypeEnum.getInvoiceType(Long.parseLong(awsType));
                    if(enu != null) {
                        return enu.getCode();
                    }
                }
                // 0L is also ALL_INVOICE's code, so getInvoiceType(String) turns an unknown type
                // into ALL_INVOICE rather than null.
                return 0L;
        }
    }

    /**
     * 纸质发票
     */
    public static List<String> getPaperTypes() {
        // Built afresh on each call; Arrays.asList wraps the array in a fixed-size list, so
        // callers can set elements but add or remove throws UnsupportedOperationException.
        String[] paperTypes = new String[] {ORDINARY_PAPER.type, SPECIAL_PAPER.type, ORDINARY_ROLL.type,
            GENERAL_PAPER.type, MOTOR_INVOICE.type, TRAIN_INVOICE.type, AIR_INVOICE.type, TRANSPORT_INVOICE.type,
            TAXI_INVOICE.type, QUOTA_INVOICE.type, ROAD_BRIDGE.type, OTHER_INVOICE.type,
            TAX_PROOF.type, HGJKS.type, BOAT_INVOICE.type, TRAIN_REFUND.type,USEDCAR_INVOICE.type,
            AIR_ELE_INVOICE.type, RAILWAY_ELE_INVOICE.type};
        return Arrays.asList(paperTypes);
    }

    /**
     * 根据发票类型获取对应的实体
     */
    public static String getEntity(Long code) {
        // Maps a code to an entity key string. Each negated test covers a group of kinds that
        // share one entity, and its else branch returns that group's key. For example, ROAD_BRIDGE
        // passes the ordinary, special and electric tests, fails the general-group test and
        // returns "eafc_inv_general".
        if (!ORDINARY_ELECTRON.code.equals(code) && !ORDINARY_PAPER.code.equals(code) && !ORDINARY_ROLL.code.equals(code)) {
            if (!SPECIAL_PAPER.code.equals(code) && !SPECIAL_ELECTRON.code.equals(code)) {
                if (!ELECTRIC_ORDINARY.code.equals(code) && !ELECTRIC_SPECIAL.code.equals(code)) {
                    if (AIR_INVOICE.code.equals(code)) {
                        return "eafc_inv_air";
                    } else if (TOLL_ELECTRON.code.equals(code)) {
                        return "eafc_inv_toll";
                    } else if (MOTOR_INVOICE.code.equals(code)) {
                        return "eafc_inv_motor";
                    } else if (USEDCAR_INVOICE.code.equals(code)) {
                        return "eafc_inv_usedcar";
                    } else if (!GENERAL_PAPER.code.equals(code) && !GENERAL_ELECTRON.code.equals(code)
                        && !ROAD_BRIDGE.code.equals(code)) {
                        if (TRAIN_INVOICE.code.equals(code)) {
                            return "eafc_inv_train";
                        } else if (!TRANSPORT_INVOICE.code.equals(code) && !BOAT_INVOICE.code.equals(code)) {
                            if (TAXI_INVOICE.code.equals(code)) {
                                return "eafc_inv_taxi";
                            } else if (QUOTA_INVOICE.code.equals(code)) {
                                return "eafc_inv_quota";
                            } else if (OTHER_INVOICE.code.equals(code)) {
                                return "eafc_inv_other";
                            } else if (TAX_PROOF.code.equals(code)) {
                                return "eafc_inv_tax_proof";
                            } else if (ALL_INVOICE.code.equals(code)) {
                                return "eafc_invoice";
                            } else if (HGJKS.code.equals(code)) {
                                return "eafc_inv_custom";
                            } else if (TRAIN_REFUND.code.equals(code)) {
                                return "eafc_inv_train_refund";
                            } else if (FINANCIAL_INVOICE.code.equals(code)) {
                                return "eafc_inv_financial";
                            } else if (AIR_ELE_INVOICE.code.equals(code)) {
                                return "eafc_inv_aviation";
                            } else if (RAILWAY_ELE_INVOICE.code.equals(code)) {
                                return "eafc_inv_railway";
                            }
                            // Reached for null, for unknown codes and for kinds with no branch
                            // here, such as OVERSEAS_INVOICE, OVERSEAS_RECEIPT, CERT_VATPAY,
                            // INV_TOLL_DSEI, INV_VEH_DSEI and INV_USEDVEH_DSEI; callers get an
                            // empty string, not null.
                            return "";
                        } else {
                            return "eafc_inv_transport";
                        }
                    } else {
                        return "eafc_inv_general";
                    }
                } else {
                    return "eafc_inv_electric";
                }
            } else {
                return "eafc_inv_special";
            }
        } else {
            return "eafc_inv_ordinary";
        }
    }

    /**
     * Chains the external-type conversion into the code lookup. Every code that conversion
     * returns, 0L included, belongs to some constant, so this never returns null: "abc" becomes 0L
     * and then ALL_INVOICE.
     */
    public static InputInvoiceTypeEnum getInvoiceType(String awsType) {
        Long invoiceType = getInvoiceTypeByAwsType(awsType);
        return getInvoiceType(invoiceType);
    }

    /**
     * Linear scan in declaration order; equals is called on each constant's non-null code, so a
     * null argument returns null instead of throwing.
     */
    public static InputInvoiceTypeEnum getInvoiceType(Long code) {
        for (InputInvoiceTypeEnum invoiceType : InputInvoiceTypeEnum.values()) {
            if (invoiceType.getCode().equals(code)) {
                return invoiceType;
            }
        }
        return null;
    }

    /**
     * True only for the paper and electronic ordinary and special kinds plus the toll e-invoice;
     * the electric kinds and ORDINARY_ROLL give false. The result is never null.
     */
    public static Boolean canGeneratePdf(Long code) {
        return ORDINARY_PAPER.getCode().equals(code) || ORDINARY_ELECTRON.getCode().equals(code)
            || TOLL_ELECTRON.getCode().equals(code) || SPECIAL_PAPER.getCode().equals(code)
            || SPECIAL_ELECTRON.getCode().equals(code);
    }

    /**
     * 获取支持的详情展示的发票类型
     */
    public static InputInvoiceTypeEnum[] getDetialType(){
        // Returns a new array on each call, so callers may reorder or overwrite it without
        // affecting later calls.
        return new InputInvoiceTypeEnum[]{
            ORDINARY_ELECTRON,SPECIAL_ELECTRON,ELECTRIC_ORDINARY,ELECTRIC_SPECIAL,ORDINARY_PAPER,SPECIAL_PAPER,ORDINARY_ROLL,
            TOLL_ELECTRON,MOTOR_INVOICE,USEDCAR_INVOICE,HGJKS,AIR_ELE_INVOICE
        };
    }

    /**
     * 判断是否为 增值税发票类型
     */
    public static boolean isVatInvoiceType(Long invoiceType) {
        // The null check guards only the bracketed group of eight codes; the two electric tests
        // sit outside it, but equals on a non-null code with a null argument is false, so null
        // still returns false. Ten codes in all give true.
        if (
            null != invoiceType
                && (ORDINARY_ELECTRON.getCode().equals(invoiceType) // 电子普通发票
                || SPECIAL_ELECTRON.getCode().equals(invoiceType) // 电子专用发票
                || ORDINARY_PAPER.getCode().equals(invoiceType) // 纸质普通发票
                || SPECIAL_PAPER.getCode().equals(invoiceType) // 纸质专用发票
                || ORDINARY_ROLL.getCode().equals(invoiceType) // 普通纸质卷票
                || TOLL_ELECTRON.getCode().equals(invoiceType) // 通行费电子发票
                || MOTOR_INVOICE.getCode().equals(invoiceType) // 机动车销售发票
                || USEDCAR_INVOICE.getCode().equals(invoiceType)) // 二手车销售发票
                || ELECTRIC_SPECIAL.getCode().equals(invoiceType) // 全电专票
                || ELECTRIC_ORDINARY.getCode().equals(invoiceType) // 全电普票
        ) {
            return true;
        }
        return false;
    }
}

/*
 * Maps the invoice type ids and Chinese names reported by the recognition system to
 * InputInvoiceTypeEnum. Each constant holds its numeric id, its name and the target type.
 * Conversion goes through getInputInvoiceTypeEnumByDesc, which matches on the name, not the id.
 * The ids are not contiguous: 6, 18 and 22 have no constant, so an id cannot be used as an index
 * into values().
 */
package kd.eafc.common.enums;

/**
 * 识别系统识别的发票类型id对照
 */
public enum AWSTransferInvoiceTypeEnum {

    /**
     * 识别id：1
     */
    ORDINARY_ELECTRONICE_INVOICE(1 , "普通电子发票" , InputInvoiceTypeEnum.ORDINARY_ELECTRON),
    /**
     * 识别id：2
     */
    SPECIAL_ELECTRONIC_INVOICE(2 , "电子发票专票" , InputInvoiceTypeEnum.SPECIAL_ELECTRON),
    /**
     * 识别id：3
     */
    ORDINARY_PAPER_INVOICE(3 , "普通纸质发票" , InputInvoiceTypeEnum.ORDINARY_PAPER),
    /**
     * 识别id：4
     */
    SPECIAL_PAPER_INVOICE(4 , "专用纸质发票" , InputInvoiceTypeEnum.SPECIAL_PAPER),
    /**
     * 识别id：5
     */
    ORDINARY_PAPER_TICKET(5 , "普通纸质卷票" , InputInvoiceTypeEnum.ORDINARY_ROLL),
    /**
     * 识别id：7
     */
    GENERAL_MACHINE_PRINTER(7 , "通用机打" , InputInvoiceTypeEnum.GENERAL_PAPER),
    /**
     * 识别id：8
     */
    TAXI_TICKET(8 , "的士票" , InputInvoiceTypeEnum.TAXI_INVOICE),
    /**
     * 识别id：9
     */
    TRAIN_TICKETS(9 , "火车票" , InputInvoiceTypeEnum.TRAIN_INVOICE),
    /**
     * 识别id：10
     */
    AIR_TICKET(10 , "飞机票" , InputInvoiceTypeEnum.AIR_INVOICE),
    /**
     * 识别id：11
     */
    OTHER(11 , "其他" , InputInvoiceTypeEnum.OTHER_INVOICE),
    /**
     * 识别id：12
     */
    VEHICLE(12 , "机动车" , InputInvoiceTypeEnum.MOTOR_INVOICE),
    /**
     * 识别id：13
     */
    USED_CAR(13 , "二手车" , InputInvoiceTypeEnum.USEDCAR_INVOICE),
    /**
     * 识别id：14
     */
    QUOTA_INVOICE(14 , "定额发票" , InputInvoiceTypeEnum.QUOTA_INVOICE),
    /**
     * 识别id：15
     */
    TOLL(15 , "通行费" , InputInvoiceTypeEnum.TOLL_ELECTRON),
    /**
     * 识别id：16
     */
    PASSENGER_INVOICE(16 , "客运发票" , InputInvoiceTypeEnum.TRANSPORT_INVOICE),
    /**
     * 识别id：17
     */
    ROAD_BRIDGE_TOLL(17 , "过路过桥费" , InputInvoiceTypeEnum.ROAD_BRIDGE),
    /**
     * 识别id：19
     */
    TAX_PAYMENT_CERTIFICATE(19 , "完税证明" , InputInvoiceTypeEnum.TAX_PROOF),
    /**
     * 识别id：20
     */
    STEAMER_TICKET(20 , "轮船票" , InputInvoiceTypeEnum.BOAT_INVOICE),
    /**
     * 识别id：21
     */
    CUSTOMES_PAYMENT_LETTER(21 , "海关缴款书" , InputInvoiceTypeEnum.HGJKS),
    /**
     * 识别id：23
     */
    GENERAL_MACHINE_PRINTED_ELECTRONIC_INVOICE(23 , "通用机打电子发票" , InputInvoiceTypeEnum.GENERAL_ELECTRON),
    /**
     * 识别id：24
     */
    TRAIN_TICKET_REFUND_VOUCHER(24 , "火车票退票凭证" , InputInvoiceTypeEnum.TRAIN_REFUND),
    /**
     * 识别id：25
     */
    FINANCIAL_ELECTRONIC_BILL(25 , "财政电子票据" , InputInvoiceTypeEnum.FINANCIAL_INVOICE),
    /**
     * 识别id：26
     */
    FULL_ORDINARY_INOVICE(26 , "全电普票" , InputInvoiceTypeEnum.ELECTRIC_ORDINARY),
    /**
     * 识别id：27
     */
    FULL_SPECIAL_INOVICE(27 , "全电专票" , InputInvoiceTypeEnum.ELECTRIC_SPECIAL),
    /**
     * 识别id：28
     */
    AIR_ELECTRONIC_INOVICE(28 , "电子航空客票" , InputInvoiceTypeEnum.AIR_ELE_INVOICE),
    /**
     * 识别id：29
     */
    TRAIN_ELECTRONIC_BILL(29 , "电子铁路客票" , InputInvoiceTypeEnum.RAILWAY_ELE_INVOICE);


    /**
     * Recognition system id; it is read only through getVal, and this enum offers no lookup by it.
     */
    private int val;
    /**
     * Name text that getInputInvoiceTypeEnumByDesc compares against, so incoming text must match
     * it character for character.
     */
    private String desc;
    private InputInvoiceTypeEnum inputInvoiceTypeEnum;

    AWSTransferInvoiceTypeEnum(int val, String desc, InputInvoiceTypeEnum inputInvoiceTypeEnum) {
        this.val = val;
        this.desc = desc;
        this.inputInvoiceTypeEnum = inputInvoiceTypeEnum;
    }

    public int getVal() {
        return val;
    }

    public String getDesc() {
        return desc;
    }

    public InputInvoiceTypeEnum getInputInvoiceTypeEnum() {
        return inputInvoiceTypeEnum;
    }

    /**
     * Changes the mapping on the shared constant for all callers. Changing it on
     * ORDINARY_ELECTRONICE_INVOICE also changes the fallback result of
     * getInputInvoiceTypeEnumByDesc.
     */
    public void setInputInvoiceTypeEnum(InputInvoiceTypeEnum inputInvoiceTypeEnum) {
        this.inputInvoiceTypeEnum = inputInvoiceTypeEnum;
    }

    /**
     * 根据识别desc 获取inputInvoiceType 如果没有匹配情况，则返回普通电子发票
     */
    public static InputInvoiceTypeEnum getInputInvoiceTypeEnumByDesc(String desc){
        // Scans in declaration order with exact equals, and a null desc throws
        // NullPointerException. For example, "火车票" returns TRAIN_INVOICE, while "火车" matches
        // nothing and gets the fallback.
        for(AWSTransferInvoiceTypeEnum InvoiceTypeEnum : values()){
            if(desc.equals(InvoiceTypeEnum.getDesc())){
                return InvoiceTypeEnum.getInputInvoiceTypeEnum();
            }
        }
        // Unknown text is not reported as an error, so a misspelled name is silently treated like
        // an ordinary electronic invoice.
        return AWSTransferInvoiceTypeEnum.ORDINARY_ELECTRONICE_INVOICE.getInputInvoiceTypeEnum();
    }
}

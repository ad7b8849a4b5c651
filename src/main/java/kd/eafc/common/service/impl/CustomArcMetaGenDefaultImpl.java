/*
 * Builds the default numbering and naming rules for archive volumes, single archive files, boxes,
 * file numbers, file names and file sign names, each as an ordered list of CustomArcNumDto
 * segments. Each public method pairs one of these lists with a scheme key such as
 * "FILL_SCHEME_VOLUMENUM" in a new CustomArcNumSchemeDto, then calls generateNum to return a value
 * or saveNum to store it against an entity and field. The business-type based rules branch on the
 * business number read from the bill's "eafc_business.number". generateArchiveNumFileOld builds an
 * archive number by joining strings from cached lookups, with no rule list. Every scheme and cache
 * lookup goes through the one injected dataHelper, and a generate method and its save method must
 * use the same rule list, scheme key, entity and field.
 */
package kd.eafc.common.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.lang.Lang;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.ManagementStandard;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.arcnumber.CustomArcNumDto;
import kd.eafc.common.dto.arcnumber.CustomArcNumSchemeDto;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.enums.customarc.CustomArcMetaEnums;
import kd.eafc.common.helper.BaseDataHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;

/**
 * Holds no state but dataHelper; every call builds fresh rule lists and a fresh scheme object, so
 * calls share only the helper and whatever it caches.
 */
public class CustomArcMetaGenDefaultImpl {

    /**
     * The logger is named after CustomArcNumSchemeDto, so the warnings logged by the catch blocks
     * below appear under that class's name.
     */
    private static final Log log = LogFactory.getLog(CustomArcNumSchemeDto.class);

    /**
     * Passed into every CustomArcNumSchemeDto built here and used for the cache lookups in
     * generateArchiveNumFileOld; it is set once, in the constructor.
     */
    private BaseDataHelper dataHelper;

    /**
     * Callers must pass a usable helper: no method here checks it for null before handing it on.
     */
    public CustomArcMetaGenDefaultImpl(BaseDataHelper dataHelper) {
        this.dataHelper = dataHelper;
    }


    /**
     * 默认档号生成规则
     */
    private List<CustomArcNumDto> getDefaultArchiveRule(){
        //通用功能
        CustomArcNumDto generalD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_1.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        //档案分类
        CustomArcNumDto archiveD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_3.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_11.getValue());
        //通用档案类型
        CustomArcNumDto categoryD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_4.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_11.getValue());
        //业务编码
        CustomArcNumDto businessD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_5.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_11.getValue());
        //年度
        CustomArcNumDto yearD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_9.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_11.getValue());
      //保管期限
        CustomArcNumDto storagePeriodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_10.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        //卷册号
        CustomArcNumDto volumeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_12.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        // The volume segment gets length 4 and initial value 1; the sequence segment below gets 6
        // and 1.
        volumeD.setLength(4);
        volumeD.setInitial(1);
        //顺序号
        CustomArcNumDto fileD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_13.getNumber());
        fileD.setLength(6);
        fileD.setInitial(1);
        // List order is segment order: general, archive category, generic archive type, business
        // code, year, storage period, volume, sequence. The sequence segment is built without a
        // split sign and closes the list. Arrays.asList gives a fixed-size list, so callers cannot
        // add or remove segments.
        List<CustomArcNumDto> arcNumDtos = Arrays.asList(generalD, archiveD, categoryD, businessD, yearD,storagePeriodD, volumeD, fileD);
        return arcNumDtos;
    }

    /**
     * Same segments as getDefaultArchiveRule minus the volume segment, for archive numbers of
     * files that are not filed in a volume; generateArchiveNumFile and saveArchiveNumFile use it.
     */
    private List<CustomArcNumDto> getFileDefaultArchiveRule(){
        //通用功能
        CustomArcNumDto generalD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_1.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        //档案分类
        CustomArcNumDto archiveD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_3.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_11.getValue());
        //通用档案类型
        CustomArcNumDto categoryD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_4.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_11.getValue());
        //业务编码
        CustomArcNumDto businessD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_5.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_11.getValue());
        //年度
        CustomArcNumDto yearD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_9.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_11.getValue());
        //保管期限
        CustomArcNumDto storagePeriodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_10.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        //顺序号
        CustomArcNumDto fileD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_ARC_VOLUME_13.getNumber());
        //序列号规则
        fileD.setSerial(true);
        // Unlike the volume rule, the sequence segment here is marked serial and gets length 8,
        // not 6, with initial value 1.
        fileD.setLength(8);
        fileD.setInitial(1);
        // Seven segments. The serial sequence directly follows the storage-period segment, because
        // there is no volume segment.
        List<CustomArcNumDto> arcNumDtos = Arrays.asList(generalD, archiveD, categoryD, businessD, yearD,storagePeriodD, fileD);
        return arcNumDtos;
    }


    /**
     * Box rule used by generateArchiveBoxNum, saveArchiveBoxNum and getArchiveBoxCode, all under
     * scheme key "FILL_SCHEME_BOX_VOLUME", so all three read the same segments.
     */
    private List<CustomArcNumDto> getDefaultBoxRule(){
        //通用功能
        CustomArcNumDto generalD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_BOX_NUM_1.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        // Each of the four metadata segments gets serial basis VAR_3. The closing serial segment
        // gets VAR_1 instead.
        generalD.setSerialbasis(EafcCustomArcnumberConstant.Serialbasis.VAR_3.getValue());

        //档案分类
        CustomArcNumDto archiveD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_BOX_NUM_7.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        archiveD.setSerialbasis(EafcCustomArcnumberConstant.Serialbasis.VAR_3.getValue());

        //通用档案类型
        CustomArcNumDto categoryD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_BOX_NUM_8.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        categoryD.setSerialbasis(EafcCustomArcnumberConstant.Serialbasis.VAR_3.getValue());
        //业务编码
        CustomArcNumDto businessD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VAR_BOX_NUM_9.getNumber(),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
        businessD.setSerialbasis(EafcCustomArcnumberConstant.Serialbasis.VAR_3.getValue());


        //流水号
        CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
        // A VAR_4 segment is built with a null value: it carries no field or metadata number, only
        // serial settings (basis VAR_1, length 5, initial 1).
        serialD.setSerialbasis(EafcCustomArcnumberConstant.Serialbasis.VAR_1.getValue());
        serialD.setLength(5);
        serialD.setInitial(1);

        // Order is general, archive category, generic archive type, business code, then the 5-wide
        // serial.
        List<CustomArcNumDto> arcNumDtos = Arrays.asList(generalD, archiveD, categoryD, businessD,serialD);
        return arcNumDtos;
    }


    /**
     * 流水号规则
     * @param busNum 业务类型编码
     */
    private List<CustomArcNumDto> getDefaultFileNumberRule(String busNum){

        // Starts empty and receives segments only from the branch matching busNum. A busNum that
        // matches no branch falls to the final else, where a null or system business type leaves
        // the list empty.
        List<CustomArcNumDto> rules = new ArrayList<>(10);
        //凭证
        if ("PZ".equals(busNum)) {
            // Voucher numbers join two fields, voucher type then voucher number, and neither is
            // given a split sign.
            CustomArcNumDto pzzD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_voucher_type");
            rules.add(pzzD);
            CustomArcNumDto pzhD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_vouchernum");
            rules.add(pzhD);
        }//回单
        else if ("HD".equals(busNum)) {
            // Receipts use the trade id field alone.
            CustomArcNumDto tradeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_tradeid");
            rules.add(tradeD);
        }//电子档单
        else if ("DY".equals(busNum)) {
            // Electronic bills use their bill number field alone.
            CustomArcNumDto billNoD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_billno");
            rules.add(billNoD);
        }//发票
        else if ("FP".equals(busNum)) {
            // For invoices the invoice number comes first and carries split sign VAR_1, followed
            // by the invoice code.
            CustomArcNumDto invoiceNoD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "invoice_no",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(invoiceNoD);
            CustomArcNumDto invoiceCodeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "invoice_code");
            rules.add(invoiceCodeD);
        }//总账
        else if ("ZZ".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "ZZ",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            // This branch and the next nine follow one pattern: a constant code (VAR_7), a VAR_6
            // segment on "eafc_period", then a VAR_4 serial of length 4 starting at 1. They differ
            // only in the constant and the date pattern, and the quarter, half-year and year
            // branches also differ in their middle segments.
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            // "yyyyMM" reduces the period to year and month. Cash and bank journals, asset cards
            // and lists, reconciliations and statements use "yyyyMMdd" instead.
            periodD.setFormat("yyyyMM");
            rules.add(periodD);
            // Null value: this segment carries only the serial settings.
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//明细账
        else if ("MXZ".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "MXZ",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMM");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//现金日记账
        else if ("XJRJZ".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "XJRJZ",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            // "yyyyMMdd" keeps the day, so the serial runs within the full period date rather than
            // within a month.
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//银行存款日记账
        else if ("CKRJZ".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "CKRJZ",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//固定资产卡片
        else if ("GDZCKP".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "GDZCKP",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//固定资产清单
        else if ("GDZCQD".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "GDZCQD",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//月报
        else if ("YB".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "YB",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMM");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//季报
        else if ("JB".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "JB",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            // The period segment is built with a null split sign and formatted "yyyy". It is
            // followed by the "eafc_quarter" field, which carries split sign VAR_1.
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",null);
            periodD.setFormat("yyyy");
            rules.add(periodD);
            CustomArcNumDto jdD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_quarter",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(jdD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//半年报
        else if ("BNB".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "BNB",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            // Same shape as the quarterly branch, but the field after the year is
            // "eafc_half_year".
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",null);
            periodD.setFormat("yyyy");
            rules.add(periodD);
            CustomArcNumDto jdD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_half_year",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(jdD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//年报
        else if ("NB".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "NB",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            // Annual reports take the year from the "eafc_year" field as a VAR_5 segment, not from
            // a formatted "eafc_period" date.
            CustomArcNumDto yearD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_year",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(yearD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//税务资料
        else if ("SWZL".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "SWZL",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMM");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//银行余额调节表
        else if ("YETJB".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "YETJB",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }//银行对账单
        else if ("DZD".equals(busNum)) {
            //固定值
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), "DZD",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }
        //移交清册，保管清册，销毁清册，鉴定意见书
        else if ("YJQC".equals(busNum) || "BGQC".equals(busNum) || "XHQC".equals(busNum) || "JDYJS".equals(busNum)){
            // The four inventory and opinion types share one branch. The constant segment is
            // busNum itself, and the date segment reads "createtime" rather than "eafc_period".
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), busNum, EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "createtime", EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyyMMdd");
            rules.add(periodD);
            CustomArcNumDto serialD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_4.getValue(), null);
            serialD.setLength(4);
            serialD.setInitial(1);
            rules.add(serialD);
        }
        else {
            // Fallback for any other busNum. Only a cached business type that exists and is not a
            // system type gets a rule, the bill number.
            BusinessTypeDto busNumDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
            //非系统单据用单据编号
            if(busNumDto != null && !busNumDto.isSystem()){
                CustomArcNumDto billNoD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_billno");
                rules.add(billNoD);
            }
        }
        // The list is mutable, with capacity 10; no branch adds more than four segments.
        return rules;
    }

    private List<CustomArcNumDto> getDefaultVolumeNameRule(){

        // Volume names are built from four VAR_1 metadata segments, with no split signs given.
        List<CustomArcNumDto> rules = new ArrayList<>();

        CustomArcNumDto cusArc1 = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VOLUME_NAME_2.getNumber());
        CustomArcNumDto cusArc2 = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VOLUME_NAME_9.getNumber());
        CustomArcNumDto cusArc3 = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VOLUME_NAME_10.getNumber());
        CustomArcNumDto cusArc4 = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.VOLUME_NAME_5.getNumber());

        // Segments are added in the order VOLUME_NAME_2, 9, 10, 5; the add order, not the enum
        // numbering, decides segment order.
        rules.add(cusArc1);
        rules.add(cusArc2);
        rules.add(cusArc3);
        rules.add(cusArc4);
        return rules;

    }


    /**
     * 电子文件名称规则
     * @param busNum 业务类型编码
     */
    private List<CustomArcNumDto> getDefaultFileNameRule(String busNum){
        // Mirrors getDefaultFileNumberRule's branches but builds display names. Several branches
        // use localized constant text loaded through ResManager.
        List<CustomArcNumDto> rules = new ArrayList<>(10);

        // Date pattern used only by the "createtime" segments of the four inventory and opinion
        // branches below.
        String format = "yyyy-MM-dd";

        // When the request language is zh_CN, the pattern is replaced by one loaded from resource
        // key "CustomArcMetaGenDefaultImpl_11". It is computed before branching even when the
        // branch taken does not use it.
        if(RequestContext.get().getLang() == Lang.zh_CN){
            format = ResManager.loadKDString("yyyy年MM月dd日","CustomArcMetaGenDefaultImpl_11","eafc-base");
        }

        // Voucher file names are the period as "yyyy-MM" followed by the voucher type.
        if ("PZ".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period");
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_voucher_type");
            rules.add(typeD);
        }//回单
        else if ("HD".equals(busNum)) {
            // The trade date is read as a plain VAR_5 field with no format set, then followed by a
            // localized constant label.
            CustomArcNumDto tradeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_tradedate");
            rules.add(tradeD);
            CustomArcNumDto finalD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("银行回单","CustomArcMetaGenDefaultImpl_0","eafc-base"));
            rules.add(finalD);

        }//电子档单
        else if ("DY".equals(busNum)) {
            // A VAR_5 field segment can also take a format; here the bill time is shown as
            // "yyyy-MM-dd".
            CustomArcNumDto billTimeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_billtime");
            billTimeD.setFormat("yyyy-MM-dd");
            rules.add(billTimeD);
            CustomArcNumDto billNameD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_billname");
            rules.add(billNameD);
        }//发票
        else if ("FP".equals(busNum)) {
            // Invoice names use the number, then the type name reached through the dotted path
            // "invoice_type.name".
            CustomArcNumDto invoiceNoD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "invoice_no",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(invoiceNoD);
            CustomArcNumDto invoiceTypeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "invoice_type.name");
            rules.add(invoiceTypeD);
        }//总账
        else if ("ZZ".equals(busNum)) {
            // The period and the localized label each carry split sign VAR_1 here. The cash and
            // bank journal branches build the same two segments without split signs.
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("总账","CustomArcMetaGenDefaultImpl_1","eafc-base"),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
        }//明细账
        else if ("MXZ".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("明细账","CustomArcMetaGenDefaultImpl_2","eafc-base"),EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(typeD);
        }//现金日记账
        else if ("XJRJZ".equals(busNum)) {
            // Same two segments as the general ledger branch, but built without split signs.
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period");
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("现金日记账","CustomArcMetaGenDefaultImpl_3","eafc-base"));
            rules.add(typeD);
        }//银行存款日记账
        else if ("CKRJZ".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period");
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("银行存款日记账","CustomArcMetaGenDefaultImpl_4","eafc-base"));
            rules.add(typeD);
        }//固定资产卡片
        else if ("GDZCKP".equals(busNum)) {
            // Asset card names come from a single field.
            CustomArcNumDto assetscardNameD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_assetscard_name");
            rules.add(assetscardNameD);
        }//固定资产清单
        else if ("GDZCQD".equals(busNum)) {
            // Asset list names come from "eafc_subj_name", despite the variable's name.
            CustomArcNumDto assetscardNameD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_subj_name");
            rules.add(assetscardNameD);
        }//月报
        else if ("YB".equals(busNum)) {
            // Monthly reports combine the year field, the FILE_NAME_YB_NUM_1 metadata segment and
            // the report type field.
            CustomArcNumDto yearD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_year",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            rules.add(yearD);
            CustomArcNumDto monthD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.FILE_NAME_YB_NUM_1.getNumber());
            rules.add(monthD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_type");
            rules.add(typeD);
        }//季度
        else if ("JB".equals(busNum)) {
            // Quarterly reports use the FILE_NAME_JB_NUM_1 metadata segment and then the type
            // field, with no separate year field.
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.FILE_NAME_JB_NUM_1.getNumber());
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_type");
            rules.add(typeD);
        }//半年报
        else if ("BNB".equals(busNum)) {
            // FILE_NAME_BB_NUM_1 is also the first segment of annual reports; half-year reports
            // add FILE_NAME_BNB_NUM_1 after it.
            CustomArcNumDto yearD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.FILE_NAME_BB_NUM_1.getNumber());
            rules.add(yearD);
            CustomArcNumDto halfYearD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.FILE_NAME_BNB_NUM_1.getNumber());
            rules.add(halfYearD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_type");
            rules.add(typeD);
        }//年报
        else if ("NB".equals(busNum)) {
            CustomArcNumDto yearD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_1.getValue(), CustomArcMetaEnums.FILE_NAME_BB_NUM_1.getNumber());
            rules.add(yearD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_type");
            rules.add(typeD);
        }//税务资料
        else if ("SWZL".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_type");
            rules.add(typeD);
        }//银行余额调节表
        else if ("YETJB".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("银行余额调节表","CustomArcMetaGenDefaultImpl_5","eafc-base"));
            rules.add(typeD);
        }//银行对账单
        else if ("DZD".equals(busNum)) {
            CustomArcNumDto periodD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "eafc_period",EafcCustomArcnumberConstant.Splitsign.VAR_1.getValue());
            periodD.setFormat("yyyy-MM");
            rules.add(periodD);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("银行对账单","CustomArcMetaGenDefaultImpl_6","eafc-base"));
            rules.add(typeD);
        }//移交清册
        else if ("YJQC".equals(busNum)){
            // The creation time is formatted with the locale-dependent pattern chosen above, then
            // followed by a localized title.
            CustomArcNumDto createDate = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "createtime");
            createDate.setFormat(format);
            rules.add(createDate);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("会计档案移交清册","CustomArcMetaGenDefaultImpl_9","eafc-base"));
            rules.add(typeD);
        }//保管清册
        else if ("BGQC".equals(busNum)){
            CustomArcNumDto createDate = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "createtime");
            createDate.setFormat(format);
            rules.add(createDate);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("会计档案保管清册","CustomArcMetaGenDefaultImpl_8","eafc-base"));
            rules.add(typeD);
        }//销毁清册
        else if ("XHQC".equals(busNum)){
            CustomArcNumDto createDate = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "createtime");
            createDate.setFormat(format);
            rules.add(createDate);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("会计档案销毁清册","CustomArcMetaGenDefaultImpl_10","eafc-base"));
            rules.add(typeD);
        }//鉴定意见书
        else if ("JDYJS".equals(busNum)){
            CustomArcNumDto createDate = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_6.getValue(), "createtime");
            createDate.setFormat(format);
            rules.add(createDate);
            CustomArcNumDto typeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_7.getValue(), ResManager.loadKDString("会计档案鉴定意见书","CustomArcMetaGenDefaultImpl_7","eafc-base"));
            rules.add(typeD);
        }
        else{
            // Fallback: a non-system business type found in the cache gets the bill name. A null
            // or system type leaves the list empty.
            BusinessTypeDto busNumDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(busNum);
            //非系统单据用单据名称
            if(busNumDto != null && !busNumDto.isSystem()){
                CustomArcNumDto billNameD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_billname");
                rules.add(billNameD);

            }
        }

        // Returned as a new mutable list on each call.
        return rules;
    }


    /**
     * 电子会计档案，文件代码
     * @param busNum 业务类型编码
     */
    private List<CustomArcNumDto> getDefaultFileSignNameRule(String busNum){
        // Never empty. DY bills use bill name plus bill number, and every other busNum, including
        // null, uses file sign plus file code. In both cases the first segment carries split sign
        // VAR_12.
        List<CustomArcNumDto> rules = new ArrayList<>();

        if("DY".equals(busNum)){
            CustomArcNumDto billNameD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_billname");
            billNameD.setSplitsign(EafcCustomArcnumberConstant.Splitsign.VAR_12.getValue());
            rules.add(billNameD);
            CustomArcNumDto billNoD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_billno");
            rules.add(billNoD);
        }else{
            CustomArcNumDto fileSignD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_file_sign");
            fileSignD.setSplitsign(EafcCustomArcnumberConstant.Splitsign.VAR_12.getValue());
            rules.add(fileSignD);
            CustomArcNumDto fileCodeD = new CustomArcNumDto(EafcCustomArcnumberConstant.Attributetype.VAR_5.getValue(), "eafc_file_code");
            rules.add(fileCodeD);
        }

        return rules;
    }

    /**
     * Generates a volume number from the default archive rule under scheme
     * "FILL_SCHEME_VOLUMENUM", for entity "eafc_volume" and field "eafc_eafc_volume".
     */
    public String generateVolumeNum(DynamicObject volumeObj, Set<String> existVolumeSet, String pageId){

        // Returned only when generation throws.
        String serial ="";

        try {
            List<CustomArcNumDto> defaultRule = getDefaultArchiveRule();

            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_VOLUMENUM");
            String volumeNum = schemeDto.generateNum("eafc_volume","eafc_eafc_volume",volumeObj,null);
            return volumeNum;

        } catch (Exception e) {
            // Any exception is logged as a warning and turned into an empty string, so callers
            // must treat "" as a failure.
            log.warn(e);
            return serial;
        }
    }

    /**
     * 组装会计档案单据编号
     * @param billObj 单据
     */
    public String generateArchiveNumFileOld(DynamicObject billObj){

        // The bill must carry "eafc_arcorg", "eafc_business", "eafc_book_type" and "eafc_period".
        // This method catches nothing, so a missing one ends in an exception thrown to the caller.
        DynamicObject arcOrg  = billObj.getDynamicObject("eafc_arcorg");

        // Reloads the full archive org by id through the helper cache to read its archive code and
        // type.
        DynamicObject arcOrgFull  = dataHelper.getDyObjMimMap("eafc_arc_org",arcOrg.getLong("id"));
        String arcNumber = arcOrgFull.getString("eafc_arcnumber");

        // The general org is cached under "generalByArcOrg" by arc-org id, with
        // EafcOrgUtil.queryGeneralOrg on the full org as the loader. It may be null, which is
        // handled below.
        DynamicObject generalOrg = dataHelper.getDyObjMimMap("generalByArcOrg",arcOrg.getLong("id"), k -> EafcOrgUtil.queryGeneralOrg(arcOrgFull));

        DynamicObject businessType = billObj.getDynamicObject("eafc_business");

        DynamicObject bookType = billObj.getDynamicObject("eafc_book_type");

        // The business type is reloaded by id because the nested "eafc_category" paths are read
        // from it later.
        DynamicObject business = dataHelper.getDyObjMimMap("eafc_business_type",businessType.getLong("id"));

        // This entry is keyed by book type id within a cache name that includes the arc org id,
        // matching the ids the loader passes into CategoryManagerHelper.
        CategoryScheme categoryScheme = (CategoryScheme) dataHelper.getObjMimMap("categorySchemeByBusId_" + arcOrg.getLong("id"), bookType.getLong("id"), k ->{
            // Builds a CategoryManagerHelper for this org and book type; the default scheme it
            // returns becomes the cached value.
            CategoryManagerHelper helper = new CategoryManagerHelper(arcOrg.getLong("id"),bookType.getLong("id"));
            CategoryScheme tmp = helper.defaultScheme();
            return tmp;
        } );

        // Both the management standard and the category object are found in the scheme by business
        // type id, and both are dereferenced below without null checks.
        ManagementStandard standard = categoryScheme.getManagementStandard(businessType.getLong("id"));
        DynamicObject categoryColObj = categoryScheme.getCategoryDyObjByBusId(businessType.getLong("id"));

        // Formats the period as "yyyy-MM"; substring(0,4) then takes the year from this
        // seven-character string.
        String period = DateUtils.format(billObj.getDate("eafc_period"),"yyyy-MM");

        // With no general org the prefix is empty, so the number begins with "-".
        String generalNum = "";
        if(generalOrg != null){
            generalNum = generalOrg.getString("eafc_arcnumber");
        }

        String categoryCode = categoryColObj.getString("eafc_category_code");

        StringBuilder archiveNum = new StringBuilder(generalNum);

        String businessNum = business.getString("number");
        String categoryNum = business.getString("eafc_category.number");
        String archiveTypeNum = business.getString("eafc_category.eafc_archivetype.number");

        String year = period.substring(0,4);

        // Parts are joined with "-" and the middle dot "·". Example: general "G1", archive type
        // "KJ", year Y, org type VAR_1 with code "Z9", category "PZ", category code "01", standard
        // bill number "B" gives "G1-KJ·Y·Z9·PZ·01-B".
        archiveNum.append("-").append(archiveTypeNum).append("·").append(year).append("·");

        // The org's own archive code is inserted only when its "eafc_type" equals Type.VAR_1.
        // Otherwise the year is followed directly by the category number.
        if(EafcArcOrgConstant.Type.VAR_1.getValue().equals(arcOrgFull.getString("eafc_type"))){
            //加档案组织代号
            archiveNum.append(arcNumber).append("·");

        }

        //档案类型代码
        archiveNum.append(categoryNum).append("·").append(categoryCode);
        //管理标准单据编号
        archiveNum.append("-").append(standard.getBillNum());
        return archiveNum.toString();

    }

    /**
     * 组装会计档案单据编号
     * @param entityId 实体标识
     * @param billObj 单据
     */
    public String generateArchiveNumFile(String entityId,DynamicObject billObj){

        // Single-file archive number from the 7-segment file rule under scheme
        // "FILL_SCHEME_ARCHIVE_SINPLE_FILE", written to field "eafc_archivenum" of entityId.
        // Unlike saveArchiveNumFile, exceptions reach the caller.
        List<CustomArcNumDto> defaultRule = getFileDefaultArchiveRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_ARCHIVE_SINPLE_FILE");

        String archiveNum = schemeDto.generateNum(entityId, "eafc_archivenum", billObj,null);
        return archiveNum;

    }

    public void saveArchiveNumFile(String entityId,DynamicObject billObj){

        // Saves with the same rule, scheme key, entity and field as generateArchiveNumFile, so the
        // two agree. Failures are only logged.
        try {
            List<CustomArcNumDto> defaultRule = getFileDefaultArchiveRule();
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_ARCHIVE_SINPLE_FILE");
            schemeDto.saveNum(entityId, "eafc_archivenum", billObj,null);
        }catch (Exception e){
            log.warn(e);

        }

    }

    //组装电子文件号
    public String generateArchiveNumVolumeFile(DynamicObject volumeObj, DynamicObject billObj){

        // Uses the volume rule, including the volume segment, under "FILL_SCHEME_ARCHIVE_FILE" on
        // entity "eafc_base_bill". The volume is passed as the fourth argument alongside the bill.
        List<CustomArcNumDto> defaultRule = getDefaultArchiveRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_ARCHIVE_FILE");
        String archiveNum = schemeDto.generateNum("eafc_base_bill", "eafc_archivenum", billObj,volumeObj);
        return archiveNum;

    }

    public String generateArchiveNumVolume(DynamicObject volumeObj){

        // Same rule as generateVolumeNum, but scheme "FILL_SCHEME_ARCHIVE" and field
        // "eafc_archivenum"; a different key and field give a separate value.
        List<CustomArcNumDto> defaultRule = getDefaultArchiveRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_ARCHIVE");
        String archiveNum = schemeDto.generateNum("eafc_volume", "eafc_archivenum", volumeObj,null);
        return archiveNum;

    }


    public String generateArchiveBoxNum(DynamicObject boxDyObj,DynamicObject volumeObj){
        // Generates the box number into "eafc_box_num" of "eafc_voucher_soft_box" from the box
        // object alone, passing null as the fourth argument.
        List<CustomArcNumDto> defaultBoxRule = getDefaultBoxRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultBoxRule,"FILL_SCHEME_BOX_VOLUME");
        return schemeDto.generateNum("eafc_voucher_soft_box","eafc_box_num",boxDyObj,null);
    }

    /**
     * 自定义单据文件名
     * @param dynamicObject 单据
     */
    public String generateFileName(DynamicObject dynamicObject){
        // The business number selects both the target entity, through EafcCollectConstant, and the
        // name rule. The file name is generated for field "eafc_file_sign".
        String busNum = dynamicObject.getString("eafc_business.number");
        String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
        List<CustomArcNumDto> defaultFileNameRule = getDefaultFileNameRule(busNum);
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultFileNameRule,"FILL_SCHEME_FILE_NAME");
        return schemeDto.generateNum(busEntityId,"eafc_file_sign",dynamicObject,null);

    }


    /**
     * 生成文件代码名称
     * @param dynamicObject 单据
     */
    public String generateFileSignName(DynamicObject dynamicObject){
        // The file sign name targets the entry field path "eafc_entryfile.eafc_sign" and uses the
        // DY / non-DY rule.
        String busNum = dynamicObject.getString("eafc_business.number");
        String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
        List<CustomArcNumDto> defaultFileNameRule = getDefaultFileSignNameRule(busNum);
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultFileNameRule,"FILL_SCHEME_FILE_SIGN_NAME");
        return schemeDto.generateNum(busEntityId,"eafc_entryfile.eafc_sign",dynamicObject,null);
    }


    /**
     * 生成文件号
     * @param dynamicObject 单据
     */
    public String generateFileNumber(DynamicObject dynamicObject){
        // The file number targets "eafc_file_code". For busNum values that reach the fallback with
        // a system or uncached type, the rule list passed in is empty.
        String busNum = dynamicObject.getString("eafc_business.number");
        String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
        List<CustomArcNumDto> defaultFileNumberRule = getDefaultFileNumberRule(busNum);
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultFileNumberRule,"FILL_SCHEME_FILE_NUM");
        return schemeDto.generateNum(busEntityId,"eafc_file_code",dynamicObject,null);

    }


    /**
     * Must use the same scheme key, entity and field as generateArchiveBoxNum, so a saved box
     * number matches the generated one.
     */
    public void saveArchiveBoxNum(DynamicObject boxDyObj,DynamicObject volumeObj){
        List<CustomArcNumDto> defaultBoxRule = getDefaultBoxRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultBoxRule,"FILL_SCHEME_BOX_VOLUME");
        schemeDto.saveNum("eafc_voucher_soft_box","eafc_box_num",boxDyObj,null);
    }

    /**
     * Unlike generate and save, the feature code is computed from both the box and the volume.
     */
    public String getArchiveBoxCode(DynamicObject boxDyObj,DynamicObject volumeObj){
        List<CustomArcNumDto> defaultBoxRule = getDefaultBoxRule();
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultBoxRule,"FILL_SCHEME_BOX_VOLUME");
        String featureCode = schemeDto.getFeatureCode(boxDyObj,volumeObj);
        return featureCode;
    }


    /**
     * Mirrors generateVolumeNum's rule, key, entity and field. Failures are logged and not
     * rethrown.
     */
    public void saveVolumeNum(DynamicObject volumeObj){
        try {
            List<CustomArcNumDto> defaultRule = getDefaultArchiveRule();
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_VOLUMENUM");
            schemeDto.saveNum("eafc_volume","eafc_eafc_volume",volumeObj,null);
        }catch (Exception e){
            log.warn(e);

        }

    }

    /**
     * Mirrors generateFileNumber, including the busNum-to-entity lookup. Any exception, including
     * one from a missing business reference, is only logged.
     */
    public void saveFileNum(DynamicObject billObj){

        try {
            String busNum = billObj.getString("eafc_business.number");
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            List<CustomArcNumDto> defaultRule = getDefaultFileNumberRule(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_FILE_NUM");
            schemeDto.saveNum(busEntityId,"eafc_file_code",billObj,null);
        }catch (Exception e){
            log.warn(e);

        }
    }

    /**
     * Mirrors generateFileName with the same key "FILL_SCHEME_FILE_NAME" and field
     * "eafc_file_sign". Failures are logged only.
     */
    public void saveFileName(DynamicObject billObj){

        try {
            String busNum = billObj.getString("eafc_business.number");
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            List<CustomArcNumDto> defaultRule = getDefaultFileNameRule(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_FILE_NAME");
            schemeDto.saveNum(busEntityId,"eafc_file_sign",billObj,null);
        }catch (Exception e){
            log.warn(e);

        }
    }

    /**
     *获取当前案卷缓存key
     * @param dto 案卷生成参数
     */
    public String getCurrentCacheVolumeKey(VolumeGenDto dto){

        // Example: org 10, book type 20, business 30, year Y gives
        // "CACHE_VOLUME_NUMBER_KEY_10_20_30_Y". String.format writes a null part as "null".
        return String.format("%s_%s_%s_%s_%s","CACHE_VOLUME_NUMBER_KEY",dto.getOrgId()
                                                ,dto.getBookTypeId()
                                                ,dto.getBusinessId()
                                                ,dto.getYear());
    }

    /**
     * 获取当前案卷分页缓存key
     * @param dto 案卷生成参数
     * @param pageId 分页id
     */
    public String getCurrentPageVolumeCacheKey(VolumeGenDto dto,String pageId){

        // Same parts plus pageId. The "PAGE_" prefix keeps these keys distinct from those of
        // getCurrentCacheVolumeKey.
        return String.format("%s_%s_%s_%s_%s_%s","PAGE_CACHE_VOLUME_NUMBER_KEY",dto.getOrgId()
                ,dto.getBookTypeId()
                ,dto.getBusinessId()
                ,dto.getYear()
                ,pageId);
    }

    public String generateVolumeName(DynamicObject volumeObj,DynamicObject billObj) {

        // Stays "" if generation fails.
        String volumeName = "";
        // Volume name under "FILL_SCHEME_VOLUME_NAME", with the bill passed as the fourth
        // argument. It uses the same entity and field as generateVolumeNum, but a different scheme
        // key.
        try {
            List<CustomArcNumDto> defaultRule = getDefaultVolumeNameRule();
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(dataHelper,defaultRule,"FILL_SCHEME_VOLUME_NAME");
            volumeName = schemeDto.generateNum("eafc_volume","eafc_eafc_volume",volumeObj,billObj);
        } catch (Exception e) {
           log.warn(e);

        }
        return volumeName;
    }

    /**
     * 包名自定义取关联单据文件名
     * @param boxObj 档案盒
     * @param billObj 关联单据
     */
    public String generateArchiveBoxName(DynamicObject boxObj,DynamicObject billObj){
        // No scheme is used: the box name is the related bill's "eafc_file_sign" value, read
        // directly, and billObj must not be null.
        String boxName = billObj.getString("eafc_file_sign");
        return boxName;
    }

}

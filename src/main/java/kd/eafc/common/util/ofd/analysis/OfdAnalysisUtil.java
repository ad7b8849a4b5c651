/*
 * Extracts invoice fields from an OFD package that has been unzipped into a map from entry path to
 * bytes, using one of two routes. The coordinate route follows OFD.xml to the DocRoot document and
 * reads the text objects of the last listed page. It merges neighbouring text objects into blocks,
 * finds label blocks by exact match against the label map, and takes each value from the nearest
 * block that starts at the label's right edge on the same row. The tag route instead reads an
 * Attachments file or a CustomTags file named in the document; for custom tags it swaps object ids
 * for the text stored under those ids across all pages. The map-based coordinate method and
 * analysisOfd log any exception and return null, while the private helpers turn their own failures
 * into a ReadException with EXTRACT_ERROR.
 */
package kd.eafc.common.util.ofd.analysis;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.CompressHelper;
import kd.eafc.common.util.ofd.OfdErrorType;
import kd.eafc.common.util.ofd.OfdReadUtil;
import kd.eafc.common.util.ofd.exception.ReadException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

public class OfdAnalysisUtil {
    /**
     * Shared by both routes; failures are logged here before a null result is returned.
     */
    private static Log LOGGER = LogFactory.getLog(OfdAnalysisUtil.class);

    /**
     * Builds a fresh label-to-field map on every call; in this class only its keys are compared
     * against page text. Several labels map to one field, and a repeated key simply overwrites
     * itself with the same value. The keys use full-width colons and brackets, which is why
     * elementChangeOfdTextObject converts ASCII punctuation before any comparison.
     */
    private static Map<String, String> getKeysMap(){
        Map<String, String> keysMap = new HashMap<String, String>(){
            {
                put(ResManager.loadKDString( "发票代码：", "OfdAnalysisUtil_0", "eafc-base", new Object[0]), "invoiceCode");
                put(ResManager.loadKDString( "发票号码：","OfdAnalysisUtil_1", "eafc-base", new Object[0]), "invoiceNo");
                put(ResManager.loadKDString("开票日期：", "OfdAnalysisUtil_2", "eafc-base", new Object[0]), "invoiceDate");
                // Second label text for the same date field; handleTextObjectBlock falls back to
                // it when the first date label is absent.
                put(ResManager.loadKDString("开票⽇期：", "OfdAnalysisUtil_3", "eafc-base", new Object[0]), "invoiceDate");
                put(ResManager.loadKDString("（小写）", "OfdAnalysisUtil_4", "eafc-base", new Object[0]), "totalAmount");
                put(ResManager.loadKDString("购买方", "OfdAnalysisUtil_5", "eafc-base", new Object[0]), "buyerName");
                put(ResManager.loadKDString("购买方信息", "OfdAnalysisUtil_6", "eafc-base", new Object[0]), "buyerName");
                put(ResManager.loadKDString("销售方", "OfdAnalysisUtil_7", "eafc-base", new Object[0]), "salerName");
                put(ResManager.loadKDString("销售方信息", "OfdAnalysisUtil_8", "eafc-base", new Object[0]), "salerName");
                put(ResManager.loadKDString("名称：", "OfdAnalysisUtil_9", "eafc-base", new Object[0]), "name");
                put(ResManager.loadKDString("纳税人识别号：", "OfdAnalysisUtil_10", "eafc-base", new Object[0]), "taxNo");
                put(ResManager.loadKDString("统一社会信用代码/纳税人识别号：", "OfdAnalysisUtil_11", "eafc-base", new Object[0]), "taxNo");
                put(ResManager.loadKDString("统一社会信用代码/纳税人识别号：", "OfdAnalysisUtil_11", "eafc-base", new Object[0]), "taxNo");
                put(ResManager.loadKDString("统⼀社会信⽤代码/纳税⼈识别号：", "OfdAnalysisUtil_12", "eafc-base", new Object[0]), "taxNo");
                put(ResManager.loadKDString("校验码：", "OfdAnalysisUtil_13", "eafc-base", new Object[0]), "checkCode");
                put(ResManager.loadKDString("合计", "OfdAnalysisUtil_14", "eafc-base", new Object[0]), "totalAmount");
                put(ResManager.loadKDString("机器编号：", "OfdAnalysisUtil_15", "eafc-base", new Object[0]), "mcNo");
            }
        };
        return keysMap;
    }

    /**
     * Decompression runs before the try block of the map overload, so anything it throws reaches
     * the caller instead of becoming a null result.
     */
    public static OfdInvoiceDto analysisOfdByCoordinate(InputStream inputStream){
        // 解压为Map<String, byte[]>
        Map<String, byte[]> decompressFileMap = CompressHelper.decompress(inputStream);
        return analysisOfdByCoordinate(decompressFileMap);
    }

    /**
     * Same as the stream overload, but for an OFD archive already held in memory.
     */
    public static OfdInvoiceDto analysisOfdByCoordinate(byte[] ofdByteData){
        // 解压为Map<String, byte[]>
        Map<String, byte[]> decompressFileMap = CompressHelper.decompress(ofdByteData);
        return analysisOfdByCoordinate(decompressFileMap);
    }


    /**
     * Only the last page listed in the document is read, via pages.get(size - 1); an empty page
     * list throws there, which is caught and yields null. Each page file key is the DocRoot
     * directory from getLastDirPath concatenated directly with the page's BaseLoc.
     */
    public static OfdInvoiceDto analysisOfdByCoordinate(Map<String, byte[]> decompressFileMap){
        OfdInvoiceDto invoice = null;
        try {
            // 获取 OFD.xml
            byte[] ofdMainByte = decompressFileMap.get("OFD.xml");
            // 查找 DocRoot
            String docRootPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/DocRoot");
            // 获取 DocRoot 所在目录路径
            String doc0Path = OfdReadUtil.getLastDirPath(docRootPath).toString();

            // The document entry is looked up by the full DocRoot path, while page entries use its
            // directory as a prefix.
            byte[] documentByte = decompressFileMap.get(docRootPath);
            // 获取 全部的 Page 文件名称集合
            List<String> pages = getOfdPagesPath(documentByte);
            // 获取 最后一张的 Page 文件
            String pagePath = pages.get(pages.size() - 1);
            String doc0PagesPageNpath = doc0Path + pagePath;

            // A page path missing from the archive gives null bytes here, and the block parser
            // then fails with a ReadException that is caught below.
            byte[] doc0PagesPageNbyte = decompressFileMap.get(doc0PagesPageNpath);
            // 获取 发票的关键属性数据
            List<OfdTextObjectBlock> ofdPagesTextObjects = getOfdPagesTextObjectBlockList(doc0PagesPageNbyte);
            // Maps each label text to every block whose whole text equals that label, in page
            // order; a block holding a label plus its value does not match and is ignored.
            Map<String, List<OfdTextObjectBlock>> invoiceKeyMapList = new HashMap<>();
            ofdPagesTextObjects.stream().forEach(textObject -> {
                // getKeysMap rebuilds its map for each block tested.
                if (getKeysMap().containsKey(textObject.getTextCodeValue())){
                    List<OfdTextObjectBlock> ofdTextObjectBlocks = invoiceKeyMapList.get(textObject.getTextCodeValue());
                    // The first hit for a label creates its list and later hits append to it, so
                    // handleTextObjectBlock's get(0) is the earliest label on the page.
                    if (null == ofdTextObjectBlocks || ofdTextObjectBlocks.size() == 0){
                        ofdTextObjectBlocks = new ArrayList<>();
                    }
                    ofdTextObjectBlocks.add(textObject);
                    invoiceKeyMapList.put(textObject.getTextCodeValue(), ofdTextObjectBlocks);
                }
            });
            // 根据坐标查找键右侧的属性值
            invoice = handleTextObjectBlock(invoiceKeyMapList, ofdPagesTextObjects);
        }catch (Exception exception){
            // Any failure, including a number parse error in the amount sort, is logged here and
            // leaves invoice null.
            LOGGER.error("getInvoiceMap from inputStream fail:", exception);
        }
        LOGGER.info("getInvoiceMap from inputStream end result:{}", invoice);
        return invoice;
    }

    /**
     * Fills the DTO field by field from label blocks; a field is set only when its label and a
     * value to its right are both found, so missing fields stay unset rather than causing a
     * failure. Single-line fields use a 4-unit horizontal window from the label's right edge, and
     * party fields use a 20-unit window.
     */
    private static OfdInvoiceDto handleTextObjectBlock(Map<String, List<OfdTextObjectBlock>> invoiceKeyMapList, List<OfdTextObjectBlock> textObjectList) {
        OfdInvoiceDto ofdInvoiceDto = new OfdInvoiceDto();

        List<OfdTextObjectBlock> ofdTextObjectBlocksInvoiceNoList = invoiceKeyMapList.get(ResManager.loadKDString("发票号码：", "OfdAnalysisUtil_1", "eafc-base", new Object[0]));
        if (null != ofdTextObjectBlocksInvoiceNoList && ofdTextObjectBlocksInvoiceNoList.size() > 0){
            // Only the first invoice-number label is used. The value's start Y must be within 1 of
            // the label's, and its start X within 4 of the label's right edge. For example, with a
            // label at X 100 and total offset 30, a block at X 132 qualifies but one at X 135 does
            // not.
            OfdTextObjectBlock ofdTextObjectBlock = nearRightTextObjectBlock(ofdTextObjectBlocksInvoiceNoList.get(0), textObjectList, 1, 4);
            if (null != ofdTextObjectBlock){
                ofdInvoiceDto.setInvoiceNo(ofdTextObjectBlock.getTextCodeValue());
            }
        }

        // The invoice code is located the same way, using the same 1 and 4 tolerances.
        List<OfdTextObjectBlock> ofdTextObjectBlocksInvoiceCodeList = invoiceKeyMapList.get(ResManager.loadKDString("发票代码：", "OfdAnalysisUtil_0", "eafc-base", new Object[0]));
        if (null != ofdTextObjectBlocksInvoiceCodeList && ofdTextObjectBlocksInvoiceCodeList.size() > 0){
            OfdTextObjectBlock ofdTextObjectBlock = nearRightTextObjectBlock(ofdTextObjectBlocksInvoiceCodeList.get(0), textObjectList, 1, 4);
            if (null != ofdTextObjectBlock){
                ofdInvoiceDto.setInvoiceCode(ofdTextObjectBlock.getTextCodeValue());
            }
        }

        List<OfdTextObjectBlock> ofdTextObjectBlocksCheckCodeList = invoiceKeyMapList.get(ResManager.loadKDString("校验码：", "OfdAnalysisUtil_13", "eafc-base", new Object[0]));
        if (null != ofdTextObjectBlocksCheckCodeList && ofdTextObjectBlocksCheckCodeList.size() > 0){
            OfdTextObjectBlock ofdTextObjectBlock = nearRightTextObjectBlock(ofdTextObjectBlocksCheckCodeList.get(0), textObjectList, 1, 4);
            if (null != ofdTextObjectBlock){
                // Spaces inside the check code value are removed before it is stored.
                ofdInvoiceDto.setCheckCode(ofdTextObjectBlock.getTextCodeValue().replaceAll(" ", ""));
            }
        }

        List<OfdTextObjectBlock> ofdTextObjectBlocksInvoiceDateList = invoiceKeyMapList.get(ResManager.loadKDString("开票日期：", "OfdAnalysisUtil_2", "eafc-base", new Object[0]));
        // Falls back to the second date label only when the first is absent or has no blocks.
        if (null == ofdTextObjectBlocksInvoiceDateList || ofdTextObjectBlocksInvoiceDateList.size() == 0){
            ofdTextObjectBlocksInvoiceDateList = invoiceKeyMapList.get(ResManager.loadKDString("开票⽇期：", "OfdAnalysisUtil_3", "eafc-base", new Object[0]));
        }
        if (null != ofdTextObjectBlocksInvoiceDateList && ofdTextObjectBlocksInvoiceDateList.size() > 0){
            OfdTextObjectBlock ofdTextObjectBlock = nearRightTextObjectBlock(ofdTextObjectBlocksInvoiceDateList.get(0), textObjectList, 1, 4);
            if (null != ofdTextObjectBlock){
                ofdInvoiceDto.setInvoiceDate(ofdTextObjectBlock.getTextCodeValue());
            }
        }

        // Gathers every block stored under a key that contains the name label. The buyer/seller
        // split below needs exactly two such blocks; with any other count, both names stay unset.
        List<OfdTextObjectBlock> ofdTextObjectBlocksNameList = new ArrayList<>();
        Iterator<Map.Entry<String, List<OfdTextObjectBlock>>> invoiceKeyEntryIterator = invoiceKeyMapList.entrySet().iterator();
        while (invoiceKeyEntryIterator.hasNext()){
            Map.Entry<String, List<OfdTextObjectBlock>> entry = invoiceKeyEntryIterator.next();
            if (entry.getKey().contains(ResManager.loadKDString("名称：", "OfdAnalysisUtil_9", "eafc-base", new Object[0]))){
                ofdTextObjectBlocksNameList.addAll(entry.getValue());
            }
        }
        if (null != ofdTextObjectBlocksNameList && ofdTextObjectBlocksNameList.size() == 2){
            OfdTextObjectBlock leftUpOfdTextObjectBlock = ofdTextObjectBlocksNameList.get(0);
            OfdTextObjectBlock leftUpTaxNoOfdTextObjectBlock  = ofdTextObjectBlocksNameList.get(1);
            double leftUpX = leftUpOfdTextObjectBlock.getStarterCoordinateX();
            double leftUpY = leftUpOfdTextObjectBlock.getStarterCoordinateY();
            double rightDownX = leftUpTaxNoOfdTextObjectBlock.getStarterCoordinateX();
            double rightDownY = leftUpTaxNoOfdTextObjectBlock.getStarterCoordinateY();
            // The two labels count as one row when their Y values differ by less than 0.5. For
            // example, (110, 50) and (10, 50.3) share a row; because 110 < 10 fails, they are
            // swapped so that (10, 50.3) becomes the buyer label.
            boolean sameHeight = coordinateSameHeight(leftUpY, rightDownY, 0.5);
            if (sameHeight){
                // On one row the first block stays first only if it has the smaller X and a Y no
                // larger than the second's, so (10, 50.3) followed by (110, 50) is still swapped.
                if (leftUpX < rightDownX && leftUpY <= rightDownY){

                } else {
                    OfdTextObjectBlock buyerNameOfdTextObjectBlock = leftUpTaxNoOfdTextObjectBlock;
                    leftUpTaxNoOfdTextObjectBlock = leftUpOfdTextObjectBlock;
                    leftUpOfdTextObjectBlock = buyerNameOfdTextObjectBlock;
                }
            } else {
                // On different rows, the block with the smaller Y is taken as the buyer label.
                if (leftUpY < rightDownY){

                } else {
                    OfdTextObjectBlock buyerNameOfdTextObjectBlock = leftUpTaxNoOfdTextObjectBlock;
                    leftUpTaxNoOfdTextObjectBlock = leftUpOfdTextObjectBlock;
                    leftUpOfdTextObjectBlock = buyerNameOfdTextObjectBlock;
                }
            }
            // Party values can sit further from their label, so the horizontal window here is 20
            // rather than 4.
            OfdTextObjectBlock buyerNameOfdTextObjectBlock = nearRightTextObjectBlock(leftUpOfdTextObjectBlock, textObjectList, 1, 20);
            if (null != buyerNameOfdTextObjectBlock){
                ofdInvoiceDto.setBuyerName(buyerNameOfdTextObjectBlock.getTextCodeValue());
            }
            OfdTextObjectBlock buyerTaxNoOfdTextObjectBlock = nearRightTextObjectBlock(leftUpTaxNoOfdTextObjectBlock, textObjectList, 1, 20);
            if (null != buyerTaxNoOfdTextObjectBlock){
                // The label that ends up second after reordering supplies the seller name.
                ofdInvoiceDto.setSalerName(buyerTaxNoOfdTextObjectBlock.getTextCodeValue());
            }
        }

        // Keys are matched by containment of either tax-number label text, so both the short key
        // and the longer combined key are collected; exactly two blocks are required.
        List<OfdTextObjectBlock> ofdTextObjectBlocksTaxNoList = new ArrayList<>();
        Iterator<Map.Entry<String, List<OfdTextObjectBlock>>> taxNoEntryIterator = invoiceKeyMapList.entrySet().iterator();
        while (taxNoEntryIterator.hasNext()){
            Map.Entry<String, List<OfdTextObjectBlock>> entry = taxNoEntryIterator.next();
            if (entry.getKey().contains(ResManager.loadKDString("纳税人识别号：", "OfdAnalysisUtil_10", "eafc-base", new Object[0])) || entry.getKey().contains(ResManager.loadKDString("纳税⼈识别号：", "OfdAnalysisUtil_17", "eafc-base", new Object[0]))){
                ofdTextObjectBlocksTaxNoList.addAll(entry.getValue());
            }
        }
        if (null != ofdTextObjectBlocksTaxNoList && ofdTextObjectBlocksTaxNoList.size() == 2){
            OfdTextObjectBlock leftUpTaxNoOfdTextObjectBlock = ofdTextObjectBlocksTaxNoList.get(0);
            OfdTextObjectBlock rightTaxNoDownOfdTextObjectBlock  = ofdTextObjectBlocksTaxNoList.get(1);
            double leftUpX = leftUpTaxNoOfdTextObjectBlock.getStarterCoordinateX();
            double leftUpY = leftUpTaxNoOfdTextObjectBlock.getStarterCoordinateY();
            double rightDownX = rightTaxNoDownOfdTextObjectBlock.getStarterCoordinateX();
            double rightDownY = rightTaxNoDownOfdTextObjectBlock.getStarterCoordinateY();
            // Uses the same ordering rule as for names: the first label after reordering gives the
            // buyer tax number and the other gives the seller's.
            boolean sameHeight = coordinateSameHeight(leftUpY, rightDownY, 0.5);
            if (sameHeight){
                if (leftUpX < rightDownX && leftUpY <= rightDownY){

                } else {
                    OfdTextObjectBlock buyerTaxNoOfdTextObjectBlock = rightTaxNoDownOfdTextObjectBlock;
                    rightTaxNoDownOfdTextObjectBlock = leftUpTaxNoOfdTextObjectBlock;
                    leftUpTaxNoOfdTextObjectBlock = buyerTaxNoOfdTextObjectBlock;
                }
            } else {
                if (leftUpY < rightDownY){

                } else {
                    OfdTextObjectBlock buyerTaxNoOfdTextObjectBlock = rightTaxNoDownOfdTextObjectBlock;
                    rightTaxNoDownOfdTextObjectBlock = leftUpTaxNoOfdTextObjectBlock;
                    leftUpTaxNoOfdTextObjectBlock = buyerTaxNoOfdTextObjectBlock;
                }
            }
            OfdTextObjectBlock buyerTaxNoOfdTextObjectBlock = nearRightTextObjectBlock(leftUpTaxNoOfdTextObjectBlock, textObjectList, 1, 20);
            if (null != buyerTaxNoOfdTextObjectBlock){
                ofdInvoiceDto.setBuyerTaxNo(buyerTaxNoOfdTextObjectBlock.getTextCodeValue());
            }
            OfdTextObjectBlock salerTaxNoOfdTextObjectBlock = nearRightTextObjectBlock(rightTaxNoDownOfdTextObjectBlock, textObjectList, 1, 20);
            if (null != salerTaxNoOfdTextObjectBlock){
                ofdInvoiceDto.setSalerTaxNo(salerTaxNoOfdTextObjectBlock.getTextCodeValue());
            }
        }
        // First amount strategy: take every block whose text starts with ¥. The full-width yen
        // sign was already normalised to ¥ when the text objects were read.
        List<OfdTextObjectBlock> amountOfdTextObjectBlocks = new ArrayList<>();
        textObjectList.stream().forEach(textObject -> {
            if (textObject.getTextCodeValue().startsWith("¥")){
                amountOfdTextObjectBlocks.add(textObject);
            }
        });
        // Fallback when no ¥ block exists: collect every block on the total label's row within
        // 2000 units of its right edge, plus the nearest value to the right of the
        // lowercase-amount label.
        if (null == amountOfdTextObjectBlocks || amountOfdTextObjectBlocks.size() == 0){
            Iterator<OfdTextObjectBlock> textObjectIterator = textObjectList.iterator();
            while (textObjectIterator.hasNext()){
                OfdTextObjectBlock textObject = textObjectIterator.next();
                if (ResManager.loadKDString("合计", "OfdAnalysisUtil_14", "eafc-base", new Object[0]).equals(textObject.getTextCodeValue())){
                    // The 2000 window in practice takes the rest of the row, so several amount
                    // cells can be collected from a single label.
                    List<OfdTextObjectBlock> ofdTextObjectBlocks = nearRightTextObjectListBlock(textObject, textObjectList, 1, 2000.0D);
                    amountOfdTextObjectBlocks.addAll(ofdTextObjectBlocks);
                }
                // This label text is compared directly against block text rather than through
                // getKeysMap.
                if (ResManager.loadKDString("（⼩写）", "OfdAnalysisUtil_16", "eafc-base", new Object[0]).equals(textObject.getTextCodeValue())){
                    OfdTextObjectBlock salerTaxNoOfdTextObjectBlock = nearRightTextObjectBlock(textObject, textObjectList, 1, 20);
                    if (null != salerTaxNoOfdTextObjectBlock){
                        amountOfdTextObjectBlocks.add(salerTaxNoOfdTextObjectBlock);
                    }
                }
            }
        }
        // Three amounts are ranked by numeric value after stripping ¥: the smallest is the tax,
        // the middle is the pre-tax amount and the largest is the total. For example, ¥13.00,
        // ¥113.00 and ¥100.00 sort to 13, 100, 113. A non-numeric value makes Double.valueOf
        // throw, and the caller turns that into a null result.
        if (null != amountOfdTextObjectBlocks && amountOfdTextObjectBlocks.size() == 3){
            List<OfdTextObjectBlock> blocks = amountOfdTextObjectBlocks.stream().sorted((textObjectA , textObjectB)->{
                Double amountA = Double.valueOf(textObjectA.getTextCodeValue().replaceAll("¥",""));
                Double amountB = Double.valueOf(textObjectB.getTextCodeValue().replaceAll("¥",""));
                if (amountA > amountB){
                    return 1;
                } else if (amountA < amountB){
                    return -1;
                } else {
                    return 0;
                }
            }).collect(Collectors.toList());
            ofdInvoiceDto.setTotalTaxAmount(blocks.get(0).getTextCodeValue());
            ofdInvoiceDto.setInvoiceAmount(blocks.get(1).getTextCodeValue());
            ofdInvoiceDto.setTotalAmount(blocks.get(2).getTextCodeValue());
        } else if (null != amountOfdTextObjectBlocks && amountOfdTextObjectBlocks.size() == 2){
            // With two amounts, only the first one found is used, as both the total and the
            // pre-tax amount, and the tax is set to ¥0.0. Any other count leaves all three amount
            // fields unset.
            String amount = amountOfdTextObjectBlocks.get(0).getTextCodeValue().replaceAll("¥","");
            ofdInvoiceDto.setTotalAmount("¥" + amount);
            ofdInvoiceDto.setInvoiceAmount("¥" + amount);
            ofdInvoiceDto.setTotalTaxAmount( "¥0.0");
        }
        return ofdInvoiceDto;
    }

    /**
     * Finds the value block for a label. It excludes the label itself by id, keeps blocks whose
     * start Y is within differenceY of the label's and whose start X is within differenceValue of
     * the label's right edge (start X plus total X offset), and returns the block with the
     * smallest vertical distance, or null if none qualify. Ties keep page order, because sorting
     * an ordered stream is stable.
     */
    private static OfdTextObjectBlock  nearRightTextObjectBlock(OfdTextObjectBlock key, List<OfdTextObjectBlock> textObjectList, double differenceY, double differenceValue) {
        double starterCoordinateY = key.getStarterCoordinateY();
        double starterCoordinateX = key.getStarterCoordinateX();
        List<OfdTextObjectBlock> valueTextObject = textObjectList.stream().filter(ofdTextObjectBlock -> !ofdTextObjectBlock.getId().equals(key.getId())).filter(ofdTextObjectBlock -> {
            double starterCoordinateYValue = ofdTextObjectBlock.getStarterCoordinateY();
            return coordinateSameHeight(starterCoordinateYValue, starterCoordinateY, differenceY);
        }).filter(ofdTextObjectBlock -> {
            double starterCoordinateXvalue = ofdTextObjectBlock.getStarterCoordinateX();
            return coordinateRightValue(starterCoordinateX, key.getTotalOffsetX(), starterCoordinateXvalue, differenceValue);
        }).sorted((textObjectA, textObjectB) -> {
            double a = proximityValue(textObjectA, key);
            double b = proximityValue(textObjectB, key);
            if (a > b){
                return 1;
            } else if (a < b){
                return -1;
            } else {
                return 0;
            }
        }).collect(Collectors.toList());
        if (null != valueTextObject && valueTextObject.size() != 0){
            return valueTextObject.get(0);
        } else {
            return null;
        }
    }

    /**
     * Applies the same filter and order as nearRightTextObjectBlock but returns every match; when
     * nothing qualifies it returns an empty list, never null.
     */
    private static List<OfdTextObjectBlock> nearRightTextObjectListBlock(OfdTextObjectBlock key, List<OfdTextObjectBlock> textObjectList, double differenceY, double differenceValue) {
        double starterCoordinateY = key.getStarterCoordinateY();
        double starterCoordinateX = key.getStarterCoordinateX();
        List<OfdTextObjectBlock> valueTextObject = textObjectList.stream().filter(ofdTextObjectBlock -> !ofdTextObjectBlock.getId().equals(key.getId())).filter(ofdTextObjectBlock -> {
            double starterCoordinateYValue = ofdTextObjectBlock.getStarterCoordinateY();
            return coordinateSameHeight(starterCoordinateYValue, starterCoordinateY, differenceY);
        }).filter(ofdTextObjectBlock -> {
            double starterCoordinateXvalue = ofdTextObjectBlock.getStarterCoordinateX();
            return coordinateRightValue(starterCoordinateX, key.getTotalOffsetX(), starterCoordinateXvalue, differenceValue);
        }).sorted((textObjectA, textObjectB) -> {
            double a = proximityValue(textObjectA, key);
            double b = proximityValue(textObjectB, key);
            if (a > b){
                return 1;
            } else if (a < b){
                return -1;
            } else {
                return 0;
            }
        }).collect(Collectors.toList());
        if (null != valueTextObject && valueTextObject.size() != 0){
            return valueTextObject;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * True when the two Y values differ by strictly less than the tolerance; a difference exactly
     * equal to the tolerance counts as a different row.
     */
    private static boolean coordinateSameHeight(double left, double right, double differenceValue){
        double abs = Math.abs(left - right);
        if (abs < differenceValue){
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when left + leftOffset lies strictly between right and right + rightOffset. For
     * example, 10 + 5 = 15 lies inside (12, 20) for right 12 and rightOffset 8.
     */
    private static boolean coordinateRightBlock(double left, double leftOffset, double right, double rightOffset) {
        if (left + leftOffset > right && left + leftOffset < right + rightOffset){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Distance test from a box's right edge (left + leftOffset) to another start X, strictly below
     * differenceValue, so a value may begin slightly before or after the edge. For example, an
     * edge of 130 and a start of 127 give 3, which is inside a window of 4.
     */
    public static boolean coordinateRightValue(double left, double leftOffset, double right, double differenceValue) {
        double abs = Math.abs(left + leftOffset - right);
        if (abs < differenceValue){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only vertical distance counts, so among the blocks inside the window, the one whose row best
     * matches the label wins regardless of horizontal gap.
     */
    private static double proximityValue(OfdTextObjectBlock ofdA, OfdTextObjectBlock ofdB){
        double abs = Math.abs(ofdA.getStarterCoordinateY() - ofdB.getStarterCoordinateY());
        return abs;
    }



    /**
     * 根据 Attachments 或 CustomTags 标签解析 OFD
     * @param inputStream
     * @return 发票的属性Map
     */
    public static Map<String, Object> analysisOfd(InputStream inputStream) {
        // Returns null when neither an Attachments nor a CustomTags path is present, or when any
        // step throws. Attachments take precedence: when both are named, only the attachment file
        // is read.
        Map<String, Object> invoiceMap = null;
        try {
            // 解压为Map<String, byte[]>
            Map<String, byte[]> decompressFileMap = CompressHelper.decompress(inputStream);
            // 获取 OFD.xml
            byte[] ofdMainByte = decompressFileMap.get("OFD.xml");
            // 查找 DocRoot
            String docRootPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/DocRoot");

            byte[] documentByte = decompressFileMap.get(docRootPath);

            // Both paths are read up front, and a blank value sends control to the other branch.
            String attachmentsPath = OfdReadUtil.getTextByPath(documentByte, "Attachments");
            String customTagsPath = OfdReadUtil.getTextByPath(documentByte, "CustomTags");
            // 获取 DocRoot 所在目录路径
            String doc0Path = OfdReadUtil.getLastDirPath(docRootPath).toString();
            // 判断是否存在 Attachments 标签
            if (StringUtils.isNotBlank(attachmentsPath)){
                // 获取  Attachments 文件路径
                String doc0CustomTagsFilePath = doc0Path + attachmentsPath.trim();
                byte[] customTagsByte = decompressFileMap.get(doc0CustomTagsFilePath);
                String customTagFilePath = OfdReadUtil.getTextByPath(customTagsByte, "Attachment/FileLoc");
                // The FileLoc inside the attachments file is resolved against that file's own
                // directory, not the DocRoot directory.
                String doc0CustomTagFilePath = OfdReadUtil.getLastDirPath(doc0CustomTagsFilePath).toString() + customTagFilePath;
                byte[] tagByte = decompressFileMap.get(doc0CustomTagFilePath);
                // The attachment bytes and their relative path go to OfdReadUtil, which produces
                // the whole result map for this branch.
                invoiceMap = OfdReadUtil.extractDataFromAttachment(tagByte, customTagFilePath);
            } else if (StringUtils.isNotBlank(customTagsPath)){
                // 获取  CustomTags 文件路径
                String doc0CustomTagsFilePath = doc0Path + customTagsPath.trim();
                // The CustomTags file is resolved against the DocRoot directory, just as the
                // attachments file is above.
                byte[] customTagsByte = decompressFileMap.get(doc0CustomTagsFilePath);
                String customTagFilePath = OfdReadUtil.getTextByPath(customTagsByte, "CustomTag/FileLoc");
                String doc0CustomTagFilePath = OfdReadUtil.getLastDirPath(doc0CustomTagsFilePath).toString() + customTagFilePath;
                byte[] tagByte = decompressFileMap.get(doc0CustomTagFilePath);
                // Tag map whose leaf entries hold ObjectRef ids rather than text; these are
                // resolved below against the page contents.
                Map<String, Object> ofdContentTagMap = OfdReadUtil.getOfdContentTagMap(tagByte);

                // 获取 全部的 Page 文件名称集合
                List<String> pages = getOfdPagesPath(documentByte);

                // Id-to-text map merged across all pages in document order; an id repeated on a
                // later page replaces the earlier text.
                Map<String, Object> idMapValueMap = new HashMap<>();
                // 查找每个 Page 的解析属性和文件
                for (String pagePath : pages) {
                    String doc0PagesPageNpath = doc0Path + pagePath;
                    byte[] doc0PagesPageNbyte = decompressFileMap.get(doc0PagesPageNpath);
                    Map<String, Object> doc0PagesPageMap = getOfdPagesContentLayer(doc0PagesPageNbyte);
                    idMapValueMap.putAll(doc0PagesPageMap);
                }
                Map<String, Object> newKeyMap = new HashMap<>();
                // Ids in the tag map are replaced in place with page text, and file_type=xml_tag
                // is added, which the attachment branch does not add.
                invoiceMap = changeTagIdToString(ofdContentTagMap, idMapValueMap);
                invoiceMap.put("file_type", "xml_tag");
            }
        }catch (Exception exception){
            LOGGER.error("getInvoiceMap from inputStream fail:", exception);
        }
        LOGGER.info("getInvoiceMap from inputStream end result:{}", invoiceMap);
        return invoiceMap;
    }


    /**
     * 循环递归将属性的标识符替换为实际值
     * @param contentTagMap 发票的属性Map
     * @param idMapValueMap <标识，对应值>
     * @return 发票的属性Map
     */
    private static Map<String, Object> changeTagIdToString(Map<String, Object> contentTagMap, Map<String, Object> idMapValueMap){
        // Walks the tag map depth-first, changing it in place and returning the same instance. A
        // map entry that holds ObjectRef is replaced by the referenced text; other maps, and maps
        // inside lists, are descended into; strings and other values are left as they are.
        try {
            Iterator<Map.Entry<String, Object>> entryIterator = contentTagMap.entrySet().iterator();
            while (entryIterator.hasNext()){
                Map.Entry<String, Object> entry = entryIterator.next();
                Object value = entry.getValue();
                if (null == value) {
                    continue;
                }
                if (value instanceof Map){
                    Object objectRef = ((Map<String, Object>)value).get("ObjectRef");
                    if (null != objectRef) {
                        // changeMap only replaces the value of the key currently being visited, so
                        // no entry is added to the map being iterated.
                        changeMap(contentTagMap, objectRef, entry.getKey(), idMapValueMap);
                    } else {
                        changeTagIdToString(((Map<String, Object>) value), idMapValueMap);
                    }
                } else if (value instanceof List){
                    Iterator<Object> valueIterator = (((List<Object>) value)).iterator();
                    while (valueIterator.hasNext()){
                        Object item = valueIterator.next();
                        if (item instanceof Map){
                            changeTagIdToString((Map<String, Object>) item, idMapValueMap);
                        } else {
                            // List items that are not maps are only printed to standard output and
                            // left unchanged.
                            System.out.println("-----------------------"+ item.getClass());
                        }
                    }
                }
            }
            return contentTagMap;
        }catch (Exception exception){
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), exception);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
    }

    /**
     * 替换标识为实际值
     * @param map 发票的属性Map
     * @param objectRef
     * @param key
     * @param idMapValueMap
     */
    private static void changeMap(Map<String, Object> map, Object objectRef, String key, Map<String, Object> idMapValueMap){
        // A single id becomes its text, and a list of ids becomes a list of texts in the same
        // order, with null for ids missing from idMapValueMap; for example, [t1, t9] with only t1
        // known gives [text of t1, null]. ObjectRef values of any other type leave the entry
        // untouched.
        if (objectRef instanceof String) {
            map.put(key, idMapValueMap.get(((String) objectRef)));
        } else if (objectRef instanceof List){
            List<Object> idValue = new ArrayList<>(16);
            Iterator<String> objectRefIterator = ((List<String>) objectRef).iterator();
            while (objectRefIterator.hasNext()){
                String id = objectRefIterator.next();
                idValue.add(idMapValueMap.get(id));
            }
            map.put(key, idValue);
        }
    }

    /**
     * 循环提取文本块中的属性和内容
     * @param startPageBlockElementParent
     * @param result 全部的属性和内容
     */
    private static void extractTextObjectElementData(Element startPageBlockElementParent, List<OfdTextObject> result) {
        // Nested PageBlock elements are visited first, depth-first, so their text objects land in
        // result before this element's own direct TextObject children.
        Iterator pageBlock = startPageBlockElementParent.elementIterator("PageBlock");
        while (pageBlock.hasNext()){
            Element element = (Element)pageBlock.next();
            OfdAnalysisUtil.extractTextObjectElementData(element, result);
        }
        List<Element> textObjects = startPageBlockElementParent.elements("TextObject");
        if (null != textObjects && textObjects.size()>0){
            String id = startPageBlockElementParent.attributeValue("ID");
            Iterator<Element> textObjectIterator = textObjects.iterator();
            while (textObjectIterator.hasNext()){
                Element textObject = textObjectIterator.next();
                result.add(elementChangeOfdTextObject(textObject));
            }
        }
    }

    /**
     * Turns one TextObject element into an OfdTextObject: Boundary is split on single spaces into
     * X, Y, offset X and offset Y, and the TextCode text is normalised. A missing TextCode or a
     * Boundary with fewer than four parts throws, and the callers wrap that in a ReadException.
     */
    private static OfdTextObject elementChangeOfdTextObject(Element textObject) {
        OfdTextObject ofdTextObject = new OfdTextObject();
        String id = textObject.attributeValue("ID");
        String boundary = textObject.attributeValue("Boundary");
        String textCode = textObject.element("TextCode").getText();
        String[] coordinate = boundary.split(" ");
        // Boundary numbers are parsed as doubles; a non-numeric part throws NumberFormatException.
        Double x = Double.valueOf(coordinate[0]);
        Double y = Double.valueOf(coordinate[1]);
        Double offsetX = Double.valueOf(coordinate[2]);
        Double offsetY = Double.valueOf(coordinate[3]);
        // Normalises text so it compares equal to the label keys: spaces are removed, the ASCII
        // colon and brackets become full-width ones, and the full-width yen becomes ¥. For
        // example, "发票号码 :" becomes "发票号码：".
        textCode = textCode.replaceAll(" ", "");
        textCode = textCode.replaceAll(":", "：");
        if (textCode.contains("(")){
            textCode = textCode.replaceAll("\\(", "（");
        }
        if (textCode.contains(")")){
            textCode = textCode.replaceAll("\\)", "）");
        }
        // After this step the amount code only needs to look for ¥.
        textCode = textCode.replaceAll("￥", "¥");

        ofdTextObject.setId(id);
        ofdTextObject.setCoordinateX(x);
        ofdTextObject.setCoordinateY(y);
        ofdTextObject.setOffsetX(offsetX);
        ofdTextObject.setOffsetY(offsetY);
        ofdTextObject.setTextCodeValue(textCode);
        return ofdTextObject;
    }


    /**
     * 解析 Page 节点中的属性和内容
     * @param pageByte
     * @return
     */
    private static List<OfdTextObject> getOfdPagesTextObjectsList(byte[] pageByte) {
        // Reads the first Layer of the page's Content, using its direct TextObject children when
        // any exist and otherwise gathering TextObjects from nested PageBlocks. A missing Content
        // or Layer throws and is rethrown as a ReadException.
        List<OfdTextObject> result = new ArrayList<>();
        try {
            // 查找 Page 节点
            Element rootElement = OfdReadUtil.getElementByByte(pageByte);
            // 查找 Content 节点
            Element contentElement = rootElement.element("Content");
            // 查找 Layer 节点
            Element layerElement = contentElement.element("Layer");
            // 查找 TextObject 属性节点
            List<Element> textObjectList = layerElement.elements("TextObject");
            if (null != textObjectList && textObjectList.size() != 0){
                Iterator<Element> textObjectIterator = textObjectList.iterator();
                while (textObjectIterator.hasNext()){
                    Element textObject = textObjectIterator.next();
                    OfdTextObject ofdTextObject = elementChangeOfdTextObject(textObject);
                    result.add(ofdTextObject);
                }
            } else {
                OfdAnalysisUtil.extractTextObjectElementData(layerElement, result);
            }
            return result;
        }catch (Exception exception) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), exception);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
    }

    /**
     * 将文本属性转换为对象属性为单位的分类集合
     * @param ofdTextObjectList
     * @return
     */
    private static InvoiceMapTextObjectDto getOfdPagesTextObjectBlockList(List<OfdTextObject> ofdTextObjectList) {
        // Sorts text objects into per-field lists by character content. Each test passes when the
        // text contains any one of the given pieces, including a lone full-width colon, so a text
        // is offered to the first field whose test passes. It stays there only if that list is
        // empty or the text lies within 1.0 in Y of the list's last entry; otherwise it falls
        // through to the next test.
        InvoiceMapTextObjectDto result = new InvoiceMapTextObjectDto();
        Iterator<OfdTextObject> textObjectIterator = ofdTextObjectList.iterator();
        while (textObjectIterator.hasNext()){
            OfdTextObject nextTextObject =  textObjectIterator.next();
            String textCodeValue = nextTextObject.getTextCodeValue();
            if (OfdAnalysisUtil.contains(textCodeValue, ResManager.loadKDString("发票号码：", "OfdAnalysisUtil_1", "eafc-base", new Object[0]), ResManager.loadKDString( "发", "OfdAnalysisUtil_18", "eafc-base", new Object[0]), ResManager.loadKDString( "票", "OfdAnalysisUtil_19", "eafc-base", new Object[0]), ResManager.loadKDString( "号", "OfdAnalysisUtil_20", "eafc-base", new Object[0]), ResManager.loadKDString( "码", "OfdAnalysisUtil_21", "eafc-base", new Object[0]), "：")){
                List getSalerTaxNo = result.getInvoiceNo();
                // continue skips the later tests once the text has been placed; a refused text
                // moves on to the code, date, check-code and tax tests in turn.
                if (OfdAnalysisUtil.addOfdTextObject(getSalerTaxNo, nextTextObject)) continue;
            }
            if (OfdAnalysisUtil.contains(textCodeValue, ResManager.loadKDString("发票代码：", "OfdAnalysisUtil_0", "eafc-base", new Object[0]), ResManager.loadKDString( "发", "OfdAnalysisUtil_18", "eafc-base", new Object[0]), ResManager.loadKDString( "票", "OfdAnalysisUtil_19", "eafc-base", new Object[0]), ResManager.loadKDString( "代", "OfdAnalysisUtil_22", "eafc-base", new Object[0]), ResManager.loadKDString( "码", "OfdAnalysisUtil_21", "eafc-base", new Object[0]), "：")){
                List getSalerTaxNo = result.getInvoiceCode();
                if (OfdAnalysisUtil.addOfdTextObject(getSalerTaxNo, nextTextObject)) continue;
            }
            if (OfdAnalysisUtil.contains(textCodeValue, ResManager.loadKDString("开票日期：", "OfdAnalysisUtil_2", "eafc-base", new Object[0]), ResManager.loadKDString( "开", "OfdAnalysisUtil_23", "eafc-base", new Object[0]), ResManager.loadKDString( "票", "OfdAnalysisUtil_19", "eafc-base", new Object[0]), ResManager.loadKDString( "日", "OfdAnalysisUtil_24", "eafc-base", new Object[0]), ResManager.loadKDString( "期", "OfdAnalysisUtil_25", "eafc-base", new Object[0]), "：")){
                List getSalerTaxNo = result.getInvoiceDate();
                if (OfdAnalysisUtil.addOfdTextObject(getSalerTaxNo, nextTextObject)) continue;
            }
            if (OfdAnalysisUtil.contains(textCodeValue, ResManager.loadKDString("校验码：", "OfdAnalysisUtil_13", "eafc-base", new Object[0]), ResManager.loadKDString( "校", "OfdAnalysisUtil_26", "eafc-base", new Object[0]), ResManager.loadKDString( "验", "OfdAnalysisUtil_27", "eafc-base", new Object[0]), ResManager.loadKDString( "码", "OfdAnalysisUtil_21", "eafc-base", new Object[0]), "：")){
                List getSalerTaxNo = result.getCheckCode();
                if (OfdAnalysisUtil.addOfdTextObject(getSalerTaxNo, nextTextObject)) continue;
            }
            if (OfdAnalysisUtil.contains(textCodeValue, ResManager.loadKDString("校验码：", "OfdAnalysisUtil_13", "eafc-base", new Object[0]), ResManager.loadKDString( "校", "OfdAnalysisUtil_26", "eafc-base", new Object[0]), ResManager.loadKDString( "验", "OfdAnalysisUtil_27", "eafc-base", new Object[0]), ResManager.loadKDString( "码", "OfdAnalysisUtil_21", "eafc-base", new Object[0]), "：")){
                List getSalerTaxNo = result.getCheckCode();
                if (OfdAnalysisUtil.addOfdTextObject(getSalerTaxNo, nextTextObject)) continue;
            }
            // A tax-number text goes to the buyer list when it fits there; otherwise it falls
            // through to the seller list below.
            if (OfdAnalysisUtil.contains(textCodeValue, ResManager.loadKDString("纳税人识别号：", "OfdAnalysisUtil_10", "eafc-base", new Object[0]), ResManager.loadKDString( "纳", "OfdAnalysisUtil_28", "eafc-base", new Object[0]), ResManager.loadKDString( "税", "OfdAnalysisUtil_29", "eafc-base", new Object[0]), ResManager.loadKDString( "人", "OfdAnalysisUtil_30", "eafc-base", new Object[0]), ResManager.loadKDString( "识", "OfdAnalysisUtil_31", "eafc-base", new Object[0]), ResManager.loadKDString( "别", "OfdAnalysisUtil_32", "eafc-base", new Object[0]), ResManager.loadKDString( "号", "OfdAnalysisUtil_20", "eafc-base", new Object[0]), "：")){
                List getSalerTaxNo = result.getBuyerTaxNo();
                if (OfdAnalysisUtil.addOfdTextObject(getSalerTaxNo, nextTextObject)) continue;
            }
            // Texts that reach this point unplaced and contain none of the tax-number pieces are
            // dropped; the rest are offered to the seller tax list.
            if (!OfdAnalysisUtil.contains(textCodeValue, ResManager.loadKDString("纳税人识别号：", "OfdAnalysisUtil_10", "eafc-base", new Object[0]), ResManager.loadKDString( "纳", "OfdAnalysisUtil_28", "eafc-base", new Object[0]), ResManager.loadKDString( "税", "OfdAnalysisUtil_29", "eafc-base", new Object[0]), ResManager.loadKDString( "人", "OfdAnalysisUtil_30", "eafc-base", new Object[0]), ResManager.loadKDString( "识", "OfdAnalysisUtil_31", "eafc-base", new Object[0]), ResManager.loadKDString( "别", "OfdAnalysisUtil_32", "eafc-base", new Object[0]), ResManager.loadKDString( "号", "OfdAnalysisUtil_20", "eafc-base", new Object[0]), "：")) continue;
            List getSalerTaxNo = result.getSalerTaxNo();
            if (!OfdAnalysisUtil.addOfdTextObject(getSalerTaxNo, nextTextObject)) continue;
        }
        return result;
    }

    /**
     * Appends when the list is empty or when the new text is within 1.0 in Y of the last appended
     * one, so each list holds a single row. For example, last Y 40.2 and new Y 40.9 are appended,
     * while a new Y of 41.3 is refused and false is returned.
     */
    private static boolean addOfdTextObject(List<OfdTextObject> invoiceFieldObjects, OfdTextObject nextTextObject){
        if (invoiceFieldObjects.size() == 0){
            invoiceFieldObjects.add(nextTextObject);
            return true;
        } else {
            OfdTextObject lastTextObject = invoiceFieldObjects.get(invoiceFieldObjects.size() - 1);
            boolean sameHeight = coordinateSameHeight(lastTextObject.getCoordinateY(), nextTextObject.getCoordinateY(), 1.0D);
            if (sameHeight){
                invoiceFieldObjects.add(nextTextObject);
                return true;
            }
        }
        return false;
    }

    /**
     * True when value contains any one of the arguments; with no arguments it returns false, and a
     * null value throws.
     */
    private static boolean contains(String value, String ... keyArgs) {
        for(int i = 0; i < keyArgs.length; ++i) {
            String arg = keyArgs[i];
            if (value.contains(arg)) {
                return true;
            }
        }

        return false;
    }


    /**
     * 解析 Page 节点中的属性和内容
     * 将内容按起始点坐标分组集合
     * 获取 OfdTextObject 的坐标属性
     * 以区间来划分集合中的属性名称属性值为一组、属性名称和属性值为一组
     * 单个属性为一组
     * @param pageByte 解析 Page 的内容
     * @return
     */
    private static List<OfdTextObjectBlock> getOfdPagesTextObjectBlockList(byte[] pageByte){
        // Reads text objects the same way as getOfdPagesTextObjectsList, then merges consecutive
        // ones into blocks in page order. An empty page gives an empty list, and any failure
        // becomes a ReadException with EXTRACT_ERROR.
        List<OfdTextObjectBlock> result = new ArrayList<>();
        try {
            Element rootElement = OfdReadUtil.getElementByByte(pageByte);
            // 查找 Content 节点
            Element contentElement = rootElement.element("Content");

            // 查找 Layer 节点
            Element layerElement = contentElement.element("Layer");
            // 查找 TextObject 属性节点
            List<Element> textObjectList = layerElement.elements("TextObject");
            List<OfdTextObject> ofdTextObjects = new ArrayList<>();
            if (null != textObjectList && textObjectList.size() != 0){
                Iterator<Element> textObjectIterator = textObjectList.iterator();
                while (textObjectIterator.hasNext()){
                    Element textObject = textObjectIterator.next();
                    OfdTextObject ofdTextObject = elementChangeOfdTextObject(textObject);
                    ofdTextObjects.add(ofdTextObject);
                }
            } else {
                OfdAnalysisUtil.extractTextObjectElementData(layerElement, ofdTextObjects);
            }
            // Returning here is needed because the final flush below reads the first element of
            // the run.
            if (null == ofdTextObjects || ofdTextObjects.size() == 0){
                return result;
            }
            // Current run of text objects: each new object is compared against the run's last
            // member, and the run is flushed as a block identified by its first member's id.
            List<OfdTextObject> ofdTextObjectsTemp = new ArrayList<>(16);
            Iterator<OfdTextObject> textObjectIterator2 = ofdTextObjects.iterator();
            while (textObjectIterator2.hasNext()){
                OfdTextObject ofdTextObject = textObjectIterator2.next();
                // 每次读取最后一个暂存值
                if (ofdTextObjectsTemp.size() == 0){
                    ofdTextObjectsTemp.add(ofdTextObject);
                    continue;
                }
                OfdTextObject startOfdTextObject = ofdTextObjectsTemp.get(ofdTextObjectsTemp.size() - 1);
                // An object joins the run when it is on the same row (Y within 2) and starts
                // within the last object's width + 3 of that object's right edge, or when the run
                // text plus this text is still a prefix of a label. For example, with the last
                // object at X 10 and width 5, the edge is 15 and the window is 8, so a next X
                // strictly between 7 and 23 joins.
                if (OfdAnalysisUtil.isSameBlock(startOfdTextObject, ofdTextObject, 2,  startOfdTextObject.getOffsetX()+3) || isSameBlock(ofdTextObjectsTemp, ofdTextObject)){
                    ofdTextObjectsTemp.add(ofdTextObject);
                } else {
                    // The block takes the id of its first text object, which
                    // nearRightTextObjectBlock later uses to exclude the label itself.
                    result.add(new OfdTextObjectBlock(ofdTextObjectsTemp, ofdTextObjectsTemp.get(0).getId()));
                    ofdTextObjectsTemp.clear();
                    ofdTextObjectsTemp.add(ofdTextObject);
                }
            }
            // Flushes the final run; it holds at least one object, because the empty case returned
            // earlier.
            result.add(new OfdTextObjectBlock(ofdTextObjectsTemp, ofdTextObjectsTemp.get(0).getId()));
        }catch (Exception exception){
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), exception);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return result;
    }

    /**
     * 判断文本属性是否为同一区间
     * @param lastTextObject
     * @param nextTextObject
     * @return
     */
    private static boolean isSameBlock(OfdTextObject lastTextObject, OfdTextObject nextTextObject, double differenceValue, double rightValueDifferenceValue){
        // Same row and near the previous right edge; both conditions must hold.
        boolean sameHeight = coordinateSameHeight(lastTextObject.getCoordinateY(), nextTextObject.getCoordinateY(), differenceValue);
        boolean coordinateRight = coordinateRightValue(lastTextObject.getCoordinateX(), lastTextObject.getOffsetX(), nextTextObject.getCoordinateX(), rightValueDifferenceValue);
        return (sameHeight && coordinateRight);
    }

    /**
     * Keeps a label together: returns true when the concatenated run text plus the next text is a
     * prefix of any getKeysMap key. For example, a run of "发票" and a next text of "号码" give
     * "发票号码", a prefix of "发票号码：", so the pieces stay together even when spaced apart.
     */
    private static boolean isSameBlock(List<OfdTextObject> ofdTextObjectsTemp, OfdTextObject nextTextObject) {
        StringBuilder startKey = new StringBuilder();
        Iterator<OfdTextObject> temporaryIterator = ofdTextObjectsTemp.iterator();
        while (temporaryIterator.hasNext()){
            OfdTextObject temp = temporaryIterator.next();
            startKey.append(temp.getTextCodeValue());
        }
        startKey.append(nextTextObject.getTextCodeValue());
        // The label map is rebuilt on every call, and any key counts, whichever field it maps to.
        Set<String> keySet = getKeysMap().keySet();
        Iterator<String> keyIterator = keySet.iterator();
        while (keyIterator.hasNext()){
            String key = keyIterator.next();
            if (key.startsWith(startKey.toString())){
                return true;
            }
        }
        return false;
    }

    /**
     * 提取 Page 节点的属性和内容
     * @param pageByte
     * @return
     */
    private static Map<String, Object> getOfdPagesContentLayer(byte[] pageByte) {
        // Maps each direct TextObject id of the first Layer to its raw TextCode text. Unlike the
        // coordinate route, no normalisation is applied and nested PageBlocks are not read.
        Map<String, Object> contentMap = new HashMap<>();
        try {
            Element elementNow = OfdReadUtil.getElementByByte(pageByte);
            Element contentElement = elementNow.element("Content");
            Element layerElement = contentElement.element("Layer");
            List<Element> textObjectList = layerElement.elements("TextObject");
            Iterator<Element> textObjectIterator = textObjectList.iterator();
            while (textObjectIterator.hasNext()){
                Element element = textObjectIterator.next();
                // A duplicate id on the same page keeps the last text seen.
                String id = element.attributeValue("ID");
                String textCode = element.element("TextCode").getText();
                contentMap.put(id, textCode);
            }
        }catch (Exception exception){
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), exception);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return contentMap;
    }

    /**
     * 提取 document 内容下 Pages 节点下的 Page 全部的文件路径
     * @param documentByte
     * @return
     */
    private static List<String> getOfdPagesPath(byte[] documentByte) {
        // Collects the BaseLoc of each Page under Pages in document order; the coordinate route
        // uses the last one and the tag route uses all of them. A missing Pages element throws and
        // becomes a ReadException.
        List<String> texts = new ArrayList<>();
        try {
            Element elementNow = OfdReadUtil.getElementByByte(documentByte);
            Element pages = elementNow.element("Pages");
            List<Element> pageList = pages.elements("Page");
            Iterator<Element> pageIterator = pageList.iterator();
            while (pageIterator.hasNext()){
                Element pageElement = pageIterator.next();
                // A Page without BaseLoc adds null, and the path built from it later finds no
                // archive entry.
                String pagePath = pageElement.attributeValue("BaseLoc");
                texts.add(pagePath);
            }
        }catch (Exception exception){
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), exception);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return texts;
    }

}

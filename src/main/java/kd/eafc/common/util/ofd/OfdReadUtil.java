/*
 * Parses XML files from an OFD package into dom4j root elements and offers helpers built on that:
 * text lookup by a slash path, directory extraction from a package path, and conversion of element
 * trees into nested ordered maps for attachments and custom tag files. Every parse goes through
 * getElementByByte, so all callers get the same parser settings and the same ReadException on
 * failure.
 */
package kd.eafc.common.util.ofd;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.ofd.exception.ReadException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * OFD包内XML文件的读取工具类。元素按本地名匹配，不区分命名空间前缀（ofd:、fp: 等）。
 */
public class OfdReadUtil {

    private static final Log LOGGER = LogFactory.getLog(OfdReadUtil.class);

    /**
     * 解析XML字节，返回根元素
     */
    public static Element getElementByByte(byte[] xmlBytes) {
        try {
            SAXReader reader = new SAXReader();
            // These features stop the parser from loading external entities or an external DTD, so
            // only the given bytes are read.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document document = reader.read(new ByteArrayInputStream(xmlBytes));
            return document.getRootElement();
        } catch (DocumentException | SAXException e) {
            LOGGER.error(OfdErrorType.LOAD_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.LOAD_ERROR);
        }
    }

    /**
     * 从根元素起按"A/B"逐级取第一个同名子元素，返回其去首尾空白的文本；路径不存在时返回null
     */
    public static String getTextByPath(byte[] xmlBytes, String path) {
        Element element = getElementByByte(xmlBytes);
        // Each segment picks the first child with that name; a missing segment at any level
        // returns null instead of throwing.
        for (String name : path.split("/")) {
            element = element.element(name);
            if (element == null) {
                return null;
            }
        }
        return element.getTextTrim();
    }

    /**
     * 取文件路径所在目录（以"/"结尾），无目录时为空串。如 Doc_0/Document.xml 得 Doc_0/
     */
    public static String getLastDirPath(String filePath) {
        // Without a '/', lastIndexOf gives -1 and the substring is empty, so "Document.xml" gives
        // "".
        return filePath.substring(0, filePath.lastIndexOf('/') + 1);
    }

    /**
     * 解析附件（如原始发票XML），按元素名转为Map，并以 file_type 标明附件类型（xbrl 或 xml）
     */
    public static Map<String, Object> extractDataFromAttachment(byte[] attachmentBytes, String fileName) {
        try {
            Map<String, Object> dataMap = elementToMap(getElementByByte(attachmentBytes));
            // The extension check ignores case, so "a.XBRL" counts as xbrl; every other name,
            // including one without an extension, counts as xml.
            String fileType = fileName.toLowerCase().endsWith("." + OfdConstants.FILE_TYPE_XBRL)
                    ? OfdConstants.FILE_TYPE_XBRL : OfdConstants.FILE_TYPE_XML;
            // file_type is put last, so it replaces any child element with the same name.
            dataMap.put(OfdConstants.FILE_TYPE_KEY, fileType);
            return dataMap;
        } catch (ReadException e) {
            // A parse failure is raised again with LOAD_ATTACHMENT_ERROR so that callers can tell
            // attachment errors from package errors.
            throw new ReadException(OfdErrorType.LOAD_ATTACHMENT_ERROR);
        }
    }

    /**
     * 解析自定义标签文件（CustomTag）为Map：有子元素的元素为嵌套Map，叶子为文本，
     * 同名元素重复时为List，如 {InvoiceNo={ObjectRef=6919}}、{ObjectRef=[6920, 6921]}
     */
    public static Map<String, Object> getOfdContentTagMap(byte[] tagBytes) {
        return elementToMap(getElementByByte(tagBytes));
    }

    /**
     * 子元素按本地名转为Map，保持文档顺序
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> elementToMap(Element parent) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Element child : parent.elements()) {
            // An element with children becomes a nested map and loses any text of its own; a leaf
            // keeps only its trimmed text.
            Object value = child.elements().isEmpty() ? child.getTextTrim() : elementToMap(child);
            String name = child.getName();
            Object exist = map.get(name);
            // The first occurrence is stored as a plain value; the second turns it into a list,
            // and later ones are appended, so <b>1</b><b>2</b><b>3</b> gives b=[1, 2, 3]. Values
            // are only strings or maps, so a list found here was always created by this method.
            if (!map.containsKey(name)) {
                map.put(name, value);
            } else if (exist instanceof List) {
                ((List<Object>) exist).add(value);
            } else {
                List<Object> list = new ArrayList<>();
                list.add(exist);
                list.add(value);
                map.put(name, list);
            }
        }
        return map;
    }
}

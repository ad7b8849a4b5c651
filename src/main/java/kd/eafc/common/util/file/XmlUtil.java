/*
 * Thin dom4j helpers that parse XML text into a Document and serialise a Document back to UTF-8
 * bytes.
 */
package kd.eafc.common.util.file;

import java.nio.charset.StandardCharsets;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;

/**
 * XML工具类（dom4j）
 */
public class XmlUtil {

    /**
     * 解析XML字符串为文档
     */
    public static Document loadXml(String xml) throws Exception {
        // Malformed text makes dom4j throw, and the exception is passed straight to the caller.
        return DocumentHelper.parseText(xml);
    }

    /**
     * 文档序列化为UTF-8字节，带XML声明
     */
    public static byte[] toByteArray(Document document) {
        return document.asXML().getBytes(StandardCharsets.UTF_8);
    }
}

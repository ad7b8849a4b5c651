/*
 * Thin wrappers over commons-lang StringUtils and FilenameUtils, plus regex helpers that strip
 * characters not allowed in file names and split text at its last run of digits.
 */
package kd.eafc.common.util;

import java.util.Collection;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 最后一串连续数字
     */
    private static final Pattern LAST_NUMBER_PATTERN = Pattern.compile("(\\d+)(?!.*\\d)");

    /**
     * 文件名中不允许出现的字符（含控制字符）
     */
    private static final Pattern ILLEGAL_FILE_CHARS = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return StringUtils.isNotBlank(str);
    }

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }

    /**
     * 对象为 null 或其字符串形式为空串
     */
    public static boolean isEmpty(Object obj) {
        // Whitespace counts as content here, so " " is not empty, unlike isBlank.
        return obj == null || obj.toString().isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean equals(String str1, String str2) {
        return StringUtils.equals(str1, str2);
    }

    public static boolean contains(String str, String searchStr) {
        return StringUtils.contains(str, searchStr);
    }

    public static String defaultString(String str, String defaultStr) {
        // Only null is replaced, so an empty string is returned as it is.
        return Objects.toString(str, defaultStr);
    }

    public static String substringAfterLast(String str, String separator) {
        return StringUtils.substringAfterLast(str, separator);
    }

    /**
     * 用分隔符拼接，null 元素按空串拼接；数组为 null 时返回 null
     */
    public static String join(Object[] array, String separator) {
        return StringUtils.join(array, separator);
    }

    /**
     * 用分隔符拼接，null 元素按空串拼接；集合为 null 时返回 null
     */
    public static String join(Collection<?> collection, String separator) {
        return StringUtils.join(collection, separator);
    }

    /**
     * 是否可转为 int，如 "12"、"-3"；null、空串、小数和超出 int 范围的数字都不是
     */
    public static boolean isInteger(String str) {
        if (str == null) {
            return false;
        }
        try {
            // parseInt accepts a leading sign, so "+5" counts, while " 5" with a space and
            // 2147483648 do not.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 文件扩展名（不含点），如 "a.PDF" 得到 "PDF"；没有扩展名时为空串
     */
    public static String getFileExt(String fileName) {
        // Case is kept here, unlike FileUtils.getFileType, which lowercases.
        return FilenameUtils.getExtension(fileName);
    }

    /**
     * 去掉文件名中不允许的字符 \ / : * ? " < > | 及控制字符
     */
    public static String removeIllegalChars(String fileName) {
        if (fileName == null) {
            return null;
        }
        // Characters are removed rather than replaced, e.g. a:b?.txt becomes ab.txt.
        return ILLEGAL_FILE_CHARS.matcher(fileName).replaceAll("");
    }

    /**
     * 最后一串连续数字，保留前导零，如 "AB007" 得到 "007"；没有数字时为空串
     */
    public static String getLastNumber(String str) {
        // The lookahead (?!.*\d) lets a run match only when no digit follows later on the line, so
        // find lands on the final run, e.g. A12B034 gives 034.
        Matcher matcher = LAST_NUMBER_PATTERN.matcher(str);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * 最后一串连续数字之前的文本，如 "AB007" 得到 "AB"；没有数字时返回原文本
     */
    public static String getTextBeforeLastNumber(String str) {
        Matcher matcher = LAST_NUMBER_PATTERN.matcher(str);
        // start(1) is where the final digit run begins, so any text after it is dropped too, e.g.
        // AB007C gives AB.
        return matcher.find() ? str.substring(0, matcher.start(1)) : str;
    }
}

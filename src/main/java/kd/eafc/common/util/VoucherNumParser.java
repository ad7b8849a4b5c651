/*
 * Splits a voucher number into a text prefix and the run of digits at its end, returned as a long
 * sequence. The sequence is 0 when there is no usable number, and a null or blank input gives an
 * empty prefix.
 */
package kd.eafc.common.util;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * 凭证号解析工具类
 * 
 */
public class VoucherNumParser {

    private static final Log LOGGER = LogFactory.getLog(VoucherNumParser.class);

    /**
     * 解析凭证号结果
     */
    public static class ParseResult {

        private final String prefix;
        private final Long seq;

        public ParseResult(String prefix, Long seq) {
            this.prefix = prefix;
            this.seq = seq;
        }

        public String getPrefix() {
            return prefix;
        }

        public Long getSeq() {
            return seq;
        }
    }

    /**
     * 解析凭证号，提取前缀和数字 规则：从后往前提取连续数字作为序号，前面的部分作为前缀
     *
     * @param voucherNum 凭证号
     * @return 解析结果，包含前缀和序号
     */
    public static ParseResult parse(String voucherNum) {
        if (voucherNum == null || voucherNum.trim().isEmpty()) {
            return new ParseResult("", 0L);
        }

        String trimmed = voucherNum.trim();
        int lastDigitEnd = trimmed.length();
        int lastDigitStart = lastDigitEnd;

        // The scan runs backwards and stops at the first non-digit, so only the final digit run
        // counts; for example "记-0012" gives prefix "记-" and sequence 12, and the leading zeros
        // are lost.
        for (int i = trimmed.length() - 1; i >= 0; i--) {
            if (Character.isDigit(trimmed.charAt(i))) {
                lastDigitStart = i;
            } else {
                break;
            }
        }

        // With no trailing digits the whole trimmed text becomes the prefix.
        if (lastDigitStart == lastDigitEnd) {
            return new ParseResult(trimmed, 0L);
        }

        String prefix = trimmed.substring(0, lastDigitStart);
        String numStr = trimmed.substring(lastDigitStart, lastDigitEnd);
        try {
            long seq = Long.parseLong(numStr);
            return new ParseResult(prefix, seq);
        } catch (NumberFormatException e) {
            LOGGER.warn("凭证号数字序号解析失败: voucherNum={}, numStr={}", voucherNum, numStr);
            return new ParseResult(trimmed, 0L);
        }
    }
}

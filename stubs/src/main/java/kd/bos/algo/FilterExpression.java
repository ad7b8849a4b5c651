// Stand-in of the host API: a data set's filter expression ("a >= p and (b like '%x%') or (c in (1, 2))", AND before OR), parsed once and tested on rows.
package kd.bos.algo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Operands are 'text' (a quote doubled inside), numbers, true, false, null, the name of a parameter of the map, or
 * else a field of the row. Conditions: = != <> > >= < <=, [not] like, [not] in (...), is [not] null; a condition on
 * null is false. A date compares with text "yyyy-MM-dd[ HH:mm:ss]", a number with numeric text.
 */
class FilterExpression {
    private interface Operand {
        Object value(Row row);
    }

    private interface Condition {
        boolean test(Row row);
    }

    private final List<String> tokens = new ArrayList<>();
    private final Map<String, Object> params;
    private final Condition condition;
    private int pos;

    FilterExpression(String expr, Map<String, Object> params) {
        this.params = params;
        tokenize(expr);
        condition = parseOr();
        if (pos < tokens.size()) {
            throw new IllegalArgumentException("过滤表达式多余的内容 " + tokens.get(pos) + ": " + expr);
        }
    }

    boolean matches(Row row) {
        return condition.test(row);
    }

    private void tokenize(String s) {
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                StringBuilder sb = new StringBuilder("'");
                i++;
                while (true) {
                    if (i >= s.length()) {
                        throw new IllegalArgumentException("过滤表达式的文本未结束: " + s);
                    }
                    if (s.charAt(i) == '\'') {
                        if (i + 1 < s.length() && s.charAt(i + 1) == '\'') {
                            sb.append('\'');
                            i += 2;
                            continue;
                        }
                        i++;
                        break;
                    }
                    sb.append(s.charAt(i++));
                }
                tokens.add(sb.toString());
            } else if (Character.isDigit(c) || (c == '-' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))) {
                int start = i++;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(s.substring(start, i));
            } else if (Character.isLetter(c) || c == '_') {
                int start = i;
                while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(s.substring(start, i));
            } else if (s.startsWith("!=", i) || s.startsWith("<>", i) || s.startsWith(">=", i) || s.startsWith("<=", i)) {
                tokens.add(s.substring(i, i + 2));
                i += 2;
            } else if ("=<>(),".indexOf(c) >= 0) {
                tokens.add(String.valueOf(c));
                i++;
            } else {
                throw new IllegalArgumentException("过滤表达式不认识的字符 " + c + ": " + s);
            }
        }
    }

    private String peek() {
        return pos < tokens.size() ? tokens.get(pos) : "";
    }

    private boolean accept(String word) {
        if (peek().equalsIgnoreCase(word)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String word) {
        if (!accept(word)) {
            throw new IllegalArgumentException("过滤表达式此处应为 " + word + "，却是 " + peek());
        }
    }

    private Condition parseOr() {
        Condition left = parseAnd();
        while (accept("or")) {
            Condition a = left;
            Condition b = parseAnd();
            left = row -> a.test(row) || b.test(row);
        }
        return left;
    }

    private Condition parseAnd() {
        Condition left = parsePrimary();
        while (accept("and")) {
            Condition a = left;
            Condition b = parsePrimary();
            left = row -> a.test(row) && b.test(row);
        }
        return left;
    }

    private Condition parsePrimary() {
        if (accept("(")) {
            Condition inner = parseOr();
            expect(")");
            return inner;
        }
        Operand left = parseOperand();
        if (accept("is")) {
            boolean not = accept("not");
            expect("null");
            return row -> (left.value(row) == null) != not;
        }
        boolean not = accept("not");
        if (accept("like")) {
            Operand right = parseOperand();
            return row -> {
                Object a = left.value(row);
                Object b = right.value(row);
                return a != null && b != null && like(a.toString(), b.toString()) != not;
            };
        }
        if (accept("in")) {
            expect("(");
            List<Operand> list = new ArrayList<>();
            if (!accept(")")) {
                do {
                    list.add(parseOperand());
                } while (accept(","));
                expect(")");
            }
            return row -> {
                Object a = left.value(row);
                if (a == null) {
                    return false;
                }
                boolean found = false;
                for (Operand item : list) {
                    Object b = item.value(row);
                    if (b != null && compare(a, b) == 0) {
                        found = true;
                        break;
                    }
                }
                return found != not;
            };
        }
        if (not) {
            throw new IllegalArgumentException("过滤表达式 not 后应为 like 或 in，却是 " + peek());
        }
        String op = peek();
        if (!"=".equals(op) && !"!=".equals(op) && !"<>".equals(op) && !">".equals(op) && !">=".equals(op)
                && !"<".equals(op) && !"<=".equals(op)) {
            throw new IllegalArgumentException("过滤表达式此处应为比较符，却是 " + op);
        }
        pos++;
        Operand right = parseOperand();
        return row -> {
            Object a = left.value(row);
            Object b = right.value(row);
            if (a == null || b == null) {
                return false;
            }
            int c = compare(a, b);
            switch (op) {
                case "=":
                    return c == 0;
                case ">":
                    return c > 0;
                case ">=":
                    return c >= 0;
                case "<":
                    return c < 0;
                case "<=":
                    return c <= 0;
                default:
                    return c != 0;
            }
        };
    }

    private Operand parseOperand() {
        String t = peek();
        if (t.isEmpty() || Arrays.asList("(", ")", ",", "=", "!=", "<>", ">", ">=", "<", "<=").contains(t)) {
            throw new IllegalArgumentException("过滤表达式此处应为值或字段，却是 " + (t.isEmpty() ? "结尾" : t));
        }
        pos++;
        if (t.startsWith("'")) {
            String text = t.substring(1);
            return row -> text;
        }
        if (Character.isDigit(t.charAt(0)) || t.charAt(0) == '-') {
            BigDecimal number = new BigDecimal(t);
            return row -> number;
        }
        if ("null".equalsIgnoreCase(t)) {
            return row -> null;
        }
        if ("true".equalsIgnoreCase(t) || "false".equalsIgnoreCase(t)) {
            Boolean b = Boolean.valueOf(t.toLowerCase());
            return row -> b;
        }
        if (params != null && params.containsKey(t)) {
            Object value = params.get(t);
            return row -> value;
        }
        return row -> row.get(t);
    }

    private static boolean like(String text, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(text).matches();
    }

    /** Compares two values that are not null, in the kind of the more specific one. */
    static int compare(Object a, Object b) {
        if (a instanceof Boolean || b instanceof Boolean) {
            return Boolean.compare(toBoolean(a), toBoolean(b));
        }
        if (a instanceof Date || b instanceof Date) {
            return Long.compare(toDate(a).getTime(), toDate(b).getTime());
        }
        if ((a instanceof Number || b instanceof Number) && isNumber(a) && isNumber(b)) {
            return new BigDecimal(a.toString().trim()).compareTo(new BigDecimal(b.toString().trim()));
        }
        return a.toString().compareTo(b.toString());
    }

    private static boolean isNumber(Object v) {
        if (v instanceof Number) {
            return true;
        }
        try {
            new BigDecimal(v.toString().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean toBoolean(Object v) {
        return v instanceof Boolean ? (Boolean) v : "1".equals(v.toString()) || "true".equalsIgnoreCase(v.toString());
    }

    private static Date toDate(Object v) {
        if (v instanceof Date) {
            return (Date) v;
        }
        String text = v.toString().trim();
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("过滤表达式的日期无法识别: " + text);
        }
    }
}

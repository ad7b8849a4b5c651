package kd.eafc.common.util.pdf;

/**
 * Most values match SVG element or attribute names, so they can be compared directly with parsed
 * names. FONT_ALIGN and TEXT_LOCATION are camelCase keys, not SVG names. The ",0" in FONT_RES_SONG
 * picks the first face inside the font collection file.
 */
public class PDFConstants {

    //文本相关的key
    public static final String FONT_TYPE = "font";

    //文本大小的key
    public static final String FONT_SIZE = "font-size";

    //文字对齐方式
    public static final String FONT_ALIGN = "fontAlign";

    public static final String TEXT_LOCATION = "textLocation";

    //文本字体
    public static final String FONT_FAMILY = "font-family";

    // Courier
    public static final String FONT_NAME_COUR = "courier";

    // 楷体
    public static final String FONT_NAME_KAI = "kai";

    // 字体路径 simsun.ttc,0 宋体
    public static final String FONT_RES_SONG = "fonts/simsun.ttc,0";

    // 字体路径 楷体
    public static final String FONT_RES_KAI = "fonts/simkai.ttf";

    // 字体路径 Courier
    public static final String FONT_RES_COUR = "fonts/cour.ttf";

    // svg类型字段 宽
    public static final String WIDTH_STR  = "width";
    // svg类型字段 高
    public static final String HEIGHT_STR = "height";
    // svg类型字段 文本
    public static final String TEXT_STR = "text";
    // svg类型字段 路径
    public static final String PATH_STR = "path";
    // svg类型字段 图片
    public static final String IMAGE_STR = "image";

    public static final String MASK_STR = "mask";

    // svg类型字段 填充色
    public static final String FILL_STR = "fill";
    // svg类型字段 x
    public static final String X_STR = "x";
    // svg类型字段 y
    public static final String Y_STR = "y";

    // svg类型字段 d
    public static final String D_STR = "d";

    // svg类型字段 dx
    public static final String DX_STR = "dx";
    // svg类型字段 转换
    public static final String TRANSFORM_STR = "transform";
    // svg类型字段 转换 -> 平移
    public static final String TRANSLATE_STR = "translate";
    // svg类型字段 转换 -> 矩阵
    public static final String MATRIX_STR = "matrix";
    // 空格
    public static final String BLANK_STR = " ";
}

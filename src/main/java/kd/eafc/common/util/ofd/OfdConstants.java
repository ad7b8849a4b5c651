/*
 * Holds the shared constants for the OFD code: XML element names, attribute names and
 * slash-separated paths inside an OFD package, and SVG header attributes. It also holds colours,
 * font names and families, default page sizes, image type codes and single characters. The class
 * has only static final fields and no methods, so callers read the values directly. Some values
 * must agree with one another, such as each RGB colour and its hex form.
 */
package kd.eafc.common.util.ofd;

public class OfdConstants {

	/**
	 * Algorithm identifiers in dotted object-identifier form, with IDENTIFIES_SM3 as a short
	 * lower-case name. String.equals is case-sensitive, so "sm3" and "SM3" compare unequal.
	 */
	public static final String ALGORITHM_IDENTIFIES_SM3 = "1.2.156.10197.1.401";
	public static final String IDENTIFIES_SM3 = "sm3";

	public static final String ALGORITHM_IDENTIFIES_SM2 = "1.2.156.10197.1.501";

	/**
	 * A fixed 40-character lower-case hexadecimal string; a case-sensitive comparison would not
	 * match an upper-case rendering of the same digits.
	 */
	public static final String TAX_CERT_ID = "b8b09a6007ea05b7b0b7e7cb42763129971576b3";

	/**
	 * FILE_TYPE_OFD is lower case while FILE_TYPE_PNG is upper case, so a case-sensitive check on
	 * an extension or format name must use each value exactly as written.
	 */
	public static final String FILE_TYPE_OFD = "ofd";
	public static final String FILE_TYPE_PNG = "PNG";

	// OFD文件结构相关key
	public static final String NOTE_ROOT = "OFD.xml";
	/**
	 * Values containing a slash are multi-step element paths relative to a parent element, such as
	 * DocRoot under DocBody. Values without one are single element names; NOTE_ROOT is a file name
	 * rather than an element.
	 */
	public static final String NOTE_DOC_ROOT = "DocBody/DocRoot";
	public static final String NOTE_DOC_COMMON = "CommonData";
	public static final String NOTE_DOC_DOCUMENT_RES = "DocumentRes";
	public static final String NOTE_DOC_PUBLIC_RES = "PublicRes";
	public static final String NOTE_SIGNATURE_ROOT = "DocBody/Signatures";
	public static final String NOTE_ATTACHMENTS = "Attachments";
	public static final String NOTE_ATTACHMENT = "Attachment/FileLoc";
	/**
	 * Differs from NOTE_ATTACHMENT only by the "|||original_invoice" text appended to the first
	 * path segment.
	 */
	public static final String NOTE_ATTACHMENT_INVOICE = "Attachment|||original_invoice/FileLoc";
	public static final String NOTE_SIGNATURE_MAX_SIGN_ID = "MaxSignId";
	public static final String NOTE_SIGNATURE = "Signature";
	public static final String NOTE_SIGNATURE_SIGNED_INFO = "SignedInfo";
	public static final String NOTE_SIGNATURE_REFERENCES = "References";
	public static final String NOTE_SIGNATURE_REFERENCE = "Reference";
	public static final String NOTE_SIGNATURE_FILE_REF = "FileRef";
	public static final String NOTE_SIGNATURE_CHECK_METHOD = "CheckMethod";
	public static final String NOTE_SIGNATURE_CHECK_VALUE = "CheckValue";
	public static final String NOTE_SIGNATURE_SIGNED_VALUE = "SignedValue";
	/**
	 * NOTE_ATTRIBUTE_ constants name XML attributes, not child elements, so they are read as
	 * attribute values of an element.
	 */
	public static final String NOTE_ATTRIBUTE_ID = "ID";
	public static final String NOTE_ATTRIBUTE_RESOURCE_ID = "ResourceID";
	public static final String NOTE_MULTI_COMPOSITE_GRAPHIC_UNITS = "CompositeGraphicUnits";
	public static final String NOTE_MULTI_COMPOSITE_GRAPHIC_UNIT = "CompositeGraphicUnit";
	public static final String NOTE_COMPOSITE_OBJECT = "CompositeObject";
	public static final String NOTE_TAG = "CustomTag/FileLoc";

	public static final String NOTE_ATTRIBUTE_BASE_LOC = "BaseLoc";
	public static final String NOTE_ATTRIBUTE_FAMILY_NAME = "FamilyName";
	public static final String NOTE_ATTRIBUTE_FONT_NAME = "FontName";
	public static final String NOTE_ATTRIBUTE_SIZE = "Size";

	public static final String NOTE_PAGE_PAGE_AREA = "PageArea";
	public static final String NOTE_PAGE_PHYSICAL_BOX = "PhysicalBox";
	public static final String NOTE_TEMPLATE_PAGE = "TemplatePage";
	public static final String NOTE_PAGES = "Pages";
	public static final String NOTE_PAGE = "Page";
	public static final String NOTE_ANNOTATIONS = "Annotations";
	public static final String NOTE_FONTS = "Fonts";
	public static final String NOTE_FONT = "Font";
	public static final String NOTE_DRAWPARAMS = "DrawParams";
	public static final String NOTE_DRAWPARAM = "DrawParam";
	public static final String NOTE_MULTI_MEDIAS = "MultiMedias";
	public static final String NOTE_MULTI_MEDIA = "MultiMedia";
	public static final String NOTE_MEDIA_FILE = "MediaFile";
	public static final String NOTE_STAMP_ANNOT = "StampAnnot";
	public static final String NOTE_STAMP_BOUNDARY = "Boundary";
	public static final String NOTE_CONTENT = "Content";
	public static final String NOTE_AREA = "Area";
	public static final String NOTE_LAYER = "Layer";
	public static final String NOTE_TEXT_OBJECT = "TextObject"; // 文本
	public static final String NOTE_PATH_OBJECT = "PathObject"; // 线条等
	public static final String NOTE_IMAGE_OBJECT = "ImageObject"; // 图片
	public static final String NOTE_PAGE_BLOCK = "PageBlock"; // 页块
	public static final String NOTE_TEXT_CODE = "TextCode";


	// SVG头部相关配置
	public static final String SVG_XMLNS = " xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" ";
	/**
	 * Like SVG_XMLNS, the value is padded with a space at each end, so it can be concatenated
	 * between other attributes of the svg start tag without adding separators.
	 */
	public static final String SVG_VERSION = " version=\"1.1\" ";

	// 类型特殊配置
	public static final String TEMPLATE_RGB = "156 82 35";
	/**
	 * TEMPLATE_RGB and TEMPLATE_HEX describe the same colour: 156, 82 and 35 are 0x9C, 0x52 and
	 * 0x23, giving #9C5223. BLACK_COLOR_RGB and BLACK_COLOR_HEX pair up the same way, with 0 0 0
	 * giving #000000.
	 */
	public static final String TEMPLATE_HEX = "#9C5223";
	public static final String BLACK_COLOR_RGB = "0 0 0";
	public static final String BLACK_COLOR_HEX = "#000000";
	
	// 字体
	public static final String FONT_NAME_KAITI = "楷体";
	public static final String FONT_NAME_SONGTI = "宋体";
	/**
	 * Comma-separated family lists in CSS font-family fallback style: the Chinese name first, then
	 * Latin names.
	 */
	public static final String FONT_FAMILY_KAITI = "楷体, KaiTi, Kai, simkai";
	public static final String FONT_FAMILY_SONGTI = "宋体, SimSun, simsun";
	public static final String FONT_FAMILY_KAITI_PY = "KaiTi";
	

	/**
	 * Ends with a slash so a resource file name can be appended directly, e.g. "Res/" + "a.png"
	 * gives "Res/a.png".
	 */
	public static final String RES_DIR = "Res/";

	// 设置默认宽度
	public static final float OFD_DEFAULT_WIDTH = 210;
	/**
	 * The 210 by 297 pair matches the A4 sheet size in millimetres; the first-page height of 140
	 * is shorter than the others.
	 */
	public static final float OFD_DEFAULT_FIRST_HEIGHT = 140;
	public static final float OFD_DEFAULT_OTHER_HEIGHT = 297.0f;
	// 弧度 度
	public static final double RAD2DEG = 180 / Math.PI;

	// 图片类型
	public static final int IMAGE_TYPE_PNG = 1;
	/**
	 * The three image type codes are the distinct values 1, 2 and 3.
	 */
	public static final int IMAGE_TYPE_JPEG = 2;
	public static final int IMAGE_TYPE_TIFF = 3;
	/**
	 * -1 lies outside every image type code and every non-negative page number.
	 */
	public static final int PAGE_NO_ALL = -1;

	/**
	 * A dotted object identifier for a certificate extension, matched as an exact string.
	 */
	public static final String ISSUED_IDENTIFIES = "2.5.29.35"; // 颁发者标识

	/**
	 * Both prefixes end with an underscore, so appending an id such as 3 yields "LINE_WIDTH_3".
	 */
	public static final String LINE_WIDTH_PRE = "LINE_WIDTH_"; // 线宽
	public static final String LINE_COLOR_PRE = "LINE_COLOR_"; // 线颜色

	// 自定义生成文件类型
	public static final String FILE_TYPE_XBRL = "xbrl";
	public static final String FILE_TYPE_XML = "xml";
	public static final String FILE_TYPE_XML_TAG = "xml_tag";

	public static final String FILE_TYPE_KEY = "file_type"; // 生成文件类型识别key

	public static final float STROKE_WIDTH = 0.25f; // 设置线条宽度为0.25
	/**
	 * 货币符号
	 */
	public static final String AMOUNT_FLAG_CN = "¥";
	/**
	 * AMOUNT_FLAG_CN holds the half-width yen sign U+00A5 and AMOUNT_FLAG_EN the full-width
	 * U+FFE5. They look alike but compare unequal, so matching either sign needs both constants.
	 */
	public static final String AMOUNT_FLAG_EN = "￥";

	/**
	 * 括号、冒号
	 */
	public static final String LEFT_BRACKET_CN = "（";
	/**
	 * The _CN brackets and colon are the full-width forms U+FF08, U+FF09 and U+FF1A, while the _EN
	 * ones are ASCII. Text may contain either form, and they compare unequal.
	 */
	public static final String LEFT_BRACKET_EN = "(";
	public static final String RIGHT_BRACKET_CN = "）";
	public static final String RIGHT_BRACKET_EN = ")";
	public static final String COLON_EN = ":";
	public static final String COLON_CN = "：";

	/**
	 * Each OfdReadUtils_ constant holds a single Chinese character.
	 */
	public static final String OfdReadUtils_105 = "人";
	public static final String OfdReadUtils_107 = "目";
	public static final String OfdReadUtils_108 = "金";
	public static final String OfdReadUtils_109 = "小";
	public static final String OfdReadUtils_110 = "方";
	public static final String OfdReadUtils_111 = "信";
	public static final String OfdReadUtils_113 = "大";
	public static final String OfdReadUtils_114 = "角";
	public static final String OfdReadUtils_115 = "广";
	public static final String OfdReadUtils_116 = "户";
	public static final String OfdReadUtils_117 = "行";
	public static final String OfdReadUtils_118 = "工";
	public static final String OfdReadUtils_119 = "里";
	public static final String OfdReadUtils_120 = "高";
	public static final String OfdReadUtils_121 = "黄";
	public static final String OfdReadUtils_122 = "用";
	public static final String OfdReadUtils_123 = "石";
	public static final String OfdReadUtils_124 = "白";
	public static final String OfdReadUtils_125 = "支";
	public static final String OfdReadUtils_126 = "田";
	public static final String OfdReadUtils_127 = "水";
	public static final String OfdReadUtils_128 = "民";
	public static final String OfdReadUtils_129 = "赤";
	/**
	 * Holds the same character as OfdReadUtils_108.
	 */
	public static final String OfdReadUtils_130 = "金";
	public static final String OfdReadUtils_131 = "虎";
	public static final String OfdReadUtils_132 = "鼎";
	public static final String OfdReadUtils_133 = "马";
	public static final String OfdReadUtils_134 = "青";
	public static final String OfdReadUtils_135 = "心";
	public static final String OfdReadUtils_136 = "羊";
	public static final String OfdReadUtils_137 = "车";
	public static final String OfdReadUtils_138 = "门";
	public static final String OfdReadUtils_139 = "龙";

	public static final String PDFAnalysisUtil_DAY = "日";
	public static final String FONT_FAMILY_SIMSUN_PY = "simsun";
	
	public static final String NOTE_CG_TRANSFORM = "CGTransform";
	
	public static final String NOTE_GLYPHS = "Glyphs";
	
	/**
	 * Lower-case family names like FONT_FAMILY_SIMSUN_PY, whereas FONT_FAMILY_KAITI_PY keeps the
	 * mixed case KaiTi, so a case-sensitive match must use each value as it stands.
	 */
	public static final String FONT_FAMILY_SIMHEI_PY = "simhei";
	
	public static final String FONT_FAMILY_DengXian_PY = "dengxian";
	
	/**
	 * Holds the same value as NOTE_ATTACHMENT, so the two constants compare equal.
	 */
	public static final String NOTE_ATTACHMENT_FILE_LOC = "Attachment/FileLoc";
	
	public static final String NOTE_CHARDIRECTION = "CharDirection";
	
	public static final String NOTE_ATTRIBUTE_IMAGE_MASK = "ImageMask";
}

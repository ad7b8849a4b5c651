/*
 * Supplies the fpy_recognition_config form key and its DT metadata type, which is looked up from
 * EntityMetadataCache at class initialization. Two enums list the recognition providers, one for
 * invoices and one for bank receipts. Each enum pairs a localized label with a numeric-text code
 * and maps codes back through getEnumByValue.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;

/**
 * <h1>智能识别配置表表单常量类</h1>
 * 
 */
public class FpyRecognitionConfigConstant {
	
	//表单标识 
	public static final String FORMBILLID = "fpy_recognition_config";
	//动态对象类型
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	//id
	public static final String ID = "id";
	
    /** 智能识别厂家发票 **/
    public static enum FpyTypeInv {
    	
    	/**
    	 * Labels come from ResManager.loadKDString with a Chinese default and a resource key.
    	 * Because they are enum constructor arguments, they are resolved once when the enum
    	 * initializes and then kept.
    	 */
    	VAR_1(ResManager.loadKDString("星瀚智能识别【发票】","FpyRecognitionConfigConstant_0", "eafc-base"), "1"),
		VAR_2(ResManager.loadKDString("OCR智能识别【发票】","FpyRecognitionConfigConstant_1", "eafc-base"), "2");
		
		private String name;
    	private String value;
		
		private FpyTypeInv(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static FpyTypeInv getEnumByValue(String value) {
			FpyTypeInv[] tmpEnums = FpyTypeInv.values();
			for (FpyTypeInv tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }
    
    /** 智能识别厂家回单 **/
    public static enum FpyTypeBank {
    	
    	/**
    	 * Receipt providers reuse the codes "1" and "2" of FpyTypeInv with other meanings, so a
    	 * code only has meaning with its enum: "1" is an invoice provider in FpyTypeInv but the
    	 * OCR receipt provider here.
    	 */
    	VAR_1(ResManager.loadKDString("OCR智能识别【回单】","FpyRecognitionConfigConstant_2", "eafc-base"), "1"),
    	VAR_2(ResManager.loadKDString("发票云智能文档提取【回单】","FpyRecognitionConfigConstant_3", "eafc-base"), "2"),
    	VAR_3(ResManager.loadKDString("金蝶视觉识别服务【回单】","FpyRecognitionConfigConstant_4", "eafc-base"), "3");
		
		private String name;
    	private String value;
		
		private FpyTypeBank(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
		
		public static FpyTypeBank getEnumByValue(String value) {
			FpyTypeBank[] tmpEnums = FpyTypeBank.values();
			for (FpyTypeBank tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
    }
}

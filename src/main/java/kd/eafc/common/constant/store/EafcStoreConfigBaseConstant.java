/*
 * Names the form key, table name, header field keys and entry keys of the eafc_store_config_base
 * entity, and loads its metadata into DT.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcStoreConfigBaseConstant {

	public static final String FORMBILLID = "eafc_store_config_base";
	/**
	 * Resolved when the class is initialized; the String keys are inlined compile-time constants,
	 * so only reading DT forces this lookup.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_store_config_base";
	public static final String BILLNO = "billno";
	public static final String EAFC_SHELF_SERIAL_BIT = "eafc_shelf_serial_bit";
	public static final String EAFC_SHELF_NUM = "eafc_shelf_num";
	public static final String EAFC_AREA_SHELF_NUM = "eafc_area_shelf_num";
	public static final String EAFC_AREA_CONFIG = "eafc_area_config";
	public static final String EAFC_ENTRYENTITY = "eafc_entryentity";
	public static final String EF_SEQ = "seq";

}

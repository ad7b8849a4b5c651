/*
 * Runs the save of a category-edit bill and keeps business-type records in step with it. A
 * validator is added. In the transaction, bills of type eafc_business_type whose business number
 * is not a system number either create a new eafc_business_type record or update the one they link
 * to. Fields are copied by setShareValue. At transaction end, saving the bill numbered "PZ" pushes
 * its aggregation level to the bills related to it. After the transaction, the business-type cache
 * is refreshed.
 */
package kd.eafc.base.operateplugin;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.util.EafcUtil;

public class CategoryEditOpPlugin extends AbstractOperationServicePlugIn {

	@Override
	public void onPreparePropertys(PreparePropertysEventArgs e) {
		super.onPreparePropertys(e);

		EafcUtil.addFields(e, this.billEntityType);
	}

	@Override
	public void onAddValidators(AddValidatorsEventArgs e) {
		super.onAddValidators(e);

		e.addValidator(new CategoryEditValidator());
	}

	@Override
	public void beginOperationTransaction(BeginOperationTransactionArgs e) {
		super.beginOperationTransaction(e);

		String operationKey = e.getOperationKey();
		DynamicObject[] billObjs = e.getDataEntities();
		if ("save".equals(operationKey)) {
			
			for(int i=0;i<billObjs.length;i++) {
				DynamicObject billObj = billObjs[i];
				String fcCategoryCode = billObj.getString("eafc_category_code");
				String categoryType = billObj.getString("eafc_category_type");
				DynamicObject category = billObj.getDynamicObject("eafc_category");
				// The number comes from fpy_busnum but is replaced by the linked category's number
				// when one exists: a bill with fpy_busnum "X1" linked to category "B7" is checked
				// as "B7".
				String busnum = billObj.getString("fpy_busnum");
				if( category!=null) {
					busnum = category.getString("number");
				}
				// System business numbers are left as they are; only other numbers go on to the
				// custom-category sync.
				if( EafcCollectConstant.isSysBusinessNum(busnum)) {
					
				}else {
					// 非系统档案业务自定义时，关联更新自定义分类
					if( "eafc_business_type".equals(categoryType)  ) {
						// With no linked category a new business-type record is created and
						// linked; with a link, that record is updated in place.
						if( category == null ) {
							createCustomBusiness(billObj);
						}else {
							saveCustomBusiness(billObj);
						}
					}
				}
			}
			
		}
	}
	
	@Override
	public void endOperationTransaction(EndOperationTransactionArgs e) {
		super.endOperationTransaction(e);

		String operationKey = e.getOperationKey();
		DynamicObject[] billObjs = e.getDataEntities();
		if ("save".equals(operationKey)) {
			
			for(int i=0;i<billObjs.length;i++) {
				DynamicObject billObj = billObjs[i];
				String categoryType = billObj.getString("eafc_category_type");
				String aggregationLevelG = billObj.getString("eafc_aggregation_level_g");
				String busnum = billObj.getString("fpy_busnum");
				if( "eafc_business_type".equals(categoryType)  ) {
					
					BusinessTypeConfig businessTypeConfig = new BusinessTypeConfig();
					// 纸质管理关联--更新
					if( "PZ".equals(busnum) ) {
						// The business types related to paper management come from
						// BusinessTypeConfig, and their ids are strings turned into longs here. A
						// non-numeric id makes parseLong throw.
						List<BusinessTypeDto> pzRelBusinessDto = businessTypeConfig.getPzRelBusinessDto();
						List<Long> relBusIds = pzRelBusinessDto.stream().map( item-> Long.parseLong(item.getId())).collect(Collectors.toList());
						// Only id and the two fields changed below are loaded, and only for
						// business-type bills whose category is among the related ids.
						DynamicObject[] load = BusinessDataServiceHelper.load("eafc_category_edit", "id,eafc_aggregation_level_g,eafc_paper_manage_mode",
								new QFilter("eafc_category_type", "=","eafc_business_type").and("eafc_category", "in", relBusIds).toArray() );

						for( DynamicObject relBus: load) {
							relBus.set("eafc_aggregation_level_g", aggregationLevelG);
							// Level "2" also forces paper manage mode "2"; any other level leaves
							// the mode as stored.
							if( "2".equals(aggregationLevelG)) {
								relBus.set("eafc_paper_manage_mode", "2");
							}
						}
						SaveServiceHelper.update(load);
					}
				
				}
			}
			
		}
	}
	
	
	/**
	 * 保存业务自定义分类、编辑业务分类自定义
	 */
	private void createCustomBusiness(DynamicObject billObj) {
		
		String fcCategoryCode = billObj.getString("eafc_category_code");
		String busNum = billObj.getString("fpy_busnum");
		
		// Looks for an existing business type with the bill's business number; creation only goes
		// ahead when none exists.
		DynamicObject[] load = BusinessDataServiceHelper.load("eafc_business_type", EafcUtil.getAllFieldSql("eafc_business_type"), new QFilter("number", "=", busNum).toArray() );
		DynamicObject businessObj = null;
		if( load==null || load.length==0 ) {
			
			businessObj = BusinessDataServiceHelper.newDynamicObject("eafc_business_type");
			businessObj.set("number", busNum);
			businessObj.set("eafc_fcategory_code", busNum);
			businessObj.set("createtime", new Date());
			businessObj.set("status", "C");
			businessObj.set("enable", "1");
			
			// The bill's parent category becomes the eafc_category of the new business type.
			Long categoryId = billObj.getLong("eafc_category_par.id");
			businessObj.set("eafc_category", categoryId);
		}else {
			// A business type with this number already exists, so the exception aborts the save
			// instead of making a duplicate.
			throw new KDBizException(ResManager.loadKDString("自定义分类保存失败!", "CategoryEditOpPlugin_0", "eafc-base", new Object[0]));
		}
		
		setShareValue( billObj, businessObj);
		SaveServiceHelper.save( new DynamicObject[]{ businessObj });
		// The id is read after saving and written into the bill's eafc_category. A later save of
		// this bill then sees a linked category and takes the update path.
		long businessId = businessObj.getLong("id");
		billObj.set("eafc_category", businessId);
		
	}
	
	/**
	 * 交换分类单据业务分类数据到目标单据
	 */
	private void setShareValue( DynamicObject billObj, DynamicObject targetObj ) {
		String  layoutPre = billObj.getString("fpy_layout_pre");
		String  formnumber = billObj.getString("eafc_formnumber");
		String  layoutFile = billObj.getString("fpy_layout_file");
		String  layoutReport = billObj.getString("fpy_layout_report");
		String  layoutCateview = billObj.getString("fpy_layout_cateview");
		String  imTemplate = billObj.getString("fpy_im_template");
		String  layoutVolume = billObj.getString("fpy_layout_volume");
		String  categoryDescription = billObj.getString("eafc_category_description");
		String  storagePeriod = billObj.getString("eafc_storage_period");
		String  encryptType = billObj.getString("eafc_encrypt_type");
		Integer  businessType = billObj.getInt("eafc_businesstype");
		
		String fcCategoryCode = billObj.getString("eafc_category_code");
		
		// The category description fills both name and eafc_businessname. eafc_frecords_code and
		// eafc_fis_system are set to the fixed values "1" and "2", and eafc_formnumber is stored
		// as eafc_billid.
		targetObj.set("name", categoryDescription );
		targetObj.set("eafc_businessname", categoryDescription);
		targetObj.set("eafc_businesstype", businessType);
		targetObj.set("eafc_storage_period", storagePeriod );
		targetObj.set("eafc_frecords_code", "1");
		targetObj.set("eafc_fis_system", "2");
		targetObj.set("fpy_layout_pre" ,	layoutPre);
		targetObj.set("fpy_layout_file",	layoutFile);
		targetObj.set("fpy_layout_report" , layoutReport);

		targetObj.set("fpy_layout_cateview"	, layoutCateview);
		targetObj.set("fpy_im_template"	, imTemplate);
		targetObj.set("fpy_layout_volume"	, layoutVolume);
		targetObj.set("eafc_billid" , formnumber );
		// modifytime is stamped on every copy, for both created and updated records.
		targetObj.set("modifytime" , new Date() );
	}
	
	private void saveCustomBusiness(DynamicObject billObj) {
		
		// The linked category's id is used to fetch the business type to update. When no record
		// has that id, the same save-failure exception as in createCustomBusiness is thrown.
		long categoryId = billObj.getLong("eafc_category.id");
		DynamicObject[] load = BusinessDataServiceHelper.load("eafc_business_type", EafcUtil.getAllFieldSql("eafc_business_type"),
				new QFilter("id", "=", categoryId).toArray() );
		DynamicObject businessObj = null;
		if( load.length > 0) {
			businessObj =  load[0];
			
		}else {
			throw new KDBizException(ResManager.loadKDString("自定义分类保存失败!", "CategoryEditOpPlugin_0", "eafc-base", new Object[0]));
		}
		
		setShareValue( billObj, businessObj);
		// The bill's own reference is not changed here, because it already points at this record.
		SaveServiceHelper.save( new DynamicObject[]{ businessObj });
	}
	

	@Override
	public void afterExecuteOperationTransaction(AfterOperationArgs e) {
		super.afterExecuteOperationTransaction(e);
		String optKey = e.getOperationKey();
		DynamicObject[] dataEntities = e.getDataEntities();

		if ("save".equals(optKey)) {

			// Refreshed for every save, including bills whose sync branch was skipped.
			BusinessTypeConfig.updateCache();
		}
	}

}

/*
 * Hooks the save operation of a business-type record. Inside the save transaction, for each saved
 * record it loads every eafc_category_manager record with its eafc_treeentryentity rows. It then
 * looks for tree rows that reference either the record's own id or the category the record points
 * to. After the transaction, BusinessTypeConfig.updateCache refreshes the shared business-type
 * cache.
 */
package kd.eafc.base.operateplugin;

import java.util.Date;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.AfterOperationArgs;
import kd.bos.entity.plugin.args.BeginOperationTransactionArgs;
import kd.bos.id.IDService;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcUtil;

public class BusinessTypeOpPlugin extends AbstractOperationServicePlugIn{

 
    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        super.onPreparePropertys(e);
        
        EafcUtil.addFields(e, this.billEntityType);
    }
 
    @Override
    public void beginOperationTransaction(BeginOperationTransactionArgs e) {
        super.beginOperationTransaction(e);

        String optKey = e.getOperationKey();
        DynamicObject[] dataEntities  = e.getDataEntities();
        // Only the "save" operation key reaches saveUpdateBill; other operations just run the base
        // behaviour.
        if( "save".equals(optKey)) {
        	
        	saveUpdateBill( dataEntities);
        }
        
        
               
    }
    
    private void saveUpdateBill( DynamicObject[] dataEntities) {
    	
    	for( DynamicObject billObj:dataEntities){
    		
    		
    		// The primary key is read as a Long; the tree-row checks below compare it with each
    		// row's long category id.
    		Long businessId = (Long)billObj.getPkValue();
    		long categoryId = billObj.getLong("eafc_category.id");
    		String number = billObj.getString("number");
    		String businessname = billObj.getString("eafc_businessname");
    		String format = DateUtils.format(new Date());
    		String allFieldSql = EafcUtil.getAllFieldSql( "eafc_category_manager", "eafc_treeentryentity");
    		// An empty QFilter array puts no condition on the query, so every category-manager
    		// record is loaded. The load is repeated once for each saved record because it sits
    		// inside the outer loop.
    		DynamicObject[] categoryManagerArr = BusinessDataServiceHelper.load("eafc_category_manager",  allFieldSql, new QFilter[] {} );
    		for( int i=0;i<categoryManagerArr.length ; i++) {
    			
    			IDService idService = IDService.get();
    		    idService.genLongId();
    		    
    		    
    		    DynamicObject categoryManager = categoryManagerArr[i];
    		    DynamicObjectCollection treeEntryEntity = categoryManager.getDynamicObjectCollection("eafc_treeentryentity");

    		    // The long from getLong is compared with the unboxed Long, so this is a numeric
    		    // check. Work goes on only when no tree row already refers to the saved record's
    		    // own id.
    		    if( !treeEntryEntity.stream().anyMatch( item-> item.getLong("eafc_category.id")==businessId) ){
    		    	
    		    	// Picks the first tree row whose category id equals the saved record's
    		    	// category; with rows for categories 5, 9 and 9 and categoryId 9, the second
    		    	// row is chosen.
    		    	Optional<DynamicObject> firstOpt = treeEntryEntity.stream().filter( item-> item.getLong("eafc_category.id")==categoryId ).findFirst();
    		    	if( firstOpt.isPresent()) {
    		    		DynamicObject categoryCol = firstOpt.get();
    		    		Long id = categoryCol.getLong("id");
    		    		
    		    		
    		    		
    		    	}
    		    }
    		
    		}
    	}
        
    	
    }
 
    @Override
    public void afterExecuteOperationTransaction(AfterOperationArgs e) {
        super.afterExecuteOperationTransaction(e);
        String optKey = e.getOperationKey();
        DynamicObject[] dataEntities  = e.getDataEntities();

        if( "save".equals(optKey)) {
        	
        	// Runs after the transaction, so the refreshed cache is built from data that has
        	// already been committed.
        	BusinessTypeConfig.updateCache();
        }
    }
 
}

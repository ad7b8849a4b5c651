/*
 * Wraps a management-standard record of a category scheme, exposing its settings and handing out
 * volume and file numbers. A volume number is derived from the numbers already stored, the numbers
 * handed out and kept in a shared cache list, and any set the caller supplies. Generation and
 * removal take the same distributed lock, so the shared list is read and rewritten as one step. A
 * per-page list records what each page took, so removePageCacheVolume can return those numbers.
 * File numbers come from an atomic cache counter padded to the configured width.
 */
package kd.eafc.common.category;

import com.alibaba.fastjson.JSONArray;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dlock.DLock;
import kd.bos.exception.KDBizException;

import org.apache.commons.lang3.StringUtils;

/**
 * 门类管理标准
 *
 */
public class ManagementStandard {
    /**
     * Values that getAggregLevel returns; a blank setting counts as AGGREG_LEVEL_BY_VOLUME.
     */
    public static final Integer AGGREG_LEVEL_BY_VOLUME = 1;
    public static final Integer AGGREG_LEVEL_BY_FILE = 2;

    private DynamicObject managerDyObj;
    private CategoryScheme categoryScheme;
    private static String CACHE_BILL_NUMBER_KEY = "CACHE_BILL_NUMBER_KEY";

    /**
     * One cache region shared by all instances and nodes; the volume list, page lists and file
     * counters are told apart only by key.
     */
    protected static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory()
            .getDistributeSessionlessCache("eafc");

    public ManagementStandard(CategoryScheme categoryScheme, DynamicObject managerDyObj) {
        this.managerDyObj = managerDyObj;
        this.categoryScheme = categoryScheme;
    }

    public String getEncryptType() {
        return managerDyObj.getString("eafc_encrypt_type");
    }

    public String getStoragePeriod() {
        return managerDyObj.getString("eafc_storage_period");
    }

    public String getOpenLog() {
        return managerDyObj.getString("eafc_open_log");
    }

    public String getCategoryLevel() {
        return managerDyObj.getString("eafc_category_level");
    }

    /**
     * 获取案卷号
     * @param existVolumeSet
     * @return
     */
    @Deprecated
    public synchronized String getVolumeNum(Set<String> existVolumeSet,String pageId) {
        // The lock name embeds the org, book type and category key, so only numbering for the same
        // category waits; synchronized alone would not cover other nodes. The try block closes the
        // lock when it ends.
        try (DLock lock = DLock.create("eafc_volume_num" + this.getCurrentCacheVolumeKey())) {
        lock.lock();
        // 门类类型
        String categoryType = managerDyObj.getString("eafc_category_type");
        // 获取当前缓存中的案卷号
        String cacheVolumeStr = (String) CACHE.get(this.getCurrentCacheVolumeKey());

        JSONArray cacheArray = null;
        // A missing or blank cache entry starts an empty list.
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        } else {
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }

        Set<String> cacheList = cacheArray.stream().map(item -> (String) item).collect(Collectors.toSet());
        
        JSONArray pageCacheArray = null;
        // Without a pageId, the new number is not tracked per page.
        if(StringUtils.isNotBlank(pageId)) {
            //页面已经暂存的
        	String pageCacheStr = (String) CACHE.get(this.getCurrentPageVolumeCacheKey(pageId));
        	if(StringUtils.isBlank(pageCacheStr)) {
        		pageCacheArray = new JSONArray();
        	}else {
        		pageCacheArray = JSONArray.parseArray(pageCacheStr);
        	}
        }
        
        // 已存在的案卷号
        Set<String> volumeNums = this.getExistVolumeSet();
        volumeNums.addAll(cacheList);
        if(existVolumeSet!=null) {
        	volumeNums.addAll(existVolumeSet);
        }
        
        // getVolumeDigit throws if no width is configured, so generation stops before any cache is
        // written.
        String genVolumeNo = CategoryManagerHelper.complementNumStr(volumeNums, this.getVolumeDigit());
       
        cacheArray.add(genVolumeNo);
        
        if(pageCacheArray!=null) {
        	pageCacheArray.add(genVolumeNo);
        	// 缓存中加入当前生成的案卷号
            CACHE.put(this.getCurrentPageVolumeCacheKey(pageId), pageCacheArray.toJSONString());
        }
        
        // Writing the new number to the shared list while the lock is still held keeps a
        // concurrent caller from getting the same number.
        CACHE.put(this.getCurrentCacheVolumeKey(), cacheArray.toJSONString());
        
        return genVolumeNo;
        }
    }

    /**
     * 获取案卷位数
     */
    @Deprecated
    public Integer getVolumeDigit() {
        String volumeDigit = managerDyObj.getString("eafc_volume_digit");
        // A blank width raises a business exception; a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (StringUtils.isNotBlank(volumeDigit)) {
            return Integer.parseInt(volumeDigit);
        }
        throw new KDBizException(ResManager.loadKDString("无案卷位制!!", "ManagementStandard_0", "eafc-base"));
    }

    /**
     * 获取文件位数
     */
    @Deprecated
    public Integer getFileDigit() {
        String fileDigit = managerDyObj.getString("eafc_file_digit");
        if (StringUtils.isNotBlank(fileDigit)) {
            return Integer.parseInt(fileDigit);
        }
        throw new KDBizException(ResManager.loadKDString("无文件位制!!", "ManagementStandard_1", "eafc-base"));
    }

    /**
     * 获取文件号
     */
    public String getBillNum() {
    	
        String fileDigit = managerDyObj.getString("eafc_file_digit");
        if (StringUtils.isNotBlank(fileDigit)) {
            // incrBy gives each call a distinct value per org, book type and category. Counter 7
            // with width 4 gives "00000000000007", whose last four characters are 0007; a counter
            // longer than the width keeps only its low digits, so 12345 becomes 2345.
            long l = CACHE.incrBy(this.getCurrentCacheBillKey(),1);
            String gen = "0000000000000"+l;
            return gen.substring(gen.length()-Integer.parseInt(fileDigit));
        }
        // With no file width, the counter is left untouched and every call returns 0.
        return "0";
    }

    /**
     * 获取归档整理级别 1  案卷 2 文件
     */
    public Integer getAggregLevel() {
        String level = managerDyObj.getString("eafc_aggregation_level");
        if (StringUtils.isBlank(level)) {
            level = "1";
        }
        return Integer.parseInt(level);
    }

    /**
     * 获取卷内文件是否独立编号
     * 案卷整理独立编号
     */
    public boolean getIsseparate() {
        return managerDyObj.getBoolean("eafc_isseparate");
    }

    /**
     * 获取已存在的案卷集合
     * @return 不重复序号
     */
    public Set<String> getExistVolumeSet() {
        String categoryType = managerDyObj.getString("eafc_category_type");
        // An unrecognized category type yields a null enum, which is still passed to the helper.
        CategoryTypeEnum enumByValue = CategoryTypeEnum.getEnumByValue(categoryType);
        Set<String> volumeNums = CategoryManagerHelper.getExistVolumeSet(this.categoryScheme.getOrgId(),
                this.categoryScheme.getBookTypeId(), managerDyObj.getLong("eafc_category.id"), enumByValue);

        return volumeNums;
    }
    
    /**
     * 获取已存在的案卷集合
     * @param blankVolumeId 排除本身
     * @return 不重复案卷号
     */
    @Deprecated
    public Set<String> getExistVolumeSet(Long blankVolumeId) {
        String categoryType = managerDyObj.getString("eafc_category_type");
        CategoryTypeEnum enumByValue = CategoryTypeEnum.getEnumByValue(categoryType);
        Set<String> volumeNums = CategoryManagerHelper.getExistVolumeSet(this.categoryScheme.getOrgId(),
                this.categoryScheme.getBookTypeId(), managerDyObj.getLong("eafc_category.id"), enumByValue,blankVolumeId);
        
        return volumeNums;
    }

    public String getCatalogueNum(){
        return managerDyObj.getString("eafc_catalogue");
    }

    public String getCurrentCacheBillKey() {
		return String.format("%s_%s_%s_%s", CACHE_BILL_NUMBER_KEY, categoryScheme.getOrgId(), 
	    		categoryScheme.getBookTypeId(),managerDyObj.getLong("eafc_category.id"));
	}
    
    /**
     * Produces the same string as getCurrentPageVolumeCacheKey for the same pageId, so both name
     * one cache entry.
     */
    public String getCurrentPageBillKey(String pageId) {
		return String.format("%s_%s_%s_%s_%s", "PAGE_CACHE_VOLUME_NUMBER_KEY", categoryScheme.getOrgId(), 
	    		categoryScheme.getBookTypeId(),managerDyObj.getLong("eafc_category.id"),pageId);
	}
    
    /**
     * 获取当前缓存key
     * @return
     */
    public String getCurrentCacheVolumeKey() {
		// Key of the shared list of handed-out volume numbers; it is also part of the lock name,
		// so every method using it locks the same category.
		return String.format("%s_%s_%s_%s", "CACHE_VOLUME_NUMBER_KEY", categoryScheme.getOrgId(), 
	    		categoryScheme.getBookTypeId(),managerDyObj.getLong("eafc_category.id"));
	}
    
    /**
     * 获取页面起草缓存
     * @param pageId
     * @return
     */
    public String getCurrentPageVolumeCacheKey(String pageId) {
		return String.format("%s_%s_%s_%s_%s", "PAGE_CACHE_VOLUME_NUMBER_KEY", categoryScheme.getOrgId(), 
	    		categoryScheme.getBookTypeId(),managerDyObj.getLong("eafc_category.id"),pageId);
	}
    
    
    /**
     * 移除此页面已编号但未保存的案卷号缓存
     * @param pageId
     * @return
     */
    public boolean removePageCacheVolume(String pageId) {
    	JSONArray pageCacheArray = null;
    	// A blank pageId does nothing. Otherwise the numbers this page took are removed from the
    	// shared list, and the page's own entry stays in the cache.
    	if(StringUtils.isNotBlank(pageId)) {
            //页面已经暂存的
        	String pageCacheStr = (String) CACHE.get(this.getCurrentPageVolumeCacheKey(pageId));
        	if(StringUtils.isBlank(pageCacheStr)) {
        		pageCacheArray = new JSONArray();
        	}else {
        		pageCacheArray = JSONArray.parseArray(pageCacheStr);
        	}

        	Set<String> pageCacheList = pageCacheArray.stream().map(item -> (String) item).collect(Collectors.toSet());
        	this.removeCacheVolumeNums(pageCacheList);
    	}
    	return true;
    }

    /**
     * 从缓存中移除 未正常被占用的案卷号
     *
     * @param volumeNo
     * @return
     */
    public boolean removeCacheVolumeNum(String volumeNo) {
        return this.removeCacheVolumeNums(Collections.singletonList(volumeNo));
    }

    /**
     * 从缓存中移除案卷号
     * @param volumeNos
     * @return
     */
    public synchronized boolean removeCacheVolumeNums(Collection<String> volumeNos) {
        // Takes the same lock name as getVolumeNum, so a removal cannot interleave with a
        // generation that reads the same list.
        try (DLock lock = DLock.create("eafc_volume_num" + this.getCurrentCacheVolumeKey())) {
        lock.lock();
        JSONArray cacheArray = null;
        String cacheVolumeStr = (String) CACHE.get(this.getCurrentCacheVolumeKey());
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        } else {
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }

        // removeAll drops every occurrence of each given number, and the list is written back even
        // when nothing matched.
        cacheArray.removeAll(volumeNos);
        // 继续放回缓存
        CACHE.put(this.getCurrentCacheVolumeKey(), cacheArray.toJSONString());

        return true;
        }
    }
    
   
}

/*
 * Wraps one row of a category scheme together with the business record it points to, and builds
 * the query filters that select that business's volumes for a given year and cycle. The
 * constructor loads the business record once. getBookNum combines organization, book type,
 * business, a status exclusion and the period filter from getCycleStrFilter, queries eafc_volume,
 * and derives a book number and a count from the matches. getNotReportTimeFilter is a separate
 * period filter on eafc_eafc_period, chosen by the row's own cycle setting.
 */
package kd.eafc.common.category;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.dto.category.SchemeBookDto;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

/**
 * 类别方案账簿明细
 *
 */
public class CategorySchemeRow {
	/**
	 * Scheme row record; its eafc_cycle and eafc_category fields drive the filters and the cache
	 * key below.
	 */
	private DynamicObject categorySchemeRowDyObj;
	private CategoryScheme categoryScheme;
	/**
	 * Business record resolved in the constructor; its number and its category's number choose the
	 * branch in getCycleStrFilter.
	 */
	private DynamicObject busDyObj;
	private static final String CACHE_BOOK_NUMBER_KEY = "CACHE_BOOK_NUMBER_KEY";

	protected static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory()
			.getDistributeSessionlessCache("eafc");

	public CategorySchemeRow(CategoryScheme categoryScheme, DynamicObject categorySchemeRowDyObj) {
		this.categorySchemeRowDyObj = categorySchemeRowDyObj;
		this.categoryScheme = categoryScheme;

		String categoryType = categorySchemeRowDyObj.getString("eafc_category_type");
		DynamicObject categoryDyObj = categorySchemeRowDyObj.getDynamicObject("eafc_category");
		// The row's eafc_category must be set, since its id is read without a null check; the
		// category type string and that id are passed to QueryUtil to fetch the business record.
		this.busDyObj = QueryUtil.getDynamicObjectOrId(categoryType, categoryDyObj.getLong("id"));
	}

	public DynamicObject getBusDyObj() {
		return busDyObj;
	}

	/**
	 * 获取年度账簿编号
	 * 
	 * @param year      年度
	 * @param cycleVal 周期的值
	 */
	public synchronized SchemeBookDto getBookNum(Date year, String cycleVal,String pageId) {
        // synchronized only serializes calls on this one row object. The total is the number of
        // matching volumes plus one: with three matches, total is 4.
        String bookNum = null;
        int total = 0;
        
        // 获取当前缓存key
        this.getCurrentCacheBookKey();
        // 获取周期filter
        QFilter cycleFilter = getCycleStrFilter(year, cycleVal);

        // 业务类型编号
        busDyObj.getString("number");

        // 已存在的账簿号
        Set<String> existNums = new HashSet<>();
        // 查询条件
        QFilter qFilter = new QFilter("eafc_arcorg", "=", categoryScheme.getOrgId())
                .and("eafc_eafc_book_type", "=", categoryScheme.getBookTypeId())
                .and("eafc_eafc_business", "=", busDyObj.getPkValue())
                .and("eafc_volume_stauts", "!=",
                        EafcVolumeConstant.VolumeStauts.VAR_9.getValue())
                .and(cycleFilter)
                ;

        // Matching volumes are those of this org, book type and business within the requested
        // period whose status is not VAR_9; only the volume, status and book fields are loaded.
        Map<Object, DynamicObject> volumeDyObjMap = QueryUtil.loadToMap(qFilter.toArray(), "eafc_volume",
                "eafc_eafc_volume,eafc_volume_stauts,eafc_book");
        // A null result counts as no matches, so the size and the stream below still work.
        if (volumeDyObjMap == null) {
            volumeDyObjMap = new HashMap<>(4);
        }
        
        //获取数据库中已存在的账簿号
        if (!volumeDyObjMap.isEmpty()) {
            Set<String> bookSet = volumeDyObjMap.values().stream()
                    .map(item -> item.getString("eafc_book")).collect(Collectors.toSet());
            
            existNums.addAll(bookSet);
        }
        
        // The helper receives the book numbers already taken and the width 4; its result must be
        // numeric, because Integer.parseInt throws NumberFormatException otherwise.
        bookNum = CategoryManagerHelper.complementNumNoCover(existNums,4);
        total = volumeDyObjMap.size() + 1;

        return new SchemeBookDto(Integer.parseInt(bookNum), total);
    }
	
	/**
	 * 获取当前缓存key
	 * @return
	 */
	public String getCurrentCacheBookKey() {
		// Joins the prefix, organization id, book type id and category id with underscores: org
		// 100, book type 200 and category 300 give CACHE_BOOK_NUMBER_KEY_100_200_300.
		return String.format("%s_%s_%s_%s", CACHE_BOOK_NUMBER_KEY, categoryScheme.getOrgId(), 
	    		categoryScheme.getBookTypeId(),categorySchemeRowDyObj.getLong("eafc_category.id"));
	}
	
	/**
	 * 获取按周期划分的时间过滤条件
	 * 
	 * @return
	 */
	public QFilter getNotReportTimeFilter(Date time) {
		// 类别方案周期
		String cycle = categorySchemeRowDyObj.getString("eafc_cycle");
		// Cycles 1 to 4 select the month, quarter, half year or year that contains time, with
		// inclusive bounds; any other value, blank included, leaves filter null, so callers must
		// check for null.
		QFilter filter = null;
		// 月度
		if ("1".equals(cycle)) {
			// 获取开始结束时间
			Date[] startEndDateArr = DateUtils.getStartAndEndDateMonth(time);
			filter = new QFilter("eafc_eafc_period", ">=", startEndDateArr[0]).and("eafc_eafc_period",
					"<=", startEndDateArr[1]);
		}
		// 季度
		else if ("2".equals(cycle)) {
			Date[] startEndDateArr = DateUtils.getStartAndEndDateQuarter(time);
			filter = new QFilter("eafc_eafc_period", ">=", startEndDateArr[0]).and("eafc_eafc_period",
					"<=", startEndDateArr[1]);
		}
		// 半年度
		else if ("3".equals(cycle)) {
			Date[] startEndDateArr = DateUtils.getStartAndEndDateHalfYear(time);
			filter = new QFilter("eafc_eafc_period", ">=", startEndDateArr[0]).and("eafc_eafc_period",
					"<=", startEndDateArr[1]);
		}
		// 年度
		else if ("4".equals(cycle)) {
			Date[] startEndDateArr = DateUtils.getStartAndEndDateYear(time);
			filter = new QFilter("eafc_eafc_period", ">=", startEndDateArr[0]).and("eafc_eafc_period",
					"<=", startEndDateArr[1]);
		}
		return filter;
	}
	
	/**
     * 获取 周期字符串过滤条件
     * @param year           年份
     * @return
     */
    public QFilter getCycleStrFilter(Date year, String inputCycle) {
    	// A report business without a cycle passes "" and takes the year filter only, which never
    	// reads the number.
    	Integer inputCycleInt = StringUtil.isNotBlank(inputCycle) ? Integer.parseInt(inputCycle) : 0;
        // 业务类型编号
        String busNum = busDyObj.getString("number");
        // 获取年度的开始时间和结束时间
        Date[] startAndEnd = VolumeUtil.getDateYearStartAndEnd(year);
        // 类别方案 周期 1 月 2 季 3 半年 4 年
        String cycle = categorySchemeRowDyObj.getString("eafc_cycle");

        // 类别编号
        DynamicObject category = busDyObj.getDynamicObject("eafc_category");
        String categoryNum = category.getString("number");
        
        // 年度过滤
        QFilter qFilter = new QFilter("eafc_year", ">=", startAndEnd[0])
                .and("eafc_year", "<=", startAndEnd[1]);
        // Report categories (BB) other than YB and NB get a quarter or half-year condition only
        // for JB, or for BNB with cycle 3; any other report business keeps the year filter alone.
        // Every remaining case falls through to the month-based branches keyed on the row's cycle.
        if ("BB".equals(categoryNum) 
        		&& !"YB".equals(busNum)
        		&& !"NB".equals(busNum)) {
            if ("JB".equals(busNum)) {
            	// 类别方案页面选季度
                if ("2".equals(cycle)) {
                    // Keeps the input quarter only, as the other cycles keep their own period.
                    qFilter.and("eafc_quarter", "=", String.valueOf(inputCycle));
                }
                // 半年
                else if ("3".equals(cycle)) {
                    // inputCycle must not be null here, because equals is called on it; "1" or "2"
                    // selects quarters 1 to 2, anything else quarters 3 to 4.
                    if (!inputCycle.equals("1") && !inputCycle.equals("2")) {
                        qFilter.and("eafc_quarter", ">=", "3");
                        qFilter.and("eafc_quarter", "<=", "4");
                    } else {
                        qFilter.and("eafc_quarter", ">=", "1");
                        qFilter.and("eafc_quarter", "<=", "2");
                    }
                }
            }
            else if ("BNB".equals(busNum) && "3".equals(cycle)) {
            	// 类别方案页面选半年度 按半年度去判断
                qFilter.and("eafc_halfyear", "=", String.valueOf(inputCycle));
            }
        }
        // 月
        else if ("1".equals(cycle)) {
            // 类别方案页面选月度
            qFilter.and("eafc_month", "=",  String.valueOf(inputCycle));
        }
        // 季度
        else if ("2".equals(cycle)) {
            // Here inputCycle is read as a month: input 5 gives (5-1)/3 = 1, so months 4 to 6.
            // Integer division truncates toward zero, so a blank input (0) gives 0 and the first
            // quarter; inputs above 12 land in the last branch.
            int range = (inputCycleInt - 1) / 3;
            // eafc_month holds the month as text ("1" to "12"), so the months are listed rather
            // than compared as a range.
            if (range < 1) {
                qFilter.and("eafc_month", "in", new String[]{"1", "2", "3"});
            } else if (range < 2) {
                qFilter.and("eafc_month", "in", new String[]{"4", "5", "6"});
            } else if (range < 3) {
                qFilter.and("eafc_month", "in", new String[]{"7", "8", "9"});
            } else {
                qFilter.and("eafc_month", "in", new String[]{"10", "11", "12"});
            }
        }
        // 半年
        else if ("3".equals(cycle)) {
            // Input 8 gives 7/6 = 1, months 7 to 12; input 6 gives 5/6 = 0, months 1 to 6.
            int range = (inputCycleInt - 1) / 6;
            if (range < 1) {
                qFilter.and("eafc_month", "in", new String[]{"1", "2", "3", "4", "5", "6"});
            } else {
                qFilter.and("eafc_month", "in", new String[]{"7", "8", "9", "10", "11", "12"});
            }
        }
        return qFilter;
    }

	/**
	 * 获取加密类型
	 */
	public String getEncryptType() {
		return categorySchemeRowDyObj.getString("eafc_encrypt_type");
	}
}

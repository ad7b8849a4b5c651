/*
 * Turns a record count and page size into zero-based page windows: set the current page (one-based
 * input is shifted down), then getCurrStart and getCurrSize give the offset and row count to
 * fetch.
 */
package kd.eafc.common.dto.query;

/**
 * 分页Dto
 *
 */
public class DataPager {

	/**
	 * 当前页
	 */
	private int currentPages;

	/**
	 * 页容量
	 */
	private int size;

	/**
	 * 页数
	 */
	private int pages;

	/**
	 * 总数
	 */
	private int recordCount;

	public DataPager(int size, int recordCount) {
		super();
		this.size = size;
		this.recordCount = recordCount;
		// Floor division: 25 records at size 10 give pages 2; a size of 0 throws
		// ArithmeticException.
		this.pages = recordCount / size;
	}

	public int getCurrentPages() {
		return currentPages;
	}

	public void setCurrentPages(int currentPages) {
		this.currentPages = currentPages;
	}

	public void setCurrentHtmlPages(int currentPages) {
		//统一后台页码从0开始
		this.currentPages = currentPages - 1;
	}

	public int getCurrSize() {
		if (currentPages > pages || currentPages < 0) {
			return 0;
		}
		// An index equal to pages is the trailing remainder page: with 25 records and size 10,
		// page 2 gives 5 rows starting at offset 20.
		if (currentPages == pages) {
			return recordCount % size;
		}
		return size;
	}



	public int getSize() {
		return size;
	}

	public int getPages() {
		return pages;
	}

	public int getHtmlPages() {
		//前台页从1 开始
		return (int) Math.ceil((double) recordCount / size);
	}

	public void setHtmlCurrentPages(int currentPages) {
		//统一后台页码从0开始
		this.currentPages = currentPages - 1;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public int getCurrStart() {
		if (currentPages <= 0) {
			return 0;
		}
		if (currentPages == pages) {
			return pages * size;
		}
		if (currentPages > pages) {
			return pages * size;
		}
		return size * currentPages;
	}

}

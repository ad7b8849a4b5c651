/*
 * Immutable pair of book number and total number of books; both are plain ints fixed at
 * construction, so a value never supplied cannot exist and 0 is only what a caller passed.
 */
package kd.eafc.common.dto.category;

/**
 * 分类方案下的账簿（册）编号：本册号及同周期的总册数
 */
public class SchemeBookDto {

    /**
     * 册号
     */
    private int bookNum;

    /**
     * 总册数
     */
    private int bookTotal;

    public SchemeBookDto(int bookNum, int bookTotal) {
        this.bookNum = bookNum;
        this.bookTotal = bookTotal;
    }

    public int getBookNum() {
        return bookNum;
    }

    public int getBookTotal() {
        return bookTotal;
    }
}

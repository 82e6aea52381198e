/*
 * Requests one page of a collector's income or expense records for a month.
 */
package cn.com.dalbeno.ruiniu.net.param;

/**
 * @desc 回收员操作记录
 */
public class ParamOperateRecord extends BaseParam {

    public String collectorId;
    public String incomeExpense; //收入支出
    public String month; //月份
    public String pageNo; //分页第几页
    public String pageSize;//分页每页多少条

    /**
     * The paging values are strings, so the caller formats the page number and size; none of them
     * are range-checked here.
     */
    public ParamOperateRecord(String collectorId, String incomeExpense, String month, String pageNo, String pageSize) {
        this.collectorId = collectorId;
        this.incomeExpense = incomeExpense;
        this.month = month;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

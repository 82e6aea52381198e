/*
 * Plain holder for one attendance entry: its dates, type, remarks, and audit state and remarks,
 * all kept as strings.
 */
package cn.com.dalbeno.ruiniu.net.response.attendancelist;

public class AttendanceEntity{
    public String name;
    public String beginDate;
    public String createDate;
    public String remarks;
    public String endDate;
    public String audit;
    public String typeName;
    public String auditRemarks;
    public String auditTypeName;
}

/*
 * One inbound entry row with id, number, name, time, state and cost recovery, all as strings.
 */
package cn.com.dalbeno.ruiniu.net.response.downentry;

/**
 * 下载列表
 */
public class DownEntryEntity {
    public String entryId;
    public String entryNumber;
    public String salName;
    public String entryTime;
    public String state;
    public String costRecover;
}

/*
 * Bean for one clock record holding collector name, clock time, address and state as private
 * strings, each exposed through a plain getter and setter pair with no checks, so null values pass
 * through unchanged.
 */
package cn.com.dalbeno.ruiniu.net.response.attendancelist;

public class ClockRecordEntity {
    private String collectorName;
    private String clockTime;
    private String clockAddress;
    /**
     * Kept as raw text; no state codes are interpreted in this class.
     */
    private String clockState;

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getClockTime() {
        return clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public String getClockAddress() {
        return clockAddress;
    }

    public void setClockAddress(String clockAddress) {
        this.clockAddress = clockAddress;
    }

    public String getClockState() {
        return clockState;
    }

    public void setClockState(String clockState) {
        this.clockState = clockState;
    }
}

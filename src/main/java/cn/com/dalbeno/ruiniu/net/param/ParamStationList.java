/*
 * Request parameters holding a single name string for a station list request.
 */
package cn.com.dalbeno.ruiniu.net.param;

public class ParamStationList extends BaseParam {

    public String name;

    public ParamStationList(String name) {
        this.name = name;
    }
}

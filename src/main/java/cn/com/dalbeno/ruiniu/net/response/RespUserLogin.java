/*
 * Holds the collector profile returned at login, including stop-work state, wallet and contract
 * status.
 */
package cn.com.dalbeno.ruiniu.net.response;

import cn.com.dalbeno.commonlib.net.response.entity.BaseResponseEntity;

import java.io.Serializable;

public class RespUserLogin extends BaseResponseEntity<RespUserLogin> implements Serializable {

    public String collectorId;
    public String isStop ;//是否停工
    public String phone;
    public String name;
    public String account;
    public String wallet;
    /**
     * salName starts empty instead of null, and isContract defaults to 0 unless the response sets
     * it.
     */
    public String salName ="";
    public int isContract;
}

/*
 * Sends the version query as a GET request to the apkVersionFront/findApk path with a
 * ParamAppUpdate built from apkType. The response handler parses the JSON into a RespAppUpdate and
 * passes it to backListener, which the presenter builds around its Rx emitter.
 */
package cn.com.dalbeno.ruiniu.update.contract;

import android.content.Context;

import cn.com.dalbeno.commonlib.net.disp.NetManager;
import cn.com.dalbeno.commonlib.net.handler.DefaultResponseHandler;
import cn.com.dalbeno.commonlib.net.request.ComRequest;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.ruiniu.update.entity.ParamAppUpdate;
import cn.com.dalbeno.ruiniu.update.entity.RespAppUpdate;

import org.json.JSONObject;

public class UpdateModel implements UpdateContract.Model {
    @Override
    public void checkUpdate(Context context, String apkType, RxJavaOnResponseResult<RespAppUpdate> backListener) {
        ParamAppUpdate param=new ParamAppUpdate(apkType);
        NetManager.getInstance().sendGetRequest(new ComRequest(context,"apkVersionFront/findApk",param),
                new DefaultResponseHandler<RespAppUpdate>(backListener) {
            @Override
            public RespAppUpdate parseJson(JSONObject json) {
                return new RespAppUpdate().parseFromResp(json);
            }
        });
    }
}

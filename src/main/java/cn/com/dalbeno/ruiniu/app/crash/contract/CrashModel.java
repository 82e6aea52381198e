/*
 * Implements the crash-upload model by wrapping the file list in a ParamCrashUpload and sending it
 * through the shared NetManager as a ComRequest named "crashLogsUpload". The caller's callback is
 * wrapped in a response handler whose parseJson turns the server JSON into a RespNone, so the
 * caller learns only whether the call succeeded, with no payload.
 */
package cn.com.dalbeno.ruiniu.app.crash.contract;

import android.content.Context;

import cn.com.dalbeno.commonlib.net.disp.NetManager;
import cn.com.dalbeno.commonlib.net.handler.DefaultResponseHandler;
import cn.com.dalbeno.commonlib.net.request.ComRequest;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.RespNone;
import cn.com.dalbeno.ruiniu.app.crash.entity.CrashFileItem;
import cn.com.dalbeno.ruiniu.app.crash.entity.ParamCrashUpload;

import java.util.List;

import org.json.JSONObject;

public class CrashModel implements CrashContract.Model {

    @Override
    public void uploadCrashFile(Context context, List<CrashFileItem> fileList, RxJavaOnResponseResult<RespNone> callback) {
        ParamCrashUpload param = new ParamCrashUpload(context, fileList);
        // The anonymous subclass supplies only the JSON-to-RespNone parsing; passing the result or
        // error on to callback is left to DefaultResponseHandler.
        DefaultResponseHandler<RespNone> responseHandler = new DefaultResponseHandler<RespNone>(callback) {
            @Override
            public RespNone parseJson(JSONObject response) {
                return new RespNone().parseFromResp(response);
            }
        };
        NetManager.getInstance().sendRequest(new ComRequest(context, "crashLogsUpload", param), responseHandler);
    }
}

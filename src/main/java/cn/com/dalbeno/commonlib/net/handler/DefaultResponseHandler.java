/*
 * onResponse decides success from the response envelope, picks a parseJson overload by the type of
 * data, and reports to the RxJavaOnResponseResult. Every outcome becomes an onSuccess or onFail
 * call on that result, including a malformed body or an exception thrown while parsing.
 */
package cn.com.dalbeno.commonlib.net.handler;

import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.RxJavaResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析返回的 {success, msg, code, data}：成功时把data交给parseJson，失败时把msg交给回调。
 * 子类覆写两个parseJson之一。
 */
public abstract class DefaultResponseHandler<T> {
    private final RxJavaOnResponseResult<T> mResult;

    public DefaultResponseHandler(RxJavaOnResponseResult<T> result) {
        mResult = result;
    }

    /**
     * The default returns null, which RxJavaOnResponseResult.onSuccess reports as a parse failure,
     * so a subclass has to override one of the overloads.
     */
    public T parseJson(JSONObject data) {
        return null;
    }

    /**
     * 只覆写了对象解析时，数组取第一个对象
     */
    public T parseJson(JsonArray data) throws Exception {
        // The first element is converted from Gson back to org.json so the object overload can
        // parse it; an empty array yields null and therefore a failure.
        return data.size() > 0 ? parseJson(new JSONObject(data.get(0).toString())) : null;
    }

    public void onResponse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            String code = json.optString("code");
            // An explicit success field decides; without one, success means code equals "000000".
            // For example, {code:"000000"} succeeds, while {success:false, code:"000000"} fails
            // with msg or the default text.
            if (!json.optBoolean("success", "000000".equals(code))) {
                onFailure(code, json.optString("msg", "请求失败"));
                return;
            }
            Object data = json.opt("data");
            T result;
            if (data instanceof JSONObject) {
                result = parseJson((JSONObject) data);
            } else if (data instanceof JSONArray) {
                // The org.json array is re-parsed with Gson so the array overload receives a Gson
                // JsonArray.
                result = parseJson(JsonParser.parseString(data.toString()).getAsJsonArray());
            } else {
                // data为字符串或没有data时，交出整个返回
                result = parseJson(json);
            }
            mResult.onSuccess(result);
        } catch (Exception e) {
            onFailure("", "数据解析失败");
        }
    }

    public void onFailure(String code, String msg) {
        mResult.onFail(new RxJavaResponse<T>(code, msg));
    }
}

/*
 * Holds a relative path, a parameter object and a Context in final fields. The URL is resolved
 * again on each getUrl call, so a later change to the server override also applies to requests
 * created earlier.
 */
package cn.com.dalbeno.commonlib.net.request;

import android.content.Context;

import cn.com.dalbeno.commonlib.net.NetSetting;

/**
 * 一次请求：接口的相对路径和参数对象
 */
public class ComRequest {
    private final Context mContext;
    private final String mPath;
    private final Object mParam;

    public ComRequest(Context context, String path, Object param) {
        mContext = context;
        mPath = path;
        mParam = param;
    }

    public String getUrl() {
        return NetSetting.getUrl(mPath);
    }

    public Object getParam() {
        return mParam;
    }

    public Context getContext() {
        return mContext;
    }
}

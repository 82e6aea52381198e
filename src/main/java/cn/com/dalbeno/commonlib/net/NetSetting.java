/*
 * Every request URL is resolved through getUrl, both for ComRequest and for NetManager.postFile.
 * Setting the override property therefore reroutes relative paths and absolute addresses alike.
 */
package cn.com.dalbeno.commonlib.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.dalbeno.commonlib.net.request.ApiConst;

/**
 * 网络设置：连接状态和服务器地址。
 * 服务器地址可由系统属性 ruiniu.server 指定（如 http://127.0.0.1:8080），未指定时为 ApiConst.SERVER。
 */
public class NetSetting {
    public static final String KEY_SERVER = "ruiniu.server";

    public static boolean isConn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getServer() {
        return System.getProperty(KEY_SERVER, ApiConst.SERVER);
    }

    /**
     * 相对路径接在接口根地址后；指定了服务器时，绝对地址也换到该服务器
     */
    public static String getUrl(String pathOrUrl) {
        // Any string that does not start with "http", which also covers "https", counts as a
        // relative path; a null argument throws.
        if (!pathOrUrl.startsWith("http")) {
            return getServer() + ApiConst.API_ROOT + pathOrUrl;
        }
        String server = System.getProperty(KEY_SERVER);
        if (server == null) {
            return pathOrUrl;
        }
        int pathStart = pathOrUrl.indexOf('/', pathOrUrl.indexOf("//") + 2);
        return server + (pathStart < 0 ? "" : pathOrUrl.substring(pathStart));
    }
}

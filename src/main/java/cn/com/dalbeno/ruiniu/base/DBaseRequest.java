/*
 * Builds the fields every request carries: the app version code from PkgUtil, the app id string
 * resource, and the collector id cached in PreferencesManager, which is null if none has been
 * stored.
 */
package cn.com.dalbeno.ruiniu.base;

import android.content.Context;

import cn.com.dalbeno.commonlib.util.PkgUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;

public class DBaseRequest {

    public String version;
    public String appid;
    public String userId;

    public DBaseRequest(Context context){
        this.version = PkgUtil.getInstance().getVersionCode(context);
        this.appid = context.getString(R.string.app_id);
        this.userId = PreferencesManager.getInstance(context).getCollectorId();
    }
}

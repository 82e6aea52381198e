/*
 * Holds the process-wide application object, the shared PreferencesManager and the activity last
 * passed to setCurrentActivity, which CrashHandler reads to show its toast and to get the version
 * code. The statics are filled in onCreate, so getInstance and getPreferenceManager return null
 * before it runs.
 */
package cn.com.dalbeno.ruiniu.app;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.upush.UPushHelper;

public class MainApplication extends MultiDexApplication {
    private static MainApplication mInstance;
    private static PreferencesManager mSharedPreference;
    private Activity mCurrentActivity;

    public static MainApplication getInstance() {
        return mInstance;
    }

    public static PreferencesManager getPreferenceManager() {
        return mSharedPreference;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        mInstance = this;
        mSharedPreference = PreferencesManager.getInstance(this);

        UPushHelper.getInstance().initPush();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void setCurrentActivity(Activity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Delegates to the preferences, so onCreate must have run first.
     */
    public String getCollectorId() {
        return mSharedPreference.getCollectorId();
    }
}

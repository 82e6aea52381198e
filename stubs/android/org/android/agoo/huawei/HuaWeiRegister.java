// Stand-in for the UMeng push SDK's Huawei channel (HuaWeiRegister), written for this project.
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

/** The Huawei push service cannot be reached here, so registering only logs that. */
public final class HuaWeiRegister {

    private static final String TAG = "HuaWeiRegister";

    private HuaWeiRegister() {
    }

    public static void register(Context context) {
        Log.i(TAG, "Huawei push channel is not available on this device; not registered.");
    }
}

// Stand-in for the UMeng push SDK's Xiaomi channel (MiPushRegistar), written for this project.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

/** The Xiaomi push service cannot be reached here, so registering only logs that. */
public final class MiPushRegistar {

    private static final String TAG = "MiPushRegistar";

    private MiPushRegistar() {
    }

    public static void register(Context context, String xiaomiAppId, String xiaomiAppKey) {
        Log.i(TAG, "Xiaomi push channel is not available on this device; not registered (appId="
                + xiaomiAppId + ").");
    }
}

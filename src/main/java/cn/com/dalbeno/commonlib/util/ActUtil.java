/*
 * Keeps a static list of activities, registered by addAct and dropped by removeAct, so finishAll
 * can finish each one and empty the list; every access holds one shared lock.
 */
package cn.com.dalbeno.commonlib.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActUtil {

    private static List<Activity> mAct = new ArrayList<>();
    private static Object lock = new Object();

    public static void addAct(Activity act) {
        synchronized (lock) {
            mAct.add(act);
        }
    }

    public static void removeAct(Activity act) {
        synchronized (lock) {
            mAct.remove(act);
        }
    }

    public static void finishAll() {
        synchronized (lock) {
            for (Activity act : mAct) {
                act.finish();
            }
            mAct.clear();
        }
    }

}

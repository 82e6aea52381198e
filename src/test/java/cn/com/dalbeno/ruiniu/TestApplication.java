package cn.com.dalbeno.ruiniu;

import cn.com.dalbeno.ruiniu.app.MainApplication;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.upush.UPushHelper;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields between tests: the app's singletons are cleared so that each
 * test starts like a fresh process.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        clear(PreferencesManager.class, "instance");
        clear(UPushHelper.class, "instance");
        super.onCreate();
    }

    private static void clear(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

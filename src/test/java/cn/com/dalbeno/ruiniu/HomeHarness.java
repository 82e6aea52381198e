package cn.com.dalbeno.ruiniu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import cn.com.dalbeno.ruiniu.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for the Home and push tests: a logged-in Home, and the app's plain dialogs. */
public abstract class HomeHarness extends Harness {
    protected static final String C001 = "13800000001";

    /** Home for the seeded collector 13800000001, kept as a controller to hand it new intents. */
    protected ActivityController<HomeActivity> home() {
        loggedInAs(C001);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The showing dialog with a text containing the given one, or null. */
    protected static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text, false) != null) {
                return dialog;
            }
        }
        return null;
    }

    protected static Dialog waitForDialog(String text) {
        Dialog[] dialog = new Dialog[1];
        waitUntil("a dialog showing " + text, () -> (dialog[0] = dialogWith(text)) != null);
        return dialog[0];
    }

}

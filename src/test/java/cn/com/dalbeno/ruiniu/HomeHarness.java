package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text, false) != null) {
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

    /** Clicks the dialog's view whose text is exactly the given one. */
    protected static void clickText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text, true);
        assertNotNull("no " + text + " in the dialog", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView find(View view, String text, boolean exact) {
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

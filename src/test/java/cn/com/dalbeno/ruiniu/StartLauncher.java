/*
 * Runs the app from the manifest's launcher activity, one screen at a time, until a screen opens
 * nothing more. start() builds each activity from the intent with Robolectric and passes it to
 * follow(), which returns the next intent or null. follow() first waits for the screen to start
 * another activity and prints its visible texts. While nothing has opened, it tries in turn:
 * allowing the last permission request, finishing the guide pager, logging in from system
 * properties, and feeding GPS fixes to Home. waitForNext() pumps the main looper and polls the
 * recorded started activities, and print() walks the view tree.
 */
package cn.com.dalbeno.ruiniu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.login.LoginActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test (run by StartMain): starts the manifest's launcher activity and follows each screen
 * the app opens, acting as a user would where a screen waits for one (allowing permissions,
 * leaving the guide, logging in with -Dstart.phone / -Dstart.password, a GPS position on Home).
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to the app's own package, so only its own MAIN/LAUNCHER
        // activity can be picked.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // If the manifest declares no launcher activity, resolveActivity returns null and reading
        // activityInfo throws here.
        String launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        intent.setClassName(app, launcher);
        // The loop ends only when follow() returns null, that is, when a screen still starts
        // nothing after its scripted user actions.
        while (intent != null) {
            // The intent is passed to buildActivity so its extras reach the screen, and setup()
            // runs create, start and resume, so the screen is on show before it is followed.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = follow(activity);
        }
    }

    /**
     * Each scripted action runs only while next is still null, so a step that opened a screen
     * makes the later blocks skip.
     */
    private Intent follow(Activity activity) throws InterruptedException {
        Intent next = waitForNext(activity);
        // Printing comes after the first wait so texts filled in by replies during that wait are
        // included.
        print(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (next == null && request != null) {
            System.out.println("  (allow " + request.requestedPermissions.length + " permissions)");
            // There is one grant result per requested permission, so three requested permissions
            // give three PERMISSION_GRANTED entries.
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // The permissions are granted on the application first, so permission checks made
            // inside the result callback already see them allowed.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            next = waitForNext(activity);
        }
        if (next == null && activity instanceof FlashActivity) {
            ViewPager pager = activity.findViewById(R.id.vp_guide_bg);
            // The last index is count - 1, so a three-page guide goes to index 2, the only page
            // where StartTest sees the start button visible.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            System.out.println("  (swipe to the last page, tap " + ((TextView) activity.findViewById(R.id.btn_guide_start)).getText() + ")");
            activity.findViewById(R.id.btn_guide_start).performClick();
            next = waitForNext(activity);
        }
        String phone = System.getProperty("start.phone");
        // Without a non-empty start.phone the login step is skipped, so the run stops at the login
        // screen; the password defaults to an empty string.
        if (next == null && activity instanceof LoginActivity && phone != null && !phone.isEmpty()) {
            System.out.println("  (log in as " + phone + ")");
            ((EditText) activity.findViewById(R.id.edt_account)).setText(phone);
            ((EditText) activity.findViewById(R.id.edt_pwd)).setText(System.getProperty("start.password", ""));
            ((CheckBox) activity.findViewById(R.id.cb_login_privacy)).setChecked(true);
            // The privacy box is ticked before the tap because login is refused while it is
            // unchecked.
            activity.findViewById(R.id.btn_login).performClick();
            next = waitForNext(activity);
            // The latest toast is printed only when no screen opened, to show why the login did
            // not go through.
            if (next == null && ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        // Home opens nothing by itself; fixes are fed until the order pager gets an adapter, and
        // then the page is printed again.
        if (next == null && activity instanceof HomeActivity) {
            System.out.println("  (the phone's GPS reports a position in Shijiazhuang)");
            ViewPager orders = activity.findViewById(R.id.order_viewPager);
            LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // There are at most 800 rounds of 50 ms of looper time, about 40 s simulated and at
            // least 4 s real. A fix goes out every 10th round, so at most 80 fixes are sent.
            for (int i = 0; i < 800 && orders.getAdapter() == null; i++) {
                if (i % 10 == 0) {
                    Location fix = new Location(LocationManager.GPS_PROVIDER);
                    fix.setLongitude(114.47);
                    fix.setLatitude(38.02);
                    fix.setAccuracy(5);
                    // The fix carries both the wall-clock time and the elapsed-realtime clock, as
                    // a fresh provider fix would.
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    shadowOf(lm).simulateLocation(fix);
                }
                // idleFor advances the paused main looper's clock and runs delayed tasks; the
                // short real sleep lets background network threads post their replies.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
            }
            // Its result is dropped and follow() still returns null for Home, so start() ends
            // after this screen.
            waitForNext(activity);
            print(activity);
        }
        return next;
    }

    /** Lets the app work (network replies come from other threads) until it opens a screen. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // There are 150 rounds with a 20 ms sleep each, so the wait lasts at least about 3 s of
        // real time before giving up.
        for (int i = 0; i < 150; i++) {
            // idle() runs everything posted to the main looper, including callbacks that network
            // threads posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without an explicit component are passed over, since start() can only build
            // a screen from a class name.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        // Starting at the decor view covers the whole window, not only the content layout.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty TextView, such as an unfilled EditText, reports its hint instead, so fields
            // show their placeholder.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.append(" [").append(text).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

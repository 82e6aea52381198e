package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dalbeno.commonlib.net.NetSetting;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.net.response.RespUserLogin;
import cn.com.dalbeno.ruiniu.util.Constants;
import cn.com.dalbeno.stub.StubServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh stub server, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public abstract class Harness {
    protected static final String PASSWORD = "123456";
    protected StubServer server;
    protected Application app;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Constants keeps the storage root it first saw for the whole run, while Robolectric gives each
     * test its own: FileProvider must see the same root, mounted as on a phone.
     */
    @Before
    public void startServer() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.SD_DIR));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        server = StubServer.start();
        System.setProperty(NetSetting.KEY_SERVER, server.origin());
        app = RuntimeEnvironment.getApplication();
        // UMeng's SDK posts its own setup notice as a toast once per process; it isn't the app's
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
    }

    /** The permissions WelcomeActivity asks for, as granted on an earlier launch. */
    protected void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
    }

    /** Home and Settings install the app's CrashHandler, which would end the run on a later error. */
    @After
    public void stopServer() {
        Thread.setDefaultUncaughtExceptionHandler(mDefaultHandler);
        System.clearProperty(NetSetting.KEY_SERVER);
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Stores a seeded collector's login as a successful login does. */
    protected PreferencesManager loggedInAs(String phone) {
        PreferencesManager prefs = PreferencesManager.getInstance(app);
        RespUserLogin user = new RespUserLogin();
        user.collectorId = server.collectorId(phone);
        user.phone = phone;
        grantPermissions();
        prefs.setFirstLoad();
        prefs.setCurPwd(PASSWORD);
        prefs.setmUserName(phone);
        prefs.saveLoginInfo(user);
        return prefs;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the activity to start the given screen, then creates it from that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The next screen started (Robolectric records them app-wide); permission requests are skipped. */
    protected static Intent nextIntent(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        Intent[] started = new Intent[1];
        waitUntil("an activity to start from " + from.getClass().getSimpleName(),
                () -> (started[0] = shadow.getNextStartedActivity()) != null
                        && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction()));
        return started[0];
    }

    /** Answers the activity's pending permission request as a user who allows all. */
    protected static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row the list's own adapter builds for a position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text view under root showing exactly (or containing) the text, or null. */
    protected static TextView withText(View root, String text, boolean exact) {
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) root;
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text, exact);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the dialog's view whose text is exactly the given one. */
    protected static void clickText(Dialog dialog, String text) {
        View view = withText(dialog.getWindow().getDecorView(), text, true);
        assertNotNull("no " + text + " in the dialog", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the stub server as another client would; answers the envelope's data (null on failure). */
    protected JsonObject api(String pathAndQuery) throws IOException {
        try (InputStream in = new URL(server.origin() + "/api/core/" + pathAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

/*
 * Drives HomeActivity against the stub server: starting and stopping order taking, the drawer and
 * bottom bar, the notification-settings prompt, the APK update check in its offered, failed,
 * silent and up-to-date cases, and the crash handler's install, log and upload. Each test seeds a
 * login with loggedInAs or home(), which also lets the main looper settle. It then acts through
 * click and the dialog helpers, and uses waitUntil wherever the screen only changes after an
 * asynchronous request. Crash logs share one directory across tests, so it is emptied before each
 * test.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbeno.ruiniu.account.MyWalletActivity;
import cn.com.dalbeno.ruiniu.account.OperatingAccountActivity;
import cn.com.dalbeno.ruiniu.app.crash.CrashHandler;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.goods.GoodsActivity;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.mine.UserInfoActivity;
import cn.com.dalbeno.ruiniu.settings.SettingsActivity;
import cn.com.dalbeno.ruiniu.util.Constants;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends HomeHarness {
    /**
     * Runs before every test because crashIsLoggedThenUploadedOnNextResume expects exactly one
     * file in the crash log directory, and a log left by an earlier test would break that count.
     */
    @Before
    public void clearLogs() {
        for (File log : new File(Constants.getCrashLogDir()).listFiles()) {
            log.delete();
        }
    }

    @Test
    public void homeOpensAfterLoginAndStopsTakingOrders() {
        // Seeds the login, then starts from WelcomeActivity and follows it to the HomeActivity it
        // opens, so the test takes the same route as a real launch.
        loggedInAs(C001);
        HomeActivity home = next(launch(WelcomeActivity.class), HomeActivity.class);
        // The server's id for this collector, used below to read its stop flag.
        String id = server.collectorId(C001);
        assertEquals("停止接单", text(home, R.id.nav_option_txt));

        // Tapping the label asks for confirmation first. After confirming, the label flips only
        // once the request completes, so the test waits for it instead of asserting at once.
        click(home, R.id.nav_option_txt);
        clickText(waitForDialog("确定停止接单吗"), "确定");
        waitUntil("the label to flip", () -> "开始接单".equals(text(home, R.id.nav_option_txt)));
        // The server records the stop as "0", and the screen confirms it with a toast.
        assertEquals("0", server.isStop(id));
        assertEquals("已停止接单", lastToast());
    }

    @Test
    public void drawerAndBottomBarOpenTheirScreens() {
        PreferencesManager prefs = loggedInAs(C001);
        prefs.setmName("张建国");
        HomeActivity home = launch(HomeActivity.class);
        // A one-element array so the anonymous listener can store the latest drawer state for the
        // test to read.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        ((DrawerLayout) home.findViewById(R.id.drawerLayout)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                drawerState[0] = state;
            }
        });
        // The avatar click starts the drawer moving. The test checks the settling state the
        // listener reported rather than a fully opened drawer.
        click(home, R.id.nav_ch);
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        assertEquals(C001, text(home, R.id.tv_home_username));
        // The header avatar shows the last character of the stored name, so "张建国" gives "国".
        assertEquals("国", text(home, R.id.tv_header_img));
        click(home, R.id.nav_mine);
        // Each drawer entry starts its own screen, checked by the class name of the next started
        // intent.
        assertEquals(UserInfoActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        click(home, R.id.nav_wallet);
        assertEquals(MyWalletActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        click(home, R.id.nav_yyzh);
        assertEquals(OperatingAccountActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        // This entry opens no screen and answers with a toast instead.
        click(home, R.id.nav_yjzh);
        assertEquals("功能开发中，敬请期待", lastToast());

        ViewPager pager = home.findViewById(R.id.viewpager);
        // The house tab moves the pager to page 1 and hides the order-taking toggle. The order tab
        // below brings back page 0 and the toggle.
        click(home, R.id.ll_house);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, home.findViewById(R.id.nav_option_txt_layout).getVisibility());
        // The centre image of the bottom bar opens GoodsActivity.
        click(home, R.id.iv_bottom_img);
        assertEquals(GoodsActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        click(home, R.id.ll_order);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_option_txt_layout).getVisibility());
    }

    @Test
    public void disabledNotificationsLeadToTheirSettings() {
        // Notifications are disabled before Home starts, so its start-up check shows the prompt.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        HomeActivity home = home().get();
        clickText(waitForDialog("通知权限未打开"), "确定");
        Intent settings = nextIntent(home);
        // The prompt leads to the app's own notification settings page, named by the settings
        // action and the package extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void newerApkIsOfferedDownloadedAndInstalled() throws IOException {
        // The published version "3" is newer than the installed version 1, so Home's start-up
        // check offers it.
        server.publishApk("瑞牛回收_v3.apk", "3", "3");
        HomeActivity home = home().get();
        Dialog offer = waitForDialog("发现新版本");
        // The release notes sit in the same dialog as the offer, so both texts resolve to one
        // dialog.
        assertSame(offer, dialogWith("修复已知问题"));
        clickText(offer, "立即更新");

        // Once the download completes, the app starts the installer with a VIEW intent for the
        // package-archive type, served through the app's FileProvider authority.
        Intent install = nextIntent(home);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.com.dalbeno.ruiniu.fileprovider", install.getData().getAuthority());
        // The file is found by the URI's last segment inside DOWNLOAD_APK_PATH. Its first two
        // bytes "PK" are the ZIP signature every APK begins with.
        File apk = new File(Constants.DOWNLOAD_APK_PATH, install.getData().getLastPathSegment());
        assertEquals("瑞牛回收_v3.apk", apk.getName());
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), 0, 2, StandardCharsets.US_ASCII));
        assertEquals("下载完成", PreferencesManager.getInstance(app).getIsloading());
        // Scans every dialog shown so far for the one holding the progress bar; if several match,
        // the last one wins.
        ProgressBar progress = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.update_dlg_progressbar) != null) {
                progress = dialog.findViewById(R.id.update_dlg_progressbar);
            }
        }
        // The bar reached 100 and is no longer on screen.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShown());
    }

    @Test
    public void withdrawnApkIsReportedAsFailedNotInstalled() {
        server.publishApk("ruiniu_gone.apk", "3", "3");
        HomeActivity home = home().get();
        Dialog offer = waitForDialog("发现新版本");
        server.publishApk("ruiniu_v4.apk", "4", "3"); // the offered APK's address now answers 404
        clickText(offer, "立即更新");
        // The failure shows only in the stored status, which the download sets asynchronously. No
        // installer is started and no partial file is left behind.
        waitUntil("the failed download", () -> "下载失败".equals(PreferencesManager.getInstance(app).getIsloading()));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(new File(Constants.DOWNLOAD_APK_PATH, "ruiniu_gone.apk").exists());
    }

    @Test
    public void silentUpdateDownloadsWithoutAsking() {
        // The same newer version, but with "1" as the third argument, makes Home download and
        // start the installer without showing the offer dialog.
        server.publishApk("ruiniu_v3.apk", "3", "1");
        HomeActivity home = home().get();
        assertEquals("ruiniu_v3.apk", nextIntent(home).getData().getLastPathSegment());
        assertNull(dialogWith("发现新版本"));
    }

    @Test
    public void equalVersionIsNotOffered() {
        // Published version "1" equals the installed one, so neither the start-up check nor the
        // manual check in settings offers it.
        server.publishApk("ruiniu_v1.apk", "1", "3");
        HomeActivity home = home().get();
        // The manual check from settings answers with a toast once the server replies.
        SettingsActivity settings = launch(SettingsActivity.class);
        click(settings, R.id.lay_update);
        waitUntil("the up-to-date toast", () -> "当前已是最新版本".equals(lastToast()));
        assertNull(dialogWith("发现新版本"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void crashHandlerIsInstalledOnceStorageIsAllowed() {
        loggedInAs(C001);
        // Storage permissions are denied and any earlier default handler is cleared, so the null
        // check below shows Home has not installed a crash handler yet.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.setDefaultUncaughtExceptionHandler(null);
        HomeActivity home = launch(HomeActivity.class);
        assertNull(Thread.getDefaultUncaughtExceptionHandler());
        // Granting the permissions through the activity makes Home install the CrashHandler
        // singleton as the default handler.
        allowPermissions(home);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void crashIsLoggedThenUploadedOnNextResume() throws IOException {
        // A Home built by home() has already installed CrashHandler, which the next assert
        // confirms.
        ActivityController<HomeActivity> home = home();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashHandler.getInstance(), handler);
        // CrashHandler ends the process after logging. This security manager lets every other
        // check pass but turns System.exit into a SecurityException carrying the status, so the
        // test JVM survives and can assert on it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("test crash"));
            fail("the process was not ended");
        } catch (SecurityException e) {
            // The handler exits with status 10.
            assertEquals("exit 10", e.getMessage());
        } finally {
            // Clearing the manager in finally keeps it away from later tests even when an assert
            // above fails.
            System.setSecurityManager(null);
        }
        // The toast is posted to the main looper, so the looper runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("很抱歉，程序出现异常，即将退出", lastToast());
        File[] logs = new File(Constants.getCrashLogDir()).listFiles();
        assertEquals(1, logs.length);
        String name = logs[0].getName();
        // The log name starts with the logged-in phone and an underscore and ends in .txt. The
        // name is the assert message, so a failure shows it.
        assertTrue(name, name.startsWith(C001 + "_") && name.endsWith(".txt"));
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("versionCode=1") && log.contains("test crash"));

        // Resuming Home uploads pending crash logs. The local file is deleted only after the
        // server holds it, hence the two separate waits.
        home.pause().resume();
        waitUntil("the log to be uploaded", () -> server.crashFileNames().contains(name));
        assertTrue(new String(server.crashFile(name), StandardCharsets.UTF_8).contains("test crash"));
        waitUntil("the uploaded log to be deleted", () -> !logs[0].exists());
    }
}

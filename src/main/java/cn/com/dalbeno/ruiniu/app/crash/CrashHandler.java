/*
 * Installs itself as the default uncaught-exception handler. On a crash it shows a toast on the
 * current activity, gathers the app version and the static fields of Build into a map, and writes
 * those pairs plus the stack trace to a text file before killing the process. init must be called
 * to register it and to read the user name used in the file name. The handler that was default
 * when the single instance was built is kept, and it is called only when handling fails.
 */
package cn.com.dalbeno.ruiniu.app.crash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cn.com.dalbeno.apptoollib.util.StringUtil;
import cn.com.dalbeno.commonlib.util.DeviceUtil;
import cn.com.dalbeno.commonlib.util.PkgUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.MainApplication;
import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 错误日志写入
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final String KEY_VERSION = "versionCode";
    private static CrashHandler instance;
    private Context mContext;
    private SimpleDateFormat mDateFormatter = new SimpleDateFormat("yyyyMMdd_HH_mm");
    private HashMap<String, String> mInfos = new HashMap<>();
    /**
     * Read when the singleton is constructed, before init registers this object, so it holds the
     * earlier handler rather than this one.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private String mUserName;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        Thread.setDefaultUncaughtExceptionHandler(this);

        // The user name is read once here, so later changes to it do not reach the file name.
        mUserName = PreferencesManager.getInstance(context).getmUserName();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The earlier handler runs only when handleException returns false, for example for a null
        // throwable. In either case the process is then killed with exit code 10.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /***
     * 显示崩溃提示
     */
    private void showToast() {
        MainApplication application = MainApplication.getInstance();
        final Activity currentActivity = application.getCurrentActivity();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            // The toast is posted to the main looper because the crash may be reported on any
            // thread.
            Handler uiHandler = new Handler(currentActivity.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(currentActivity, currentActivity.getString(R.string.crash_tip), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void collectDeviceInfo() {
        MainApplication application = MainApplication.getInstance();
        Activity currentActivity = application.getCurrentActivity();
        // The version code is recorded only when a live activity is known. Otherwise the key is
        // absent, unless an earlier report in this process already put it into the shared map.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            PkgUtil pkgUtil = PkgUtil.getInstance();
            String versionCode = pkgUtil.getVersionCode(currentActivity);
            mInfos.put(KEY_VERSION, versionCode);
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // A field whose value is null throws here and is logged and skipped, so one such
                // field does not stop the loop.
                mInfos.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        try {
            // Returns true whenever none of these steps throws, including when no file was
            // written, because saveCrashInfo2File catches its own errors and returns null.
            showToast();
            collectDeviceInfo();
            String fileName = saveCrashInfo2File(ex);
            Log.e(TAG, "handleException: " + fileName);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 生成错误日志文件名称
     *
     * @return 文件名称
     */
    public String saveFileName() {
        DeviceUtil deviceUtil = DeviceUtil.getInstance();
        StringBuilder sb = new StringBuilder();
        // The name joins the user name, the minute timestamp from mDateFormatter, the device brand
        // and system version joined by &, then the current millis and .txt. The millis keep two
        // reports from the same minute apart.
        sb.append(StringUtil.nullString(mUserName)).append("_")
                .append(mDateFormatter.format(new Date())).append("_")
                .append(deviceUtil.getDeviceBrand()).append("&")
                .append(deviceUtil.getSystemVersion()).append("_")
                .append(System.currentTimeMillis()).append(".txt");
        return sb.toString();
    }

    public String getTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        // Each cause in the chain is printed after the top-level trace, outermost first.
        Throwable cause = e.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        return writer.toString();
    }

    private String saveCrashInfo2File(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        // Each collected pair becomes one key=value line ending in CRLF, ahead of the stack trace.
        for (Map.Entry<String, String> entry : mInfos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("\r\n");
        }

        sb.append(getTrace(ex));
        try {
            String fileName = saveFileName();
            // When external storage is not mounted nothing is written, but the file name is still
            // returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String logDir = Constants.getCrashLogDir();
                String path = logDir + fileName;
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(path);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;
    }
}

/*
 * Sets up Umeng push for the app and ties the logged-in user to it. initPush must run first. It
 * initialises the SDK with keys from string resources, registers the device, adds the Xiaomi and
 * Huawei channels and installs two handlers: one for notification taps and one for arriving
 * notification messages. Both handlers parse the custom JSON payload into a UPushCustomEntity and
 * pass its openType toward HomeActivity. addPushAlias and deleteAlias attach and remove the
 * collector id as an alias of type "rn".
 */
package cn.com.dalbeno.ruiniu.upush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.app.MainApplication;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.upush.entity.UPushCustomEntity;

import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 友盟推送管理工具
 */
public class UPushHelper {

    private static final String TAG = "UPushHelper";
    /**
     * This is the key of the open-type field in the custom payload, and UMengPushSpecActivity
     * reads it too.
     */
    public static String KEY_TYPE = "openType";
    private static UPushHelper instance;
    private MainApplication mAppContext;
    /**
     * Set only in initPush. addPushAlias dereferences it, so addPushAlias must not be called
     * before initPush.
     */
    private PushAgent mPushAgent;

    private UPushHelper() {
        // Holds the application object rather than an activity, so the helper can outlive any
        // screen.
        mAppContext = MainApplication.getInstance();
    }

    public static UPushHelper getInstance() {
        if (instance == null) {
            instance = new UPushHelper();
        }
        return instance;
    }


    /**
     * 推送初始化-第一步
     */
    public void initPush() {
        // 通用初始化接口
        UMConfigure.init(mAppContext, mAppContext.getString(R.string.umeng_msg_appkey), "umeng", UMConfigure.DEVICE_TYPE_PHONE, mAppContext.getString(R.string.umeng_msg_secret));
        mPushAgent = PushAgent.getInstance(mAppContext);
        //通知音设置
        mPushAgent.setNotificationPlaySound(MsgConstant.NOTIFICATION_PLAY_SERVER);
        mPushAgent.setResourcePackageName("cn.com.dalbeno.ruiniu");
        UMConfigure.setLogEnabled(true);
        //注册推送服务 每次调用register都会回调
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e(TAG, "onSuccess()_:" + deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Log.e(TAG, "register_onFailure()_:" + errorCode + ", s1:" + errorMessage);
            }
        });
        //小米通道
        MiPushRegistar.register(mAppContext, mAppContext.getString(R.string.xiaomi_app_id), mAppContext.getString(R.string.xiaomi_app_key));

        //华为通道 初始化push推送服务
        HuaWeiRegister.register(mAppContext);

        setNotificationAction();
        setNotifyMsgAction();
    }

    /**
     * 通知的点击事件
     */
    private void setNotificationAction() {
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // The default custom action runs first. Then, only when custom is non-empty,
                // HomeActivity is started with the payload's openType.
                super.dealWithCustomAction(context, uMessage);
                Log.e(TAG, uMessage.toString());
                if (!TextUtils.isEmpty(uMessage.custom)) {
                    Log.e(TAG, uMessage.custom);
                    // Malformed custom JSON makes Gson throw here, and then no activity is
                    // started.
                    UPushCustomEntity entity = new Gson().fromJson(uMessage.custom, UPushCustomEntity.class);
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("openType", entity.openType);
                    // Needed because context here need not be an Activity, and Android requires a
                    // new task when an activity is started from a non-activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        };
        PushAgent.getInstance(mAppContext).setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 当应用程序在前台时的弹窗
     */
    private void setNotifyMsgAction() {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                Log.e(TAG, "dealWithNotificationMessage: " + uMessage.custom);
                if (!TextUtils.isEmpty(uMessage.custom)) {
                    Log.e(TAG, uMessage.custom);
                    UPushCustomEntity entity = new Gson().fromJson(uMessage.custom, UPushCustomEntity.class);
                    // This may be null or a destroyed activity; UpushUtils checks for that and
                    // then shows no dialog.
                    Activity act = mAppContext.getCurrentActivity();
                    UpushUtils.getInstance().upushClick(act, entity);
                }
                // The default handling still runs after the in-app dialog is queued, so it is not
                // replaced by the dialog.
                super.dealWithNotificationMessage(context, uMessage);
            }
        };
        PushAgent.getInstance(mAppContext).setMessageHandler(messageHandler);
    }

    public void addPushAlias() {
        final String userId = mAppContext.getCollectorId();
        // Aliases are set only when both a user id and a registration id exist; for example,
        // before device registration completes the id is empty and nothing happens.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
            // addAlias adds this id next to any others of type "rn", while setAlias below makes it
            // the only alias of that type. Both run, and each result is only logged.
            PushAgent.getInstance(mAppContext).addAlias(userId, "rn", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    if (isSuccess) {
                        Log.e(TAG, "alias was set successfully." + userId);
                    } else {
                        Log.e(TAG, "alias was set failed:" + message);
                    }
                }
            });
            PushAgent.getInstance(mAppContext).setAlias(userId, "rn", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    if (isSuccess) {
                        Log.e(TAG, "exclusive alias was set successfully.");
                    } else {
                        Log.e(TAG, "exclusive alias was set failed:" + message);
                    }
                }
            });
        }
    }

    /**
     * 登出推送
     */
    public void deleteAlias() {
        // Any exception from the SDK call is caught and printed, so a logout flow continues past
        // it.
        try {
            PushAgent.getInstance(mAppContext).deleteAlias(mAppContext.getCollectorId(), "rn", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.e(TAG, "remove alias is success:" + isSuccess + "," + message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

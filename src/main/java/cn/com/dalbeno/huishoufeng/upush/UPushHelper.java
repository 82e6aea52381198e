/*
 * Sets up Umeng push for the app through one lazily created helper bound to MainApplication.
 * initPush has to run first: it initializes the SDK with the app key and secret from string
 * resources and stores the PushAgent. It then stops notifications from showing while the app is in
 * the foreground, installs the message handler and registers the device, logging only the token or
 * error. addPushAlias and deleteAlias later link or unlink the current user id under the alias
 * type from resources; addPushAlias dereferences mPushAgent, so it needs initPush to have run. The
 * installed handler parses a message's custom JSON into UPushCustomEntity and passes it, together
 * with the current activity, to UpushUtils.
 */
package cn.com.dalbeno.huishoufeng.upush;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbeno.huishoufeng.R;
import cn.com.dalbeno.huishoufeng.app.MainApplication;
import cn.com.dalbeno.huishoufeng.upush.entity.UPushCustomEntity;

import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送辅助实现类
 */
public class UPushHelper {
    private static final String TAG = "UPushHelper";

    private static UPushHelper instance;
    private PushAgent mPushAgent;
    private MainApplication mAppContext;

    /**
     * Captures the application singleton once; every SDK call and resource lookup uses it as the
     * context.
     */
    private UPushHelper() {
        mAppContext = MainApplication.getInstance();
    }

    public static UPushHelper getInstance() {
        if (instance == null) {
            instance = new UPushHelper();
        }
        return instance;
    }

    public void initPush() {
        // The third argument is the channel name; both the key and the secret are read from
        // resources, so changing them needs no code change.
        UMConfigure.init(mAppContext, mAppContext.getString(R.string.umeng_msg_appkey), "umeng", UMConfigure.DEVICE_TYPE_PHONE, mAppContext.getString(R.string.umeng_msg_secret));
        mPushAgent = PushAgent.getInstance(mAppContext);
        //注册推送服务 每次调用register都会回调该接口
        UMConfigure.setLogEnabled(true);
        mPushAgent.setNotificaitonOnForeground(false);
        //处理接收到的消息通知
        setNotifyMsgAction();
        // register is asynchronous and its callbacks only log, so the device token is not stored
        // here; addPushAlias reads it back through getRegistrationId.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.e(TAG, "onSuccess()_:" + deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Log.e(TAG, "register_onFailure()_:" + errorCode + ", s1:" + errorMessage);
            }
        });
    }

    /**
     * 处理通知的打开事件
     */
    private void setNotificationAction() {
        // Builds a click handler for custom-action notifications that runs the default handling
        // first and then, when the payload carries custom JSON, hands the parsed entity and the
        // current activity to UpushUtils.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                super.dealWithCustomAction(context, uMessage);
                Log.e(TAG, uMessage.toString());
                // TextUtils.isEmpty covers both null and empty payloads, which skip parsing and
                // leave only the default action.
                if (!TextUtils.isEmpty(uMessage.custom)) {
                    Log.e(TAG, uMessage.custom);
                    UPushCustomEntity bean = new Gson().fromJson(uMessage.custom, UPushCustomEntity.class);
                    Activity activity = mAppContext.getCurrentActivity();
                    UpushUtils.getInstance().upushClick(activity, bean);
                }
            }
        };
        PushAgent pushAgent = PushAgent.getInstance(mAppContext);
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    private void setNotifyMsgAction() {
        //在此处理接收到的消息通知
        UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                Log.e(TAG, "dealWithNotificationMessage: " + uMessage.custom);
                // The custom payload is dispatched to UpushUtils before super displays the
                // notification, so the dialog and the notification both appear.
                if (!TextUtils.isEmpty(uMessage.custom)) {
                    Log.e(TAG, uMessage.custom);
                    UPushCustomEntity bean = new Gson().fromJson(uMessage.custom, UPushCustomEntity.class);
                    Activity activity = mAppContext.getCurrentActivity();
                    UpushUtils.getInstance().upushClick(activity, bean);
                }
                super.dealWithNotificationMessage(context, uMessage);
            }
        };
        PushAgent pushAgent = PushAgent.getInstance(mAppContext);
        pushAgent.setMessageHandler(umengMessageHandler);
    }

    /**
     * 友盟设置别名
     */
    public void addPushAlias() {
        String userId = mAppContext.getUserId_2();
        // Nothing is done when there is no user id or the device has no registration id yet,
        // because an alias needs both.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mPushAgent.getRegistrationId())) {
            // addAlias adds the user id as an alias of this type next to any existing ones; the
            // setAlias call below then binds it as the exclusive alias.
            PushAgent.getInstance(mAppContext).addAlias(userId, mAppContext.getResources().getString(R.string.umeng_alias_type), new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    if (isSuccess) {
                        Log.e(TAG, "alias was set successfully.");
                    } else {
                        Log.e(TAG, "alias was set failed:" + message);
                    }

                }
            });

            //可防止set产生的重复数据
            PushAgent.getInstance(mAppContext).setAlias(userId, mAppContext.getResources().getString(R.string.umeng_alias_type), new UTrack.ICallBack() {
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
     * 删除，友盟别名
     */
    public void deleteAlias() {
        // Any exception from the SDK call or the resource lookup is printed and swallowed, so
        // callers never see a failure; the removal result itself is only logged.
        try {
            //建议使用此方法删除
            PushAgent.getInstance(mAppContext).deleteAlias(mAppContext.getUserId_2(), mAppContext.getResources().getString(R.string.umeng_alias_type), new UTrack.ICallBack() {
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

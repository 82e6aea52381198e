/*
 * Activity the push SDK opens when a notification is tapped. onMessage parses the message JSON,
 * pulls the open-type value out of the nested custom payload and starts HomeActivity with it.
 * While alive, the activity is registered with ActUtil and removed again in onDestroy, and it
 * finishes after each message.
 */
package cn.com.dalbeno.ruiniu.upush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbeno.commonlib.util.ActUtil;
import cn.com.dalbeno.ruiniu.R;
import cn.com.dalbeno.ruiniu.home.HomeActivity;

import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

public class UMengPushSpecActivity extends UmengNotifyClickActivity {

    private static final String TAG = "UMengPushSpecActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upush_spec_activity);
        ActUtil.addAct(this);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        // The raw body is logged at error level on every message, including an empty one.
        Log.e(TAG, "body:" + body);
        if (!TextUtils.isEmpty(body)) {
            try {
                // The extra holds JSON with an outer body object, and custom is a further JSON
                // string nested inside that object.
                JSONObject bodyJson = new JSONObject(body).getJSONObject("body");
                if (bodyJson.has("custom")) {
                    String custom = bodyJson.getString("custom");
                    Log.i(TAG, "custom:" + custom);
                    // Every "//" sequence is stripped from the custom string before it is parsed
                    // as JSON.
                    JSONObject customJson = new JSONObject(custom.replace("//", ""));
                    if (customJson.has(UPushHelper.KEY_TYPE)) {
                        String openType = customJson.getString(UPushHelper.KEY_TYPE);
                        Intent openIntent = new Intent(this, HomeActivity.class);
                        openIntent.putExtra("openType", openType);
                        startActivity(openIntent);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on every path: an empty body, a missing key or a parse error skips the launch
        // and only closes the activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActUtil.removeAct(this);
    }
}

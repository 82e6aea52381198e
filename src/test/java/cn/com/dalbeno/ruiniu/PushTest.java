/*
 * Robolectric tests check how push messages reach Home. A message that arrives while Home runs
 * shows a dialog whose button restarts Home with the page to open. A tapped notification does the
 * same without the dialog, and with no screen open it starts Home directly. The tests pass message
 * payloads to the handlers registered on PushAgent, then deliver(...) hands Home the intent it
 * started. openType 1 leads to order page 0, and 2 leads to the warehouse's second page.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.upush.UMengPushSpecActivity;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The push server can't be reached: the tests hand the registered handlers what the SDK would. */
public class PushTest extends HomeHarness {
    /**
     * openType picks the page; openStr.content becomes the dialog's text.
     */
    private static final String NEW_ORDER = "{\"openType\":\"1\",\"openStr\":{\"content\":\"您有新的回收订单\"}}";
    private static final String TO_CONFIRM = "{\"openType\":\"2\",\"openStr\":{\"content\":\"入库单待确认\"}}";

    /** A notification message as the push server sends it; custom may be null. */
    private static UMessage message(String custom) throws JSONException {
        JSONObject body = new JSONObject().put("ticker", "瑞牛回收").put("title", "瑞牛回收").put("text", "新消息")
                .put("after_open", "go_custom");
        if (custom != null) {
            body.put("custom", custom);
        }
        return new UMessage(new JSONObject().put("msg_id", "uu0001").put("display_type", "notification").put("body", body));
    }

    /** The same message as the SDK hands it on when its notification is tapped. */
    private static UMessage tapped(String custom) throws JSONException {
        UMessage message = message(custom);
        message.clickOrDismiss = true;
        return message;
    }

    /** Home is singleTask: the system hands the running Home the intent it was started with. */
    private static void deliver(ActivityController<HomeActivity> home) {
        Intent intent = nextIntent(home.get());
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        home.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageWhileRunningShowsDialogThenOpensOrders() throws JSONException {
        ActivityController<HomeActivity> home = home();
        // Moving to the warehouse first means landing back on page 0 shows the message's effect.
        click(home.get(), R.id.ll_house);
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message(NEW_ORDER));
        Dialog dialog = waitForDialog("您有新的回收订单");
        // One dialog carries both the message's text and the content from custom.
        assertSame(dialog, dialogWith("新消息"));
        clickText(dialog, "查看");
        deliver(home);
        assertEquals(0, ((ViewPager) home.get().findViewById(R.id.viewpager)).getCurrentItem());
        // The order tab's label takes the toolbar colour once its page is selected.
        assertEquals(home.get().getColor(R.color.toolbar), ((TextView) home.get().findViewById(R.id.tv_order)).getCurrentTextColor());
    }

    @Test
    public void notificationTapOpensTheWarehouseToConfirm() throws JSONException {
        ActivityController<HomeActivity> home = home();
        // The click handler gets the tapped form of the message, with clickOrDismiss set.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, tapped(TO_CONFIRM));
        deliver(home);
        assertEquals(1, ((ViewPager) home.get().findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(1, ((ViewPager) home.get().findViewById(R.id.house_viewPager)).getCurrentItem());
    }

    @Test
    public void notificationTapWithNoScreenOpenStartsHome() throws JSONException {
        loggedInAs(C001);
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, tapped(TO_CONFIRM));
        // With no Home running, the tap itself starts Home and passes openType as a string extra.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("openType"));
    }

    @Test
    public void messageWithTypeOnlyStillOffersItsPage() throws JSONException {
        ActivityController<HomeActivity> home = home();
        click(home.get(), R.id.ll_house);
        // Without openStr the dialog still shows the message's text, and its button still opens
        // the page.
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message("{\"openType\":\"1\"}"));
        clickText(waitForDialog("新消息"), "查看");
        deliver(home);
        assertEquals(0, ((ViewPager) home.get().findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void vendorLandingOpensHomeWithItsType() throws JSONException {
        loggedInAs(C001);
        UMengPushSpecActivity landing = launch(UMengPushSpecActivity.class);
        // The landing gets the whole raw message as the body extra, starts Home with its type and
        // finishes.
        landing.onMessage(new Intent().putExtra("body", message(TO_CONFIRM).getRaw().toString()));
        Intent open = nextIntent(landing);
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("openType"));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void messageWithoutCustomOpensNothing() throws JSONException {
        HomeActivity home = home().get();
        PushAgent agent = PushAgent.getInstance(app);
        // With no custom field, neither handler shows a dialog or starts an activity.
        agent.getMessageHandler().handleMessage(app, message(null));
        agent.getNotificationClickHandler().handleMessage(app, tapped(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogWith("新消息"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}

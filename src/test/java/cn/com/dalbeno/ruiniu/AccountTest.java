/*
 * Robolectric scenarios for the operating account screens, run against the harness's stub server.
 * They cover the balance display and navigation, a recharge whose prepay order is handed to the
 * WeChat SDK, checks on the amount input, the monthly record list with paging and a type filter,
 * and the drawer entries. Each test logs in first, then drives views by id and waits until
 * server-backed results appear.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import cn.com.dalbeno.ruiniu.account.MyWalletActivity;
import cn.com.dalbeno.ruiniu.account.OperateAccountRecordActivity;
import cn.com.dalbeno.ruiniu.account.OperateRechargeActivity;
import cn.com.dalbeno.ruiniu.account.OperatingAccountActivity;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.util.Constants;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: the operating account (balance, WeChat recharge, records) and my wallet. */
public class AccountTest extends Harness {

    @Test
    public void balanceShowsTheLedgerAndLeavingGoesHome() {
        loggedInAs("13800000001");
        OperatingAccountActivity account = launch(OperatingAccountActivity.class);
        // The balance shown is the stub server's ledger for this user.
        waitUntil("the balance", () -> text(account, R.id.tv_operating_account).equals("502.00"));
        assertEquals("运营账户", text(account, R.id.nav_title));
        click(account, R.id.tv_operating_record);
        assertEquals(OperateAccountRecordActivity.class.getName(), nextIntent(account).getComponent().getClassName());

        // The flag is cleared first, so the assertion after back proves that the back button sets
        // it.
        RuiNiuContent.ORDERREFRASH = false;
        // Back does more than finish: it also starts HomeActivity.
        click(account, R.id.nav_back);
        assertEquals(HomeActivity.class.getName(), nextIntent(account).getComponent().getClassName());
        assertTrue(RuiNiuContent.ORDERREFRASH);
        assertTrue(account.isFinishing());
    }

    @Test
    public void rechargeHandsTheStubsPrepayOrderToWeChatAndTheBalanceStays() throws Exception {
        loggedInAs("13800000001");
        ActivityController<OperatingAccountActivity> controller = Robolectric.buildActivity(OperatingAccountActivity.class).setup();
        OperatingAccountActivity account = controller.get();
        waitUntil("the balance", () -> text(account, R.id.tv_operating_account).equals("502.00"));
        click(account, R.id.tv_operating_recharge);
        // Pauses the account screen as a real launch would, so the later resume shows what it
        // displays on return.
        controller.pause();
        OperateRechargeActivity recharge = next(account, OperateRechargeActivity.class);
        // The recharge screen shows the same balance with a currency sign.
        assertEquals("￥502.00", text(recharge, R.id.tv_operate_balance));

        // Must be installed before the tap so the request is captured.
        List<Object> sent = watchWeChat(recharge);
        type(recharge, R.id.edt_recharge_num, "50");
        click(recharge, R.id.tv_recharge_charge);
        // sent holds the PayReq at index 0 and sendReq's boolean answer at index 1.
        waitUntil("the pay request", () -> !sent.isEmpty());

        PayReq req = (PayReq) sent.get(0);
        // The server recorded a 50.00 recharge under the prepay id that reached the request.
        assertEquals("50.00", server.recharges("c001").get(req.prepayId));
        assertEquals(Constants.WXAPP_ID, req.appId);
        // The stub signed the order it sent (seeded key "stub-pay-key"): every field reached PayReq unchanged.
        String signed = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue + "&partnerid="
                + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp + "&key=stub-pay-key";
        // The fields joined in alphabetical key order, then hashed with MD5 and written as
        // uppercase hex, must equal the sign the stub computed.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(HexFormat.of().withUpperCase().formatHex(md5), req.sign);
        assertFalse((Boolean) sent.get(1));   // no WeChat app: the payment never starts

        // Finishing the recharge screen and resuming the account screen mimics the user returning.
        // With no payment made, both the server balance and the display stay unchanged.
        recharge.finish();
        controller.resume();
        waitUntil("the balance again", () -> server.balance("c001").equals("502.00")
                && text(account, R.id.tv_operating_account).equals("502.00"));
    }

    @Test
    public void rechargeRefusesAnEmptyAmountAndKeepsTwoDecimals() {
        loggedInAs("13800000001");
        OperateRechargeActivity recharge = launch(OperateRechargeActivity.class);
        click(recharge, R.id.tv_recharge_charge);
        // An empty amount is refused with a toast, and nothing reaches the server.
        assertEquals("请输入充值金额", lastToast());
        // A third decimal is cut, not rounded: 12.345 becomes 12.34.
        type(recharge, R.id.edt_recharge_num, "12.345");
        assertEquals("12.34", text(recharge, R.id.edt_recharge_num));
        assertTrue(server.recharges("c001").isEmpty());
    }

    @Test
    public void recordsFollowMonthAndTypeWithTotalsAndLoadTheNextPage() {
        loggedInAs("13800000001");
        OperateAccountRecordActivity records = launch(OperateAccountRecordActivity.class);
        ListView list = records.findViewById(R.id.pl_record_list);
        // The current month starts with zero totals and no rows.
        waitUntil("this month's totals", () -> text(records, R.id.tv_account_income).equals("收入：￥0.00"));
        assertEquals(0, list.getCount());

        click(records, R.id.tv_select_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(android.R.id.content).findViewWithTag("year")).setValue(2025);
        ((NumberPicker) picker.findViewById(android.R.id.content).findViewWithTag("month")).setValue(3);
        // Confirming the picker applies the chosen year and month. Idling the main looper lets the
        // click's posted work run.
        withText(picker.getWindow().getDecorView(), "确认", true).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2025-03", text(records, R.id.tv_select_time));
        // Fifteen rows form the first page of the chosen month.
        waitUntil("March's first page", () -> list.getCount() == 15);
        assertEquals("收入：￥295.00", text(records, R.id.tv_account_income));
        assertEquals("支出：￥252.90", text(records, R.id.tv_account_payout));
        // Each row renders as type|source|amount|time, as built by record.
        assertEquals("支出|-订单支付 HS202503160916|￥26.50|2025-03-16 15:16:00", record(list, 1));

        // Selecting the last of the fifteen rows makes the list fetch the next page, which adds
        // two rows for 17.
        list.setSelection(14);
        waitUntil("March's second page", () -> list.getCount() == 17);
        assertEquals("收入|-微信充值|￥51.00|2025-03-01 09:00:00", record(list, 16));

        // Picking income closes the popup and reloads the list with five income rows.
        click(records, R.id.tv_select_type);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.rb_operate_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pop.isShowing());
        assertEquals("收入", text(records, R.id.tv_select_type));
        waitUntil("March's income", () -> list.getCount() == 5);
        assertEquals("收入|-微信充值|￥67.00|2025-03-17 09:00:00", record(list, 0));
    }

    @Test
    public void drawerOpensMyWalletAndTheAccount() {
        loggedInAs("13800000001");
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.nav_wallet);
        MyWalletActivity wallet = next(home, MyWalletActivity.class);
        assertEquals("我的钱包", text(wallet, R.id.nav_title));
        // The drawer opens both my wallet and the operating account screen.
        click(home, R.id.nav_yyzh);
        assertEquals(OperatingAccountActivity.class.getName(), nextIntent(home).getComponent().getClassName());
    }

    /** Records what the screen hands to the WeChat SDK (the request and sendReq's answer) on its way through. */
    private static List<Object> watchWeChat(OperateRechargeActivity recharge) throws Exception {
        // Replaces the screen's private IWXAPI field with a proxy that forwards every call to the
        // real instance and records sendReq's request and result.
        Field field = OperateRechargeActivity.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI real = (IWXAPI) field.get(recharge);
        List<Object> sent = new ArrayList<>();
        field.set(recharge, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (p, m, args) -> {
            // Calls are forwarded first, so the screen still gets the real SDK's answers.
            Object result = m.invoke(real, args);
            if (m.getName().equals("sendReq")) {
                sent.add(args[0]);
                sent.add(result);
            }
            return result;
        }));
        return sent;
    }

    private static String record(ListView list, int index) {
        // Builds a fresh row view from the adapter instead of reading the on-screen child, so rows
        // outside the visible area can be checked.
        View row = list.getAdapter().getView(index, null, list);
        return text(row, R.id.item_record_type) + "|" + text(row, R.id.item_record_fromw) + "|" + text(row, R.id.item_record_num)
                + "|" + text(row, R.id.item_record_time);
    }

}

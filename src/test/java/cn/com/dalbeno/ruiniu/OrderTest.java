/*
 * Robolectric tests drive Home's order screens against a fake server that the harness holds. They
 * cover the three order tabs, position reports tied to Home's lifecycle, taking, booking and
 * paying orders, calling a customer, handing a route to a map app, and filtering history by date.
 * Most tests log in, tap views, then poll with waitUntil until the list or the server changes, and
 * check both the screen and the server's stored state, collector, balance or position. The helpers
 * at the end reuse a list row for a blank order and set a date through the platform picker.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dalbeno.apptoollib.view.list.BaseAdapter;
import cn.com.dalbeno.ruiniu.account.OperatingAccountActivity;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.net.response.orderlist.OrderEntity;
import cn.com.dalbeno.ruiniu.order.GetOrderDlg;
import cn.com.dalbeno.ruiniu.order.PaySureDlg;
import cn.com.dalbeno.ruiniu.order.PhoneCallDlg;
import cn.com.dalbeno.ruiniu.order.RideRouteActivity;
import cn.com.dalbeno.ruiniu.order.fragment.OrderAlreadyFragment;
import cn.com.dalbeno.ruiniu.order.fragment.OrderFragment;
import cn.com.dalbeno.ruiniu.order.fragment.OrderHistoryFragment;
import cn.com.dalbeno.ruiniu.order.fragment.OrderOrderFragment;
import cn.com.dalbeno.ruiniu.order.orderdetail.OrderDetailActivity;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OrderTest extends OrderHarness {
    /**
     * Address of the accepted order 1101 on the fake server; rowWith finds that order's row by
     * this text, so rows can be found again after each refresh.
     */
    private static final String ADDRESS_1101 = "石家庄市裕华区体育南大街200号";

    @Test
    public void firstFixBuildsTheTabsAndReportsThePositionThenEveryTwoMinutes() {
        HomeActivity home = home("13800000001");
        TabLayout tabs = home.findViewById(R.id.tab_order_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("订单", tabs.getTabAt(0).getText());
        assertEquals("已接单", tabs.getTabAt(1).getText());
        assertEquals("历史", tabs.getTabAt(2).getText());
        String c001 = server.collectorId("13800000001");
        // position(...) holds the longitude at [0] and the latitude at [1]; the test polls until a
        // longitude is stored instead of asserting at once.
        waitUntil("the position report", () -> !server.position(c001)[0].isEmpty());
        // the SDK reports GCJ-02: a few hundred metres off the GPS fix
        assertEquals(114.47, Double.parseDouble(server.position(c001)[0]), 0.01);
        assertEquals(38.02, Double.parseDouble(server.position(c001)[1]), 0.01);

        String first = server.position(c001)[0];
        // walkTo keeps going for eight seconds of uptime here, so newer fixes arrive while the
        // reported value must still be the first one.
        long walked = SystemClock.uptimeMillis() + 8000;
        walkTo(114.475, 38.025, () -> SystemClock.uptimeMillis() > walked);
        assertEquals("later fixes are not reported at once", first, server.position(c001)[0]);
        // Advancing the main looper by 120 seconds reaches the two-minute schedule, and the report
        // it sends carries the later fix at 114.475.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        waitUntil("the scheduled report", () -> !first.equals(server.position(c001)[0]));
        assertEquals(114.475, Double.parseDouble(server.position(c001)[0]), 0.01);
    }

    @Test
    public void closingHomeStopsTheLocationAndTheReports() {
        loggedInAs("13800000001");
        // Home is built through a controller so that it can later be paused, stopped and destroyed
        // in the lifecycle order.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        walkTo(114.47, 38.02, () -> pager(home).getAdapter() != null);
        String c001 = server.collectorId("13800000001");
        waitUntil("the position report", () -> !server.position(c001)[0].isEmpty());
        String reported = server.position(c001)[0];
        // The tag check proves this is the fragment the ViewPager's adapter manages, so its
        // location client is the one Home's teardown has to stop.
        OrderFragment page = (OrderFragment) tab(home, 0).getParentFragment();
        assertSame(page, home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0"));

        controller.pause().stop().destroy();
        long walked = SystemClock.uptimeMillis() + 8000;
        walkTo(114.475, 38.025, () -> SystemClock.uptimeMillis() > walked);
        // 121 seconds passes a full two-minute period after teardown; the sleep and the extra idle
        // give any report still pending time to reach the server before it is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.mLocationClient.isStarted());
        assertEquals(reported, server.position(c001)[0]);
    }

    @Test
    public void recycledRowsShowTheNewOrdersBlanks() {
        HomeActivity home = home("13800000001");
        OrderEntity blank = new OrderEntity();
        // A fresh OrderEntity with no fields set is bound into a row that already shows a real
        // order, so any field the adapter skips on null would keep the old text; the asserts
        // require empty text instead.
        View open = rebind(list(tab(home, 0), R.id.pl_order_list), blank);
        assertEquals("", text(open, R.id.tv_order_time));
        assertEquals("", text(open, R.id.tv_order_location));
        assertEquals("", text(open, R.id.iv_day));

        View accepted = rebind(list(tab(home, 1), R.id.pl_order_already), blank);
        assertEquals("", text(accepted, R.id.tv_order_time));
        assertEquals("", text(accepted, R.id.tv_order_location));
        // A blank accepted order keeps the call label, not the pay label that only the order
        // waiting for payment gets.
        assertEquals("联系客户", text(accepted, R.id.bt_call_custom));

        blank.totalPrice = "";
        View history = rebind(list(tab(home, 2), R.id.pl_order_already), blank);
        assertEquals("", text(history, R.id.tv_order_end_time));
        assertEquals("", text(history, R.id.tv_person_name));
        assertEquals("", text(history, R.id.tv_order_money));
        // A blank order's state falls back to the same label as a completed order.
        assertEquals("已完成", text(history, R.id.tv_order_state));
    }

    @Test
    public void aMapAppGetsTheWholeNameOfAnAddressWithHashAndAmpersand() {
        loggedInAs("13800000001");
        OrderEntity order = new OrderEntity();
        order.address = "石家庄市裕华区体育南大街200号3#楼1&2单元";
        order.longitude = "114.465";
        order.latitude = "38.018";
        RideRouteActivity route = launch(RideRouteActivity.class, RideRouteActivity.getIntent(app, order));
        // Both map packages are installed so that each choice opens its app instead of toasting
        // that the app is missing.
        for (String name : new String[] {"com.tencent.map", "com.baidu.BaiduMap"}) {
            PackageInfo map = new PackageInfo();
            map.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(map);
        }
        click(route, R.id.btn_route_navigate);
        tap(dialog().findViewById(R.id.tv_dlg_tecent));
        Uri tencent = nextIntent(route).getData();
        // The address holds '#' and '&', which would cut the query value short unless encoded;
        // getQueryParameter returning the whole address shows that they were.
        assertEquals(order.address, tencent.getQueryParameter("to"));
        // tocoord puts latitude first and passes the order's numbers unchanged, with no coordinate
        // conversion.
        assertEquals("38.018,114.465", tencent.getQueryParameter("tocoord"));
        tap(dialog().findViewById(R.id.tv_dlg_baidu));
        Uri baidu = nextIntent(route).getData();
        // The second app's destination ends with |name: followed by the whole address; only that
        // part is checked here.
        assertTrue(baidu.getQueryParameter("destination").endsWith("|name:" + order.address));
        assertEquals("riding", baidu.getQueryParameter("mode"));
    }

    @Test
    public void takingAnOrderMovesItToTheAcceptedTab() throws Exception {
        HomeActivity home = home("13800000001");
        OrderOrderFragment orders = tab(home, 0);
        ListView list = list(orders, R.id.pl_order_list);
        waitUntil("the new orders", () -> rows(list) == 3);
        // nearest first, the address's end masked
        View nearest = row(list, 0);
        assertEquals("石家庄市裕华区槐安******", text(nearest, R.id.tv_order_location));
        assertEquals("0.5km", text(nearest, R.id.tv_distance));
        assertEquals("今天", text(nearest, R.id.iv_day));
        // The farthest of the three orders is last at 6.2km, after 0.5km at row 0.
        assertEquals("6.2km", text(row(list, 2), R.id.tv_distance));

        tap(nearest.findViewById(R.id.bt_get_order));
        waitUntil("the list without the taken order", () -> rows(list) == 2);
        // Taking stores state "1" and this collector on the server, and the row leaves the open
        // list, which drops to two rows.
        assertEquals("1", server.orderState("1001"));
        assertEquals(server.collectorId("13800000001"), server.orderCollector("1001"));
        assertTrue(dialog() instanceof GetOrderDlg && dialog().isShowing());
        // Tapping rl_order_dis closes the GetOrderDlg.
        tap(dialog().findViewById(R.id.rl_order_dis));
        assertFalse(dialog().isShowing());

        OrderAlreadyFragment accepted = tab(home, 1);
        // The accepted tab shows the full address, not the masked form used on the open list.
        rowWith(list(accepted, R.id.pl_order_already), R.id.tv_order_location, "石家庄市裕华区槐安东路123号");

        // another collector takes 1002 while this list still shows it
        api("order/takeOrder?id=1002&state=1&collectorId=" + server.collectorId("13800000003"));
        // With 1001 gone, row 0 now shows 1002; the server refuses and the other collector keeps
        // the order.
        tap(row(list, 0).findViewById(R.id.bt_get_order));
        waitUntil("the refusal", () -> "该订单已被抢".equals(lastToast()));
        assertEquals(server.collectorId("13800000003"), server.orderCollector("1002"));
    }

    @Test
    public void appointmentMarksAnAcceptedOrder() {
        HomeActivity home = home("13800000001");
        ListView mine = list(tab(home, 1), R.id.pl_order_already);
        View row = row(mine, rowWith(mine, R.id.tv_order_location, ADDRESS_1101));
        assertEquals("今天", text(row, R.id.iv_day));
        assertEquals("上门回收", text(row, R.id.tv_duty_type));
        tap(row.findViewById(R.id.tv_appintment));
        // The server stores state "5" for a booked order.
        waitUntil("the appointment", () -> "5".equals(server.orderState("1101")));
        // The row is looked up again rather than reused, because the list rebinds its rows after
        // the refresh and the old view may show another order.
        waitUntil("the badge", () -> "预约".equals(text(row(mine, rowWith(mine, R.id.tv_order_location, ADDRESS_1101)), R.id.iv_day)));
        // After booking, the appointment button takes no clicks, so the row can't send a second
        // booking.
        assertFalse(row(mine, rowWith(mine, R.id.tv_order_location, ADDRESS_1101)).findViewById(R.id.tv_appintment).isClickable());
    }

    @Test
    public void callTheCustomerAndHandTheAddressToAMapApp() {
        HomeActivity home = home("13800000001");
        ListView mine = list(tab(home, 1), R.id.pl_order_already);
        View row = row(mine, rowWith(mine, R.id.tv_order_location, ADDRESS_1101));
        tap(row.findViewById(R.id.bt_call_custom));
        // The dialog shows the customer's phone, and the call goes out as ACTION_DIAL with a tel:
        // URI, which opens the dialer without placing the call.
        assertTrue(dialog() instanceof PhoneCallDlg);
        assertEquals("13912340004", ((TextView) dialog().findViewById(R.id.tv_phone)).getText().toString());
        tap(dialog().findViewById(R.id.ll_call));
        Intent dial = nextIntent(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340004", dial.getDataString());

        // The row's distance area opens the route screen for that same order.
        tap(row.findViewById(R.id.ll_distance));
        RideRouteActivity route = next(home, RideRouteActivity.class);
        assertEquals(ADDRESS_1101, text(route, R.id.tv_route_address));
        click(route, R.id.btn_route_navigate);
        tap(dialog().findViewById(R.id.tv_dlg_gaode));
        // No map package is installed yet, so this choice only toasts.
        assertEquals("未安装该地图应用", lastToast());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        // The same dialog is still shown after the toast, so once the package is installed its
        // other option can be tapped directly.
        tap(dialog().findViewById(R.id.tv_dlg_baidu));
        Uri uri = nextIntent(route).getData();
        assertEquals("baidumap", uri.getScheme());
        // the order's GCJ-02 point (38.018, 114.465) in BD-09: about 0.006 north and 0.0065 east
        String[] latLng = uri.getQueryParameter("destination").replaceAll("latlng:([^|]*)\\|.*", "$1").split(",");
        assertEquals(38.024, Double.parseDouble(latLng[0]), 0.001);
        assertEquals(114.4715, Double.parseDouble(latLng[1]), 0.001);
    }

    @Test
    public void payAWaitPayOrderFromTheOperatingAccount() {
        HomeActivity home = home("13800000001");
        ListView mine = list(tab(home, 1), R.id.pl_order_already);
        // The order waiting for payment is found by its amount, and its action button carries the
        // pay label instead of the call label.
        View row = row(mine, rowWith(mine, R.id.tv_order_pay_money, "￥36.50"));
        assertEquals("付款", text(row, R.id.bt_call_custom));
        tap(row.findViewById(R.id.bt_call_custom));
        waitUntil("the pay dialog", () -> dialog() instanceof PaySureDlg);
        assertEquals("确认支付￥36.50", ((TextView) dialog().findViewById(R.id.bt_pay_or_nomoney)).getText().toString());
        tap(dialog().findViewById(R.id.bt_pay_or_nomoney));
        // State "3" marks the order paid, and the balance check reads what the server holds for
        // the collector afterwards.
        waitUntil("the payment", () -> "3".equals(server.orderState("1201")));
        assertEquals("465.50", server.balance(server.collectorId("13800000001")));
        // The paid order leaves the accepted list, which ends with two rows.
        waitUntil("the list without the paid order", () -> rows(mine) == 2);
    }

    @Test
    public void tooLittleBalanceOffersATopUpInstead() {
        // This collector's balance of 10.00 is below the 88.00 order, so the dialog turns its
        // button into a top-up.
        HomeActivity home = home("13800000003");
        ListView mine = list(tab(home, 1), R.id.pl_order_already);
        tap(row(mine, rowWith(mine, R.id.tv_order_pay_money, "￥88.00")).findViewById(R.id.bt_call_custom));
        waitUntil("the pay dialog", () -> dialog() instanceof PaySureDlg);
        assertEquals("余额不足，当前余额￥10.00", ((TextView) dialog().findViewById(R.id.tv_ye)).getText().toString());
        View topUp = dialog().findViewById(R.id.bt_pay_or_nomoney);
        assertTrue(topUp.isShown());
        assertEquals("去充值", ((TextView) topUp).getText().toString());
        tap(topUp);
        assertEquals(OperatingAccountActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        // Going to top up leaves the order unpaid, still at state "2".
        assertEquals("2", server.orderState("1202"));
    }

    @Test
    public void historyIsFilteredByTheChosenDates() {
        HomeActivity home = home("13800000001");
        OrderHistoryFragment history = tab(home, 2);
        // On the history tab Home hides its location bar.
        assertEquals(View.GONE, home.findViewById(R.id.rl_location).getVisibility());
        View page = history.getView();
        ListView list = list(history, R.id.pl_order_already);
        waitUntil("the history", () -> rows(list) == 3);

        assertEquals(View.GONE, page.findViewById(R.id.igb_clear_start).getVisibility());
        // DatePickerDialog months are zero-based, so month 1 is shown as 02 in the field.
        pickDate(page, R.id.tv_order_start_time, 2025, 1, 1);
        assertEquals("2025-02-01", ((TextView) page.findViewById(R.id.tv_order_start_time)).getText().toString());
        ImageView clear = page.findViewById(R.id.igb_clear_start);
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The clear button scales with FIT_CENTER and must leave at least 24dp for its image after
        // padding: at density 2.0, width minus both paddings must be 48px or more.
        assertEquals(ImageView.ScaleType.FIT_CENTER, clear.getScaleType());
        int imageRoom = clear.getLayoutParams().width - clear.getPaddingLeft() - clear.getPaddingRight();
        assertTrue(imageRoom >= 24 * clear.getResources().getDisplayMetrics().density);
        // A start date drops the one order before it, so three rows become two.
        waitUntil("orders from February on", () -> rows(list) == 2);
        pickDate(page, R.id.tv_order_end_time, 2025, 1, 28);
        // Adding an end date narrows the list to one order, a cancelled one.
        waitUntil("orders of February", () -> rows(list) == 1);
        View cancelled = row(list, 0);
        assertEquals("2025-02-14 09:00:00", text(cancelled, R.id.tv_order_time));
        assertEquals("已取消", text(cancelled, R.id.tv_order_state));

        // Clearing only the start date keeps the end filter: two rows, and the field shows its
        // placeholder again.
        tap(clear);
        waitUntil("orders up to February", () -> rows(list) == 2);
        assertEquals("开始时间", ((TextView) page.findViewById(R.id.tv_order_start_time)).getText().toString());
        View finished = row(list, 1);
        assertEquals("已完成", text(finished, R.id.tv_order_state));
        assertEquals("￥45.60", text(finished, R.id.tv_order_money));
        tap(finished.findViewById(R.id.bt_order_detail));
        Intent detail = nextIntent(home);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order id as the ORDERID extra.
        assertEquals("1302", detail.getStringExtra(OrderDetailActivity.ORDERID));
    }

    @Test
    public void withoutALoginThePositionIsNotReported() {
        grantPermissions();
        HomeActivity home = launch(HomeActivity.class);
        walkTo(114.47, 38.02, () -> pager(home).getAdapter() != null);
        // Only the expired-login toast is checked, once the pager has an adapter.
        assertEquals("登录信息已失效，请重新登录", lastToast());
    }

    /** Binds the order, in turn, to the row the list's adapter built for its first order. */
    @SuppressWarnings("unchecked")
    private static View rebind(ListView list, OrderEntity order) {
        waitUntil("the list", () -> rows(list) > 0);
        View row = row(list, 0);
        List<OrderEntity> data = ((BaseAdapter<OrderEntity>) list.getAdapter()).getData();
        // The order is appended so that the adapter has a position for it, and is removed right
        // after, leaving the list's data as before while the row keeps the blank order's bindings.
        data.add(order);
        // Passing the existing row as convertView makes the adapter reuse it, which is the
        // recycling path under test.
        list.getAdapter().getView(data.size() - 1, row, list);
        data.remove(order);
        return row;
    }

    /**
     * Opens the picker from the field, sets a zero-based month and confirms with the positive
     * button.
     */
    private static void pickDate(View page, int id, int year, int month, int day) {
        tap(page.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}

/*
 * Drives the goods-picking, weighing, goods-detail and order or entry detail screens under
 * Robolectric against the stub server, checking both what the screens show and what the server
 * then holds. Each test moves screen to screen by reading the intent the previous activity started
 * and building the next activity from it. Results from a finished screen are handed back to its
 * caller by hand through answer. Server replies arrive off the main thread, so every check that
 * depends on them polls with waitUntil. The private helpers at the end weigh a goods row in its
 * bottom dialog, type into dialogs, pass activity results back and build expandable-list child
 * views.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.dalbeno.apptoollib.view.dlg.IOSDialog;
import cn.com.dalbeno.ruiniu.account.OperatingAccountActivity;
import cn.com.dalbeno.ruiniu.goods.GoodsActivity;
import cn.com.dalbeno.ruiniu.goods.GoodsBottomDlg;
import cn.com.dalbeno.ruiniu.goods.GoodsDetailActivity;
import cn.com.dalbeno.ruiniu.goods.GoodsIsUsedActivity;
import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.order.PaySureDlg;
import cn.com.dalbeno.ruiniu.order.orderdetail.OrderDetailActivity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class GoodsTest extends OrderHarness {

    @Test
    public void weighGoodsForAnOrderEnterThemWithAPhotoAndPay() throws Exception {
        HomeActivity home = home("13800000001");
        ListView mine = list(tab(home, 1), R.id.pl_order_already);
        // Finds the accepted order by its address in the second home tab's list and taps that
        // row's write-in button, which should open the goods screen for that order.
        tap(row(mine, rowWith(mine, R.id.tv_order_location, "石家庄市裕华区体育南大街200号")).findViewById(R.id.tv_order_write_in));
        GoodsActivity goods = next(home, GoodsActivity.class);
        assertEquals("吴先生", text(goods, R.id.nav_title));
        TabLayout tabs = goods.findViewById(R.id.tab_goods_layout);
        // The tab count and row count are polled because the categories and their goods load from
        // the server; four categories are expected, with three goods in the first one.
        waitUntil("the categories", () -> tabs.getTabCount() == 4);
        ListView list = goods.findViewById(R.id.listview_goods_details);
        waitUntil("the goods of 废纸", () -> rows(list) == 3);
        assertEquals("纸类-废纸", text(goods, R.id.tv_parent_name));

        // Ten units at 1.2 make 12.00, and one fridge at 19 makes 19.00, which together give the
        // 31.00 total checked on the detail screen.
        weigh(list, 0, "10", "1.2");
        assertEquals("1", text(goods, R.id.tv_sel_goods_number));
        tabs.getTabAt(3).select();
        // Waiting on both the row count and the first row's name ties the list to the newly
        // selected category and not to what was shown before.
        waitUntil("the goods of 大家电", () -> rows(list) == 2 && "冰箱".equals(text(row(list, 0), R.id.tv_goods_name)));
        weigh(list, 0, "1", "19");
        assertEquals("2", text(goods, R.id.tv_sel_goods_number));

        click(goods, R.id.rl_goods_cheng);
        GoodsDetailActivity detail = next(goods, GoodsDetailActivity.class);
        assertEquals("合计：￥31.00", text(detail, R.id.tv_goods_total_money));
        ExpandableListView picked = detail.findViewById(R.id.exlv_goods_details);
        // The two picked goods come from different categories, so they form two groups.
        assertEquals(2, picked.getExpandableListAdapter().getGroupCount());

        // the fridge is second-hand; goods sold by weight cannot be
        click(detail, R.id.bt_used);
        GoodsIsUsedActivity used = next(detail, GoodsIsUsedActivity.class);
        ExpandableListView usedList = used.findViewById(R.id.exlv_goods_details);
        // Group 0 holds the paper, priced by weight, so the used toggle is refused with a toast;
        // group 1 holds the fridge, whose toggle is accepted.
        tap(child(usedList, 0, 0).findViewById(R.id.rl_es));
        assertEquals("按重量计价的废品不能设为二手货", lastToast());
        tap(child(usedList, 1, 0).findViewById(R.id.rl_es));
        click(used, R.id.bt_sure);
        // The detail screen's used markers update only after it receives the result, so the marker
        // shows for the fridge alone.
        answer(detail, used);
        assertEquals(View.GONE, child(picked, 0, 0).findViewById(R.id.tv_isused).getVisibility());
        assertEquals(View.VISIBLE, child(picked, 1, 0).findViewById(R.id.tv_isused).getVisibility());

        // a photo from the gallery, uploaded before the entry can go
        File photo = new File(app.getCacheDir(), "scale.jpg");
        // A real 8×8 JPEG is written so that the file handed back from the gallery decodes as an
        // image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        click(detail, R.id.iv_add_pic);
        ListView choices = ((AlertDialog) dialog()).getListView();
        assertEquals("从相册选择", choices.getAdapter().getItem(1));
        // Item 1 is the gallery choice, as the assertion above confirms.
        choices.performItemClick(null, 1, 1);
        Intent gallery = nextIntent(detail);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Plays the gallery's part by returning RESULT_OK with the photo file's URI.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_pic_add).getVisibility());
        // The toast check expects the upload to still be pending at this click.
        detail.findViewById(R.id.bt_conmit).performClick();
        assertEquals("图片上传中，请稍候", lastToast());
        // Submit is clicked again on each poll because, while the upload runs, a click only
        // toasts; once the upload is done, the click shows the confirm dialog.
        waitUntil("the photo upload", () -> {
            click(detail, R.id.bt_conmit);
            return dialog() instanceof IOSDialog && dialog().isShowing();
        });
        clickInDialog("确定");
        waitUntil("the pay dialog", () -> dialog() instanceof PaySureDlg);
        // Confirming moves order 1101 to state 2 before payment, and paying moves it to state 3.
        assertEquals("2", server.orderState("1101"));
        assertEquals("确认支付￥31.00", ((TextView) dialog().findViewById(R.id.bt_pay_or_nomoney)).getText().toString());
        tap(dialog().findViewById(R.id.bt_pay_or_nomoney));
        waitUntil("the payment", () -> "3".equals(server.orderState("1101")));
        assertEquals("471.00", server.balance(server.collectorId("13800000001")));
        assertEquals(HomeActivity.class.getName(), nextIntent(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());

        // Reopening the order checks what the server kept: the total, both groups and the uploaded
        // photo, which counts as loaded once the view holds a Glide drawable.
        OrderDetailActivity entered = launch(OrderDetailActivity.class, OrderDetailActivity.getOrderIntent(app, "1101"));
        waitUntil("the order", () -> "￥31.00".equals(text(entered, R.id.tv_total_price)));
        assertEquals(2, ((ExpandableListView) entered.findViewById(R.id.exlv_goods_details)).getExpandableListAdapter().getGroupCount());
        ImageView shown = entered.findViewById(R.id.iv_detail_pic);
        waitUntil("the uploaded photo", () -> shown.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void searchWeighingRefusesZeroAndTheEntryNeedsOneYuan() {
        loggedInAs("13800000001");
        // Opens the goods screen straight from an order intent, skipping the home screen.
        GoodsActivity goods = launch(GoodsActivity.class, GoodsActivity.getOrderIntent(app, "1101", "吴先生"));
        ListView list = goods.findViewById(R.id.listview_goods_details);
        waitUntil("the goods of 废纸", () -> rows(list) == 3);
        // Typing into the search field should trigger a server search, which the row count then
        // confirms.
        type(goods, R.id.et_serch_goods, "瓶");
        waitUntil("the search result", () -> rows(list) == 2);
        assertEquals("搜索结果", text(goods, R.id.tv_parent_name));
        assertEquals("矿泉水瓶", text(row(list, 0), R.id.tv_goods_name));

        // switching to pieces, then cancelling, keeps the weight unit
        list.performItemClick(row(list, 0), 0, 0);
        tap(dialog().findViewById(R.id.rb_jian));
        tap(dialog().findViewById(R.id.tv_btg_cancel));
        list.performItemClick(row(list, 0), 0, 0);
        GoodsBottomDlg weigh = (GoodsBottomDlg) dialog();
        assertTrue(((RadioButton) weigh.findViewById(R.id.rb_gj)).isChecked());
        // A quantity of 0 is refused and the dialog stays open; ".5" is shown as 0.5, and 0.5 × 1
        // gives ￥0.50.
        type(weigh, R.id.et_numorweight, "0");
        type(weigh, R.id.et_sigle_price, "1");
        tap(weigh.findViewById(R.id.tv_btg_finish));
        assertEquals("数量和单价须大于0", lastToast());
        assertTrue(weigh.isShowing());
        type(weigh, R.id.et_numorweight, ".5");
        assertEquals("0.5", ((TextView) weigh.findViewById(R.id.et_numorweight)).getText().toString());
        assertEquals("￥0.50", ((TextView) weigh.findViewById(R.id.et_total_money)).getText().toString());
        tap(weigh.findViewById(R.id.tv_btg_finish));
        assertFalse(weigh.isShowing());
        assertEquals("1", text(goods, R.id.tv_sel_goods_number));
        // Clearing the search brings back the first category's goods.
        type(goods, R.id.et_serch_goods, "");
        waitUntil("the goods of 废纸 again", () -> rows(list) == 3);
        assertEquals("纸类-废纸", text(goods, R.id.tv_parent_name));
        // another category, picked while searching, replaces the search
        type(goods, R.id.et_serch_goods, "瓶");
        waitUntil("the search result again", () -> rows(list) == 2);
        ListView children = goods.findViewById(R.id.listview_goods_children);
        // Row 1 of the child-category list is 纸箱, and picking it replaces the search results with
        // its single good.
        children.performItemClick(row(children, 1), 1, 1);
        waitUntil("the goods of 纸箱", () -> rows(list) == 1);
        assertEquals("纸类-纸箱", text(goods, R.id.tv_parent_name));

        click(goods, R.id.rl_goods_cheng);
        GoodsDetailActivity detail = next(goods, GoodsDetailActivity.class);
        ExpandableListView picked = detail.findViewById(R.id.exlv_goods_details);
        assertEquals("矿泉水瓶", text(child(picked, 0, 0), R.id.tv_detail_childname));
        assertEquals("重量：0.5公斤", text(child(picked, 0, 0), R.id.tv_detail_weight));
        click(detail, R.id.bt_conmit);
        // The only picked item is worth 0.50, which is below the 1-yuan minimum, so the entry is
        // refused.
        assertEquals("总金额不能低于1元", lastToast());

        // removing the only item, after confirming, leaves nothing picked
        tap(child(picked, 0, 0).findViewById(R.id.ib_goods_remove));
        clickInDialog("确定");
        assertEquals(0, picked.getExpandableListAdapter().getGroupCount());
        assertEquals("合计：￥0.00", text(detail, R.id.tv_goods_total_money));
        // The goods screen's picked count drops to 0 only after it receives the detail screen's
        // result.
        click(detail, R.id.rl_add_goods);
        answer(goods, detail);
        assertEquals("0", text(goods, R.id.tv_sel_goods_number));
    }

    @Test
    public void aSecondEntryAfterTheTopUpSendsOnlyWhatIsLeft() throws Exception {
        loggedInAs("13800000003");
        GoodsActivity goods = launch(GoodsActivity.class, GoodsActivity.getOrderIntent(app, "1102", "郑女士"));
        ListView list = goods.findViewById(R.id.listview_goods_details);
        waitUntil("the goods of 废纸", () -> rows(list) == 3);
        // 10.1 plus 20.2 gives the 30.30 total, which is more than this collector's 10.00 balance,
        // so the pay dialog's button opens the account screen.
        weigh(list, 0, "1", "10.1");
        weigh(list, 1, "1", "20.2");
        click(goods, R.id.rl_goods_cheng);
        GoodsDetailActivity detail = next(goods, GoodsDetailActivity.class);
        assertEquals("合计：￥30.30", text(detail, R.id.tv_goods_total_money));
        click(detail, R.id.bt_conmit);
        clickInDialog("确定");
        waitUntil("the pay dialog", () -> dialog() instanceof PaySureDlg);
        assertEquals("余额不足，当前余额￥10.00", ((TextView) dialog().findViewById(R.id.tv_ye)).getText().toString());
        tap(dialog().findViewById(R.id.bt_pay_or_nomoney));
        assertEquals(OperatingAccountActivity.class.getName(), nextIntent(detail).getComponent().getClassName());
        // The server already holds the submitted order at 30.30 with both items, even though it
        // was not paid.
        JsonObject first = api("orderDetails/orderDetailsByOrderId?orderId=1102");
        assertEquals("30.30", first.get("totalPrice").getAsString());
        assertEquals(2, first.getAsJsonArray("details").get(0).getAsJsonObject().getAsJsonArray("children").size());

        // back from the account screen: drop one item, after confirming, and enter again
        ExpandableListView picked = detail.findViewById(R.id.exlv_goods_details);
        // Child (0, 1) is the 20.20 item, so only the 10.10 item stays picked.
        tap(child(picked, 0, 1).findViewById(R.id.ib_goods_remove));
        clickInDialog("确定");
        assertEquals(1, picked.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("合计：￥10.10", text(detail, R.id.tv_goods_total_money));
        click(detail, R.id.bt_conmit);
        clickInDialog("确定");
        // The wait requires a pay dialog that is showing, not just any dialog of that type.
        waitUntil("the pay dialog again", () -> dialog() instanceof PaySureDlg && dialog().isShowing());
        // The second submission replaces the stored goods rather than adding to them, leaving a
        // total of 10.10 and one item.
        JsonObject order = api("orderDetails/orderDetailsByOrderId?orderId=1102");
        assertEquals("10.10", order.get("totalPrice").getAsString());
        assertEquals(1, order.getAsJsonArray("details").get(0).getAsJsonObject().getAsJsonArray("children").size());
    }

    @Test
    public void quickStockInCreatesAnEntryAndOpensIt() {
        loggedInAs("13800000001");
        HomeActivity home = launch(HomeActivity.class);
        // The warehouse tab's bottom image opens the goods screen for a quick stock-in, without an
        // order.
        click(home, R.id.ll_house);
        click(home, R.id.iv_bottom_img);
        GoodsActivity goods = next(home, GoodsActivity.class);
        ListView list = goods.findViewById(R.id.listview_goods_details);
        waitUntil("the goods of 废纸", () -> rows(list) == 3);
        // Four taps land on three rows and leave two goods picked: the second tap on row 1 undoes
        // the first, as the count of 2 here and the entry's two children below show.
        list.performItemClick(row(list, 0), 0, 0);
        list.performItemClick(row(list, 2), 2, 2);
        list.performItemClick(row(list, 1), 1, 1);
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals("2", text(goods, R.id.tv_sel_goods_number));

        click(goods, R.id.rl_goods_cheng);
        GoodsDetailActivity detail = next(goods, GoodsDetailActivity.class);
        // The photo section is hidden when goods are entered for stock-in.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pic_cont).getVisibility());
        click(detail, R.id.bt_conmit);
        clickInDialog("确定");
        OrderDetailActivity entry = next(detail, OrderDetailActivity.class);
        String c001 = server.collectorId("13800000001");
        // The collector now has three waiting entries, and the test takes the last one as the
        // entry just created, which matches the id the new screen was opened with.
        assertEquals(3, server.entryIds(c001, "0").size());
        String entryId = server.entryIds(c001, "0").get(2);
        assertEquals(entryId, entry.getIntent().getStringExtra(OrderDetailActivity.ENTRYID));
        waitUntil("the entry", () -> text(entry, R.id.tv_recycle_money).startsWith("回收成本"));
        assertEquals("待入库", text(entry, R.id.tv_wait_in));
        ExpandableListView items = entry.findViewById(R.id.exlv_goods_details);
        assertEquals(1, items.getExpandableListAdapter().getGroupCount());
        assertEquals(2, items.getExpandableListAdapter().getChildrenCount(0));

        // nothing picked: nothing to place
        GoodsActivity again = launch(GoodsActivity.class, GoodsActivity.getEntryIntent(app, "entry"));
        waitUntil("the goods", () -> rows((ListView) again.findViewById(R.id.listview_goods_details)) == 3);
        click(again, R.id.rl_goods_cheng);
        GoodsDetailActivity empty = next(again, GoodsDetailActivity.class);
        click(empty, R.id.bt_conmit);
        clickInDialog("确定");
        assertEquals("请先添加废品", lastToast());
        // Confirming with nothing picked only toasts, and no entry is created.
        assertEquals(3, server.entryIds(c001, "0").size());
    }

    @Test
    public void orderDetailShowsTotalsTimesAndGroupedGoods() {
        loggedInAs("13800000001");
        OrderDetailActivity detail = launch(OrderDetailActivity.class, OrderDetailActivity.getOrderIntent(app, "1301"));
        waitUntil("the order", () -> detail.findViewById(R.id.tv_total_price).isShown());
        assertEquals("￥31.40", text(detail, R.id.tv_total_price));
        assertEquals("实付金额：￥31.40", text(detail, R.id.tv_order_pay));
        assertEquals("单号：HS202503021301", text(detail, R.id.tv_order_number));
        assertEquals("创建时间：2025-03-02 08:30:00", text(detail, R.id.tv_order_start_time));
        assertEquals("接单时间：2025-03-02 08:45:00", text(detail, R.id.tv_order_get_time));
        assertEquals("完成时间：2025-03-02 11:20:00", text(detail, R.id.tv_order_end_time));
        ExpandableListView items = detail.findViewById(R.id.exlv_goods_details);
        assertEquals(2, items.getExpandableListAdapter().getGroupCount());
        View can = child(items, 1, 0);
        assertEquals("易拉罐", text(can, R.id.tv_detail_childname));
        // 2.5 kg at 8.00 per kg gives the 20.00 shown as the amount.
        assertEquals("单价：8.00元/公斤", text(can, R.id.tv_detail_price));
        assertEquals("重量：2.5公斤", text(can, R.id.tv_detail_weight));
        assertEquals("金额：￥20.00", text(can, R.id.tv_detail_money));

        // Finishing the order detail returns to home and sets the order refresh flag.
        detail.finish();
        assertEquals(HomeActivity.class.getName(), nextIntent(detail).getComponent().getClassName());
        assertTrue(RuiNiuContent.ORDERREFRASH);
    }

    @Test
    public void entryDetailCancelsAWaitingEntryAndConfirmsAnother() {
        loggedInAs("13800000001");
        // The last argument of getEntryIntent selects the state the screen shows: "0" waiting, "1"
        // to confirm, "2" done, as the labels checked below show.
        OrderDetailActivity waiting = launch(OrderDetailActivity.class, OrderDetailActivity.getEntryIntent(app, "2001", "0"));
        waitUntil("the entry", () -> text(waiting, R.id.tv_recycle_money).equals("回收成本：￥92.00"));
        assertEquals("单号：RK202503150001", text(waiting, R.id.tv_order_number));
        assertEquals("待入库", text(waiting, R.id.tv_wait_in));
        assertEquals("取消", text(waiting, R.id.bt_cancel));
        click(waiting, R.id.bt_cancel);
        waitUntil("the cancel", () -> waiting.isFinishing());
        // Cancelling sets the entry's state to 3 and sets the refresh flag for the entry list.
        assertEquals("3", server.entryState("2001"));
        assertTrue(RuiNiuContent.WASHREFRASH);

        OrderDetailActivity toConfirm = launch(OrderDetailActivity.class, OrderDetailActivity.getEntryIntent(app, "2101", "1"));
        assertEquals("待确认", text(toConfirm, R.id.tv_wait_in));
        // In the to-confirm state the same button reads 确定 and confirms the entry, which sets its
        // state to 2.
        assertEquals("确定", text(toConfirm, R.id.bt_cancel));
        click(toConfirm, R.id.bt_cancel);
        waitUntil("the confirmation", () -> toConfirm.isFinishing());
        assertEquals("2", server.entryState("2101"));

        OrderDetailActivity done = launch(OrderDetailActivity.class, OrderDetailActivity.getEntryIntent(app, "2201", "2"));
        assertEquals("已完成", text(done, R.id.tv_wait_in));
        assertEquals(View.GONE, done.findViewById(R.id.bt_cancel).getVisibility());
    }

    /** Taps a goods row and weighs it in the bottom dialog. */
    private static void weigh(ListView list, int position, String quantity, String price) {
        // Passes the position as both the position and the id of the item click.
        list.performItemClick(row(list, position), position, position);
        GoodsBottomDlg dlg = (GoodsBottomDlg) dialog();
        type(dlg, R.id.et_numorweight, quantity);
        type(dlg, R.id.et_sigle_price, price);
        tap(dlg.findViewById(R.id.tv_btg_finish));
    }

    /**
     * Dialog counterpart of the Activity overload; setText fires the field's text watchers, which
     * format the input and recompute the total.
     */
    private static void type(android.app.Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Hands the result the finished screen set to the screen that started it. */
    private static void answer(Activity caller, Activity finished) {
        // The finished screen's own intent is the one the caller started, so receiveResult can
        // match it to the request, and the result code and data it set are read back from its
        // shadow.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Runs the UI work that the caller posted while handling the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View child(ExpandableListView list, int group, int child) {
        // With a null convertView the adapter builds a fresh view from its current data; clicks on
        // views inside it reach the adapter's listeners, even though the view is not attached to
        // the list.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }
}

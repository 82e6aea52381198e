/*
 * Tests Home's warehouse page against the stub server's entries for one collector. house() logs
 * in, builds Home and taps the warehouse tab. rows() polls a tab's ListView until it holds the
 * expected count, then flattens each row's texts into "a|b|c" strings, and row() gives the
 * on-screen child to click. Fragments are found by walking the fragment managers, nested ones
 * included. server.entryState reads the state the server recorded after an action.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.dalbeno.ruiniu.home.HomeActivity;
import cn.com.dalbeno.ruiniu.order.orderdetail.OrderDetailActivity;
import cn.com.dalbeno.ruiniu.warehouse.WareHistoryFragment;
import cn.com.dalbeno.ruiniu.warehouse.WareHouseFragment;
import cn.com.dalbeno.ruiniu.warehouse.WareWaitInFragment;
import cn.com.dalbeno.ruiniu.warehouse.WareWaitSureFragment;

import com.google.android.material.tabs.TabLayout;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Issue 8: the warehouse page (Home's second page) and its three entry lists. */
public class WareTest extends Harness {
    /**
     * This is a flattened waiting-entry row: time, state and station, then the labels of its two
     * buttons. It is shared because both waiting rows recur across tests.
     */
    private static final String IN_2002 = "2025-03-16 16:00:00|待入库|裕华回收站|取消|详情";
    private static final String IN_2001 = "2025-03-15 14:20:00|待入库|裕华回收站|取消|详情";

    @Test
    public void eachTabListsTheCollectorsEntriesInItsState() {
        HomeActivity home = house().get();
        // Rows come newest first, so entry 2002 precedes 2001.
        assertEquals(Arrays.asList(IN_2002, IN_2001), rows(home, WareWaitInFragment.class, 2));
        tab(home, 1);
        assertEquals(Arrays.asList("2025-03-10 15:30:00|待确认|裕华回收站|确定|详情"), rows(home, WareWaitSureFragment.class, 1));
        tab(home, 2);
        assertEquals(Arrays.asList("2025-03-01 17:00:00|已完成|裕华回收站|详情", "2025-02-20 09:40:00|已取消|裕华回收站|详情"),
                rows(home, WareHistoryFragment.class, 2));
    }

    @Test
    public void cancelMovesAnEntryToHistoryAndConfirmFinishesOne() {
        HomeActivity home = house().get();
        rows(home, WareWaitInFragment.class, 2);
        // Row 0 is entry 2002. Cancelling it leaves one row, and the server records state "3".
        row(home, WareWaitInFragment.class, 0).findViewById(R.id.tv_entry_cacel).performClick();
        assertEquals(Arrays.asList(IN_2001), rows(home, WareWaitInFragment.class, 1));
        assertEquals("3", server.entryState("2002"));

        tab(home, 1);
        rows(home, WareWaitSureFragment.class, 1);
        // On the to-confirm tab the same button id confirms. The list empties and the server
        // records state "2".
        row(home, WareWaitSureFragment.class, 0).findViewById(R.id.tv_entry_cacel).performClick();
        rows(home, WareWaitSureFragment.class, 0);
        assertEquals("2", server.entryState("2101"));

        tab(home, 2);
        // History now holds four rows, newest first: the cancelled and confirmed entries plus the
        // two earlier ones, each with only its detail button.
        assertEquals(Arrays.asList("2025-03-16 16:00:00|已取消|裕华回收站|详情", "2025-03-10 15:30:00|已完成|裕华回收站|详情",
                "2025-03-01 17:00:00|已完成|裕华回收站|详情", "2025-02-20 09:40:00|已取消|裕华回收站|详情"),
                rows(home, WareHistoryFragment.class, 4));
    }

    @Test
    public void detailOpensTheEntryAndTheListReloadsOnReturn() {
        ActivityController<HomeActivity> controller = house();
        HomeActivity home = controller.get();
        rows(home, WareWaitInFragment.class, 2);
        // Row 1 is entry 2001, the older of the two waiting entries.
        row(home, WareWaitInFragment.class, 1).findViewById(R.id.bt_entry_detail).performClick();
        Intent intent = nextIntent(home);
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Home is paused as it would be behind the detail screen, so the later resume() is what
        // triggers the reload.
        controller.pause();

        // Robolectric only records started activities, so the detail screen is built from the
        // captured intent.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, intent);
        waitUntil("the entry's detail", () -> text(detail, R.id.tv_order_number).contains("RK202503150001"));
        click(detail, R.id.bt_cancel);
        assertEquals(HomeActivity.class.getName(), nextIntent(detail).getComponent().getClassName());
        assertEquals("3", server.entryState("2001"));

        controller.resume();
        // After returning, only entry 2002 is left waiting.
        assertEquals(Arrays.asList(IN_2002), rows(home, WareWaitInFragment.class, 1));
    }

    /**
     * Another session's changes are made directly on the server. A tap on the now stale row is
     * refused and the list is left as it was, until a pull or a tab switch reloads it.
     */
    @Test
    public void staleRowIsRefusedAndPullOrTabReloads() throws Exception {
        HomeActivity home = house().get();
        rows(home, WareWaitInFragment.class, 2);
        rows(home, WareWaitSureFragment.class, 1);
        // The entries change elsewhere (another session of the same collector).
        stubCall("godownEntryFront/comfirmEntry?collectorId=c001&state=3&entryId=2002");
        // With the call above, these use the same state values the app's own cancel (3) and
        // confirm (2) produced in the earlier test.
        stubCall("godownEntryFront/comfirmEntry?collectorId=c001&state=2&entryId=2101");

        row(home, WareWaitInFragment.class, 0).findViewById(R.id.tv_entry_cacel).performClick();
        waitUntil("the refusal", () -> "该入库单当前不能取消".equals(lastToast()));
        // The refusal does not reload, so the stale list still counts two rows.
        assertEquals(2, list(home, WareWaitInFragment.class).getCount());

        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read and called as a pull gesture would.
        SwipeRefreshLayout swipe = fragment(home, WareWaitInFragment.class).getView().findViewById(R.id.refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        assertEquals(Arrays.asList(IN_2001), rows(home, WareWaitInFragment.class, 1));

        tab(home, 1);
        // Selecting the tab reloads it, and the confirmed entry is gone.
        rows(home, WareWaitSureFragment.class, 0);
    }

    /** Home's pager takes the warehouse page's view down and back up, as it does off screen. */
    @Test
    public void tabsComeBackWithTheWarehousePagesView() {
        // Detach and attach destroy and re-create the page's view. commitNow applies each step at
        // once, before the idle.
        HomeActivity home = house().get();
        rows(home, WareWaitInFragment.class, 2);
        FragmentManager fm = home.getSupportFragmentManager();
        Fragment house = fragment(home, WareHouseFragment.class);
        fm.beginTransaction().detach(house).commitNow();
        fm.beginTransaction().attach(house).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly three tabs means re-creating the view did not add the tabs a second time.
        assertEquals(3, ((TabLayout) house.getView().findViewById(R.id.tab_house_layout)).getTabCount());
        ListView waitIn = house.getView().findViewById(R.id.pl_order_already);
        assertNotNull(waitIn);
        // The list is looked up after reattaching, so the wait checks the new view's list
        // reloading its two entries.
        waitUntil("the entries again", () -> waitIn.getCount() == 2);
    }

    /** Home, logged in as 13800000001, on its warehouse page. */
    private ActivityController<HomeActivity> house() {
        loggedInAs("13800000001");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // setup() has already resumed Home, so this tap switches the pager to the warehouse page.
        click(controller.get(), R.id.ll_house);
        return controller;
    }

    private static void tab(HomeActivity home, int index) {
        ((TabLayout) home.findViewById(R.id.tab_house_layout)).getTabAt(index).select();
        // Idling runs the tab switch and anything it posted before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment fragment(HomeActivity home, Class<? extends Fragment> type) {
        Fragment found = find(home.getSupportFragmentManager(), type);
        // fail() throws, so this method never returns null.
        if (found == null) fail("no " + type.getSimpleName());
        return found;
    }

    /** The fragment with a view, here or among the fragments' own (nested) fragments. */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            // Only an instance with a view counts, so an instance whose view is gone is skipped
            // for a live one later on.
            if (type.isInstance(f) && f.getView() != null) return f;
            // The child manager is read only for added fragments, since getChildFragmentManager
            // throws for a fragment that is not attached.
            Fragment nested = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (nested != null) return nested;
        }
        return null;
    }

    private static ListView list(HomeActivity home, Class<? extends Fragment> type) {
        return fragment(home, type).getView().findViewById(R.id.pl_order_already);
    }

    private static View row(HomeActivity home, Class<? extends Fragment> type, int index) {
        // getChildAt indexes on-screen children, not adapter positions, which match here only
        // while the list's first row is at the top.
        return list(home, type).getChildAt(index);
    }

    /** Waits until the tab's list shows count rows; each row's texts joined by "|". */
    private static List<String> rows(HomeActivity home, Class<? extends Fragment> type, int count) {
        // A count of 0 waits until the list is empty and returns an empty list.
        waitUntil(count + " rows in " + type.getSimpleName(), () -> list(home, type).getCount() == count);
        List<String> rows = new ArrayList<>();
        ListView list = list(home, type);
        for (int i = 0; i < count; i++) {
            // Rows are built fresh from the adapter with no recycled view, so rows off screen are
            // read too. substring(1) drops the leading "|": texts "A" and "B" give "|A|B", which
            // becomes "A|B".
            rows.add(texts(list.getAdapter().getView(i, null, list)).substring(1));
        }
        return rows;
    }

    private static String texts(View view) {
        // Buttons are TextViews, so their labels are joined in like any other text.
        if (view instanceof TextView) return "|" + ((TextView) view).getText();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private void stubCall(String pathAndQuery) throws Exception {
        // The response is not read; HttpURLConnection throws on an error status, which fails the
        // test.
        new URL(server.origin() + "/api/core/" + pathAndQuery).openStream().close();
    }
}

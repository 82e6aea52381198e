package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbeno.ruiniu.home.HomeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Helpers for the order and goods screens: a location fix for the order page, rows, dialogs. */
public abstract class OrderHarness extends Harness {

    private double mLon = 114.47, mLat = 38.02;

    /**
     * Feeds the platform's GPS provider every half second of virtual time, walking from the last spot to (lon, lat)
     * in small steps (the AMap client drops sudden jumps as drift), until done; its threads run on the virtual clock.
     */
    protected void walkTo(double lon, double lat, BooleanSupplier done) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        double fromLon = mLon, fromLat = mLat;
        for (int i = 0; i < 800; i++) {
            if (i % 10 == 0) {
                double part = Math.min(1, i / 100.0);
                mLon = fromLon + (lon - fromLon) * part;
                mLat = fromLat + (lat - fromLat) * part;
                Location l = new Location(LocationManager.GPS_PROVIDER);
                l.setLongitude(mLon);
                l.setLatitude(mLat);
                l.setAccuracy(5);
                l.setTime(System.currentTimeMillis());
                l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(lm).simulateLocation(l);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            sleep(5);
        }
        fail("the location did not arrive");
    }

    /** Home for a seeded collector, with the order page built by a fix near the seeded orders. */
    protected HomeActivity home(String phone) {
        loggedInAs(phone);
        HomeActivity home = launch(HomeActivity.class);
        walkTo(mLon, mLat, () -> pager(home).getAdapter() != null);
        return home;
    }

    protected static ViewPager pager(HomeActivity home) {
        return home.findViewById(R.id.order_viewPager);
    }

    /** Shows the order page's tab (which reloads its list) and answers its fragment. */
    protected static <T extends Fragment> T tab(HomeActivity home, int index) {
        pager(home).setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T fragment = (T) ((FragmentPagerAdapter) pager(home).getAdapter()).getItem(index);
        return fragment;
    }

    protected static ListView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The position of the row showing the text, waiting for the list to show it. */
    protected static int rowWith(ListView list, int textId, String text) {
        int[] at = {-1};
        waitUntil("a row showing " + text, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (text.equals(((TextView) row(list, i).findViewById(textId)).getText().toString())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        return at[0];
    }

    protected static int rows(ListView list) {
        return list.getAdapter().getCount();
    }

    /** Clicks, then runs the main looper (ButterKnife's listeners take no second click before that). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view showing exactly this text in the latest dialog. */
    protected static void clickInDialog(String text) {
        clickText(dialog(), text);
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}

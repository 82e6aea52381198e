/*
 * Covers what the welcome screen opens. On a first launch, once permissions are allowed, it shows
 * a three-page guide whose start button appears only on the last page and leads to login. With
 * permissions granted up front and the first-load flag set, it goes straight to login.
 */
package cn.com.dalbeno.ruiniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.dalbeno.ruiniu.db.PreferencesManager;
import cn.com.dalbeno.ruiniu.login.LoginActivity;

import org.junit.Test;

public class StartTest extends Harness {

    @Test
    public void firstLaunchShowsTheGuideThenLogin() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        allowPermissions(welcome);
        FlashActivity guide = next(welcome, FlashActivity.class);

        ViewPager pager = guide.findViewById(R.id.vp_guide_bg);
        View start = guide.findViewById(R.id.btn_guide_start);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        // Index 2 is the last of the three pages, the only one that shows the start button.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        LoginActivity login = next(guide, LoginActivity.class);
        assertTrue(login.findViewById(R.id.edt_account).isShown());
        assertTrue(text(login, R.id.tv_bottom_privacy_policy).contains("《用户使用协议》"));
    }

    @Test
    public void laterLaunchWithoutAccountGoesToLogin() {
        grantPermissions();
        // The flag is set before launch, so welcome sees a later launch, and with no stored
        // account it opens login.
        PreferencesManager.getInstance(app).setFirstLoad();
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        next(welcome, LoginActivity.class);
    }
}

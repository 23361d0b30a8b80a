/*
 * Checks that a list screen, a text reader and a web reader each show an AdView banner and still
 * finish on back or on up when the ad settings are loaded, and that with no settings the banner
 * area stays gone and empty while back still finishes the screen. adConfigs is static and shared,
 * so the first test fills it by running the launcher and the second empties it itself.
 */
package com.RalbeVan.GiaoTiep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.RalbeVan.GiaoTiep.ActivityContent.NgheThuatGiaoTiep;
import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDTextViewNhanHoaKe;
import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDWebViewTaiAnNoi;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final Class<?>[] SCREENS = {NgheThuatGiaoTiep.class, ActivityNDTextViewNhanHoaKe.class,
            ActivityNDWebViewTaiAnNoi.class};

    private static Activity open(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    @Test
    public void withTheAdSettingsEachScreenShowsItsBannerAndBackOrUpClosesIt() {
        // Running the launcher fills the shared list from R.array.ad_configs, 3 entries, and
        // starts the interstitial with entry 2.
        Robolectric.buildActivity(SplashActivityScreen.class).setup();
        assertEquals(3, SplashActivityScreen.adConfigs.size());
        for (Class<?> type : SCREENS) {
            Activity screen = open(type);
            ViewGroup banner = screen.findViewById(R.id.layoutquangcaomain);
            assertEquals(ViewGroup.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof AdView);
            screen.onBackPressed();
            assertTrue(screen.isFinishing());

            Activity again = open(type);
            // Clicking android.R.id.home imitates the toolbar's up arrow.
            shadowOf(again).clickMenuItem(android.R.id.home);
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void withNoAdSettingsNoScreenShowsABannerAndBackStillClosesIt() {
        // Emptying the shared list gives the no-settings case that every screen below is checked
        // against.
        SplashActivityScreen.adConfigs.clear();
        for (Class<?> type : SCREENS) {
            Activity screen = open(type);
            ViewGroup banner = screen.findViewById(R.id.layoutquangcaomain);
            assertEquals(ViewGroup.GONE, banner.getVisibility());
            assertEquals(0, banner.getChildCount());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }
}

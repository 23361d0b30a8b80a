/*
 * Starts each reader activity under Robolectric with title "Bài 3" and content "3", then checks
 * the text readers' title, body, backdrop, hidden love button and zoom, and the web readers'
 * toolbar toggle on a tap and their in-page search. The Config annotation puts FindingWebView in
 * place of Robolectric's WebView shadow for every test here.
 */
package com.RalbeVan.GiaoTiep.ActivityDataChiTiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalbeVan.GiaoTiep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderTest.FindingWebView.class)
public class ReaderTest {

    /** Robolectric's WebView searches nothing: this one keeps what it was asked to find. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        /**
         * Stays null until a search reaches the page.
         */
        String found;

        @Implementation
        protected void findAllAsync(String find) {
            found = find;
        }
    }

    /**
     * Sets both extras the list adapter sends, tieude as the title and noidung as the content, so
     * each reader sees them the way a tap from a list would deliver them.
     */
    private static AppCompatActivity open(Class<? extends AppCompatActivity> reader) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), reader)
                .putExtra("tieude", "Bài 3").putExtra("noidung", "3");
        return Robolectric.buildActivity(reader, intent).setup().get();
    }

    @Test
    public void eachTextReaderShowsTitleBodyAndBackdropAndZooms() {
        Class<?>[] readers = {ActivityNDTextViewNgheThuatGiaoTiep.class, ActivityNDTextViewKyNangThuyetPhuc.class,
                ActivityNDTextViewNhanHoaKe.class, ActivityNDTextViewNoiChuyenThuHut.class};
        for (Class<?> type : readers) {
            Activity reader = open(type.asSubclass(AppCompatActivity.class));
            TextView body = reader.findViewById(R.id.tvtruyen);
            assertEquals("Bài 3", ((TextView) reader.findViewById(R.id.tieudeacti)).getText().toString());
            assertEquals("3", body.getText().toString());
            assertNotNull(((ImageView) reader.findViewById(R.id.backdrop)).getDrawable());
            // The love control exists in the layout but is expected to be hidden in a reader.
            assertEquals(View.GONE, reader.findViewById(R.id.love).getVisibility());

            reader.findViewById(R.id.zoomin).performClick();
            reader.findViewById(R.id.zoomin).performClick();
            reader.findViewById(R.id.zoomout).performClick();
            // After two zoom-ins and one zoom-out, a net step of one, the body is expected at
            // 18sp; it is converted to pixels with the screen's metrics because getTextSize
            // returns pixels.
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                    reader.getResources().getDisplayMetrics()), body.getTextSize(), 0.01f);
        }
    }

    /**
     * A down and an up at the same point, 10 ms apart, make one tap; idling the looper for a
     * second then runs any delayed callbacks and animations the tap set off.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void eachWebReaderTogglesItsToolbarOnATapAndSearchesThePage() {
        Class<?>[] readers = {ActivityNDWebViewThongMinhCamXuc.class, ActivityNDWebViewTaiAnNoi.class,
                ActivityNDWebViewNgheThuatXuThe.class};
        for (Class<?> type : readers) {
            AppCompatActivity reader = open(type.asSubclass(AppCompatActivity.class));
            WebView page = reader.findViewById(R.id.wvtruyen);
            View bar = reader.findViewById(R.id.lntoobar);
            Toolbar toolbar = reader.findViewById(R.id.toolba);
            assertEquals("Bài 3", ((TextView) reader.findViewById(R.id.toolbar_title)).getText().toString());

            tap(page);
            // The first tap moves the bar up out of view and hides the action bar, and the second
            // tap brings both back.
            assertTrue(bar.getTranslationY() < 0);
            assertFalse(reader.getSupportActionBar().isShowing());
            tap(page);
            assertEquals(0f, bar.getTranslationY(), 0f);
            assertTrue(reader.getSupportActionBar().isShowing());

            ((SearchView) toolbar.getMenu().findItem(R.id.mnuSeach).getActionView()).setQuery("Phần", true);
            assertEquals("Phần", ((FindingWebView) shadowOf(page)).found);
        }
    }
}

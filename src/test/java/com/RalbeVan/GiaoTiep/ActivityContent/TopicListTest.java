/*
 * Opens each topic list screen under Robolectric and checks what its RecyclerView binds: a picture
 * row, the title row, then one row a part with its love count. It also checks that the toolbar
 * search narrows the parts case-insensitively, that love taps reach the screen's database and
 * follow a part while filtered, that seeding happens once, and that a tapped part starts its
 * reader with the right extras. The helpers build a fully set-up screen, fetch a bound row by
 * adapter position, and type into the search view before running the main looper.
 */
package com.RalbeVan.GiaoTiep.ActivityContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDTextViewNgheThuatGiaoTiep;
import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDTextViewNhanHoaKe;
import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDTextViewNoiChuyenThuHut;
import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDWebViewNgheThuatXuThe;
import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDWebViewTaiAnNoi;
import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDWebViewThongMinhCamXuc;
import com.RalbeVan.GiaoTiep.R;
import com.RalbeVan.GiaoTiep.adapter.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

    /**
     * setup() carries the activity through create, start, resume and visible, so the list is laid
     * out and its first rows are bound before any lookup.
     */
    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.rvdanhsach);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, so only
     * rows near the top, which are laid out, may be asked for.
     */
    private static View row(Activity screen, int position) {
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * setQuery with submit false only changes the text; idling the main looper then runs the work
     * the change posted, so the list has been refiltered before the next assert.
     */
    private static void search(Activity screen, String text) {
        Toolbar toolbar = screen.findViewById(R.id.toolba);
        ((SearchView) toolbar.getMenu().findItem(R.id.mnuSeach).getActionView()).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachListShowsItsTitleHeaderAndOneRowAPart() {
        // Each entry holds the screen, its toolbar title, its number of parts and its first part's
        // title; the expected row count adds the two header rows, so NhanHoaKe's 36 parts give 38
        // rows.
        Object[][] screens = {
                {NgheThuatGiaoTiep.class, "Nghệ Thuật Giao Tiếp", 11, "Bài 1"},
                {NhanHoaKe.class, "Nhân Hòa Kế", 36, "Bài 1"},
                {NoiChuyenThuHut.class, "Nói Chuyện Thu Hút", 34, "Bài 1"},
                {ThongMinhCamXuc.class, "Thông Minh Trong Cảm Xúc", 64, "Phần 1"},
                {TruyenCamHung.class, "Truyền Cảm Hứng", 95, "Phần 1"},
                {TaiAnNoi.class, "Khéo Ăn Khéo Nói", 53, "Phần 1"},
                {LamChuTuDuyThayDoiVanMenh.class, "Làm Chủ Tư Duy", 15, "Chương 1"},
                {NgheThuatXuTheNguoiXua.class, "Nghệ Thuật Đối Nhân Xử Thế", 12, "Chương 1"},
        };
        for (Object[] expected : screens) {
            Activity screen = open((Class<? extends Activity>) expected[0]);
            assertEquals(expected[1], ((Toolbar) screen.findViewById(R.id.toolba)).getTitle().toString());
            assertEquals((int) expected[2] + 2, list(screen).getAdapter().getItemCount());
            assertTrue(row(screen, 0) instanceof ImageView);
            assertEquals(expected[1], ((TextView) row(screen, 1)).getText().toString());
            assertEquals(expected[3], text(row(screen, 2), R.id.tvtitle));
            // A part nobody has tapped is expected to show a count of 0.
            assertEquals("0", text(row(screen, 2), R.id.tvlove));
        }
    }

    @Test
    public void searchNarrowsTheListCaseIgnoredAndClearingBringsEveryPartBack() {
        Activity screen = open(NgheThuatGiaoTiep.class);
        // Upper-case text still matches because filter lower-cases both the query and each title.
        search(screen, "BÀI 1");
        // Bài 1, Bài 10 and Bài 11 under the two header rows.
        assertEquals(5, list(screen).getAdapter().getItemCount());
        assertEquals("Nghệ Thuật Giao Tiếp", ((TextView) row(screen, 1)).getText().toString());
        // Row 3 holds the second match, showing that kept parts stay in the full list's order.
        assertEquals("Bài 10", text(row(screen, 3), R.id.tvtitle));
        search(screen, "");
        // An empty query is contained in every title, so all 11 parts come back with the 2 header
        // rows.
        assertEquals(13, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void aLoveTapCountsAndIsKeptForTheNextScreen() {
        Activity screen = open(NhanHoaKe.class);
        // Each tap adds one to the record and writes the new count to Datalove by the record's id.
        row(screen, 2).findViewById(R.id.love).performClick();
        row(screen, 2).findViewById(R.id.love).performClick();
        assertEquals("2", text(row(screen, 2), R.id.tvlove));

        // A second screen reads the counts anew from the database file, so seeing 2 there shows
        // the taps were stored, not only held by the first screen.
        assertEquals("2", text(row(open(NhanHoaKe.class), 2), R.id.tvlove));
    }

    @Test
    public void aLoveCountFollowsThePartsPlaceInTheFullListWhileFiltered() {
        // Only Bài 11 holds "11", so while filtered it sits at row 2, where Bài 1 sits in the full
        // list; its love record is still found by its place in items.
        Activity screen = open(NgheThuatGiaoTiep.class);
        search(screen, "11");
        assertEquals("Bài 11", text(row(screen, 2), R.id.tvtitle));
        row(screen, 2).findViewById(R.id.love).performClick();
        assertEquals("1", text(row(screen, 2), R.id.tvlove));

        // Unfiltered, row 2 is Bài 1 again with its own untouched count, and refiltering shows Bài
        // 11 kept its 1.
        search(screen, "");
        assertEquals("0", text(row(screen, 2), R.id.tvlove));
        search(screen, "11");
        assertEquals("1", text(row(screen, 2), R.id.tvlove));
    }

    @Test
    public void theTableIsSeededOnlyOnTheFirstStart() {
        // Opening the screen twice must not add the seed rows again: 13 rows is one a list entry,
        // 11 parts plus the picture and title entries.
        open(NgheThuatGiaoTiep.class);
        open(NgheThuatGiaoTiep.class);
        // Opens the same file name the screen's adapter uses, at the same version 1.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "NgheThuatGiaoTiep.sqlite",
                null, 1);
        assertEquals(13, db.getData("SELECT * FROM Datalove").getCount());
    }

    @Test
    public void aPartOpensInItsTopicsReaderOrNowhere() throws Exception {
        // Each entry gives the list screen, the reader a tap should start (null when the topic has
        // none), and what that reader should load: a title for the text readers or an asset path
        // for the web readers.
        Object[][] screens = {
                {NgheThuatGiaoTiep.class, ActivityNDTextViewNgheThuatGiaoTiep.class, "Bài 1"},
                {NhanHoaKe.class, ActivityNDTextViewNhanHoaKe.class, "Bài 1"},
                {NoiChuyenThuHut.class, ActivityNDTextViewNoiChuyenThuHut.class, "Bài 1"},
                {ThongMinhCamXuc.class, ActivityNDWebViewThongMinhCamXuc.class, "ThongMinhCamXuc/1.html"},
                {TaiAnNoi.class, ActivityNDWebViewTaiAnNoi.class, "TaiAnNoi/1.html"},
                {NgheThuatXuTheNguoiXua.class, ActivityNDWebViewNgheThuatXuThe.class,
                        "NgheThuatXuTheCuaNguoiXua/1.html"},
                {TruyenCamHung.class, null, null},
                {LamChuTuDuyThayDoiVanMenh.class, null, null},
        };
        for (Object[] expected : screens) {
            row(open((Class<? extends Activity>) expected[0]), 2).performClick();
            // The adapter starts the reader from its stored context, so the start is looked for on
            // the application's shadow; null means nothing was started.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (expected[1] == null) {
                assertNull(opened);
                continue;
            }
            assertEquals(((Class<?>) expected[1]).getName(), opened.getComponent().getClassName());
            // The reader is built from the very intent the tap sent, so it receives the tieude and
            // noidung extras the adapter attached.
            Activity reader = Robolectric.buildActivity((Class<? extends Activity>) expected[1], opened)
                    .setup().get();
            String page = (String) expected[2];
            if (page.startsWith("Bài")) {
                assertEquals("Bài 1", ((TextView) reader.findViewById(R.id.tieudeacti)).getText().toString());
                assertEquals("Văn bản giữ chỗ của bài 1.\n",
                        ((TextView) reader.findViewById(R.id.tvtruyen)).getText().toString());
            } else {
                WebView web = reader.findViewById(R.id.wvtruyen);
                // A web reader is expected to load its page from the app's assets, and opening the
                // asset afterwards throws if no such file exists.
                assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
                reader.getAssets().open(page).close();
            }
        }
    }
}

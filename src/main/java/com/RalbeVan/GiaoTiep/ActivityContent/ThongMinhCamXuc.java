/*
 * Shows a searchable list of 64 numbered parts, each paired with a "love" counter stored in this
 * screen's own SQLite database. onCreate builds items, seeds Datalove with one row per item when
 * the table is empty, attaches ThongMinhAdapter to items and the shared loveRecords, and then
 * fills loveRecords from the table. Search text is passed to the adapter's filter, and the back
 * key finishes the screen from the interstitial's close callback.
 */
package com.RalbeVan.GiaoTiep.ActivityContent;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.RalbeVan.GiaoTiep.R;
import com.RalbeVan.GiaoTiep.SplashActivityScreen;
import com.RalbeVan.GiaoTiep.adapter.ThongMinhAdapter;
import com.RalbeVan.GiaoTiep.adapter.DatabaseHelper;
import com.RalbeVan.GiaoTiep.model.ContentItem;
import com.RalbeVan.GiaoTiep.model.InterstitialAdManager;
import com.RalbeVan.GiaoTiep.model.LoveRecord;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ThongMinhCamXuc extends AppCompatActivity {
    ThongMinhAdapter adapter;
    DatabaseHelper dbHelper;
    private List<Object> items = new ArrayList<>();
    private ArrayList<LoveRecord> loveRecords = new ArrayList<>();
    RecyclerView recyclerView;

    public void loadItems() {
        // An Integer 0 and the title string come before the parts, so after the loop items holds 2
        // + 64 = 66 entries, which is also the number of Datalove rows seeded on first start.
        items.add(0);
        items.add("Thông Minh Trong Cảm Xúc");

        for (int i = 1; i <= 64; i++) {
            // Each part gets 0 as first argument, title "Phần <i>" and its number as the content
            // string; i = 12 gives "Phần 12" and "12".
            items.add(new ContentItem(0,"Phần " + i, i + "",""));
        }
    }

    /**
     * Expects Datalove to hold at least one row and the adapter to be set, since it finishes with
     * adapter.notifyDataSetChanged().
     */
    private void loadLoveRecords() {
        Cursor cursor = dbHelper.getData("SELECT * FROM Datalove");
        loveRecords.clear();
        cursor.moveToFirst();
        do {
            // Columns 0 and 1 are Id and love, following the CREATE TABLE in onCreate.
            int id = cursor.getInt(0);
            int love = cursor.getInt(1);
            loveRecords.add(new LoveRecord(id, love));
        } while (cursor.moveToNext());
        cursor.close();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // finish() is called only from onAdClosed, so the screen closes when InterstitialAdManager
        // invokes that callback.
        InterstitialAdManager.getInstance().showInterstitial(new InterstitialAdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bi_quyet_dien_thuyet);
        recyclerView = findViewById(R.id.rvdanhsach);
        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Thông Minh Trong Cảm Xúc");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // adConfigs entry 0 is passed to MobileAds.initialize and entry 1 is the banner unit id,
        // so a non-empty list must hold at least two entries.
        if (SplashActivityScreen.adConfigs.size() != 0) {
            final LinearLayout linearLayout;
            linearLayout = findViewById(R.id.layoutquangcaomain);

            MobileAds.initialize(getApplicationContext(), SplashActivityScreen.adConfigs.get(0).getValue());
            AdView mAdView = new AdView(ThongMinhCamXuc.this);
            mAdView.setAdUnitId(SplashActivityScreen.adConfigs.get(1).getValue());
            mAdView.setAdSize(AdSize.BANNER);
            linearLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container is made visible only after a banner has loaded.
                    linearLayout.setVisibility(View.VISIBLE);
                }

            });
        }
        loadItems();
        // Each screen uses its own database file, so its counts stay apart from the other screens.
        dbHelper = new DatabaseHelper(this, "ThongMinhCamXuc.sqlite", null, 1);

        dbHelper.executeSql("CREATE TABLE IF NOT EXISTS Datalove(Id INTEGER PRIMARY KEY AUTOINCREMENT, love INTEGER )");
        Cursor cursor = dbHelper.getData("SELECT * FROM Datalove");
        int count = cursor.getCount();
        cursor.close();
        // Seeding happens only on an empty table, so a later change to the part count does not
        // alter the rows of an existing table.
        if (count == 0) {
            // one "love" row per list entry on first start
            for (int i = 0; i < items.size(); i++) {
                dbHelper.executeSql("INSERT INTO Datalove VALUES(null,0)");

            }
        }
        GridLayoutManager grid = new GridLayoutManager(getApplicationContext(), 1);

        // The adapter keeps the same list objects, so loadLoveRecords below refills the
        // loveRecords it already references.
        adapter = new ThongMinhAdapter(getApplicationContext(), items, loveRecords);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(grid);
        recyclerView.setAdapter(adapter);

        // Kept after the adapter assignment, because loadLoveRecords ends with adapter.notifyDataSetChanged().
        loadLoveRecords();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem menuItem = menu.findItem(R.id.mnuSeach);
        SearchView search = (SearchView) menuItem.getActionView();
        EditText editText = search.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHint("Tìm Kiếm...");
        editText.setHintTextColor(Color.LTGRAY);
        // Submitting and typing both call the same filter, so the list updates on each keystroke;
        // returning false leaves default SearchView handling in place.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                adapter.filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.filter(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes directly, skipping the interstitial shown on back press.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

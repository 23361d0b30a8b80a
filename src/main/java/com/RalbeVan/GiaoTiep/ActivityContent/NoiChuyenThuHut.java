/*
 * Shows a searchable list of 34 chapters read from the app's assets, each paired with a "love"
 * counter stored in this screen's own SQLite database. onCreate sets up an optional banner, fills
 * items with loadChapters, seeds the Datalove table with one row per item when it is empty, copies
 * the rows into loveRecords, and hands both lists to NoiChuyenAdapter. The back key finishes the
 * screen only from the interstitial's close callback.
 */
package com.RalbeVan.GiaoTiep.ActivityContent;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.RalbeVan.GiaoTiep.adapter.NoiChuyenAdapter;
import com.RalbeVan.GiaoTiep.adapter.DatabaseHelper;
import com.RalbeVan.GiaoTiep.model.ContentItem;
import com.RalbeVan.GiaoTiep.model.InterstitialAdManager;
import com.RalbeVan.GiaoTiep.model.LoveRecord;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NoiChuyenThuHut extends AppCompatActivity {
    NoiChuyenAdapter adapter;
    DatabaseHelper dbHelper;
    /**
     * Holds mixed types: an Integer 0, the section title string, then one ContentItem per chapter,
     * 36 entries in all.
     */
    private List<Object> items = new ArrayList<>();
    private ArrayList<LoveRecord> loveRecords = new ArrayList<>();
    RecyclerView recyclerView;

    /**
     * Clears loveRecords and refills it with one (Id, love) pair per Datalove row, so repeated
     * calls do not duplicate entries. It expects at least one row and, unlike the sibling screens,
     * does not notify the adapter.
     */
    private void loadLoveRecords() {
        Cursor cursor = dbHelper.getData("SELECT * FROM Datalove");
        loveRecords.clear();
        cursor.moveToFirst();
        do {
            // Columns 0 and 1 are Id and love, in the order of the CREATE TABLE in onCreate.
            int id = cursor.getInt(0);
            int love = cursor.getInt(1);
            loveRecords.add(new LoveRecord(id, love));
        } while (cursor.moveToNext());
        cursor.close();
    }
    /**
     * Wraps the asset at path in a line reader using the platform default charset; closing it is
     * left to the caller, as loadChapters does.
     */
    @SuppressLint("WorldReadableFiles")
    public BufferedReader openAssetReader(String path, Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(path, Context.MODE_WORLD_READABLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        assert inputStream != null;
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        return new BufferedReader(inputStreamReader);
    }

    /**
     * Adds the two header entries, then chapters 1 to 34 from asset files NoiChuyenThuHut/1 to
     * NoiChuyenThuHut/34. A file's first line is the title and each later line is appended with a
     * newline, so lines "T", "a", "b" give title "T" and content "a\nb\n". An IOException
     * propagates to onCreate, leaving the chapters added so far.
     */
    public void loadChapters() throws IOException {
        items.add(0);
        items.add("Nói Chuyện Thu Hút");
        for (int i = 1; i <= 34; i++) {
            BufferedReader reader = openAssetReader("NoiChuyenThuHut/" + i, getApplicationContext());
            String title = reader.readLine();
            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
                content.append("\n");
            }
            reader.close();
            // The chapter number is passed as the first argument, as in the other screens read from
            // assets; the screens of numbered parts pass 0.
            items.add(new ContentItem(i, title, content.toString(), ""));
        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs only from onAdClosed, so closing the screen depends on
        // InterstitialAdManager invoking that callback.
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
        setContentView(R.layout.activity_ky_nang_thuyet_phuc);
        recyclerView = findViewById(R.id.rvdanhsach);
        Toolbar toolbar = findViewById(R.id.toolba);
        toolbar.setTitle("Nói Chuyện Thu Hút");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Entry 0 of adConfigs goes to MobileAds.initialize and entry 1 is the banner unit id, so
        // a non-empty list needs at least two entries.
        if (SplashActivityScreen.adConfigs.size() != 0) {
            final LinearLayout linearLayout;
            linearLayout = findViewById(R.id.layoutquangcaomain);

            MobileAds.initialize(getApplicationContext(), SplashActivityScreen.adConfigs.get(0).getValue());
            AdView mAdView = new AdView(NoiChuyenThuHut.this);
            mAdView.setAdUnitId(SplashActivityScreen.adConfigs.get(1).getValue());
            mAdView.setAdSize(AdSize.BANNER);
            linearLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    linearLayout.setVisibility(View.VISIBLE);
                }

            });
        }
        // Must run before the seeding below, which inserts items.size() rows, 36 here.
        try {
            loadChapters();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbHelper = new DatabaseHelper(this, "NoiChuyenThuHut.sqlite", null, 1);

        // A separate database file per screen keeps each screen's counts apart.
        dbHelper.executeSql("CREATE TABLE IF NOT EXISTS Datalove(Id INTEGER PRIMARY KEY AUTOINCREMENT, love INTEGER )");
        Cursor cursor = dbHelper.getData("SELECT * FROM Datalove");
        int count = cursor.getCount();
        cursor.close();
        // Only an empty table is seeded, so changing the chapter count later leaves an existing
        // table's row count unchanged.
        if (count == 0) {
            // one "love" row per list entry on first start
            for (int i = 0; i < items.size(); i++) {
                dbHelper.executeSql("INSERT INTO Datalove VALUES(null,0)");

            }
        }
        GridLayoutManager grid = new GridLayoutManager(getApplicationContext(), 1);

        loadLoveRecords();
        adapter = new NoiChuyenAdapter(getApplicationContext(), items, loveRecords);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(grid);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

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
        // Typing and submitting both run the same filter, so results follow every keystroke;
        // returning false keeps the SearchView's default handling.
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
        // The up arrow closes directly, without the interstitial shown on back press.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Builds a searchable list screen for one book. The screen has 12 fixed chapter entries and a love
 * count per entry, kept in its own SQLite file, and both are shown through AncientArtAdapter.
 * onCreate sets up the toolbar and an optional banner, fills items, and creates and seeds the
 * Datalove table. It attaches the adapter and only then calls loadLoves, since loadLoves notifies
 * the adapter. Search text is passed to adapter.filter, and the back key closes the screen only
 * after the interstitial manager reports its ad closed.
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
import com.RalbeVan.GiaoTiep.adapter.AncientArtAdapter;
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

public class NgheThuatXuTheNguoiXua extends AppCompatActivity {
    RecyclerView recyclerView;
    DatabaseHelper dbHelper;
    AncientArtAdapter adapter;
    /**
     * Mixed list for the adapter: the Integer 0, then the title string, then one ContentItem per
     * chapter.
     */
    private List<Object> items=new ArrayList<>();
    /**
     * Refilled in place by loadLoves, so the adapter, holding the same instance, sees updated
     * counts.
     */
    private ArrayList<LoveRecord> loves=new ArrayList<>();

    /**
     * Reads each Datalove row into loves as (Id, love), then notifies the adapter, so adapter must
     * be assigned first. The do-while reads the first row before testing, relying on the table
     * being seeded.
     */
    private void loadLoves() {
        Cursor data=dbHelper.getData("SELECT * FROM Datalove");
        loves.clear();
        data.moveToFirst();
        do {
            int id=data.getInt(0);
            int love=data.getInt(1);
            loves.add(new LoveRecord(id,love));
        }
        while (data.moveToNext());
        data.close();
        adapter.notifyDataSetChanged();
    }


    /**
     * Appends 14 entries: the Integer 0, the title, then ContentItem(0, "Chương i", "i", "") for i
     * from 1 to 12. Calling it twice duplicates them.
     */
    public void populateItems(){
        items.add(0);
        items.add("Nghệ Thuật Đối Nhân Xử Thế");
        for(int i=1;i<=12;i++){
            items.add(new ContentItem(0, "Chương " + i, ""+i,""));
        }
    }

    @Override
    public void onBackPressed() {
        // finish waits for onAdClosed from InterstitialAdManager.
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
        toolbar.setTitle("Nghệ Thuật Đối Nhân Xử Thế");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Entry 0 of adConfigs initializes MobileAds and entry 1 is the ad unit id. An empty list
        // skips the banner, and the wrapper is shown only after one loads.
        if (SplashActivityScreen.adConfigs.size() != 0) {
            final LinearLayout linearLayoutAdsWrap=findViewById(R.id.layoutquangcaomain);

            MobileAds.initialize(getApplicationContext(), SplashActivityScreen.adConfigs.get(0).getValue());
            AdView adView = new AdView(this);
            adView.setAdUnitId(SplashActivityScreen.adConfigs.get(1).getValue());
            adView.setAdSize(AdSize.BANNER);
            linearLayoutAdsWrap.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    linearLayoutAdsWrap.setVisibility(View.VISIBLE);
                }

            });
        }

        populateItems();
        // Own database file, so love counts are not shared with other book screens.
        dbHelper=new DatabaseHelper(this,"NgheThuatXuTheCuaNguoiXua.sqlite",null,1);

        String sqlLove="CREATE TABLE IF NOT EXISTS Datalove(Id INTEGER PRIMARY KEY AUTOINCREMENT, love INTEGER )";
        dbHelper.executeSql(sqlLove);
        // Counts rows only. Seeding runs just on an empty table, so stored counts survive later
        // launches.
        Cursor data=dbHelper.getData("SELECT * FROM Datalove");
        // On first run, seed one love row per list entry
        if (data.getCount()==0)
        for (int i=0;i<items.size();i++)
        {
            // On a fresh table these 14 inserts get Ids 1 to 14, one per items entry, each with
            // love 0.
            String sql="INSERT INTO Datalove VALUES(null,0)";
            dbHelper.executeSql(sql);
        }
        data.close();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);

        // The adapter holds the same items and loves instances that loadLoves fills next.
        adapter = new AncientArtAdapter(getApplicationContext(),  items,loves);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        loadLoves();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem menuItem = menu.findItem(R.id.mnuSeach);

        SearchView searchView = (SearchView) menuItem.getActionView();
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHint("Tìm Kiếm...");
        searchEditText.setHintTextColor(Color.LTGRAY);
        // Both callbacks filter on the current text. Returning false keeps SearchView's default
        // handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mnuItem) {
        // The up arrow finishes immediately, skipping the interstitial.
        if (mnuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(mnuItem);
    }


}

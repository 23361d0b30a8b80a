/*
 * Builds a searchable list screen whose 36 entries are read from bundled asset files. Each entry
 * has a love count stored in this screen's own SQLite file, and both are displayed through
 * HarmonyAdapter. onCreate sets up the toolbar and an optional banner, loads the assets into
 * items, and creates and seeds the Datalove table. It then fills loves, attaches a new adapter,
 * and notifies it. loadLoves here never touches the adapter, so it runs before the adapter is
 * created. Search text is sent to adapter.filter, and the back key finishes only after the
 * interstitial closes.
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
import com.RalbeVan.GiaoTiep.adapter.DatabaseHelper;
import com.RalbeVan.GiaoTiep.adapter.HarmonyAdapter;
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

public class NhanHoaKe extends AppCompatActivity {
    RecyclerView recyclerView;
    DatabaseHelper dbHelper;
    HarmonyAdapter adapter;

    /**
     * Mixed list: the Integer 0 first, the title string second, then one ContentItem per asset
     * file.
     */
    private List<Object> items=new ArrayList<>();
    /**
     * Filled by loadLoves before the adapter exists, then passed to it as the same instance.
     */
    private ArrayList<LoveRecord> loves=new ArrayList<>();

    /**
     * Reads each Datalove row into loves as (Id, love) without notifying; onCreate notifies after
     * attaching the adapter. The do-while reads the first row before testing, so it expects at
     * least one row from the seeding.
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
    }

    /**
     * Turns an asset into a line reader decoded with the platform default charset. If open throws,
     * the IOException is printed and is stays null, so null is passed on to the InputStreamReader
     * constructor.
     */
    @SuppressLint("WorldReadableFiles")
    public BufferedReader openAssetReader(String file_name, Context context){
        InputStream is=null;
        try {
            is=context.getResources().getAssets().open(file_name,MODE_WORLD_READABLE);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        assert is != null;
        InputStreamReader inputreader=new InputStreamReader(is);
        return new BufferedReader(inputreader);
    }

    /**
     * Appends the Integer 0, the title, and one ContentItem per asset "NhanHoaKe/1" to
     * "NhanHoaKe/36" with the file number as id, for 38 entries. A read IOException propagates to
     * onCreate after earlier entries are already added.
     */
    public void loadContent() throws IOException {
        items.add(0);
        items.add("Nhân Hòa Kế");
        for (int i = 1; i <= 36; i++) {
            BufferedReader reader = openAssetReader("NhanHoaKe/" + i, getApplicationContext());
            // First line is the title, the rest is the body
            String title = reader.readLine();
            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Each body line is re-terminated with "\n", so title, "a", "b" yields body
                // "a\nb\n". An empty file gives a null title and empty body.
                content.append(line).append("\n");
            }
            reader.close();
            items.add(new ContentItem(i,title,content.toString(),""));
        }
    }


    @Override
    public void onBackPressed() {
        // finish runs only when InterstitialAdManager calls onAdClosed.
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
        toolbar.setTitle("Nhân Hòa Kế");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Entry 0 of adConfigs initializes MobileAds and entry 1 is the banner's ad unit id. The
        // wrapper becomes visible only once a banner loads.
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

        // A read failure is only printed, and the screen continues with the entries loaded so far.
        try {
            loadContent();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // A database file per screen keeps these love counts separate from other screens.
        dbHelper=new DatabaseHelper(this,"NhanHoaKe.sqlite",null,1);

        String sqlLove="CREATE TABLE IF NOT EXISTS Datalove(Id INTEGER PRIMARY KEY AUTOINCREMENT, love INTEGER " +
                ")";
        dbHelper.executeSql(sqlLove);
        // Counts rows only. On an empty table one love-0 row is inserted per items entry, 38 rows
        // with Ids 1 to 38 when every asset loads. Later launches insert nothing.
        Cursor data=dbHelper.getData("SELECT * FROM Datalove");
        // On first run, seed one love row per list entry
        if (data.getCount()==0)
            for (int i=0;i<items.size();i++)
            {
                String sql="INSERT INTO Datalove VALUES(null,0)";
                dbHelper.executeSql(sql);
            }
        data.close();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // Runs before the adapter is created because this loadLoves does not notify it.
        loadLoves();
        adapter = new HarmonyAdapter(getApplicationContext(),  items,loves);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Needed because loves was filled before the adapter was attached. The adapter shares both
        // lists by reference.
        adapter.notifyDataSetChanged();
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
        // Both callbacks filter on the current text. Returning false leaves SearchView's default
        // handling in place.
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
        // The up arrow finishes at once, without the interstitial used by the back key.
        if (mnuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(mnuItem);
    }


}

/*
 * Shows one article passed in by Intent extras: its title goes into a title view and its body into
 * a text view, under a header image picked at random. When SplashActivityScreen.adConfigs has
 * entries, a banner ad is built from its first two values and shown only after it loads. Two
 * buttons grow or shrink the body text through the shared fontSize field. The back key goes
 * through InterstitialAdManager and finishes only in its close callback, while the toolbar up
 * arrow finishes at once.
 */
package com.RalbeVan.GiaoTiep.ActivityDataChiTiet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RalbeVan.GiaoTiep.R;
import com.RalbeVan.GiaoTiep.SplashActivityScreen;
import com.RalbeVan.GiaoTiep.model.InterstitialAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class ActivityNDTextViewKyNangThuyetPhuc extends AppCompatActivity  {
    /**
     * Body text size in sp. Each zoom tap changes it by one, so two zoom-in taps take it from 17
     * to 19. Zoom-out stops at 1.
     */
    private int fontSize=17;

    @Override
    public void onBackPressed() {
        // Back is not passed to super, so the activity closes only when InterstitialAdManager
        // calls onAdClosed; if that callback never fires, the screen stays open.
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
        setContentView(R.layout.activity_main_noi_dung);
        Toolbar toolbar = findViewById(R.id.toolbar);
        final TextView tvTitle = findViewById(R.id.tieudeacti);
        ImageView backdrop=findViewById(R.id.backdrop);


        Intent intent=getIntent();
        // getStringExtra returns null for a key the Intent does not carry.
        final String truyen=intent.getStringExtra("noidung");
        String tieude=intent.getStringExtra("tieude");
        tvTitle.setText(tieude);
        // Selecting the title lets a TextView set to marquee ellipsizing scroll its text.
        tvTitle.setSelected(true);
        ArrayList<Integer> arrayList=new ArrayList<>();
        arrayList.add( R.drawable.h1);
        arrayList.add(R.drawable.h2);
        arrayList.add(R.drawable.h3);
        arrayList.add(R.drawable.h4);
        arrayList.add(R.drawable.h5);
        // Shuffling gives a random order, so the image at index 1 is any of the five with equal
        // chance.
        Collections.shuffle(arrayList);
        backdrop.setImageResource(arrayList.get(1));
        setSupportActionBar(toolbar);
        // Throws NullPointerException if no action bar was set up from the toolbar; the up arrow
        // it enables is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Only emptiness is checked, yet entries 0 and 1 are both read below, so the list must
        // hold at least two values: entry 0 goes to MobileAds.initialize as the app ID and entry 1
        // becomes the banner's ad unit ID.
        if (SplashActivityScreen.adConfigs.size() != 0) {
            final LinearLayout adContainer=findViewById(R.id.layoutquangcaomain);
            MobileAds.initialize(getApplicationContext(),SplashActivityScreen.adConfigs.get(0).getValue());
            final AdView adView = new AdView(this);
            adView.setAdUnitId(SplashActivityScreen.adConfigs.get(1).getValue());
            adView.setAdSize(AdSize.BANNER);
            adContainer.addView(adView);
            AdRequest adRequest=new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The container is made visible only after a banner loads, so a failed request
                    // leaves it as the layout set it.
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }


        TextView tvContent=findViewById(R.id.tvtruyen);
        ImageView zoomin=findViewById(R.id.zoomin);
        ImageView zoomout=findViewById(R.id.zoomout);
        ImageView love=findViewById(R.id.love);
        // The favourite button from the shared layout is hidden on this screen.
        love.setVisibility(View.GONE);
        zoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontSize++;
                // setTextSize with one argument takes sp, the unit fontSize is kept in.
                tvContent.setTextSize(fontSize);
            }
        });
        zoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the size stays 1 and is simply applied again.
                if (fontSize > 1)
                    fontSize--;
                tvContent.setTextSize(fontSize);
            }
        });
        tvContent.setText(truyen);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes directly, skipping the interstitial that onBackPressed shows.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

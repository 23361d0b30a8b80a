/*
 * Displays one HTML page bundled in the app's assets under NgheThuatXuTheCuaNguoiXua, with a
 * scrolling title, an optional banner ad, in-page search and a toolbar that slides away on tap.
 * onCreate reads the page name and the title from the launching Intent, sets up the layout, the ad
 * and the WebView, then loads the file. onCreateOptionsMenu later connects the search box to the
 * WebView's find calls. TapToggleListener uses the activity's toolbar fields and keeps its own
 * shown/hidden flag. Back goes through the interstitial ad manager before closing, while the up
 * arrow closes at once.
 */
package com.RalbeVan.GiaoTiep.ActivityDataChiTiet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.RalbeVan.GiaoTiep.R;
import com.RalbeVan.GiaoTiep.SplashActivityScreen;
import com.RalbeVan.GiaoTiep.model.InterstitialAdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class ActivityNDWebViewNgheThuatXuThe extends AppCompatActivity {
    /**
     * Assigned in onCreate; the search listeners use it after the menu is created.
     */
    private CustomWebView webView;
    /**
     * The toolbar's container, which is the view that actually slides on tap.
     */
    LinearLayout toolbarContainer;
    Toolbar toolbar;
    ImageView zoomInButton, zoomOutButton;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only when finish runs inside
        // onAdClosed.
        InterstitialAdManager.getInstance().showInterstitial(new InterstitialAdManager.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                finish();

            }
        });


    }

    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noidungungdung);
        toolbar = findViewById(R.id.toolba);
        toolbarContainer = findViewById(R.id.lntoobar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The ad setup runs only if the splash screen loaded ad settings: index 0 is passed to
        // MobileAds.initialize and index 1 is used as the banner unit id.
        if (SplashActivityScreen.adConfigs.size() != 0) {
            final LinearLayout adLayout = findViewById(R.id.layoutquangcaomain);
            MobileAds.initialize(getApplicationContext(), SplashActivityScreen.adConfigs.get(0).getValue());
            AdView adView = new AdView(this);
            adView.setAdUnitId(SplashActivityScreen.adConfigs.get(1).getValue());
            adView.setAdSize(AdSize.BANNER);
            adLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner container is made visible only after an ad has loaded, so no empty slot
            // shows when loading fails.
            adView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);

                }
            });

        }
        Intent intent = getIntent();
        // The "noidung" extra becomes the asset file name; if the extra is missing, string
        // concatenation turns it into "null".
        String tentruyen = intent.getStringExtra("noidung");
        String tieude = intent.getStringExtra("tieude");
        webView = findViewById(R.id.wvtruyen);
        // Taps on the page go to TapToggleListener through the custom WebView's gesture detector.
        webView.setGestureDetector(new GestureDetector(new TapToggleListener()));
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(tieude);
        // Selecting the TextView lets a title that is too long scroll as a marquee, if the layout
        // enables that.
        tvTitle.setSelected(true);
        // Clears the Toolbar's own title, so only the custom title view shows text.
        toolbar.setTitle("");
        zoomInButton = findViewById(R.id.zoomin);
        zoomOutButton = findViewById(R.id.zoomout);
        // The zoom buttons stay hidden; zooming relies on the WebView's built-in controls, which
        // are enabled below.
        zoomInButton.setVisibility(View.GONE);
        zoomOutButton.setVisibility(View.GONE);
        final ProgressBar prbTaiDuLieu = findViewById(R.id.progressdialog);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Only this client stays in effect, because it replaces the one set just above; its
        // callbacks drive the loading spinner.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner is hidden both here and on an error, so a failed load does not leave
                // it spinning.
                prbTaiDuLieu.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                prbTaiDuLieu.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                prbTaiDuLieu.setVisibility(View.INVISIBLE);
            }
        });
        webView.loadUrl("file:///android_asset/NgheThuatXuTheCuaNguoiXua/" + tentruyen + ".html");
        webView.requestFocus();
    }

    // Slides the toolbar out on one tap and back in on the next.
    private class TapToggleListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Starts as true because the toolbar is visible when the screen opens; every single tap
         * flips it.
         */
        boolean toolbarVisible = true;

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (toolbarVisible) {
                // Moves the container up by the toolbar's bottom edge (for example -56 px if the
                // bottom is at 56), which pushes it off-screen. The action bar is hidden once the
                // slide finishes.
                toolbarContainer.animate()
                        .translationY(-toolbar.getBottom())
                        .setInterpolator(new AccelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            public void onAnimationEnd(Animator animation) {

                                super.onAnimationEnd(animation);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    Objects.requireNonNull(getSupportActionBar()).hide();
                                }
                            }
                        })
                        .start();
                // The flag flips right away rather than when the animation ends, so a quick second
                // tap reverses the direction.
                toolbarVisible = false;
            } else {
                // Slides back to the original position; the action bar is shown as soon as the
                // animation starts, so it is visible while the toolbar moves in.
                toolbarContainer.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    Objects.requireNonNull(getSupportActionBar()).show();
                                }
                            }
                        })
                        .start();
                toolbarVisible = true;
            }
            // Returning false reports the tap as unconsumed to whoever called the gesture
            // detector.
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        // The R.menu.seach resource must contain the item mnuSeach with a SearchView as its action
        // view, or this cast and the lines after it fail.
        final SearchView searchView = (SearchView) menu.findItem(R.id.mnuSeach).getActionView();
        EditText searchBoxEditText = searchView.findViewById(R.id.search_src_text);
        searchBoxEditText.setTextColor(Color.WHITE);
        searchBoxEditText.setHint("Tìm Kiếm...");
        searchBoxEditText.setHintTextColor(Color.LTGRAY);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // findAllAsync exists only from API 16, so older devices skip highlighting every
                // match. findNext(true) then moves forward to the next match.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    webView.findAllAsync(query);
                }
                webView.findNext(true);

                webView.findFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Searching again on every keystroke keeps the matches in step with the text
                    // as it is typed.
                    webView.findAllAsync(newText);
                }
                webView.findNext(true);

                webView.findFocus();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes the activity directly, without the
            // interstitial that Back shows.
            case android.R.id.home:

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

package com.RalbeVan.GiaoTiep.model;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loaded, set up by the launcher, and shows it when a screen is left by back.
 */
public class InterstitialAdManager {
    private static final InterstitialAdManager instance = new InterstitialAdManager();
    private InterstitialAd interstitialAd;

    public interface AdCloseCallback {
        void onAdClosed();
    }

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String adUnitId) {
        interstitialAd = new InterstitialAd(context.getApplicationContext());
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial and calls back once it closes, then loads the next one. With none
     * loaded it calls back at once.
     */
    public void showInterstitial(final AdCloseCallback callback) {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            callback.onAdClosed();
            return;
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                callback.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.show();
    }
}

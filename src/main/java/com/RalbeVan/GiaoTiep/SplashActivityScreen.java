package com.RalbeVan.GiaoTiep;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.RalbeVan.GiaoTiep.ActivityContent.LamChuTuDuyThayDoiVanMenh;
import com.RalbeVan.GiaoTiep.ActivityContent.NgheThuatGiaoTiep;
import com.RalbeVan.GiaoTiep.ActivityContent.NgheThuatXuTheNguoiXua;
import com.RalbeVan.GiaoTiep.ActivityContent.NhanHoaKe;
import com.RalbeVan.GiaoTiep.ActivityContent.NoiChuyenThuHut;
import com.RalbeVan.GiaoTiep.ActivityContent.TaiAnNoi;
import com.RalbeVan.GiaoTiep.ActivityContent.ThongMinhCamXuc;
import com.RalbeVan.GiaoTiep.ActivityContent.TruyenCamHung;
import com.RalbeVan.GiaoTiep.model.AdConfig;
import com.RalbeVan.GiaoTiep.model.InterstitialAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: loads the ad settings and shows the topic menu, one button a list screen.
 */
public class SplashActivityScreen extends AppCompatActivity {
    /**
     * The ad settings: index 0 the app id, 1 the banner unit id, 2 the interstitial unit id. Empty
     * when the app has none, and then no screen shows ads.
     */
    public static List<AdConfig> adConfigs = new ArrayList<>();

    /** The list screens, in the order of the titles in R.array.topics. */
    private static final Class<?>[] TOPICS = {NgheThuatGiaoTiep.class, NhanHoaKe.class,
            NoiChuyenThuHut.class, ThongMinhCamXuc.class, TruyenCamHung.class, TaiAnNoi.class,
            LamChuTuDuyThayDoiVanMenh.class, NgheThuatXuTheNguoiXua.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        setSupportActionBar(findViewById(R.id.toolbar));

        adConfigs.clear();
        for (String value : getResources().getStringArray(R.array.ad_configs)) {
            adConfigs.add(new AdConfig(value));
        }
        if (adConfigs.size() != 0) {
            InterstitialAdManager.getInstance().init(this, adConfigs.get(2).getValue());
        }

        LinearLayout menu = findViewById(R.id.topics);
        String[] titles = getResources().getStringArray(R.array.topics);
        for (int i = 0; i < TOPICS.length; i++) {
            final Class<?> topic = TOPICS[i];
            Button button = new Button(this);
            button.setText(titles[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SplashActivityScreen.this, topic));
                }
            });
            menu.addView(button);
        }
    }
}

/*
 * Binds TopicAdapter to ThongMinhCamXuc.sqlite for love counts and to
 * ActivityNDWebViewThongMinhCamXuc as the web reader that a tapped part starts.
 */
package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;

import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDWebViewThongMinhCamXuc;
import com.RalbeVan.GiaoTiep.model.LoveRecord;

import java.util.ArrayList;
import java.util.List;

public class ThongMinhAdapter extends TopicAdapter {
    public ThongMinhAdapter(Context context, List<Object> items, ArrayList<LoveRecord> loves) {
        super(context, items, loves, "ThongMinhCamXuc.sqlite", ActivityNDWebViewThongMinhCamXuc.class);
    }
}

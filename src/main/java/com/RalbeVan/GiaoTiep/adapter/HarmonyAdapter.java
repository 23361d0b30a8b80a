/*
 * Binds TopicAdapter to NhanHoaKe.sqlite for love counts and to ActivityNDTextViewNhanHoaKe as the
 * reader that a tapped part starts.
 */
package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;

import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDTextViewNhanHoaKe;
import com.RalbeVan.GiaoTiep.model.LoveRecord;

import java.util.ArrayList;
import java.util.List;

public class HarmonyAdapter extends TopicAdapter {
    public HarmonyAdapter(Context context, List<Object> items, ArrayList<LoveRecord> loves) {
        super(context, items, loves, "NhanHoaKe.sqlite", ActivityNDTextViewNhanHoaKe.class);
    }
}

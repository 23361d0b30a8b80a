/*
 * Binds TopicAdapter to NoiChuyenThuHut.sqlite for love counts and to
 * ActivityNDTextViewNoiChuyenThuHut as the reader that a tapped part starts.
 */
package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;

import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDTextViewNoiChuyenThuHut;
import com.RalbeVan.GiaoTiep.model.LoveRecord;

import java.util.ArrayList;
import java.util.List;

public class NoiChuyenAdapter extends TopicAdapter {
    public NoiChuyenAdapter(Context context, List<Object> items, ArrayList<LoveRecord> loves) {
        super(context, items, loves, "NoiChuyenThuHut.sqlite", ActivityNDTextViewNoiChuyenThuHut.class);
    }
}

/*
 * Binds TopicAdapter to TaiAnNoi.sqlite for love counts and to ActivityNDWebViewTaiAnNoi as the
 * web reader that a tapped part starts.
 */
package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;

import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDWebViewTaiAnNoi;
import com.RalbeVan.GiaoTiep.model.LoveRecord;

import java.util.ArrayList;
import java.util.List;

public class TaiAnNoiAdapter extends TopicAdapter {
    public TaiAnNoiAdapter(Context context, List<Object> items, ArrayList<LoveRecord> loves) {
        super(context, items, loves, "TaiAnNoi.sqlite", ActivityNDWebViewTaiAnNoi.class);
    }
}

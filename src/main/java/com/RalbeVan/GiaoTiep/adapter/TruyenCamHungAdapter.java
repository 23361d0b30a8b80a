/*
 * Binds TopicAdapter to TruyenCamHung.sqlite with a null reader, so parts count loves but open
 * nothing.
 */
package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;

import com.RalbeVan.GiaoTiep.model.LoveRecord;

import java.util.ArrayList;
import java.util.List;

public class TruyenCamHungAdapter extends TopicAdapter {
    public TruyenCamHungAdapter(Context context, List<Object> items, ArrayList<LoveRecord> loves) {
        super(context, items, loves, "TruyenCamHung.sqlite", null);
    }
}

/*
 * Binds TopicAdapter to the NgheThuatXuTheCuaNguoiXua.sqlite file, whose Datalove counts it
 * updates, and to ActivityNDWebViewNgheThuatXuThe, which a tapped part starts with its title and
 * content.
 */
package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;

import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDWebViewNgheThuatXuThe;
import com.RalbeVan.GiaoTiep.model.LoveRecord;

import java.util.ArrayList;
import java.util.List;

public class AncientArtAdapter extends TopicAdapter {
    public AncientArtAdapter(Context context, List<Object> items, ArrayList<LoveRecord> loves) {
        super(context, items, loves, "NgheThuatXuTheCuaNguoiXua.sqlite", ActivityNDWebViewNgheThuatXuThe.class);
    }
}

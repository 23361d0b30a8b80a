/*
 * Binds TopicAdapter to the NgheThuatGiaoTiep.sqlite file for love counts and to
 * ActivityNDTextViewNgheThuatGiaoTiep, which a tapped part starts with its title and content as
 * extras.
 */
package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;

import com.RalbeVan.GiaoTiep.ActivityDataChiTiet.ActivityNDTextViewNgheThuatGiaoTiep;
import com.RalbeVan.GiaoTiep.model.LoveRecord;

import java.util.ArrayList;
import java.util.List;

public class CommunicationArtAdapter extends TopicAdapter {
    public CommunicationArtAdapter(Context context, List<Object> items, ArrayList<LoveRecord> loves) {
        super(context, items, loves, "NgheThuatGiaoTiep.sqlite", ActivityNDTextViewNgheThuatGiaoTiep.class);
    }
}

package com.RalbeVan.GiaoTiep.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RalbeVan.GiaoTiep.R;
import com.RalbeVan.GiaoTiep.model.ContentItem;
import com.RalbeVan.GiaoTiep.model.LoveRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic screen's list: the header picture (the Integer entry of items), the topic's title (the String
 * entry) and one row a part, with its love count. loves holds one row of the screen's Datalove table per
 * entry of items, in order. The named adapters give only the screen's database file and the reader that a
 * part opens in; with no reader, a part opens nothing.
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int[] ROW_LAYOUTS = {R.layout.row_header, R.layout.row_title, R.layout.row_part};

    private final Context context;
    private final List<Object> items;
    private final List<Object> shown;
    private final ArrayList<LoveRecord> loves;
    private final DatabaseHelper dbHelper;
    private final Class<?> reader;

    TopicAdapter(Context context, List<Object> items, ArrayList<LoveRecord> loves, String databaseName,
                 Class<?> reader) {
        this.context = context;
        this.items = items;
        this.shown = new ArrayList<>(items);
        this.loves = loves;
        this.dbHelper = new DatabaseHelper(context, databaseName, null, 1);
        this.reader = reader;
    }

    /**
     * Keeps the two header rows and the parts whose title holds the text, case ignored.
     */
    public void filter(String text) {
        String wanted = text.toLowerCase();
        shown.clear();
        for (Object item : items) {
            if (!(item instanceof ContentItem) || ((ContentItem) item).getTitle().toLowerCase().contains(wanted)) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = shown.get(position);
        return item instanceof Integer ? 0 : item instanceof String ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ROW_LAYOUTS[viewType], parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = shown.get(position);
        if (item instanceof String) {
            ((TextView) holder.itemView).setText((String) item);
        }
        if (!(item instanceof ContentItem)) {
            return;
        }
        final ContentItem part = (ContentItem) item;
        // The love row is the one of the part's place in the full list, also while filtered.
        final LoveRecord record = loves.get(items.indexOf(part));
        final TextView count = holder.itemView.findViewById(R.id.tvlove);
        ((TextView) holder.itemView.findViewById(R.id.tvtitle)).setText(part.getTitle());
        count.setText(String.valueOf(record.getLove()));
        holder.itemView.findViewById(R.id.love).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record.setLove(record.getLove() + 1);
                dbHelper.getWritableDatabase().execSQL("UPDATE Datalove SET love=? WHERE Id=?",
                        new Object[]{record.getLove(), record.getId()});
                count.setText(String.valueOf(record.getLove()));
            }
        });
        if (reader != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started from the application context, the reader needs a task of its own.
                    context.startActivity(new Intent(context, reader)
                            .putExtra("tieude", part.getTitle())
                            .putExtra("noidung", part.getContent())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}

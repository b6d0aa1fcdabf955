/*
 * Binds content entries to item_grid cells in a RecyclerView and reports taps through an
 * OnRecycleItemClickListener. Each holder sets its fonts and click handler once, when it is
 * created. onBindViewHolder fills the title, stores the entry as the cell's tag and its position
 * for onClick, and shows the section name once displaySectionTitle(true) has been called.
 * Thumbnails load through AQuery over a placeholder bitmap decoded once per adapter.
 */
package com.drabevex.alrovioTH.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.Util;

import java.util.ArrayList;

public class RecycleGridAdapter extends RecyclerView.Adapter<RecycleGridAdapter.RecycleGridHolder> {

    ArrayList<ContentEntry> items = new ArrayList<ContentEntry>();
    Context c;
    AQuery aq;
    /**
     * Decoded once in the constructor and shown while each remote thumbnail loads.
     */
    Bitmap preset;
    OnRecycleItemClickListener listener;
    boolean isDisplaySection = false;

    public RecycleGridAdapter(Context c) {
        this.c = c;
        aq = new AQuery(c);
        preset = BitmapFactory.decodeResource(c.getResources(),R.drawable.alrovio_placeholder);
    }

    public RecycleGridAdapter(Context c, ArrayList<ContentEntry> items) {
        this.c = c;
        this.items = items;
        aq = new AQuery(c);
        preset = BitmapFactory.decodeResource(c.getResources(),R.drawable.alrovio_placeholder);
    }

    /**
     * Replaces the list reference without notifying, so the change shows only after the adapter is
     * told to refresh.
     */
    public void setContentData(ArrayList<ContentEntry> items) {
        this.items = items;
    }

    @Override
    public RecycleGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(c).inflate(R.layout.item_grid, parent, false);
        return new RecycleGridHolder(v);
    }

    public void setItemClick(OnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecycleGridHolder recycleGridHolder, int position) {
        final ContentEntry item = items.get(position);
        recycleGridHolder.text.setText(item.getTitle());
        recycleGridHolder.setPosition(position);
        recycleGridHolder.setTag(item);

        if (isDisplaySection) {
            recycleGridHolder.sectionTitle.setVisibility(View.VISIBLE);
            recycleGridHolder.sectionTitle.setText(item.getSection_name());

        }

        // A missing, blank or literal "null" thumbnail skips the network and sets the placeholder
        // directly; for example "  " trims to "" and takes this branch.
        if (item.getThumbnail() == null || item.getThumbnail().trim().equals("") || item.getThumbnail().equals("null")) {
            recycleGridHolder.img.setImageResource(R.drawable.alrovio_placeholder);

        } else {

            // Memory and file caching are both off in this call, with the preset bitmap shown
            // during the load and a fade-in once the image arrives.
            aq.id(recycleGridHolder.img).image(item.getThumbnail(), false, false, 0, 0, preset, AQuery.FADE_IN);
        }


    }

    public void displaySectionTitle(boolean isDisplay) {
        isDisplaySection = isDisplay;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RecycleGridHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;
        TextView text;
        TextView sectionTitle;
        /**
         * Position from the latest bind rather than a live adapter position; onClick reports this
         * value.
         */
        int position = 0;

        public RecycleGridHolder(View v) {
            super(v);
            img = (ImageView) v.findViewById(R.id.imageView);
            text = (TextView) v.findViewById(R.id.text);
            // Fonts are applied here, once per holder, because the same views are reused on every
            // later bind.
            text.setTypeface(Util.getTBoldFont(c));
            sectionTitle = (TextView) v.findViewById(R.id.txtsection);
            sectionTitle.setTypeface(Util.getTBoldFont(c));

            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTag(Object obj) {
            itemView.setTag(obj);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        }
    }
}

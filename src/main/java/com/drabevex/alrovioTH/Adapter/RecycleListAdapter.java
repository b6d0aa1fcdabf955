/*
 * Shows menu entries as item_list rows in a RecyclerView, each with its section name and an icon.
 * Row taps go to an OnRecycleItemClickListener with the position from the latest bind. Icons load
 * through Picasso, either from the entry's own resource id or from a drawable looked up by section
 * name.
 */
package com.drabevex.alrovioTH.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drabevex.alrovioTH.Datas.MenuEntry;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.R;

import java.util.ArrayList;

public class RecycleListAdapter extends RecyclerView.Adapter<RecycleListAdapter.RecycleListHolder> {

    Context c;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly on every call.
     */
    ArrayList<MenuEntry> arr;
    OnRecycleItemClickListener listener;

    public RecycleListAdapter(Context c, ArrayList<MenuEntry> arr) {
        this.c = c;
        this.arr = arr;
    }

    @Override
    public RecycleListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(c).inflate(R.layout.item_list, parent, false);
        return new RecycleListHolder(v);
    }

    @Override
    public void onBindViewHolder(RecycleListHolder recycleListHolder, int i) {
        recycleListHolder.txt.setText(arr.get(i).getSection_name());
        recycleListHolder.setPosition(i);
        recycleListHolder.setTag(arr.get(i));

        // A non-zero icon is taken as a drawable resource id and loaded as it is.
        if (arr.get(i).getIcon() != 0) {
            Picasso.with(c).load(arr.get(i).getIcon()).into(recycleListHolder.img);
        } else {
            // fall back to a bundled drawable named after the section
            Resources res = c.getResources();
            // For example a section "sport" looks up the drawable ic_sport in the app's own
            // package.
            String name = "ic_" + arr.get(i).getSection();
            int resID = res.getIdentifier(name, "drawable", c.getPackageName());
            // getIdentifier returns 0 when no such drawable exists. The image is then cleared, so
            // a recycled row does not keep another section's icon.
            if (resID != 0) {
                Picasso.with(c).load(resID).into(recycleListHolder.img);
            } else {
                Picasso.with(c).cancelRequest(recycleListHolder.img);
                recycleListHolder.img.setImageDrawable(null);
            }
        }
    }

    /**
     * Replaces any earlier listener; with none set, a tap only writes the log line.
     */
    public void setItemClick(OnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }


    public class RecycleListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt;
        ImageView img;
        /**
         * Position from the latest bind, passed to the listener on click rather than a live
         * adapter position.
         */
        int position = 0;

        public RecycleListHolder(View v) {
            super(v);
            txt = (TextView) v.findViewById(R.id.title);
            img = (ImageView) v.findViewById(R.id.image);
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
            // Logs the tag set in onBindViewHolder, which is this row's MenuEntry, before
            // notifying the listener.
            Log.d("Click", "on Click" + v.getTag());
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        }
    }
}

/*
 * Shows a list of ContentEntry chapter titles in bold text, each row built from the item_rerun
 * layout with its image hidden. RecyclerView calls onCreateViewHolder to inflate a row and
 * onBindViewHolder to fill it. Binding stores the row's position in the holder and the entry as
 * the row view's tag. A tap goes from the row view to the holder's onClick, which passes the view
 * and the stored position to the listener set through setItemClick.
 */
package com.drabevex.alrovioTH.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.Util;

import java.util.ArrayList;

public class RecycleRerunAdapter extends RecyclerView.Adapter<RecycleRerunAdapter.RecycleRerunHolder> {
    Context c;
    ArrayList<ContentEntry> items;
    OnRecycleItemClickListener listener;
    ColorStateList txtColors;

    public RecycleRerunAdapter(Context c, ArrayList<ContentEntry> items) {
        this.c = c;
        this.items = items;
        try {
            // The text colour state list is read from an XML colour resource; any exception while
            // reading it is caught and leaves txtColors null.
            XmlResourceParser parser = c.getResources().getXml(R.color.txt_rerun_selector);
            txtColors = ColorStateList.createFromXml(c.getResources(), parser);

        } catch (Exception e) {

        }
    }


    @Override
    public RecycleRerunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_rerun,parent, false);
        return new RecycleRerunHolder(view);
    }

    @Override
    public void onBindViewHolder(RecycleRerunHolder holder, int position) {
        holder.text.setText(items.get(position).getChapter_title());
        // The holder keeps the position from its latest bind, and that is the number a tap
        // reports.
        holder.setPosition(position);
        holder.setTag(items.get(position));
        // Every bound row hides its image, including a row reused from a position where the image
        // was visible.
        holder.img.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClick(OnRecycleItemClickListener itemClick) {
        this.listener = itemClick;
    }

    public class RecycleRerunHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img;
        TextView text;
        int position = 0;

        public RecycleRerunHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.image);
            text = (TextView) itemView.findViewById(R.id.title);
            text.setTypeface(Util.getTBoldFont(c));
            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTag(Object obj) {
            itemView.setTag(obj);
        }

        @Override
        public void onClick(View view) {
            // Until setItemClick has been called, taps do nothing.
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }
}

/*
 * Lists SBEntry items, each row built from item_list with a bold black title and an icon loaded by
 * Picasso from getIcon. Binding stores the row's position in the holder and the entry as the row
 * view's tag. A tap logs that tag and hands the view and position to the listener set through
 * setItemClick. getItemId returns the position itself, so an item's id follows its place in the
 * list, not the item.
 */
package com.drabevex.alrovioTH.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drabevex.alrovioTH.Datas.SBEntry;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.Util;

import java.util.ArrayList;

public class SpringboardListAdapter extends RecyclerView.Adapter<SpringboardListAdapter.RecycleSpringboardHolder> {

    /**
     * The empty list is replaced in the constructor by the caller's list, which the adapter keeps
     * and reads directly. Changes the caller makes to that list show only after the adapter is
     * notified.
     */
    private ArrayList<SBEntry> items = new ArrayList<>();
    private LayoutInflater mInflater;
    protected Context context;
    OnRecycleItemClickListener listener;

    public SpringboardListAdapter(Context context, ArrayList<SBEntry> aItems) {

        mInflater = LayoutInflater.from(context);
        items = aItems;
        // context init
        this.context = context;


    }

    @Override
    public RecycleSpringboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_list,parent, false);
        return new RecycleSpringboardHolder(v);
    }

    @Override
    public void onBindViewHolder(RecycleSpringboardHolder holder, int position) {
        // The entry is read once and used for the title, the tag and the icon URL.
        SBEntry item = items.get(position);
        holder.txt.setText(item.getTitle());
        holder.setPosition(position);
        holder.setTag(item);
        Picasso.with(context).load(item.getIcon()).into(holder.img);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClick(OnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    public class RecycleSpringboardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt;
        ImageView img;

        int position = 0;

        public RecycleSpringboardHolder(View itemView) {
            super(itemView);
            txt = (TextView) itemView.findViewById(R.id.title);
            img = (ImageView) itemView.findViewById(R.id.image);
            txt.setTypeface(Util.getTBoldFont(context));
            // The title colour is set to black in code, whatever colour the layout gives it.
            txt.setTextColor(Color.BLACK);
            this.itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTag(Object obj) {
            itemView.setTag(obj);
        }

        @Override
        public void onClick(View view) {

            // The tag is the SBEntry set during bind, so the log shows its string form.
            Log.d("Click","on Click" + view.getTag());
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }
}

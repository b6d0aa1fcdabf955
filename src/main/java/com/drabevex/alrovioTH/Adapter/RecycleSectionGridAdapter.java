/*
 * Shows a grid of MenuEntry sections, each cell built from item_section with the section name in
 * bold and the icon loaded by Picasso from getSection_icon. Binding records the cell's position in
 * the holder and the entry as the cell view's tag, so a tap gives the listener from setOnItemClick
 * both the view and its position. setMode switches edit mode, and binding reads that flag together
 * with the saved preference for each section to choose the icon's opacity. Only cells bound after
 * setMode see the new mode, because setMode changes just the field.
 */
package com.drabevex.alrovioTH.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.drabevex.alrovioTH.Datas.MenuEntry;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.APPPreference;
import com.drabevex.alrovioTH.Util.Util;

import java.util.ArrayList;

public class RecycleSectionGridAdapter extends RecyclerView.Adapter<RecycleSectionGridAdapter.RecycleGridHolder> {
    Context c;
    ArrayList<MenuEntry> menus;
    /**
     * Public so callers can also set the listener directly; setOnItemClick writes the same field.
     */
    public OnRecycleItemClickListener listener;
    private boolean editMode = false ;
    AlphaAnimation alpha = new AlphaAnimation(0.5F , 0.5F);

    public RecycleSectionGridAdapter(Context c , ArrayList<MenuEntry> menus) {
        this.c = c;
        this.menus = menus;
        alpha.setDuration(0); // Make animation instant
        alpha.setFillAfter(true); // Tell it to persist after the animation ends
    }

    public void setMode(boolean isEdit) {
        editMode = isEdit;
    }

    public void setOnItemClick(OnRecycleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecycleGridHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_section,viewGroup, false);
        return new RecycleGridHolder(view);
    }

    @Override
    public void onBindViewHolder(RecycleGridHolder recycleGridHolder, int i) {
        recycleGridHolder.text.setText(menus.get(i).getSection_name());
        recycleGridHolder.setTag(menus.get(i));
        recycleGridHolder.setPosition(i);
        // Picasso loads the icon asynchronously into the cell's ImageView, so the image can appear
        // after the text.
        Picasso.with(c).load(menus.get(i).getSection_icon()).into(recycleGridHolder.img);
        // Full opacity needs both edit mode and a section that APPPreference reports as added.
        // Example: edit mode with an added section gives 1.0, edit mode with a section not added
        // gives 0.5, and any section outside edit mode gives 0.5.
        if(editMode && APPPreference.isSectionAdded(c,menus.get(i).getSection_name())){
            recycleGridHolder.img.setAlpha(1.00F);
        } else {
            recycleGridHolder.img.setAlpha(0.5F);

        }

    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public class RecycleGridHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView img;
        public TextView text;
        int position = 0;

        public RecycleGridHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.imageView);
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
            // The position sent is the one stored at the cell's latest bind.
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }
    }
}

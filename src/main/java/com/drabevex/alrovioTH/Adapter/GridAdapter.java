/*
 * Binds a list of content entries to grid cells for an AdapterView. getView inflates item_grid
 * only when no recycled cell is given, keeps the cell's views in a ViewHolder stored as its tag,
 * and fills section name, title and image on each call. Thumbnails load through AQuery, except for
 * one marker entry that shows a bundled add-more drawable instead.
 */
package com.drabevex.alrovioTH.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.Util;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 until data is set; setContentData and the two-argument
     * constructor replace this reference rather than copying the list.
     */
    ArrayList<ContentEntry> items = new ArrayList<ContentEntry>();
    private LayoutInflater mLayoutInflater = null;
    private Context c;
    private AQuery aq;


    public GridAdapter(Context c) {
        aq = new AQuery(c);
        this.mLayoutInflater = LayoutInflater.from(c);
        this.c = c;
    }

    public GridAdapter(Context c, ArrayList<ContentEntry> items) {
        this.c = c;
        this.aq = new AQuery(c);
        this.items = items;
        this.mLayoutInflater = LayoutInflater.from(c);
    }

    /**
     * Does not notify observers, so the grid shows the new list only after notifyDataSetChanged is
     * called.
     */
    public void setContentData(ArrayList<ContentEntry> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ContentEntry content = items.get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_grid, parent, false);

            holder = new ViewHolder();
            holder.section = (TextView) convertView.findViewById(R.id.txtsection);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.img = (ImageView) convertView.findViewById(R.id.imageView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Any exception while binding, such as a null id or thumbnail in the check below, is
        // printed and the cell is still returned with whatever was set before it.
        try {
            holder.section.setText(content.getSection_name());
            holder.section.setTypeface(Util.getTBoldFont(c));

            holder.text.setText(content.getTitle());
            holder.text.setTextColor(Color.BLACK);
            holder.text.setTypeface(Util.getTBoldFont(c));

            // Id "000000" with an empty thumbnail marks the add-more tile; both branches set the
            // scale type, so a reused cell never keeps the other branch's scaling.
            if (content.getContent_id().equals("000000") && content.getThumbnail().equals("")) {
                aq.id(holder.img).image(R.drawable.addmore);
                holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                aq.id(holder.img).image(content.getThumbnail());
                holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }


            // The entry is stored on the title view so code holding that view can read it back.
            holder.text.setTag(content);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        TextView text;
        TextView section;
    }

    public interface ExceptionListener {
        public void onExceptionOccur();
    }


}

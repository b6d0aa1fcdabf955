/*
 * Shows each category menu entry as a checkable single-choice row labelled with its title. The
 * category chooser uses these rows to let the user pick one entry.
 */
package com.drabevex.alrovioTH.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drabevex.alrovioTH.Datas.MenuEntry;

import java.util.ArrayList;

/**
 * The category chooser's rows: each menu title in a checkable row.
 */
public class MySimpleArrayAdapter extends ArrayAdapter<MenuEntry> {

    public MySimpleArrayAdapter(Context context, ArrayList<MenuEntry> menus) {
        // The platform layout simple_list_item_single_choice has a CheckedTextView as its root, so
        // the TextView cast in getView holds.
        super(context, android.R.layout.simple_list_item_single_choice, menus);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // ArrayAdapter would label the row with the entry's toString(), so the text is replaced
        // with the menu title.
        row.setText(getItem(position).getTitle());
        return row;
    }
}

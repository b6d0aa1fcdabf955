/*
 * Callback for a click on a list item at a given position.
 */
package com.drabevex.alrovioTH.Listener;

import android.view.View;

public interface OnRecycleItemClickListener {
    public void onItemClick(View mView, int position);
}

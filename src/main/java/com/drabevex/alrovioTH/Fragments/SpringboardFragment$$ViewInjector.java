/*
 * Binds SpringboardFragment's single injected view: inject finds the required recycleViewMenu view
 * in source and stores it in mRecycleViewMenu, and reset nulls that field again.
 */
package com.drabevex.alrovioTH.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.drabevex.alrovioTH.R;

public class SpringboardFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.drabevex.alrovioTH.Fragments.SpringboardFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycleViewMenu, "field 'mRecycleViewMenu'");
		target.mRecycleViewMenu = (RecyclerView) view;
	}

	public static void reset(com.drabevex.alrovioTH.Fragments.SpringboardFragment target) {
		target.mRecycleViewMenu = null;
	}
}

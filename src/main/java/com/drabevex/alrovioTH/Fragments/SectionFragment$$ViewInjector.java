/*
 * Binds four views of SectionFragment and wires the butt_navi view's clicks to the fragment's
 * onClickBack. Each lookup uses findRequiredView, so every view must be present in source. reset
 * nulls all four fields, which SectionFragment triggers from onDestroyView.
 */
package com.drabevex.alrovioTH.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.drabevex.alrovioTH.R;

public class SectionFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.drabevex.alrovioTH.Fragments.SectionFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
		target.mRecycleView = (RecyclerView) view;
		view = finder.findRequiredView(source, R.id.butt_navi, "field 'mButtNavi' and method 'onClickBack'");
		target.mButtNavi = (ImageView) view;
		// The debouncing listener drops a click that comes in while the previous one is still
		// being handled, so rapid taps do not call onClickBack twice in a row.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(android.view.View p0) {
					target.onClickBack(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
		target.mProgressWheel = (ProgressWheel) view;
		view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
		target.adView = (PublisherAdView) view;
	}

	/**
	 * Only fields are cleared; the click listener stays on the old view, which is released along
	 * with it.
	 */
	public static void reset(com.drabevex.alrovioTH.Fragments.SectionFragment target) {
		target.mRecycleView = null;
		target.mButtNavi = null;
		target.mProgressWheel = null;
		target.adView = null;
	}
}

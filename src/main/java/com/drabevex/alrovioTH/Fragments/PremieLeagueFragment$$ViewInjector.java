/*
 * Binds PremieLeagueFragment's one injected view: inject finds the required view with id
 * loadingText in source and stores it in mLoadingText, and reset sets that field back to null.
 */
package com.drabevex.alrovioTH.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drabevex.alrovioTH.R;

public class PremieLeagueFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.drabevex.alrovioTH.Fragments.PremieLeagueFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.loadingText, "field 'mLoadingText'");
		target.mLoadingText = (TextView) view;
	}

	public static void reset(com.drabevex.alrovioTH.Fragments.PremieLeagueFragment target) {
		target.mLoadingText = null;
	}
}

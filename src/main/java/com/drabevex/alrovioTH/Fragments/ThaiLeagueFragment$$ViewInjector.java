/*
 * Binds the loadingText view into the fragment's mLoadingText, and reset clears it again.
 */
package com.drabevex.alrovioTH.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drabevex.alrovioTH.R;

public class ThaiLeagueFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ThaiLeagueFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted string names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.loadingText, "field 'mLoadingText'");
    target.mLoadingText = (TextView) view;
  }

  public static void reset(ThaiLeagueFragment target) {
    target.mLoadingText = null;
  }
}

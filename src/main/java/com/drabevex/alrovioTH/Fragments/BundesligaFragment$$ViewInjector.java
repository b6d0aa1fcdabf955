/*
 * Binds the loadingText view in a BundesligaFragment layout to its mLoadingText field, and clears
 * that field on reset.
 */
package com.drabevex.alrovioTH.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drabevex.alrovioTH.R;

public class BundesligaFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.drabevex.alrovioTH.Fragments.BundesligaFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingText, "field 'mLoadingText'");
    target.mLoadingText = (TextView) view;
  }

  /**
   * Only the field is nulled; the view itself is left as it was.
   */
  public static void reset(com.drabevex.alrovioTH.Fragments.BundesligaFragment target) {
    target.mLoadingText = null;
  }
}

/*
 * Binds LaligaFragment's loading text field to the required loadingText view found in source, and
 * reset clears that field so the fragment drops the view.
 */
package com.drabevex.alrovioTH.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drabevex.alrovioTH.R;

public class LaligaFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, LaligaFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingText, "field 'mLoadingText'");
    target.mLoadingText = (TextView) view;
  }

  public static void reset(LaligaFragment target) {
    target.mLoadingText = null;
  }
}

/*
 * Wires HomeFragment's views for ButterKnife: inject finds the fab, progress wheel and
 * header-footer grid in source and casts them into the fragment's fields. It also attaches
 * debouncing click listeners that send fab and toggle taps to onClickFab and onToggleClick, and
 * reset nulls the three fields.
 */
package com.drabevex.alrovioTH.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnykov.fab.FloatingActionButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.drabevex.alrovioTH.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClickFab'");
    target.mFab = (FloatingActionButton) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickFab();
        }
      });
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
    target.mProgressWheel = (ProgressWheel) view;
    view = finder.findRequiredView(source, R.id.HeaderFooterGridView, "field 'mHeaderFooterGridView'");
    target.mHeaderFooterGridView = (GridViewWithHeaderAndFooter) view;
    // The toggle view is looked up only for its click listener, so no field holds it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toggle, "method 'onToggleClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onToggleClick(p0);
        }
      });
  }

  public static void reset(HomeFragment target) {
    target.mFab = null;
    target.mProgressWheel = null;
    target.mHeaderFooterGridView = null;
  }
}

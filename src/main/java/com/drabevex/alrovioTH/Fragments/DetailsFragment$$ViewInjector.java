/*
 * Binds fourteen views in a DetailsFragment layout to its fields, and on reset nulls those fields.
 * Every lookup is required, so a layout that lacks any of these ids makes injection fail with a
 * message naming the field. The toggle and the title each get a debouncing listener that forwards
 * the click to onToggleClick or onTitleClick.
 */
package com.drabevex.alrovioTH.Fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.drabevex.alrovioTH.R;

public class DetailsFragment$$ViewInjector {
  /**
   * Each cast assumes the id holds the stated widget type; a different widget type throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.drabevex.alrovioTH.Fragments.DetailsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtDate, "field 'mTxtDate'");
    target.mTxtDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.txtView, "field 'mTxtView'");
    target.mTxtView = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtViewNum, "field 'mTxtViewNum'");
    target.mTxtViewNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.like, "field 'mLike'");
    target.mLike = (ImageView) view;
    view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
    target.mComment = (ImageView) view;
    view = finder.findRequiredView(source, R.id.butt_navi, "field 'mButtNavi'");
    target.mButtNavi = (ImageView) view;
    view = finder.findRequiredView(source, R.id.toggle, "field 'mToggle' and method 'onToggleClick'");
    target.mToggle = (ImageView) view;
    // The debouncing listener ignores clicks that come in before the main thread re-enables it, so
    // a burst of taps reaches onToggleClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onToggleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layoutShare, "field 'mLayoutShare'");
    target.mLayoutShare = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
    target.mProgressWheel = (ProgressWheel) view;
    view = finder.findRequiredView(source, R.id.alrovioTitle, "field 'mAlrovioTitle' and method 'onTitleClick'");
    target.mAlrovioTitle = (TextView) view;
    // Same debouncing as the toggle, forwarding to onTitleClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onTitleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = (PublisherAdView) view;
  }

  /**
   * Nulls all fourteen fields but leaves the click listeners on the views; the fragment calls this
   * from onDestroyView.
   */
  public static void reset(com.drabevex.alrovioTH.Fragments.DetailsFragment target) {
    target.mTxtTitle = null;
    target.mTxtDate = null;
    target.mWebView = null;
    target.mTxtView = null;
    target.mTxtViewNum = null;
    target.mShare = null;
    target.mLike = null;
    target.mComment = null;
    target.mButtNavi = null;
    target.mToggle = null;
    target.mLayoutShare = null;
    target.mProgressWheel = null;
    target.mAlrovioTitle = null;
    target.adView = null;
  }
}

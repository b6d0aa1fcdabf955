/*
 * Binds the views of the fragment's layout to its fields and attaches three click handlers, then
 * lets those fields be cleared again. inject looks up each id in source through the finder, casts
 * the found view to the field's type and stores it. The string given with each lookup names the
 * field or method, so a missing id can be reported by name. reset only nulls the fields. The
 * fragment calls inject after it inflates or reuses its view, and reset in onDestroyView, so the
 * fields hold views only between those two calls.
 */
package com.drabevex.alrovioTH.Fragments;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.drabevex.alrovioTH.Component.WebViewContent;
import com.drabevex.alrovioTH.R;
import com.viewpagerindicator.TitlePageIndicator;

// Generated code from Butter Knife. Do not modify!
public class LevelBFragment$$ViewInjector {
  /**
   * The one local view is reused for every lookup. Each cast throws ClassCastException if the
   * layout puts a different widget type at that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.drabevex.alrovioTH.Fragments.LevelBFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
    target.mArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.category, "field 'mCategory'");
    target.mCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabTitle, "field 'mTabTitle'");
    target.mTabTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
    target.mProgressWheel = (ProgressWheel) view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.mRootLayout = (LinearLayout) view;
    // This id both fills mGinGo and gets a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.reviewApp, "field 'mGinGo' and method 'onReviewTravelClick'");
    target.mGinGo = (ImageView) view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself,
    // so a quick double tap reaches onReviewTravelClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onReviewTravelClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listContainer, "field 'mListContainer'");
    target.mListContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebViewContent) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (TitlePageIndicator) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.sport_result, "field 'mSportResult'");
    target.mSportResult = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = (PublisherAdView) view;
    // The titleLayout and toggle ids get handlers but no fields, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.titleLayout, "method 'onTabTitleClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // onTabTitleClick takes no argument, so the clicked view p0 is dropped.
          target.onTabTitleClick();
        }
      });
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

  /**
   * The click listeners attached in inject stay on the views. Exactly the fifteen fields filled by
   * inject are set to null here.
   */
  public static void reset(com.drabevex.alrovioTH.Fragments.LevelBFragment target) {
    target.mTitle = null;
    target.mArrow = null;
    target.mCategory = null;
    target.mTabTitle = null;
    target.mRecycleView = null;
    target.mSwipeRefreshLayout = null;
    target.mProgressWheel = null;
    target.mRootLayout = null;
    target.mGinGo = null;
    target.mListContainer = null;
    target.mWebView = null;
    target.mIndicator = null;
    target.mPager = null;
    target.mSportResult = null;
    target.adView = null;
  }
}

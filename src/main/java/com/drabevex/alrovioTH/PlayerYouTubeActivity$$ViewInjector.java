/*
 * Binds the player activity's layout views to its fields and wires two click handlers. inject
 * looks up each of sixteen views by id in source, casts it to the field's type and stores it on
 * the target. It then attaches listeners to the back and share buttons that call the activity's
 * onBack and onShare. reset clears the same sixteen fields to null. inject has to run after the
 * layout is in place and before the activity reads any of these fields.
 */
package com.drabevex.alrovioTH;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dailymotion.websdk.DMWebVideoView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.youtube.player.YouTubePlayerView;
import com.drabevex.alrovioTH.Component.WebViewContent;

public class PlayerYouTubeActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final PlayerYouTubeActivity target, Object source)
  {
    // Each lookup is required. When the id is not found, ButterKnife raises an error whose message
    // uses the quoted description, so a layout lacking any of these views fails here rather than
    // later with a null field.
    target.mDmWebVideoView = ((DMWebVideoView)finder.findRequiredView(source, R.id.dmWebVideoView, "field 'mDmWebVideoView'"));
    target.mPlaybackImage = ((ImageView)finder.findRequiredView(source, R.id.playback_image, "field 'mPlaybackImage'"));
    target.mPlaybackImageframe = ((RelativeLayout)finder.findRequiredView(source, R.id.playback_imageframe, "field 'mPlaybackImageframe'"));
    target.adView = ((PublisherAdView)finder.findRequiredView(source, R.id.ad_view, "field 'adView'"));
    target.mRecycleView = ((RecyclerView)finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'"));
    target.mTxtView = ((TextView)finder.findRequiredView(source, R.id.txtView, "field 'mTxtView'"));
    target.mTxtViewNum = ((TextView)finder.findRequiredView(source, R.id.txtViewNum, "field 'mTxtViewNum'"));
    target.mTitle = ((TextView)finder.findRequiredView(source, R.id.title, "field 'mTitle'"));
    target.mYoutubeplayerView = ((YouTubePlayerView)finder.findRequiredView(source, R.id.youtubeplayerView, "field 'mYoutubeplayerView'"));
    target.mLayoutTitle = ((LinearLayout)finder.findRequiredView(source, R.id.layoutTitle, "field 'mLayoutTitle'"));
    target.mLayoutEpList = ((RelativeLayout)finder.findRequiredView(source, R.id.layoutEpList, "field 'mLayoutEpList'"));
    target.mLayoutSocial = ((LinearLayout)finder.findRequiredView(source, R.id.layoutSocial, "field 'mLayoutSocial'"));
    target.mVdoPlayer = ((WebViewContent)finder.findRequiredView(source, R.id.vdoPlayer, "field 'mVdoPlayer'"));
    target.mLike = ((ImageView)finder.findRequiredView(source, R.id.like, "field 'mLike'"));
    target.mComment = ((ImageView)finder.findRequiredView(source, R.id.comment, "field 'mComment'"));
    target.mVdoView = ((VideoView)finder.findRequiredView(source, R.id.vdoView, "field 'mVdoView'"));
    // The back and share buttons are looked up only to attach listeners and are not kept in
    // fields. The debouncing listener drops repeated taps that come in quick succession, so onBack
    // or onShare runs once per burst.
    finder.findRequiredView(source, R.id.butt_navi, "method 'onBack'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onBack();
      }
    });
    finder.findRequiredView(source, R.id.share, "method 'onShare'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onShare();
      }
    });
  }

  /**
   * Nulls only the injected fields; the click listeners set on the two buttons stay attached.
   */
  public static void reset(PlayerYouTubeActivity target)
  {
    target.mDmWebVideoView = null;
    target.mPlaybackImage = null;
    target.mPlaybackImageframe = null;
    target.adView = null;
    target.mRecycleView = null;
    target.mTxtView = null;
    target.mTxtViewNum = null;
    target.mTitle = null;
    target.mYoutubeplayerView = null;
    target.mLayoutTitle = null;
    target.mLayoutEpList = null;
    target.mLayoutSocial = null;
    target.mVdoPlayer = null;
    target.mLike = null;
    target.mComment = null;
    target.mVdoView = null;
  }
}

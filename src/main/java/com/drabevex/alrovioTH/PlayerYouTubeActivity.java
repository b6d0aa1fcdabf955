/*
 * Plays one episode of a show and lists its other episodes, loading both from an archive request.
 * onCreate injects views, starts the ad, reads the contentId extra and calls init, then calls
 * loadEpisode with that id as both content and parent. The response callback parses the reply into
 * en, picks the web video view, the YouTube player or a still thumbnail from the stream text, and
 * fills the episode list. Tapping an episode repeats loadEpisode with that chapter id under the
 * same parent. The YouTube player is created asynchronously, so youtubeId must be set before
 * initialisation is requested, and the player is kept in mYouTubePlayer to be re-cued later.
 */
package com.drabevex.alrovioTH;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.dailymotion.websdk.DMWebVideoView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.drabevex.alrovioTH.API.API;
import com.drabevex.alrovioTH.Adapter.RecycleRerunAdapter;
import com.drabevex.alrovioTH.Component.WebViewContent;
import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Datas.ListEntry;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.Parsers.ArchiveParser;
import com.drabevex.alrovioTH.Util.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class PlayerYouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener,
OnRecycleItemClickListener {
	/**
	 * Id from the contentId extra; it stays the parent for every later episode load.
	 */
	String parentId = "";
	RecycleRerunAdapter adapter;
	/**
	 * Backing list for the episode adapter; setUI refills it after each response.
	 */
	ArrayList<ContentEntry> items = new ArrayList<ContentEntry>();
	GridLayoutManager layoutManager;
	AQuery aq;
	API api;
	/**
	 * Last parsed archive response. It is null until the first callback and is read by the click,
	 * share and YouTube paths.
	 */
	ListEntry en;
	@InjectView(R.id.dmWebVideoView) DMWebVideoView mDmWebVideoView;
	@InjectView(R.id.playback_image) ImageView mPlaybackImage;
	@InjectView(R.id.playback_imageframe) RelativeLayout mPlaybackImageframe;
	@InjectView(R.id.ad_view) PublisherAdView adView;
	@InjectView(R.id.recycleView) RecyclerView mRecycleView;
	@InjectView(R.id.txtView) TextView mTxtView;
	@InjectView(R.id.txtViewNum) TextView mTxtViewNum;
	@InjectView(R.id.title) TextView mTitle;
	@InjectView(R.id.youtubeplayerView) YouTubePlayerView mYoutubeplayerView;
	@InjectView(R.id.layoutTitle) LinearLayout mLayoutTitle;
	@InjectView(R.id.layoutEpList) RelativeLayout mLayoutEpList;
	@InjectView(R.id.layoutSocial) LinearLayout mLayoutSocial;
	@InjectView(R.id.vdoPlayer) WebViewContent mVdoPlayer;
	@InjectView(R.id.like) ImageView mLike;
	@InjectView(R.id.comment) ImageView mComment;
	@InjectView(R.id.vdoView) VideoView mVdoView;
	
	/**
	 * Null until the first successful initialisation; once set, episode changes cue videos on it
	 * instead of initialising again.
	 */
	YouTubePlayer mYouTubePlayer;
	private MediaController mediaControls;
	
	/**
	 * Written by initYoutubeId before the player is initialised or cued, and read in
	 * onInitializationSuccess.
	 */
	String youtubeId = "";
	String urlVdo = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.fragment_vdo);
	    // Injection must come before loadAd and init, which both use the injected views.
	    ButterKnife.inject(this);
	    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
	    parentId = getIntent().getStringExtra("contentId");
	    init();
		// The first load passes the same id twice, which loadEpisode treats as the initial load
		// that initialises the YouTube player.
		loadEpisode(parentId, parentId);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
	
	@Override
	protected void onPause() {
	    super.onPause();
	    if (adView != null) {
	        adView.pause();
	    }
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    if (adView != null) {
	        adView.destroy();
	    }
	}
	
	public static PlayerYouTubeActivity newInstance(String contentId){
		PlayerYouTubeActivity f = new PlayerYouTubeActivity();
	    f.parentId = contentId;
	    return f;
	}
	
	public void init(){
		aq = new AQuery(this);
		api = new API();	    
		adapter = new RecycleRerunAdapter(this, items);
		// One span in vertical orientation, so the grid is a single-column list.
		layoutManager = new GridLayoutManager(this, 1);
		layoutManager.setOrientation(GridLayoutManager.VERTICAL);
		adapter.setItemClick(this);
		mRecycleView.setLayoutManager(layoutManager);
		mRecycleView.setHasFixedSize(true);
		mRecycleView.setItemAnimator(new DefaultItemAnimator());
		mRecycleView.setAdapter(adapter);
		
		mTitle.setTypeface(Util.getTBoldFont(this));
		mTxtViewNum.setTypeface(Util.getTBoldFont(this));
		mTxtView.setTypeface(Util.getTBoldFont(this));
	}
	
	
	public void loadEpisode(final String contentId, final String parentId) {
		AjaxCallback<JSONObject> cb = new AjaxCallback<JSONObject>() {
			@Override
			public void callback(String url, JSONObject object, AjaxStatus status) {
				super.callback(url, object, status);
				ArchiveParser parser = new ArchiveParser(object);
				en = parser.getList();
				Log.d("url", url+" stream : "+en.getStream());
				try {
					// An empty episode list skips the stream entirely: the thumbnail is shown and
					// a one-button alert with no action is raised.
					if(en.getItems().size() != 0){
						// Streams naming either host are played in the web video view from the
						// embed code's src URL, with the YouTube view and the thumbnail hidden.
						if(en.getStream().contains("dailymotion") || en.getStream().contains("watchlakorn") ){
							urlVdo = getVdoUrl(en.getStream());
							mYoutubeplayerView.setVisibility(View.GONE);
							mPlaybackImageframe.setVisibility(View.GONE);
							mDmWebVideoView.loadUrl(urlVdo);
						}
						else {
							// Any other stream that is non-empty and not the literal text null is
							// taken as a YouTube embed code; otherwise only the thumbnail shows.
							if(!en.getStream().equals("null") && en.getStream() != null && !en.getStream().equals("")){
								mPlaybackImageframe.setVisibility(View.GONE);
								mYoutubeplayerView.setVisibility(View.VISIBLE);
								
								initYoutubeId();
								// contentId equals parentId on the first load from onCreate and
								// also for any tapped chapter whose id matches the parent. Both
								// cases request initialisation again, whatever mYouTubePlayer
								// holds.
								if (contentId.equals(parentId)) {
									youTube();
								} else {
									// Without a player yet, initialising one cues youtubeId.
									if(mYouTubePlayer == null){
										youTube();
									} else {
										mYouTubePlayer.cueVideo(youtubeId);
									}
								}
							} else {
								mPlaybackImageframe.setVisibility(View.VISIBLE);
								aq.id(mPlaybackImage).image(en.getThumbnail());
							}
						}
					}else{
						mPlaybackImageframe.setVisibility(View.VISIBLE);
						aq.id(mPlaybackImage).image(en.getThumbnail());
						new AlertDialog.Builder(PlayerYouTubeActivity.this)
						.setTitle(null).setMessage("ขออภัยค่ะ ไม่พบคลิปย้อนหลัง")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.setIcon(R.drawable.ic_launcher).show();
					} 
				}catch (Exception e) {
					e.printStackTrace();
					// Embed code that could not be read shows the thumbnail in place of a player.
					mPlaybackImageframe.setVisibility(View.VISIBLE);
					aq.id(mPlaybackImage).image(en.getThumbnail());
				}
				// This runs after the try block, so the list and title refresh even when an
				// extraction above throws.
				setUI();
				// A response without a content id closes the screen after the toast; setUI has
				// already run by then.
				if(en.getContent_id() == null){
					Toast.makeText(PlayerYouTubeActivity.this, "No content!", Toast.LENGTH_SHORT).show();
					onExit();
				}
			}
		};

		aq.ajax(api.getTVArchive(contentId, parentId), JSONObject.class, cb);
	}
	
	private void initVdoView() {
	    if (mediaControls == null) {
	        mediaControls = new MediaController(this);
	        mVdoView.setMediaController(mediaControls);
	    }
	    mVdoView.setVideoPath(urlVdo);
	    mVdoView.requestFocus();
	    mVdoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	        
	        @Override
	        public void onPrepared(MediaPlayer mp) {
	            mVdoView.start();
	        }
	    });
	}
	
	// Takes the video id that follows "embed/" in the embed code, up to the closing quote or query string.
	private void initYoutubeId(){
		// Worked example: for an embed code containing embed/abc123?x=1" followed by more markup,
		// removing everything up to embed/ leaves abc123?x=1" and the rest. Cutting at the first
		// quote gives abc123?x=1, and cutting at the question mark gives abc123.
		String stream = en.getStream();
		String start = "embed/";
		int indexStart = stream.indexOf(start);
		String startString = stream.substring(0, indexStart+start.length());
		stream = stream.replace(startString, "");
		// Its only caller wraps it in a try, so a missing marker or quote ends in the thumbnail,
		// not a crash.
		int indexEnd = stream.indexOf('"');
		stream = stream.substring(0, indexEnd);
		if(stream.contains("?")){
			indexEnd = stream.indexOf("?");
			youtubeId = stream.substring(0, indexEnd);
		}else {
			youtubeId = stream.substring(0, indexEnd);
		}
		Log.d("utube id : ", youtubeId);
	}
	
	// Takes the value of the first src="..." attribute in the embed code.
	private String getVdoUrl(String streamData){
		// For an embed code such as <iframe src="V" width=...>, removing the text through src="
		// and cutting at the next quote returns V.
		String stream = en.getStream();
		String start = "src=\"";
		int indexStart = stream.indexOf(start);
		String startString = stream.substring(0, indexStart+start.length());
		stream = stream.replace(startString, "");
		int indexEnd = stream.indexOf('"');
		String url = stream.substring(0, indexEnd);
		return url;
	}
	
	private void setUI(){
		// Refills the same list object that init passed to the adapter, keeping that reference,
		// then asks the adapter to redraw.
		items.clear();
		items.addAll(en.getItems());
		adapter.notifyDataSetChanged();
		mTitle.setText(en.getTitle());
		// The view count is shown in parentheses, so 1200 becomes (1200).
		mTxtViewNum.setText("("+en.getViews()+")");
		
	}
	
	public void youTube(){
		// Initialisation is asynchronous; its result comes back to onInitializationSuccess or
		// onInitializationFailure on this activity.
		mYoutubeplayerView.initialize(getString(R.string.google_api_key), this);
	}
	
	@Override
	public void onItemClick(View view, int position) {
	    // position indexes en's items, which setUI placed into the adapter's list, so the two line
	    // up while no newer response has replaced en. The new load keeps the original parentId.
	    String contentId = en.getItems().get(position).getChapter_id();
	    loadEpisode(contentId, parentId);
	}
	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
	    // Only a newly created player is cued; a restored one keeps its video. Either is stored, so
	    // that episode taps cue it.
	    if(!wasRestored){
	        youTubePlayer.cueVideo(youtubeId);
	    }
	    mYouTubePlayer = youTubePlayer;
	}
	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
	}
	
	@OnClick (R.id.butt_navi)
	public void onBack() {
	    onBackPressed();
	}
	
	@OnClick (R.id.share)
	public void onShare() {
		Intent intent = new Intent(this, FacebookActivity.class);
		String share_url = "";
		try {
			// Before the first response en is null, so the exception is swallowed and the share
			// screen opens without a share_url extra.
			share_url = en.getShare_url();
		}
		catch (Exception e) {
			
		}
		if (!share_url.equals("")) {
		    intent.putExtra("share_url", share_url);
		}
		startActivity(intent);
	}
	
	/**
	 * Closes the activity with the slide animation pair.
	 */
	private void onExit() {
	    	finish();
	    	overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    // The web video view receives the back press after the default handling, then the activity
	    // closes through onExit.
	    mDmWebVideoView.handleBackPress(this);
	    onExit();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    
	    // Landscape hides the title, the social bar, the episode list and the ad, leaving the
	    // player area; any other orientation shows all four again.
	    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
	    	mLayoutTitle.setVisibility(View.GONE);
	    	mLayoutSocial.setVisibility(View.GONE);
	    	mLayoutEpList.setVisibility(View.GONE);
	    	adView.setVisibility(View.GONE);
	    }
	    else{
	    	mLayoutTitle.setVisibility(View.VISIBLE);
	    	mLayoutSocial.setVisibility(View.VISIBLE);
	    	mLayoutEpList.setVisibility(View.VISIBLE);
	    	adView.setVisibility(View.VISIBLE);
	    }
	}
}

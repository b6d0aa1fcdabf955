/*
 * Shows one content item. onCreateView binds the views, requests an ad and calls init, which reads
 * contentType and contentId from the arguments and fetches the item's JSON through AQuery. The
 * callback parses the JSON into the content field, fills the title, date and view count, and calls
 * createContent, which sets up the WebView and loads the page built by createHTMLCode. onPause
 * replaces that page with an empty one, and every resume after the first rebuilds it from content.
 * Header buttons open the menu, pop the back stack, open a LevelBFragment or start sharing.
 */
package com.drabevex.alrovioTH.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.drabevex.alrovioTH.API.API;
import com.drabevex.alrovioTH.Component.CSSWebView;
import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.FacebookActivity;
import com.drabevex.alrovioTH.HomeActivity;
import com.drabevex.alrovioTH.Parsers.DetailParser;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.Util;

import org.json.JSONObject;

public class DetailsFragment extends Fragment implements View.OnClickListener{
	
	API api;
	View view;
	AQuery aq;
	String contentType = "";
	ContentEntry content;
	@InjectView(R.id.txtTitle)TextView mTxtTitle;
	@InjectView(R.id.txtDate)TextView mTxtDate;
	@InjectView(R.id.webView)WebView mWebView;
	@InjectView(R.id.txtView)TextView mTxtView;
	@InjectView(R.id.txtViewNum)TextView mTxtViewNum;
	@InjectView(R.id.share)ImageView mShare;
	@InjectView(R.id.like)ImageView mLike;
	@InjectView(R.id.comment)ImageView mComment;
	@InjectView(R.id.butt_navi)ImageView mButtNavi;
	@InjectView(R.id.toggle)ImageView mToggle;
	@InjectView(R.id.layoutShare)LinearLayout mLayoutShare;
	@InjectView(R.id.progress_wheel)ProgressWheel mProgressWheel;
	@InjectView(R.id.alrovioTitle) TextView mAlrovioTitle;
	@InjectView(R.id.ad_view)PublisherAdView adView;
	View preheader;
	ImageView mImageView;
	/**
	 * Lets the first resume, which follows onCreateView, leave building the page to the fetch
	 * callback.
	 */
	boolean firstTime = true;
	

	
	  /**
	   * Only logs load progress, 0 to 100, under the tag newProgress.
	   */
	  private WebChromeClient mWebChromeClient = new WebChromeClient()  
	    {  
	        @Override
	        public void onProgressChanged(WebView view, int newProgress) 
	        {  
	        	super.onProgressChanged(view, newProgress);
	        	Log.d("newProgress", String.valueOf(newProgress));
	        }  
	    };  


	/**
	 * Public no-argument constructor the framework needs to recreate the fragment; data goes in
	 * through arguments.
	 */
	public DetailsFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_detail, container, false);
		ButterKnife.inject(this, view);
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
	    adView.loadAd(adRequest);
		init();
		return view;
	}

	public void init() {
		
		String contentId = "";
		// Without arguments, both values stay empty strings and the request is sent with them.
		if (getArguments()!=null){
			contentType = getArguments().getString("contentType");
			contentId = getArguments().getString("contentId");
		}
		
		// Arguments, when present, must carry contentType, because that value is upper-cased here;
		// for example, "football" gives the header "FOOTBALL".
		String title = contentType.toUpperCase();
		
		
		mAlrovioTitle.setTypeface(Util.getTBoldFont(getActivity()));
		mAlrovioTitle.setText(title);
		mTxtView.setTypeface(Util.getTBoldFont(getActivity()));
		mTxtViewNum.setTypeface(Util.getTBoldFont(getActivity()));
		mTxtTitle.setTypeface(Util.getTBoldFont(getActivity()));
		mTxtTitle.setTextColor(Color.BLACK);
		mTxtDate.setTypeface(Util.getTMediumFont(getActivity()));
		mTxtDate.setTextColor(Color.BLACK);
		
		mToggle.setVisibility(View.VISIBLE);

		aq = new AQuery(getActivity());
		api = new API();
		

		// The request is asynchronous, and content stays null until the callback runs; onClick and
		// createHTMLCode both allow for that.
		aq.ajax(api.getContentDetail(contentType, contentId), JSONObject.class, 
			new AjaxCallback<JSONObject>(){
				@Override
				public void callback(String url, JSONObject object,
						AjaxStatus status) {
					super.callback(url, object, status);
					
					Log.d("", "url "+url);
					DetailParser parser = new DetailParser(object);
					content = parser.getContent();
					mTxtTitle.setText(content.getTitle());
					mTxtDate.setText(content.getDate_time());
					createContent();
					
					// A missing or empty count shows as "(0)"; a count of "12" shows as "(12)".
					String numViews = content.getViews();
					if (numViews == null || numViews.equals(""))
						numViews = "0";
					mTxtViewNum.setText("("+numViews+")");
					
					// A blank or whitespace-only title counts as no data and is reported with a
					// toast, after the page has already been built.
					if (content.getTitle() == null || content.getTitle().trim().equals("")){
						Toast.makeText(getActivity(), "No data!", Toast.LENGTH_SHORT).show();
					}
					
				}	
			});	
		
		mShare = (ImageView) view.findViewById(R.id.share);
		mShare.setOnClickListener(this);
		mButtNavi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Pops back stack entries down to and including the one named "fragment"; if no
				// entry has that name, nothing is popped. Then it pauses the WebView.
				getActivity().getSupportFragmentManager().popBackStack("fragment",
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				mWebView.onPause();
			}
		});
	}
	

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.share){
			Intent intent = new Intent(getActivity(),FacebookActivity.class);
			try {
				// While content is null, the exception is caught and share_url stays empty, so
				// FacebookActivity starts without a share_url extra.
				share_url = content.getShare_url();
			} catch (Exception e) {
				share_url = "";
			}	
			if (!share_url.equals(""))
				intent.putExtra("share_url",share_url);
			startActivity(intent);
		}
	}
	@OnClick(R.id.toggle)
    public void onToggleClick(View v) {
		// Requires the host activity to be a HomeActivity; any other host throws
		// ClassCastException.
		HomeActivity home = (HomeActivity)getActivity();
		home.openMenu();
    }   
	@OnClick(R.id.alrovioTitle)
    public void onTitleClick(View v) {
		HomeActivity home = (HomeActivity)getActivity();
		LevelBFragment f = new LevelBFragment();
    	Bundle args = new Bundle();
		// The new fragment receives the same contentType this screen was opened with, under the
		// key "type".
		args.putString("type", contentType);
		f.setArguments(args);
		home.replaceContent(f);
	}   

	public void createContent() {
		
		// Remote WebView debugging exists only from KitKat (API 19) on, and is left on only in
		// debuggable builds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags
		    		& ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}
		
		// These settings are applied again on every call, which happens after each fetch and on
		// each later resume.
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(false);
		
		WebSettings settings = mWebView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		createHTMLCode(content);
		mWebView.setWebChromeClient(mWebChromeClient); 
		
		// A new client replaces the previous one on each call.
		mWebView.setWebViewClient(new WebViewClient() {

			// Returning true keeps every link out of this WebView and opens it in an external app;
			// a link that no app handles is ignored.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				try {
					getActivity().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Replaces the failed page with the bundled error asset.
				mWebView.loadUrl("file:///android_asset/error.html");
			}
		});
	}

	String share_url = "";

	public void createHTMLCode(ContentEntry content) {
		
		StringBuilder htmlBuilder = new StringBuilder();
		// The page always starts with the CSS block, even when it shows no content.
		htmlBuilder.append(CSSWebView.getCSS());
		
		// A blank content (a failed request) has no detail and gets the empty page.
		if (null != content && null != content.getDetail()) {

			// Title and date go in as raw text, so any markup inside them is rendered as HTML.
			htmlBuilder.append("<p style=\"text-align: center;\"><strong><span style=\"font-size: medium;\">");
			htmlBuilder.append(content.getTitle());
			htmlBuilder.append("</span></strong></p>");

			htmlBuilder.append("<p><span style=\"font-size: small;\">");
			htmlBuilder.append(content.getDate_time());
			htmlBuilder.append("</span></p> <p>&nbsp;</p>");
			// Turns fixed widths of three or more digits into full width, for example "width:
			// 640px;" becomes "width=100%". A match stays within one declaration or attribute.
			String htmlContent = content.getDetail().replaceAll(
					"(width:)[^;\"]*?[0-9]{3}(px;)", "width=100%");
			// Same idea for width attributes: width="800" becomes width=100%, while width="90" has
			// only two digits and is kept.
			htmlContent = htmlContent.replaceAll("(width=\")[^\"]*?[0-9]{3}(\")",
					"width=100%");
			// Likewise, height="450" becomes height=auto, and values with fewer than three digits
			// are kept.
			htmlContent = htmlContent.replaceAll("(height=\")[^\"]*?[0-9]{3}(\")",
					"height=auto");
			htmlBuilder.append(htmlContent);
			htmlBuilder.append("</div></body></HTML>");
		} else {
			htmlBuilder.append("");
			htmlBuilder.append("</div></body></HTML>");
		}
		// With a null base URL the page gets about:blank as its origin, so relative links and
		// images in the detail have nothing to resolve against.
		mWebView.loadDataWithBaseURL(null, htmlBuilder.toString(), "text/html",
				"UTF-8", null);
	}

	  @Override
	  public void onResume() {
	    super.onResume();
	    if (adView != null) {
	      adView.resume();
	    }
	    // Paints the whole window white on each resume, and the color stays after leaving this
	    // screen.
	    View top = getActivity().getWindow().getDecorView();
	    top.setBackgroundColor(getResources().getColor(android.R.color.white));
		// Rebuilds the page that onPause emptied; if the fetch has not finished, content is null
		// and the page stays empty.
		if (!firstTime){
			createContent();
		}
		firstTime = false;
	  }
	  
	  public void pauseWebView(){
		  // Loads the empty page, which drops the current item from the WebView.
		  createHTMLCode(null);
	  }
	  
	  /**
	   * Returns the bound WebView, which is null once onDestroyView has run.
	   */
	  public WebView getWebView(){
		  return mWebView;
	  }
	  public void resumeWebView(){
		  createContent();
	  }

	  
	  @Override
	  public void onPause() {
		// Empties the page before the base pause and the ad pause.
		pauseWebView();
	    super.onPause();
	    if (adView != null) {
	      adView.pause();
	    }
	  }

	  @Override
	  public void onDestroyView() {
	    super.onDestroyView();
	    if (adView != null) {
	      adView.destroy();
	    }
	    // Nulls every bound field, so code that runs after this cannot use the views.
	    ButterKnife.reset(this);
	  }
}

/*
 * Shows a league page in a WebView. It loads a score URL when CategoryFragmentAdapter.RESULT_SPORT
 * is true and a timetable URL otherwise, both from the API object built in onCreate, so onCreate
 * must run first. Each resource load disables the WebView, and finishing the page enables it
 * again. The loading label is hidden at the first resource load rather than at the end of the
 * page. A load error replaces the page with a bundled error page.
 */
package com.drabevex.alrovioTH.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drabevex.alrovioTH.API.API;
import com.drabevex.alrovioTH.Adapter.CategoryFragmentAdapter;
import com.drabevex.alrovioTH.R;

public final class CalcioFragment extends Fragment {

	private static final String KEY_CONTENT = "ThaiLeagueFragment:Content";
	private String mContent = null;
	private WebView webView;
	private WebSettings settings;
	FrameLayout layout;
	private View view;
	API api;
	
	@InjectView(R.id.loadingText)
	TextView mLoadingText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = new API();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_score, null);
		// Must run before the client is set, because the client reads mLoadingText.
		ButterKnife.inject(this, view);
		webView = (WebView) view.findViewById(R.id.web);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// RESULT_SPORT is read once per view creation, so a later change takes effect only with a
		// new view.
		if (CategoryFragmentAdapter.RESULT_SPORT) {
			webView.loadUrl(api.getApiScoreCalcio());
		} else {
			webView.loadUrl(api.getApiCalcioTimeTable());
		}

		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
				webView.setEnabled(false);
				// Later resources set GONE again, which changes nothing further.
				if (null != mLoadingText)
					mLoadingText.setVisibility(View.GONE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				webView.setEnabled(true);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Loads a local asset, so the fallback needs no network.
				webView.loadUrl("file:///android_asset/error.html");
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		return view;
	}
	

}

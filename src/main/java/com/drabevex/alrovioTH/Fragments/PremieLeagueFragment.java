/*
 * Shows a web page in a WebView that loads one of two URLs from API, picked by the static
 * CategoryFragmentAdapter.RESULT_SPORT flag when the view is created. JavaScript is on and scripts
 * may open windows. A WebViewClient disables the WebView while resources load, hides the loading
 * text once loading starts and re-enables the view when the page finishes. A load error replaces
 * the page with a bundled asset page.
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

public final class PremieLeagueFragment extends Fragment {
	private static final String KEY_CONTENT = "ThaiLeagueFragment:Content";
	API api;
	FrameLayout layout;
	@InjectView(R.id.loadingText)
    TextView mLoadingText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// api is built here, before onCreateView reads URLs from it.
		api = new API();
	}

	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_score, null);
		// Injection must run before the WebViewClient below reads mLoadingText.
		ButterKnife.inject(this, view);
		webView = (WebView) view.findViewById(R.id.web);
		webView.getSettings().setLoadWithOverviewMode(true);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);

		settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// The flag is read once here, so changing it later does not reload an existing view.
		if (CategoryFragmentAdapter.RESULT_SPORT)
			webView.loadUrl(api.getApiScorePremierleague());
		else
			webView.loadUrl(api.getApiPremierleagueTimeTable());
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new WebViewClient() {
			// Called for every resource, so the WebView is disabled again on each load; only
			// onPageFinished turns it back on.
			public void onLoadResource(WebView view, String url) {
				webView.setEnabled(false);
				if (mLoadingText != null) {
					mLoadingText.setVisibility(View.GONE);
				}
			}

			public void onPageFinished(WebView view, String url) {
				webView.setEnabled(true);
			}

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Shows the local error page in place of the failing URL.
				webView.loadUrl("file:///android_asset/error.html");
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		return view;
	}

	private WebView webView;
	
	private WebSettings settings;

}

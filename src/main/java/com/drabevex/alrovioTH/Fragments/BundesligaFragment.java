/*
 * Shows a league page in a WebView. When CategoryFragmentAdapter.RESULT_SPORT is true it loads a
 * score URL, and otherwise a timetable URL, with both taken from the API object. onCreate must run
 * before onCreateView because onCreate builds that API object. While resources load, the WebView
 * is disabled; when the page finishes, it is enabled again and the loading label is hidden. A load
 * error swaps in a bundled error page.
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

public final class BundesligaFragment extends Fragment {

	private static final String KEY_CONTENT = "ThaiLeagueFragment:Content";
	private String mContent = null;
	private WebView webView;
	private WebSettings settings;
	FrameLayout layout;
	private View view;
	API api;
	@InjectView(R.id.loadingText)TextView mLoadingText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = new API();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_score, null);
		// Binds mLoadingText before the page client can touch it.
		ButterKnife.inject(this, view);
		webView = (WebView) view.findViewById(R.id.web);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// The flag is read only here, so changing it later does not reload a view that already
		// exists.
		if (CategoryFragmentAdapter.RESULT_SPORT) {
			webView.loadUrl(api.getApiScoreBundesliga());
		} else {
			webView.loadUrl(api.getApiBundesligaTimeTable());
		}
		

		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				// Runs for every resource, so the view stays disabled until onPageFinished enables
				// it again.
				webView.setEnabled(false);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				webView.setEnabled(true);
				if (null != mLoadingText){
					 mLoadingText.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// The fallback is a local asset, so it can show even without a network.
				webView.loadUrl("file:///android_asset/error.html");
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		return view;
	}
}

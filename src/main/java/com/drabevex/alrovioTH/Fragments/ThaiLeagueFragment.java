/*
 * Shows Thai league scores or the timetable in a WebView. onCreate builds the API helper, and
 * onCreateView then inflates the layout, binds the loading text, configures the WebView and picks
 * the URL. A WebViewClient hides the loading text once resources start loading, keeps the WebView
 * disabled until the page finishes, and shows a bundled error page when a load fails.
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

public final class ThaiLeagueFragment extends Fragment {
    @InjectView(R.id.loadingText)
    TextView mLoadingText;
    private WebSettings settings;
    private View view;
    private WebView webView;
    API api;
    FrameLayout layout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView runs after onCreate and asks it for the page URLs.
        api = new API();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_score, null);
        // Must run before any use of mLoadingText, because this call fills that field from the
        // inflated view.
        ButterKnife.inject(this, view);
        webView = (WebView) view.findViewById(R.id.web);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Reads a shared static flag each time the view is created: true loads the score page,
        // false loads the timetable.
        if (CategoryFragmentAdapter.RESULT_SPORT) {
            webView.loadUrl(api.getApiScoreThaileague());
        } else webView.loadUrl(api.getApiThaileagueTimeTable());

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Runs for every resource, so the WebView stays disabled until onPageFinished
                // enables it again.
                webView.setEnabled(false);
                // The injector's reset sets this field to null, so it is checked before use.
                if (mLoadingText != null) {
                    mLoadingText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setEnabled(true);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.loadUrl("file:///android_asset/error.html");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        return view;
    }
}

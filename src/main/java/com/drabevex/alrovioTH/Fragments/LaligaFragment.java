/*
 * Shows a score or time table page in a WebView. onCreateView injects the loading text, enables
 * JavaScript and overview mode, and loads one of two API URLs chosen by CategoryFragmentAdapter's
 * static RESULT_SPORT flag. A WebViewClient then hides the loading text and disables the view as
 * resources load, and it enables the view again when the page finishes. When loading fails, the
 * client swaps in a bundled error page.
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

public final class LaligaFragment extends Fragment {

    private static final String KEY_CONTENT = "ThaiLeagueFragment:Content";

    API api;

    private String mContent = null;
    private WebView webView;
    private View view;
    private WebSettings settings;
    FrameLayout layout;

    @InjectView(R.id.loadingText)
    TextView mLoadingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = new API();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's own layout params are not resolved against
        // the container.
        view = inflater.inflate(R.layout.fragment_score, null);
        ButterKnife.inject(this, view);

        webView = (WebView) view.findViewById(R.id.web);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Show results or the fixture table depending on the selected sport mode
        if(CategoryFragmentAdapter.RESULT_SPORT) {
            webView.loadUrl(api.getApiScoreLaliga());
        } else {
            webView.loadUrl(api.getApiLaligaTimeTable());
        }

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                // Each resource load disables the WebView until onPageFinished enables it again,
                // and the loading text is hidden from the first resource on.
                webView.setEnabled(false);

                if(mLoadingText != null) {
                    mLoadingText.setVisibility(View.GONE);
                }


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setEnabled(true);


            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {

                // Any reported load error replaces the page with the asset error.html, loaded in
                // the same WebView so it also passes through this client.
                webView.loadUrl("file:///android_asset/error.html");
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

        });

        return view;
    }
}

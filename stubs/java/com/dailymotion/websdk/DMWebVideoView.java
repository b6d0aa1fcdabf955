// Stand-in for Dailymotion's DMWebVideoView (not served by any registry): a WebView that plays the
// embed URL it loads; it has no full screen mode, so a back press only stops the loading.
package com.dailymotion.websdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DMWebVideoView extends WebView {

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void handleBackPress(Activity activity) {
        stopLoading();
    }
}

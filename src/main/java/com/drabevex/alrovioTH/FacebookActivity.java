package com.drabevex.alrovioTH;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shares the "share_url" extra by opening the web share page for it, then finishes. Without the
 * extra it just finishes.
 */
public class FacebookActivity extends Activity {

    static final String SHARER = "https://www.facebook.com/sharer/sharer.php?u=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareUrl = getIntent().getStringExtra("share_url");
        if (shareUrl != null && !shareUrl.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(SHARER + Uri.encode(shareUrl)));
            startActivity(intent);
        }
        finish();
    }
}

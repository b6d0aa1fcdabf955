/*
 * Single no-argument callback signalling that a WebView render finished.
 */
package com.drabevex.alrovioTH.Listener;

public interface OnWebViewRenderFinished {
    public void onRenderFinished();
}

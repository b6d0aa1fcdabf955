/*
 * Callback for scroll changes of a ScrollViewExt, giving the new and old offsets.
 */
package com.drabevex.alrovioTH.scrollView;

public interface ScrollViewListener {
	void onScrollChanged(ScrollViewExt scrollView, int x, int y,
			int oldx, int oldy);
	
}

package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.drabevex.alrovioTH.scrollView.ScrollViewExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Scroll view: the listener hears the new and the old offsets. */
@RunWith(RobolectricTestRunner.class)
public class ScrollViewTest {

    @Test
    public void scrollingReportsNewAndOldOffsets() {
        ScrollViewExt scroll = new ScrollViewExt(RuntimeEnvironment.getApplication());
        LinearLayout tall = new LinearLayout(RuntimeEnvironment.getApplication());
        tall.setMinimumHeight(1000);
        scroll.addView(tall);
        PortalTest.layout(scroll, 100, 100);
        List<String> heard = new ArrayList<String>();
        scroll.setScrollViewListener((view, x, y, oldx, oldy) ->
                heard.add((view == scroll) + " " + x + "," + y + " from " + oldx + "," + oldy));

        scroll.scrollTo(0, 50);
        scroll.scrollTo(0, 80);

        assertEquals("[true 0,50 from 0,0, true 0,80 from 0,50]", heard.toString());
    }
}

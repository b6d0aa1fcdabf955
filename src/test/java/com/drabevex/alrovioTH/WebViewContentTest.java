package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drabevex.alrovioTH.Component.WebViewContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Article web view: settings, links, error page, HTML rewriting, height. */
@RunWith(RobolectricTestRunner.class)
public class WebViewContentTest {

    @Test
    public void linksGoToOtherAppsAndErrorsShowTheErrorPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewContent web = new WebViewContent(activity);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getUseWideViewPort());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.portal.example/a"));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.portal.example/a", link.getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue("a link no app handles is ignored",
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nohandler:a"));

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "http://www.portal.example/a");
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());

        int[] rendered = {0};
        web.setListener(() -> rendered[0]++);
        web.invalidate();
        assertEquals("no render is finished while the page has no height", 0, rendered[0]);

        PortalTest.layout(web, 300, 900);
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals((int) (displayWidth * .1375), web.getMeasuredHeight());
    }

    @Test
    public void convertContentMakesFixedSizesFluid() {
        WebViewContent web = new WebViewContent(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals("<iframe width=100% height=50%></iframe><img height=auto width=100%>",
                web.convertContent("<iframe width=\"640\" height=\"360\"></iframe><img height=\"300\" width=\"auto\">"));
        String twoDigits = "<img width=\"64\" src=\"a/120\"><img height=\"32\" src=\"b/480\">";
        assertEquals(twoDigits, web.convertContent(twoDigits));
        assertEquals("<p style=\"text-align: center; font-size: 16px; width=100%; line-height: auto\">",
                web.convertContent("<p style=\"text-align: left; font-size: 12px; width: 600px; line-height: 20px\">"));
        assertEquals("<div style=\"width: 100%; line-height: auto\" width=100% style=\"height=auto\">",
                web.convertContent("<div style=\"width: .5px; line-height: 1.5px\" width=\"\" style=\"height: 40\">"));
    }
}

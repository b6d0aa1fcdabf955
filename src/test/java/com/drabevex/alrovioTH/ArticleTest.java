/*
 * Drives the article page through the running activity: opening it from a home tile or directly,
 * what the header and web page show, sharing, back and menu navigation, and how it reacts to
 * pause, resume, load errors and missing data. It also checks the share activity on its own. Each
 * scenario starts from launch() and waits on visible text, because the article arrives
 * asynchronously.
 */
package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabevex.alrovioTH.Fragments.DetailsFragment;
import com.drabevex.alrovioTH.Fragments.HomeFragment;
import com.drabevex.alrovioTH.Fragments.LevelBFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Article page and share. */
public class ArticleTest extends PortalTest {

    /**
     * Reads the current text of a view in the article's layout by its id.
     */
    static String text(DetailsFragment details, int id) {
        return ((TextView) details.getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the HTML most recently given to loadDataWithBaseURL, which is how the article page
     * is rendered.
     */
    static String page(DetailsFragment details) {
        WebView web = details.getWebView();
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Opens the article of that home tile and waits for it. */
    static DetailsFragment openTile(HomeActivity home, String contentId) {
        HomeTest.tiles(home, 3);
        HomeTest.tapTile(home, contentId);
        // After the tap, the content frame holds the article fragment that the tile opened.
        DetailsFragment details = (DetailsFragment) content(home);
        // The title stays empty until the article has loaded, so a non-empty title marks it as
        // ready.
        waitFor("article", () -> !text(details, R.id.txtTitle).isEmpty());
        return details;
    }

    @Test
    public void anArticleShowsItsPageSharesAndGoesBack() {
        HomeActivity home = launch();
        DetailsFragment details = openTile(home, "6001");
        assertEquals("Star interview", text(details, R.id.txtTitle));
        assertEquals("2015-03-10 10:00", text(details, R.id.txtDate));
        // The expected views text is derived from the id: 6001 % 97 = 84, and 84 * 13 = 1092, so
        // the view shows "(1092)".
        assertEquals("(" + 6001 % 97 * 13 + ")", text(details, R.id.txtViewNum));
        assertEquals("DARA", text(details, R.id.alrovioTitle));
        // The page ends with the centred title, then the date, then the body, all inside the fluid
        // media div.
        assertTrue(page(details).endsWith("<p style=\"text-align: center;\"><strong><span style=\"font-size: medium;\">"
                + "Star interview</span></strong></p><p><span style=\"font-size: small;\">2015-03-10 10:00"
                + "</span></p> <p>&nbsp;</p><p>Star interview.</p></div></body></HTML>"));

        details.getView().findViewById(R.id.share).performClick();
        // The share button starts the share activity rather than opening the link itself, passing
        // the article's share URL as the "share_url" extra.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://www.portal.example/share/6001", share.getStringExtra("share_url"));

        // The navigation button pops back to the home screen that the tile was opened from.
        details.getView().findViewById(R.id.butt_navi).performClick();
        idle();
        assertTrue(content(home) instanceof HomeFragment);
    }

    @Test
    public void pausingEmptiesThePageResumingRebuildsItAndAnErrorShowsTheErrorPage() {
        HomeActivity home = launch();
        DetailsFragment details = openTile(home, "6001");
        String full = page(details);

        // Pausing replaces the page with an empty fluid media div. Resuming must then rebuild
        // exactly the page shown before.
        details.onPause();
        assertTrue(page(details).endsWith("<div class=\"fluidMedia\"></div></body></HTML>"));
        details.onResume();
        assertEquals(full, page(details));

        WebView web = details.getWebView();
        // A load error switches the web view to the bundled error page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "http://assets.example/a");
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());

        // With activity checking on, starting an intent that no app resolves throws. A true result
        // therefore shows the link was absorbed without reaching startActivity with nothing to
        // handle it.
        shadowOf(home.getApplication()).checkActivities(true);
        assertTrue("a link no app handles is ignored",
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nohandler:a"));
    }

    @Test
    public void titleAndToggleLeadToTheCategoryAndTheMenu() {
        HomeActivity home = launch();
        DetailsFragment details = openTile(home, "6001");
        details.getView().findViewById(R.id.toggle).performClick();
        assertTrue(menuOpen(home));

        details.getView().findViewById(R.id.alrovioTitle).performClick();
        idle();
        // The title opens the list of the article's category, with its type lowercased ("DARA"
        // gives "dara").
        LevelBFragment list = (LevelBFragment) content(home);
        assertEquals("dara", list.getArguments().getString("type"));

        // The list replaced the whole content and the back stack with it, so back has nothing to
        // pop: the list stays alone in the frame and the activity finishes.
        home.onBackPressed();
        idle();
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.content_frame)).getChildCount());
        assertSame(list, content(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void fixedWidthsBecomeFluidAndMissingViewsCountZero() {
        HomeActivity home = launch();
        ViewsOf article = new ViewsOf(home, "1001");
        // 1001 % 97 = 31, and 31 * 13 = 403, so this article shows "(403)".
        assertEquals("(" + 1001 % 97 * 13 + ")", text(article.details, R.id.txtViewNum));
        // The paragraph's width becomes the text width=100%. The second image is made fluid with
        // width=100% height=auto, while the one declared with width="64" keeps that width.
        assertTrue(page(article.details).endsWith("<p style=\"width=100%\">Story one.</p>"
                + "<img width=\"64\" src=\"http://assets.example/img/1001-small.jpg\"><img width=100% height=auto src=\"http://assets.example/img/1001-big.jpg\"></div></body></HTML>"));

        // An article without a views value shows "(0)" instead of leaving the text empty.
        assertEquals("(0)", text(new ViewsOf(home, "1002").details, R.id.txtViewNum));
    }

    @Test
    public void anArticleWithoutATitleOrThatTheServerLacksSaysNoData() {
        HomeActivity home = launch();
        // Article 1999 has no title: it still fills the views text, so ViewsOf returns, and the
        // page then reports "No data!".
        ViewsOf article = new ViewsOf(home, "1999");
        waitFor("toast", () -> "No data!".equals(toast()));
        assertEquals("(0)", text(article.details, R.id.txtViewNum));

        // Clearing the toast record makes the next wait see only the toast raised for the missing
        // article.
        ShadowToast.reset();
        ViewsOf missing = new ViewsOf(home, "404");
        waitFor("toast", () -> "No data!".equals(toast()));
        assertEquals("(0)", text(missing.details, R.id.txtViewNum));
        // An id the server does not have shows "(0)" and an empty fluid media div.
        assertTrue(page(missing.details).endsWith("<div class=\"fluidMedia\"></div></body></HTML>"));
    }

    /** An article opened the way a highlight page or tile opens one. */
    static class ViewsOf {
        /**
         * The fragment is created before the constructor runs, so the arguments are set before
         * addContent attaches it.
         */
        final DetailsFragment details = new DetailsFragment();

        ViewsOf(HomeActivity home, String contentId) {
            Bundle args = new Bundle();
            args.putString("contentType", "news");
            args.putString("contentId", contentId);
            details.setArguments(args);
            home.addContent(details);
            idle();
            // This waits on the views text rather than the title, because title-less and missing
            // articles still fill in the views.
            waitFor("article " + contentId, () -> !text(details, R.id.txtViewNum).isEmpty());
        }
    }

    @Test
    public void shareOpensTheSharePageOfItsUrlAndFinishes() {
        Intent intent = new Intent().putExtra("share_url", "http://www.portal.example/share/6001");
        FacebookActivity share = Robolectric.buildActivity(FacebookActivity.class, intent).setup().get();
        // The shared URL is percent-encoded in full (":" becomes %3A and "/" becomes %2F) and
        // appended to the share page address.
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=http%3A%2F%2Fwww.portal.example%2Fshare%2F6001",
                shadowOf(share).getNextStartedActivity().getDataString());
        assertTrue(share.isFinishing());

        // Without the extra, nothing is started and the activity just finishes. It is not
        // finishing because of a configuration change.
        FacebookActivity nothing = Robolectric.buildActivity(FacebookActivity.class).setup().get();
        assertNull(shadowOf(nothing).getNextStartedActivity());
        assertTrue(nothing.isFinishing());
        assertFalse(nothing.isChangingConfigurations());
    }
}

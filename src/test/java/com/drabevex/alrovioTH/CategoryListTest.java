/*
 * Exercises the category list screen: paging by twenty while scrolling, paging restarting after a
 * refresh, a category choice or a return from an item, the category chooser, opening items by
 * their type, the review page, and the sport score pages in their child ViewPager. Helpers open a
 * category from the springboard, read the item ids through the adapter's "items" field, pick
 * chooser rows by title, and force a layout so scrolling can reach the end. Scenarios wait on item
 * counts or id strings, because each page loads asynchronously.
 */
package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabevex.alrovioTH.Adapter.CategoryFragmentAdapter;
import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Fragments.DetailsFragment;
import com.drabevex.alrovioTH.Fragments.HomeFragment;
import com.drabevex.alrovioTH.Fragments.LevelBFragment;
import com.drabevex.alrovioTH.Fragments.PremieLeagueFragment;
import com.drabevex.alrovioTH.Fragments.ThaiLeagueFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

/** Category list and score pages. */
public class CategoryListTest extends PortalTest {

    /** Opens the category of that springboard entry and waits for its first page. */
    static LevelBFragment open(HomeActivity home, String entry) {
        // Tapping a springboard entry replaces the content with that category's LevelBFragment.
        tapMenu(home, entry);
        LevelBFragment list = (LevelBFragment) content(home);
        // The list is empty until the first page arrives, so a non-zero count marks it as loaded.
        waitFor("first page", () -> items(list).getAdapter().getItemCount() > 0);
        return list;
    }

    static RecyclerView items(LevelBFragment list) {
        return (RecyclerView) list.getView().findViewById(R.id.recycleView);
    }

    /** The ids of the items the list holds, in order. */
    static String ids(LevelBFragment list) {
        StringBuilder ids = new StringBuilder();
        try {
            // The adapter exposes no item list, so its private "items" field is read by
            // reflection. A failed lookup becomes an AssertionError so the test fails.
            for (Object item : (List<?>) field(items(list).getAdapter(), "items")) {
                // Ids are joined with single spaces in list order, e.g. "1101 1102".
                ids.append(ids.length() == 0 ? "" : " ").append(((ContentEntry) item).getContent_id());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return ids.toString();
    }

    /** Opens the category chooser and picks the entry with that title. */
    static void choose(LevelBFragment list, String title) {
        // The chooser opens from a click on the title area, and it is the latest alert dialog
        // shown.
        list.getView().findViewById(R.id.titleLayout).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        ListView menus = (ListView) chooser.findViewById(R.id.listView);
        for (int i = 0; i < menus.getAdapter().getCount(); i++) {
            // Builds each row as the adapter would show it, so the match is on the menu title the
            // user sees.
            TextView row = (TextView) menus.getAdapter().getView(i, null, menus);
            if (row.getText().toString().equals(title)) {
                // Using the position as the id too, the item click selects that category. idle
                // then lets the chooser's handling run before returning.
                menus.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        // Reached only when no row carries that title.
        throw new AssertionError("no category " + title);
    }

    static void scrollToEnd(RecyclerView items) {
        // A RecyclerView with no size lays out no rows and cannot scroll. Giving it 720 by 600
        // first lets the big scroll reach the last row and trigger the next page.
        layout(items, 720, 600);
        items.scrollBy(0, 100000);
    }

    @Test
    public void aCategoryPagesByTwentyAsItIsScrolled() {
        HomeActivity home = launch();
        LevelBFragment list = open(home, "News");
        assertEquals("NEWS", ((TextView) list.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("Latest", ((TextView) list.getView().findViewById(R.id.category)).getText().toString());
        RecyclerView items = items(list);
        // The first page holds 20 items, which is the page size.
        assertEquals(20, items.getAdapter().getItemCount());

        scrollToEnd(items);
        // The second page brings 5 more, for 25. An empty third page then raises "No data!" and
        // leaves the count at 25.
        waitFor("second page", () -> items.getAdapter().getItemCount() == 25);
        scrollToEnd(items);
        waitFor("empty third page", () -> "No data!".equals(toast()));
        assertEquals(25, items.getAdapter().getItemCount());

        // A refresh drops the loaded pages and starts again from the first 20.
        list.onRefresh();
        waitFor("first page again", () -> items.getAdapter().getItemCount() == 20);

        // A refresh is left running while the user switches to Home. Six seconds of looper time
        // let its answer arrive, and the home screen must still be what is shown.
        list.onRefresh();
        tapMenu(home, "Home");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(content(home) instanceof HomeFragment);
    }

    /** The ids of those items of a category, as the list shows them. */
    static String ids(int from, int to, String... first) {
        // The given ids come first, then 9000 + i for each i from "from" to "to". For example,
        // ids(45, 47) gives "9045 9046 9047".
        StringBuilder ids = new StringBuilder(String.join(" ", first));
        for (int i = from; i <= to; i++) {
            ids.append(ids.length() == 0 ? "" : " ").append(9000 + i);
        }
        return ids.toString();
    }

    @Test
    public void pagingStartsOverAfterARefreshAChoiceAndBack() throws Exception {
        JSONObject data = data();
        // Adds a "Local" menu entry with id 4 to the third section, so the chooser can pick a
        // category with only three items.
        data.getJSONArray("sections").getJSONObject(2).getJSONArray("menu")
                .put(new JSONObject().put("id", "4").put("title", "Local"));
        JSONArray contents = data.getJSONArray("contents");
        JSONObject article = contents.getJSONObject(0);
        for (int i = 1; i <= 47; i++) {
            // Latest gets 47 items (25 + 22), Politics 24 (2 + 22), Local 3.
            String category = i <= 22 ? "1" : i <= 44 ? "2" : "4";
            // Each extra item is a copy of the first article, with a new id (9001 to 9047) and its
            // category set.
            contents.put(new JSONObject(article.toString()).put("content_id", String.valueOf(9000 + i))
                    .put("category", category));
        }
        // serve runs the whole scenario against this edited data.
        serve(data, () -> {
            HomeActivity home = launch();
            LevelBFragment list = open(home, "News");
            String pageOne = ids(list);
            scrollToEnd(items(list));
            // Latest has 47 items, so pages fill 20, then 40, then 47.
            waitFor("page two", () -> items(list).getAdapter().getItemCount() == 40);
            list.onRefresh();
            waitFor("page one again", () -> items(list).getAdapter().getItemCount() == 20);
            scrollToEnd(items(list));
            waitFor("page two again", () -> items(list).getAdapter().getItemCount() == 40);
            scrollToEnd(items(list));
            // The third page holds the last 7 items.
            waitFor("page three", () -> items(list).getAdapter().getItemCount() == 47);

            // Opening an item and coming back rebuilds the list view. The list must show page one
            // again and page on from offset 0, not continue from 40.
            row(items(list), 12).performClick();
            idle();
            home.onBackPressed();
            waitFor("page one after back", () -> list.getView() != null && ids(list).equals(pageOne));
            scrollToEnd(items(list));
            waitFor("page two after back", () -> items(list).getAdapter().getItemCount() == 40);

            choose(list, "Politics");
            waitFor("politics", () -> items(list).getAdapter().getItemCount() == 20);
            scrollToEnd(items(list));
            // After the choice, paging restarts. Politics has 2 items of its own plus 9023 to
            // 9044, 24 in all: 20 on the first page and the last 4 on the second.
            waitFor("politics page two", () -> ids(list).equals(ids(23, 44, "1101", "1102")));

            choose(list, "Local");
            // Local's three items fit one page, so scrolling to the end must not add or repeat
            // any.
            waitFor("local", () -> ids(list).equals(ids(45, 47)));
            scrollToEnd(items(list));
            idle();
            row(items(list), 0).performClick();
            idle();
            home.onBackPressed();
            // Coming back, Local is reloaded rather than Latest, so the chosen category survives
            // the return.
            waitFor("local after back", () -> list.getView() != null && ids(list).equals(ids(45, 47)));
        });
    }

    @Test
    public void choosingACategoryReloadsAndItemsOpenByType() {
        HomeActivity home = launch();
        LevelBFragment list = new LevelBFragment();
        Bundle args = new Bundle();
        args.putString("type", "News");
        list.setArguments(args);
        // Placing the list directly, not through the springboard, tests the "type" argument on its
        // own. executePendingTransactions makes the view exist before the title is clicked.
        home.replaceContent(list);
        home.getSupportFragmentManager().executePendingTransactions();
        // Before the first page there is no category to choose from (called as the title's click
        // listener calls it, which skips a click that follows another too closely).
        list.onTabTitleClick();
        waitFor("first page", () -> items(list).getAdapter().getItemCount() > 0);
        choose(list, "Politics");
        // Choosing Politics swaps the items for that category's two items.
        waitFor("politics", () -> ids(list).equals("1101 1102"));

        // This item opens its share URL in an outside app with ACTION_VIEW instead of an article
        // page.
        row(items(list), 1).performClick();
        Intent external = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("http://www.portal.example/share/1102", external.getDataString());

        row(items(list), 0).performClick();
        idle();
        DetailsFragment details = (DetailsFragment) content(home);
        // The other item opens the article page, with its type lowercased ("news") and its own
        // content id.
        assertEquals("news", details.getArguments().getString("contentType"));
        assertEquals("1101", details.getArguments().getString("contentId"));
    }

    @Test
    public void archivesOpenThePlayerAndTheReviewImageTheStore() {
        HomeActivity home = launch();
        LevelBFragment list = open(home, "TV");
        row(items(list), 0).performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        // A TV archive item starts the player activity with its content id, not an article page.
        assertEquals(PlayerYouTubeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("4001", player.getStringExtra("contentId"));

        // The review image starts a view of the store page.
        list.getView().findViewById(R.id.reviewApp).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.drabevex.GinAndGo",
                shadowOf(home).getNextStartedActivity().getDataString());
        idle();
        list.getView().findViewById(R.id.toggle).performClick();
        assertTrue(menuOpen(home));
    }

    @Test
    public void theReviewEntryShowsTheReviewArticle() {
        HomeActivity home = launch();
        LevelBFragment list = open(home, "Travel");
        choose(list, "Review");

        // The Review entry hides the list container and shows a web view with the review article
        // instead.
        WebView web = (WebView) list.getView().findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, list.getView().findViewById(R.id.listContainer).getVisibility());
        waitFor("review", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        // The review body is wrapped in the same fluid media div as an article page.
        assertTrue(page.data.endsWith("<div class=\"fluidMedia\"><p>Rated <b>5</b> of 5.</p></div></body></HTML>"));

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "http://assets.example/a");
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());

        // With unresolvable intents made to throw, a true result shows the link was absorbed
        // without an app to open it.
        shadowOf(home.getApplication()).checkActivities(true);
        assertTrue("a link no app handles is ignored",
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nohandler:a"));
    }

    /**
     * Returns the URL last loaded by the first child page of that league class that has a view, or
     * null if none has one yet.
     */
    static String scoreUrl(LevelBFragment list, Class<? extends Fragment> league) {
        for (Fragment page : list.getChildFragmentManager().getFragments()) {
            // ViewPager creates pages only near the current one, so a page without a view is
            // skipped.
            if (league.isInstance(page) && page.getView() != null) {
                return shadowOf((WebView) page.getView().findViewById(R.id.web)).getLastLoadedUrl();
            }
        }
        return null;
    }

    @Test
    public void sportEntriesShowTheScorePagesOfTheirKind() {
        HomeActivity home = launch();
        LevelBFragment list = open(home, "Sport");

        // Programs shows the score section and sets RESULT_SPORT to true. The five tabs follow the
        // adapter's order, from Premier League at 0 to Thai League at 4.
        choose(list, "Programs");
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.sport_result).getVisibility());
        assertTrue(CategoryFragmentAdapter.RESULT_SPORT);
        ViewPager tabs = (ViewPager) list.getView().findViewById(R.id.pager);
        assertEquals("Premier League", tabs.getAdapter().getPageTitle(0));
        assertEquals("Thai League", tabs.getAdapter().getPageTitle(4));
        waitFor("program pages", () -> "http://sport.portal.example/program/premierleague?app_name=hsport"
                .equals(scoreUrl(list, PremieLeagueFragment.class)));
        // The Thai League page already exists, because the pager keeps the created pages, and it
        // loads the program URL of its own league.
        assertEquals("http://sport.portal.example/program/thaileague?app_name=hsport",
                scoreUrl(list, ThaiLeagueFragment.class));

        // Results rebuilds the pages, so the same tab now loads the score_loadmore URL.
        choose(list, "Results");
        waitFor("result pages", () -> "http://sport.portal.example/score/score_loadmore/premierleague?app_name=hsport"
                .equals(scoreUrl(list, PremieLeagueFragment.class)));
    }

    @Test
    public void scorePagesHideLoadingOnceTheyLoadAndShowTheErrorPageOnFailure() {
        HomeActivity home = launch();
        LevelBFragment list = open(home, "Sport");
        choose(list, "Results");
        waitFor("result pages", () -> scoreUrl(list, PremieLeagueFragment.class) != null);
        // Checks every created child page. Each one starts with its loading text shown until its
        // load finishes.
        for (Fragment page : list.getChildFragmentManager().getFragments()) {
            WebView web = (WebView) page.getView().findViewById(R.id.web);
            View loading = page.getView().findViewById(R.id.loadingText);
            assertEquals(View.VISIBLE, loading.getVisibility());
            shadowOf(web).getWebViewClient().onLoadResource(web, shadowOf(web).getLastLoadedUrl());
            // A resource load followed by the page finishing hides the loading text.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            assertEquals(View.GONE, loading.getVisibility());

            // An error on the page's own URL switches it to the bundled error page.
            shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
            assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
        }
    }
}

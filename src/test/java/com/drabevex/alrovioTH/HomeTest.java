/*
 * Checks the home screen of HomeActivity against the served portal data: the highlight pager, the
 * tile grid, and which tiles show for the sections saved through APPPreference. The tiles helper
 * waits until the grid's adapter holds a given count and joins the content ids, so each check
 * compares one string. The tapTile helper lays out the grid and clicks the child whose tag carries
 * the wanted id. Tapping a tile or a pager image swaps the fragment in the content frame, and the
 * tests read DetailsFragment's arguments or the fragment's type. The id "000000" is the "more"
 * tile, which opens SectionFragment.
 */
package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;

import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Fragments.DetailsFragment;
import com.drabevex.alrovioTH.Fragments.HomeFragment;
import com.drabevex.alrovioTH.Fragments.SectionFragment;
import com.drabevex.alrovioTH.Util.APPPreference;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Home: highlight pager, tiles filtered by the added sections, the "more" tile. */
public class HomeTest extends PortalTest {

    /**
     * Looks the grid up on every call, so it reads the current view tree after fragments have been
     * swapped back.
     */
    static GridViewWithHeaderAndFooter grid(HomeActivity home) {
        return (GridViewWithHeaderAndFooter) home.findViewById(R.id.HeaderFooterGridView);
    }

    /** The content ids of the tiles once count of them have loaded. */
    static String tiles(HomeActivity home, int count) {
        // The original adapter holds only the tiles, without the grid's header and footer, so
        // getItem returns the ContentEntry that the loop below casts to.
        ListAdapter tiles = grid(home).getOriginalAdapter();
        // Waits on the count alone; the ids are read afterwards.
        waitFor(count + " tiles", () -> tiles.getCount() == count);
        // One more 100 ms of main-looper time runs any posted work before the ids are read.
        idle();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < tiles.getCount(); i++) {
            // No separator goes before index 0, so tiles 5001, 6001 and 000000 give "5001 6001
            // 000000".
            ids.append(i == 0 ? "" : " ").append(((ContentEntry) tiles.getItem(i)).getContent_id());
        }
        return ids.toString();
    }

    /** Taps the tile of that content id as the grid shows it. */
    static void tapTile(HomeActivity home, String contentId) {
        GridViewWithHeaderAndFooter grid = grid(home);
        // Unlaid views have no children; a 4000 px height lets every tile get a child view in one
        // pass.
        layout(grid, 720, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            View text = tile.findViewById(R.id.text);
            // Children with no R.id.text view or no tag are passed over; the tag is the tile's
            // ContentEntry.
            if (text != null && text.getTag() != null
                    && ((ContentEntry) text.getTag()).getContent_id().equals(contentId)) {
                // The grid works out the position from the view itself, so the click listener gets
                // the same position the adapter uses.
                grid.performItemClick(tile, grid.getPositionForView(tile), 0);
                idle();
                return;
            }
        }
        // Fails the test instead of returning, so a wrong id cannot pass silently.
        throw new AssertionError("no tile " + contentId);
    }

    @Test
    public void tappingATileOpensItsArticle() {
        HomeActivity home = launch();
        assertEquals("5001 6001 000000", tiles(home, 3));

        tapTile(home, "5001");

        DetailsFragment details = (DetailsFragment) content(home);
        assertEquals("clips", details.getArguments().getString("contentType"));
        assertEquals("5001", details.getArguments().getString("contentId"));

        home.onBackPressed();
        assertEquals("5001 6001 000000", tiles(home, 3));
        // A second of wall-clock time lets any later reload finish; the third check shows the
        // tiles are still the same three, with nothing lost or added twice.
        long settled = System.currentTimeMillis() + 1000;
        waitFor("home reloaded once", () -> System.currentTimeMillis() > settled);
        assertEquals("5001 6001 000000", tiles(home, 3));
    }

    @Test
    public void resumingBeforeTheSectionsArriveKeepsTheTiles() throws Exception {
        // Built without the launcher intent, and the controller is kept so that pause and resume
        // can be driven.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("5001 6001 000000", tiles(controller.get(), 3));
        // Home loaded and the section answer that it asks for not in yet. The answers can come in
        // while the activity starts, so that state is set rather than waited for.
        Field menus = HomeFragment.class.getDeclaredField("menus");
        menus.setAccessible(true);
        // Clearing the fragment's menus puts it in the state where home has loaded but the section
        // answer has not come in yet.
        menus.set(content(controller.get()), null);
        // On resume the tiles must stay the same three and must not be emptied while the sections
        // are missing.
        controller.pause().resume();
        assertEquals("5001 6001 000000", tiles(controller.get(), 3));
    }

    @Test
    public void highlightPagesOpenTheirArticleAndToggleOpensTheMenu() {
        HomeActivity home = launch();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        waitFor("highlight page", () -> pager.getChildCount() > 0);
        // The menu is opened first, so the pager tap below is checked while the slide menu is
        // open.
        home.findViewById(R.id.toggle).performClick();
        assertTrue(menuOpen(home));

        // The first page's image opens the highlight as a "news" article with id 1001.
        pager.getChildAt(0).findViewById(R.id.img).performClick();
        idle();

        DetailsFragment details = (DetailsFragment) content(home);
        assertEquals("news", details.getArguments().getString("contentType"));
        assertEquals("1001", details.getArguments().getString("contentId"));
    }

    @Test
    public void addedSectionsShowTheirTilesAndTheMoreTileGoesWhenAllAre() {
        for (String section : new String[] {"NEWS", "TRAVEL", "SPORT"}) {
            // The sections are saved before launch, so the first home load already shows their
            // tiles: 1003, 2001 and 3001 come between the two fixed tiles and the "more" tile.
            APPPreference.addSection(RuntimeEnvironment.getApplication(), section);
        }
        HomeActivity home = launch();
        assertEquals("5001 6001 1003 2001 3001 000000", tiles(home, 6));

        tapTile(home, "000000");
        assertTrue(content(home) instanceof SectionFragment);
        // Adding TV while SectionFragment is open means every section is now added, so after going
        // back the "more" tile is gone and five tiles remain.
        APPPreference.addSection(home, "TV");
        home.onBackPressed();
        idle();

        assertTrue(content(home) instanceof HomeFragment);
        assertEquals("5001 6001 1003 2001 3001", tiles(home, 5));
    }
}

/*
 * Checks that a launcher start of HomeActivity installs the app's uncaught exception handler and
 * fills the springboard menu, the highlight pager and the home grid from the served data.
 */
package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Fragments.HomeFragment;
import com.drabevex.alrovioTH.Util.UncaughtExceptionHandler;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.junit.Test;

public class LaunchTest extends PortalTest {

    @Test
    public void launchShowsMenuHighlightsAndHomeTiles() {
        HomeActivity home = launch();
        assertTrue(content(home) instanceof HomeFragment);
        // The app's handler must be the default after setup, so a crash during launch goes through
        // it.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UncaughtExceptionHandler);

        RecyclerView menu = (RecyclerView) home.findViewById(R.id.recycleViewMenu);
        // The served springboard has seven entries, and row 0 is the "Home" entry.
        waitFor("springboard", () -> menu.getAdapter().getItemCount() == 7);
        assertEquals("Home", ((TextView) row(menu, 0).findViewById(R.id.title)).getText().toString());

        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        // The pager has no adapter until the highlights answer arrives, so the wait is on the
        // adapter rather than on its count.
        waitFor("highlights", () -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());

        GridViewWithHeaderAndFooter grid = (GridViewWithHeaderAndFooter) home.findViewById(R.id.HeaderFooterGridView);
        ListAdapter tiles = grid.getOriginalAdapter();
        // CLIP and DARA, then the "more" tile while no other section is added
        waitFor("home tiles", () -> tiles.getCount() == 3);
        // Tiles are compared by section name here, while HomeTest compares them by content id.
        assertEquals("CLIP", ((ContentEntry) tiles.getItem(0)).getSection_name());
        assertEquals("DARA", ((ContentEntry) tiles.getItem(1)).getSection_name());
        assertEquals("000000", ((ContentEntry) tiles.getItem(2)).getContent_id());
    }
}

/*
 * Checks the slide menu built from the springboard: tapping a row opens the screen for its
 * template and closes the menu, the About text, an empty springboard making the app give up, and
 * how RecycleListAdapter draws rows. Tests use PortalTest.tapMenu, which waits for the menu's rows
 * and clicks the one whose title matches. serve swaps in changed data for one test and brings back
 * the shipped data afterwards.
 */
package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabevex.alrovioTH.Adapter.RecycleListAdapter;
import com.drabevex.alrovioTH.Datas.MenuEntry;
import com.drabevex.alrovioTH.Fragments.AboutFragment;
import com.drabevex.alrovioTH.Fragments.HomeFragment;
import com.drabevex.alrovioTH.Fragments.LevelBFragment;
import com.drabevex.alrovioTH.Fragments.SectionFragment;
import com.drabevex.alrovioTH.Util.StatisticHelper;
import com.drabevex.alrovioTH.Util.UIApplication;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;

/** Springboard menu, about, menu rows. */
public class MenuTest extends PortalTest {

    @Test
    public void tappingAListEntryOpensItsCategoryAndClosesTheMenu() throws Exception {
        HomeActivity home = launch();
        home.openMenu();
        assertTrue(menuOpen(home));

        tapMenu(home, "News");

        // A list-template entry opens LevelBFragment, whose "type" and "url" arguments come from
        // that springboard entry.
        LevelBFragment list = (LevelBFragment) content(home);
        assertEquals("News", list.getArguments().getString("type"));
        assertEquals("http://www.portal.example/portal_app/api/news.php?method=getListNews",
                list.getArguments().getString("url"));
        assertFalse(menuOpen(home));
        // Opening a category sets the application's full-screen ad flag.
        assertTrue(UIApplication.getInstance().isShowedAdsFullScreen);
        // The tracker has no getter, so it is read by reflection; the screen name it was given is
        // read back under "&cd".
        Tracker tracker = (Tracker) field(StatisticHelper.getInstance(), "tracker");
        assertEquals("AlroVio_News_APP_ANDROID_Free_C", tracker.get("&cd"));
    }

    @Test
    public void eachTemplateOpensItsScreen() {
        HomeActivity home = launch();
        tapMenu(home, "Sections");
        assertTrue(content(home) instanceof SectionFragment);
        // Opened from the menu, the sections screen gets "edit" set to true.
        assertTrue(content(home).getArguments().getBoolean("edit"));

        tapMenu(home, "About");
        assertTrue(content(home) instanceof AboutFragment);
        assertEquals("AlroVio 1.0",
                ((TextView) home.findViewById(R.id.txtAbout)).getText().toString());

        tapMenu(home, "TV");
        // The row titled "TV" gives the type argument "Tv"; the title and the type argument can
        // differ in case.
        assertEquals("Tv", content(home).getArguments().getString("type"));

        tapMenu(home, "Home");
        assertTrue(content(home) instanceof HomeFragment);
    }

    @Test
    public void anEmptySpringboardIsAskedForAgainThenTheAppCloses() throws Exception {
        JSONObject data = data();
        // An empty springboard array makes the app ask again and then give up.
        data.put("springboard", new org.json.JSONArray());
        serve(data, () -> {
            HomeActivity home = launch();
            // A method reference works as the BooleanSupplier, so the wait ends once the activity
            // is finishing.
            waitFor("finish", home::isFinishing);
            // The last toast gives the reason the app closes.
            assertEquals("Get SpringBoard Fail!", toast());
        });
    }

    @Test
    public void menuRowsShowTheSectionAndItsBundledIcon() {
        HomeActivity home = launch();
        // Two rows built by hand: "launcher" has an icon bundled with the app, while "news" has
        // none.
        ArrayList<MenuEntry> entries = new ArrayList<MenuEntry>();
        for (String section : new String[] {"launcher", "news"}) {
            MenuEntry entry = new MenuEntry();
            entry.setSection(section);
            entry.setSection_name(section.toUpperCase());
            entries.add(entry);
        }
        RecycleListAdapter adapter = new RecycleListAdapter(home, entries);
        // A one-element array lets the lambda record the tapped position.
        int[] tapped = {-1};
        adapter.setItemClick((v, position) -> tapped[0] = position);
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(adapter);

        assertEquals("NEWS", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
        ImageView launcherIcon = (ImageView) row(list, 0).findViewById(R.id.image);
        // The icon may be set after binding, so the test waits for the drawable.
        waitFor("ic_launcher", () -> launcherIcon.getDrawable() != null);
        // With no matching icon, the row's image stays empty.
        assertNull(((ImageView) row(list, 1).findViewById(R.id.image)).getDrawable());
        row(list, 1).performClick();
        assertEquals(1, tapped[0]);
        // A row tap only calls the item listener; it must not finish the activity.
        assertFalse(home.isFinishing());
    }
}

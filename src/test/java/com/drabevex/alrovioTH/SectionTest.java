package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabevex.alrovioTH.Fragments.HomeFragment;
import com.drabevex.alrovioTH.Fragments.SectionFragment;
import com.drabevex.alrovioTH.Util.APPPreference;

import org.junit.Test;

/** Section editor. */
public class SectionTest extends PortalTest {

    static RecyclerView sections(HomeActivity home) {
        RecyclerView list = (RecyclerView) content(home).getView().findViewById(R.id.recycleView);
        waitFor("sections", () -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void tappingASectionTogglesItAndTheNavButtonOpensTheMenu() {
        HomeActivity home = launch();
        tapMenu(home, "Sections");
        RecyclerView list = sections(home);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(((TextView) row(list, i).findViewById(R.id.title)).getText()).append(' ');
        }
        assertEquals("NEWS TRAVEL SPORT TV ", names.toString());
        assertEquals(0.5f, ((ImageView) row(list, 0).findViewById(R.id.imageView)).getAlpha(), 0);

        row(list, 0).performClick();
        assertEquals("NEWS added!", toast());
        assertTrue(APPPreference.isSectionAdded(home, "NEWS"));
        assertEquals(1f, ((ImageView) row(list, 0).findViewById(R.id.imageView)).getAlpha(), 0);

        row(list, 0).performClick();
        assertEquals("NEWS removed!", toast());
        assertFalse(APPPreference.isSectionAdded(home, "NEWS"));

        content(home).getView().findViewById(R.id.butt_navi).performClick();
        assertTrue(menuOpen(home));
    }

    @Test
    public void outsideEditModeTheNavButtonGoesBack() {
        HomeActivity home = launch();
        HomeTest.tiles(home, 3);
        HomeTest.tapTile(home, "000000");
        assertTrue(content(home) instanceof SectionFragment);
        sections(home);

        content(home).getView().findViewById(R.id.butt_navi).performClick();
        idle();

        assertTrue(content(home) instanceof HomeFragment);
        assertFalse(menuOpen(home));
    }
}

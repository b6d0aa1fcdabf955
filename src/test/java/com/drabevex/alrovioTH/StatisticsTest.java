package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.drabevex.alrovioTH.Util.StatisticHelper;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ly.count.android.api.Countly;

/** Statistics: screen hits through the analytics tracker and Countly view events. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void screenHitsAreNamedByPageAndLevelAndNeedAPageName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatisticHelper stats = new StatisticHelper();

        stats.pageTracker(app, "", "1");
        assertNull(PortalTest.field(stats, "tracker"));

        stats.pageTracker(app, "Home", "1");
        Tracker tracker = (Tracker) PortalTest.field(stats, "tracker");
        assertEquals("AlroVio_Home_APP_ANDROID_Free_1", tracker.get("&cd"));
        assertEquals("UA-0000000-1", tracker.get("&tid"));

        stats.pageTracker(app, "Kitchen", 'B');
        assertEquals("AlroVio_Kitchen_APP_ANDROID_Free_B", tracker.get("&cd"));
    }

    @Test
    public void trueHitRecordsALowercasedViewEvent() throws Exception {
        StatisticHelper.getInstance().pageTrueHit("Travel_News");

        List<?> events = (List<?>) PortalTest.field(Countly.sharedInstance(), "events");
        assertEquals("view {page_count=travel_news} 1", events.get(events.size() - 1));
    }
}

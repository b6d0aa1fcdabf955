/*
 * Drives the episode player: play opens the TV list from the home menu, taps a row, and starts
 * PlayerYouTubeActivity with the intent that the tap recorded. The tests then check how an archive
 * and its episodes are shown: the playing view's text, which of the two video views is visible or
 * on top, and the thumbnail frame. An archive with no chapters shows an alert. Sharing, landscape
 * and the back button are also checked.
 */
package com.drabevex.alrovioTH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabevex.alrovioTH.Fragments.LevelBFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Episode player, opened from the TV list. */
public class PlayerTest extends PortalTest {

    /**
     * The row picks the archive: row 0 has three episodes, and row 1 has none.
     */
    static ActivityController<PlayerYouTubeActivity> play(int row) {
        HomeActivity home = launch();
        LevelBFragment list = CategoryListTest.open(home, "TV");
        row(CategoryListTest.items(list), row).performClick();
        // The tap only records the intent, so the player is built from it by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<PlayerYouTubeActivity> player =
                Robolectric.buildActivity(PlayerYouTubeActivity.class, intent).setup();
        // The view count is filled only once the archive has loaded, so empty text means that it
        // has not loaded yet.
        waitFor("episode", () -> !text(player.get(), R.id.txtViewNum).isEmpty());
        return player;
    }

    static String text(PlayerYouTubeActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    static void tapEpisode(PlayerYouTubeActivity player, int position, String title) {
        row((RecyclerView) player.findViewById(R.id.recycleView), position).performClick();
        // Each episode has its own title, so a changed title shows that the tap was handled.
        waitFor(title, () -> text(player, R.id.title).equals(title));
    }

    @Test
    public void anArchiveCuesItsVideoAndEpisodesPlayTheirStreams() {
        PlayerYouTubeActivity player = play(0).get();
        assertEquals("Drama series", text(player, R.id.title));
        // 4001 % 97 is 24, and 24 * 13 is 312, so the expected text is "(312)".
        assertEquals("(" + 4001 % 97 * 13 + ")", text(player, R.id.txtViewNum));
        // The player view's text shows the id of the video it has cued.
        assertEquals("XYZ98765432", text(player, R.id.youtubeplayerView));
        assertEquals(3, ((RecyclerView) player.findViewById(R.id.recycleView)).getAdapter().getItemCount());

        tapEpisode(player, 0, "Episode 1");
        assertEquals("abcDEF12345", text(player, R.id.youtubeplayerView));

        tapEpisode(player, 1, "Episode 2");
        // Episode 2's stream plays in the web view instead, so the player view is hidden and the
        // web view gets the embed URL.
        assertEquals(View.GONE, player.findViewById(R.id.youtubeplayerView).getVisibility());
        assertEquals("http://www.dailymotion.com/embed/video/x2abcd",
                shadowOf((WebView) player.findViewById(R.id.dmWebVideoView)).getLastLoadedUrl());

        tapEpisode(player, 0, "Episode 1");
        View youtube = player.findViewById(R.id.youtubeplayerView);
        ViewGroup frame = (ViewGroup) youtube.getParent();
        assertEquals(View.VISIBLE, youtube.getVisibility());
        // Going back to episode 1 shows the player view again and moves it above the web view in
        // the frame's child order.
        assertTrue(frame.indexOfChild(youtube) > frame.indexOfChild(player.findViewById(R.id.dmWebVideoView)));

        tapEpisode(player, 2, "Episode 3");
        View thumbnail = player.findViewById(R.id.playback_imageframe);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        // Episode 3 shows the thumbnail frame as the frame's last child, so it is drawn on top.
        assertEquals(frame.getChildCount() - 1, frame.indexOfChild(thumbnail));
    }

    @Test
    public void anArchiveWithoutChaptersSaysSo() {
        play(1);
        // With no chapters the player shows an alert, whose message is compared as served.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("ขออภัยค่ะ ไม่พบคลิปย้อนหลัง", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void shareBackAndLandscape() {
        ActivityController<PlayerYouTubeActivity> controller = play(0);
        PlayerYouTubeActivity player = controller.get();
        player.findViewById(R.id.share).performClick();
        Intent share = shadowOf(player).getNextStartedActivity();
        // Share starts FacebookActivity and passes the archive's share_url.
        assertEquals(FacebookActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://www.portal.example/share/4001", share.getStringExtra("share_url"));

        Configuration landscape = new Configuration(player.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // Landscape hides the title, social, episode-list and ad areas, leaving only the player
        // view.
        for (int id : new int[] {R.id.layoutTitle, R.id.layoutSocial, R.id.layoutEpList, R.id.ad_view}) {
            assertEquals(View.GONE, player.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, player.findViewById(R.id.youtubeplayerView).getVisibility());

        // Pending main-looper work runs before the back button is tapped, and the tap must finish
        // the activity.
        idle();
        player.findViewById(R.id.butt_navi).performClick();
        assertTrue(player.isFinishing());
    }
}

package com.drabevex.alrovioTH;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import portalstub.PortalServer;

/**
 * Helpers for tests that drive the app against the stub portal server, started once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {

    static final Path DATA = Paths.get("stubs/portal.json");

    @BeforeClass
    public static void startServer() throws Exception {
        PortalServer.start(DATA);
    }

    /** The shipped data, for a test to change and then serve. */
    public static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8));
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps against that data, then serves the shipped data again. */
    public static void serve(JSONObject data, Steps steps) throws Exception {
        Path file = Files.createTempFile("portal", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        try {
            PortalServer.start(file);
            steps.run();
        } finally {
            PortalServer.start(DATA);
            Files.delete(file);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts HomeActivity as the launcher does. */
    public static HomeActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, main);
        return controller.setup().get();
    }

    public static Fragment content(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Measures and lays out the view at that size. */
    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The laid out row of a RecyclerView, for tapping. */
    public static View row(RecyclerView list, int position) {
        layout(list, 720, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the springboard entry with that title, once the menu has loaded. */
    public static void tapMenu(HomeActivity home, String title) {
        RecyclerView menu = (RecyclerView) home.findViewById(R.id.recycleViewMenu);
        waitFor("springboard", () -> menu.getAdapter().getItemCount() > 0);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = row(menu, i);
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** Whether the slide menu is open, once its slide has run (Robolectric draws no frames). */
    public static boolean menuOpen(HomeActivity home) {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            idle();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A field of the app's own or a stand-in's object that no accessor shows. */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}

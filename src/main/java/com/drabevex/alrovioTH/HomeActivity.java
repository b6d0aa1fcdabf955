package com.drabevex.alrovioTH;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.drabevex.alrovioTH.Fragments.HomeFragment;
import com.drabevex.alrovioTH.Fragments.SpringboardFragment;
import com.drabevex.alrovioTH.Util.StatisticHelper;

/**
 * The launcher: a slide menu holding the springboard, and a content frame that starts with the
 * home screen.
 */
public class HomeActivity extends FragmentActivity {

    DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.menu_frame, new SpringboardFragment())
                    .replace(R.id.content_frame, new HomeFragment())
                    .commit();
        }
        StatisticHelper.getInstance().initStat(this);
    }

    /**
     * Shows f on the back stack under the name "fragment", which DetailsFragment pops.
     */
    public void addContent(Fragment f) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, f)
                .addToBackStack("fragment")
                .commit();
    }

    /**
     * Shows f in place of the whole content: the back stack that addContent built goes with it.
     */
    public void replaceContent(Fragment f) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, f)
                .commit();
    }

    public void openMenu() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeMenu() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }
}

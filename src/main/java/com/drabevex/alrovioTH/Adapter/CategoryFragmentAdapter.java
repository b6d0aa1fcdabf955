package com.drabevex.alrovioTH.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabevex.alrovioTH.Fragments.BundesligaFragment;
import com.drabevex.alrovioTH.Fragments.CalcioFragment;
import com.drabevex.alrovioTH.Fragments.LaligaFragment;
import com.drabevex.alrovioTH.Fragments.PremieLeagueFragment;
import com.drabevex.alrovioTH.Fragments.ThaiLeagueFragment;

/**
 * The five league score pages, in the order of R.array.tabScoreArray. RESULT_SPORT picks scores
 * (true) or the timetable (false) for every page; the pages are rebuilt on notifyDataSetChanged so
 * that a change of the flag reloads them.
 */
public class CategoryFragmentAdapter extends FragmentPagerAdapter {

    public static boolean RESULT_SPORT = false;

    String[] titles = new String[0];

    public CategoryFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitle(String[] titles, Context context) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PremieLeagueFragment();
            case 1:
                return new LaligaFragment();
            case 2:
                return new BundesligaFragment();
            case 3:
                return new CalcioFragment();
            default:
                return new ThaiLeagueFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

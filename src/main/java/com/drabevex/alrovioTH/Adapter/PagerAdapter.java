/*
 * Feeds a ViewPager with highlight pages. Each page is a new PagerFragment whose arguments carry
 * the entry's image path, title and id, plus the content type shared by all pages. destroyItem
 * removes the fragment outright instead of only detaching it, so a page the user returns to is
 * rebuilt through getItem.
 */
package com.drabevex.alrovioTH.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Fragments.PagerFragment;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

public class PagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

    ArrayList<ContentEntry> highlightList;
    String cate;

    public PagerAdapter(FragmentManager fm, ArrayList<ContentEntry> highlightList, String cate) {
        super(fm);
        this.highlightList = highlightList;
        this.cate = cate;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to 4 because getCount is fixed at 5, so highlightList must hold at
        // least five entries or get throws IndexOutOfBoundsException.
        PagerFragment frag = new PagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", highlightList.get(position).getThumbnail());
        bundle.putString("title", highlightList.get(position).getTitle());
        bundle.putString("contentId", highlightList.get(position).getContent_id());
        bundle.putString("contentType", cate);
        frag.setArguments(bundle);

        return frag;
    }

    @Override
    public int getIconResId(int index) {
        return 0;
    }

    @Override
    public int getCount() {

        /*fixed number of highlight pages*/
        return 5;
    }

    /***
     * Removes the page's fragment from its fragment manager when the page is destroyed
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        FragmentManager manager = ((Fragment) object).getFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.remove((Fragment) object);
        // Allows the commit even after the host's state has been saved, where a plain commit would
        // throw; the removal may then be lost on restore.
        trans.commitAllowingStateLoss();
        super.destroyItem(container, position, object);
    }
}

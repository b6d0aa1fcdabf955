/*
 * Shows a springboard menu as a single-column list whose entries come from a JSON request through
 * AQuery, parsed by SpringBoardParser and appended to menus, the list the adapter holds. If a
 * response leaves the list empty, the request is repeated; after repeated failures a toast is
 * shown and the activity is finished. A tap picks a fragment from the entry's template, hands it
 * to HomeActivity.replaceContent, logs a page event, closes the menu and may show a full-screen
 * ad. The ad shows at most once while UIApplication's isShowedAdsFullScreen flag is false.
 */
package com.drabevex.alrovioTH.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.drabevex.alrovioTH.API.API;
import com.drabevex.alrovioTH.Adapter.SpringboardListAdapter;
import com.drabevex.alrovioTH.Datas.SBEntry;
import com.drabevex.alrovioTH.HomeActivity;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.Parsers.SpringBoardParser;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.StatisticHelper;
import com.drabevex.alrovioTH.Util.UIApplication;

import java.util.ArrayList;

import org.json.JSONObject;

public class SpringboardFragment extends Fragment implements OnRecycleItemClickListener {

    @InjectView(R.id.recycleViewMenu)
    RecyclerView mRecycleViewMenu;

    GridLayoutManager layoutManager;
    SpringboardListAdapter adapter;

    SpringBoardParser springBoardParser = new SpringBoardParser();

    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    ArrayList<SBEntry> menus = new ArrayList<SBEntry>();

    AQuery aq;
    /**
     * Counts consecutive responses that left menus empty; a non-empty result resets it to 0.
     */
    int failedCount = 0;

    private String TAG = getClass().getSimpleName();

    // full-screen ad
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_springboard, container,
                false);
        ButterKnife.inject(this, view);

        // A new interstitial is created and preloaded with each view, so it is usually ready by
        // the time showInterstitial runs.
        mInterstitialAd = new PublisherInterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_interstitial_id));

        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
        mInterstitialAd.loadAd(publisherAdRequest);

        init();

        return view;
    }


    /**
     * Waits 1500 ms and shows the ad if it has loaded; otherwise it requests the ad again and
     * tries once more after 1000 ms. The flag is set right away, not after a successful show, so
     * later taps never try again even if no ad appeared.
     */
    private void showInterstitial(){
        if(!UIApplication.getInstance().isShowedAdsFullScreen) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
                        mInterstitialAd.loadAd(publisherAdRequest);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                }
                            }
                        }, 1000);
                    }
                }
            }, 1500);

            UIApplication.getInstance().isShowedAdsFullScreen = true;
        }
    }

    public void init() {
        aq = new AQuery(getActivity());

        // One column makes the grid act as a vertical list.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // The adapter holds the menus list itself. Responses append to it in place, so the list
        // must not be replaced; a new view starts it empty.
        menus.clear();
        adapter = new SpringboardListAdapter(getActivity(), menus);
        adapter.setItemClick(this);

        mRecycleViewMenu.setLayoutManager(layoutManager);
        mRecycleViewMenu.setHasFixedSize(true);
        mRecycleViewMenu.setItemAnimator(new DefaultItemAnimator());
        mRecycleViewMenu.setAdapter(adapter);

        callSpringBoard();
    }

    public void callSpringBoard() {
        API api = new API();
        // The callback runs after this method returns, so a retry from inside it does not nest
        // calls on the stack.
        aq
                .ajax(api.getApiSpringBoard(getActivity()), JSONObject.class,
                        new AjaxCallback<JSONObject>() {
                            @Override
                            public void callback(String url,
                                                 JSONObject json, AjaxStatus status) {
                                Log.d("SpringBoardFragment", "url " + url);
                                if (json != null) {
                                    try {
                                        menus.addAll(springBoardParser.getData(json));
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        // invalidate keeps AQuery from caching a response that
                                        // could not be parsed.
                                        status.invalidate();
                                        Log.e(TAG + ".callSpringBoard", "Springboard Error ", e);
                                    }
                                } else {
                                    status.invalidate();
                                    Log.e(TAG + ".callSpringBoard",
                                            "springBoardCallback : Fail!!!");
                                }
                                // Because init empties menus, size 0 means no entries have arrived
                                // since this view was created. Trace: failedCount is checked
                                // before it is incremented, so the counts 0 to 4 each retry and
                                // the sixth empty response, at count 5, gives up.
                                if(menus.size() == 0)
                                {
                                    status.invalidate();
                                    if (failedCount < 5) {
                                        callSpringBoard();
                                    } else {
                                        Toast.makeText(getActivity(), "Get SpringBoard Fail!", Toast.LENGTH_SHORT).show();
                                        // Closes the whole activity, not just this fragment.
                                        getActivity().finish();
                                    }
                                    failedCount++;
                                } else {
                                    failedCount = 0;
                                }

                            }
                        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(View v, int pos) {
        HomeActivity home = (HomeActivity) getActivity();

        String title = menus.get(pos).getTitle_en();

        // The template decides the destination: "home", "edit" and "about" map to fixed fragments,
        // and any other value opens a LevelBFragment.
        if (menus.get(pos).getTemplate().equals("home")) {
            home.replaceContent(new HomeFragment());

            StatisticHelper.getInstance().pageTracker(getActivity(), title, "A");
        } else if (menus.get(pos).getTemplate().equals("edit")) {
            Bundle b = new Bundle();
            // The "edit" flag makes SectionFragment show the menu icon and open the menu on its
            // nav button.
            b.putBoolean("edit", true);

            SectionFragment section = new SectionFragment();
            section.setArguments(b);
            home.replaceContent(section);

            StatisticHelper.getInstance().pageTracker(getActivity(), title,  "C");
        }else if(menus.get(pos).getTemplate().equals("about")) {
            home.replaceContent(new AboutFragment());

            StatisticHelper.getInstance().pageTracker(getActivity(), title, "D");
        } else {

            String section = menus.get(pos).getTemplate();
            // Upper-cases the first letter only: "news" becomes "News" and is passed as the type
            // argument.
            section = section.substring(0, 1).toUpperCase()
                    + section.substring(1);

            LevelBFragment levelFragment = new LevelBFragment();
            Bundle args = new Bundle();
            args.putString("type", section);
            args.putString("url", menus.get(pos).getUrl());
            levelFragment.setArguments(args);

            home.replaceContent(levelFragment);

            StatisticHelper.getInstance().pageTracker(getActivity(), title, "C");
        }
        //close slide menu
        home.closeMenu();
        //show interstitial
        showInterstitial();
    }
}

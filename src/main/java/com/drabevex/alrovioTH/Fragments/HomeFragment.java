/*
 * Builds the home screen from three AQuery requests: a grid whose header holds a highlight pager.
 * Creating the view inflates the layout, injects views, sets up the header and grid adapter, and
 * requests home content, and onActivityCreated then requests highlights for the pager. The home
 * callback keeps CLIP, DARA and user-added sections in homeList and then requests the section
 * list. That list decides whether a placeholder "more" tile with id 000000 ends the grid, and
 * tapping the tile or the fab opens the section editor. onResume repeats the home load once both
 * earlier responses exist.
 */
package com.drabevex.alrovioTH.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.melnykov.fab.FloatingActionButton;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.drabevex.alrovioTH.API.API;
import com.drabevex.alrovioTH.Adapter.GridAdapter;
import com.drabevex.alrovioTH.Adapter.PagerAdapter;
import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Datas.ListEntry;
import com.drabevex.alrovioTH.Datas.MenuEntry;
import com.drabevex.alrovioTH.HomeActivity;
import com.drabevex.alrovioTH.Parsers.HighlighParser;
import com.drabevex.alrovioTH.Parsers.HomeParser;
import com.drabevex.alrovioTH.Parsers.SectionParser;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.APPPreference;
import com.viewpagerindicator.CirclePageIndicator;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeFragment extends Fragment implements BaseSliderView.OnSliderClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    private ViewPager mPager;
    API api;
    AQuery aq;
    PagerAdapter mAdapter;
    @InjectView(R.id.fab)
    FloatingActionButton mFab;
    @InjectView(R.id.HeaderFooterGridView)
    GridViewWithHeaderAndFooter mHeaderFooterGridView;
    @InjectView(R.id.progress_wheel)
    ProgressWheel mProgressWheel;

    GridLayoutManager layoutManager;

    /**
     * Highlight items and category from the last highlight response; both are handed to the pager
     * adapter.
     */
    ArrayList<ContentEntry> highlightList;
    String cate = "";
    CirclePageIndicator mIndicator;

    Handler handler = new Handler();

    ArrayList<MenuEntry> menus;
    /**
     * The list the grid adapter shows; filterHome refills this same instance on each home load,
     * and the section response may append or drop the placeholder at its end.
     */
    ArrayList<ContentEntry> homeList = new ArrayList<>();
    /**
     * Unfiltered items from the last home response; null until the first response and again after
     * onDestroyView, which onResume uses as its gate.
     */
    ArrayList<ContentEntry> allHomeList;

    /**
     * Count of user-added sections other than CLIP and DARA, plus one; checkSectionAdded and
     * onResume both compute it that way.
     */
    int numSectionAdded = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuse the already inflated view when it is still attached to a parent
        if(view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null) {
                parent.removeView(view);
                return view;
            }
        }

        // Inflation, injection, init and loadHome run in this order because init needs the
        // injected grid, wheel and fab, and loadHome needs the AQuery and adapter that init
        // creates.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.inject(this, view);

        init();

        loadHome();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after every onCreateView, including the early return of a cached view, so the pager
        // gets a new adapter each time.
        loadHightligh();
    }

    public void init() {
        api = new API();
        aq = new AQuery(getActivity());

        mProgressWheel.setVisibility(View.VISIBLE);

        layoutManager = new GridLayoutManager(getActivity(), 2);

        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // The pager layout is inflated without a parent and added as a grid header, so the pager
        // scrolls with the grid items.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.pager_layout, null, false);
        mPager = (ViewPager) header.findViewById(R.id.pager);
        mIndicator = (CirclePageIndicator) header.findViewById(R.id.indicator);

        mHeaderFooterGridView.addHeaderView(header);
        // The adapter starts empty here; loadHome supplies its data through setContentData.
        adapter = new GridAdapter(getActivity());
        mHeaderFooterGridView.setAdapter(adapter);
        mHeaderFooterGridView.setOnItemClickListener(this);

        mFab.setVisibility(View.GONE);
    }

    public void loadHightligh() {

        // The callback replaces highlightList and cate and builds a new PagerAdapter on the child
        // fragment manager; setViewPager comes after setAdapter because the indicator reads the
        // pager's adapter.
        aq.ajax(api.getHighlight(), JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                Log.d("Hightlight", "url : " + url);
                HighlighParser parser = new HighlighParser(object);
                ListEntry list = parser.getList();

                highlightList = list.getItems();
                cate = list.getCategory();

                mAdapter = new PagerAdapter(getChildFragmentManager(), highlightList, cate);
                mPager.setAdapter(mAdapter);
                mIndicator.setViewPager(mPager);
            }
        });
    }

    GridAdapter adapter;
    public void loadHome() {
        // Per response: parse all items, refilter into homeList, hand that list to the adapter,
        // hide the wheel, then request sections so the placeholder tile is decided against the new
        // list.
        aq.ajax(api.getHome(getActivity()), JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                Log.d("Home", "url : " + url);

                HomeParser parser = new HomeParser(object);
                allHomeList = parser.getList().getItems();

                filterHome();


                if (adapter != null) {
                    adapter.setContentData(homeList);
                    adapter.notifyDataSetChanged();
                }

                // mProgressWheel is nulled by ButterKnife.reset in onDestroyView, and the response
                // can arrive after that.
                if(mProgressWheel != null) {
                    mProgressWheel.setVisibility(View.GONE);
                }

                checkSectionAdded();
            }
        });

    }

    // CLIP and DARA are always shown; other sections only when the user added them
    private void filterHome() {
        // Clearing first also drops any placeholder tile a previous section response appended,
        // since that tile lives only in homeList.
        homeList.clear();
        for (int i = 0; i < allHomeList.size(); i++) {
                                    // CLIP must match exactly while DARA matches in any letter
                                    // case; every other section depends on its stored preference.
                                    if (allHomeList.get(i).getSection_name().equals("CLIP") || allHomeList.get(i).getSection_name().equalsIgnoreCase("DARA")) {
                                        homeList.add(allHomeList.get(i));
                                    } else if (APPPreference.isSectionAdded(getActivity(), allHomeList.get(i).getSection_name())) {
                                        homeList.add(allHomeList.get(i));
                                    }
                                }
    }

    /**
     * Fills thumbnails and titles as parallel arrays, index i in both taken from item i; an empty
     * list gives two empty arrays.
     */
    private void setThumbnails(ListEntry list){
        ArrayList<ContentEntry> items = list.getItems();
        thumbnails = new String[items.size()];
        titles = new String[items.size()];


        for (int i = 0; i <items.size(); i++){
            thumbnails[i] = items.get(i).getThumbnail();
            titles[i] = items.get(i).getTitle();
        }
    }

    String[] thumbnails;
    String[] titles;

    public void checkSectionAdded() {
        // The section response sets menus and counts the user-added sections that are neither CLIP
        // nor DARA, compared in any letter case.
        aq.ajax(api.getSection(getActivity()), JSONObject.class, new AjaxCallback<JSONObject>() {
            @Override
            public void callback(String url, JSONObject object, AjaxStatus status) {
                super.callback(url, object, status);
                SectionParser parser = new SectionParser(object);
                menus = parser.getList().getMenus();

                int count = 0;
                for(int i =0; i < menus.size(); i++) {
                    Log.d("Section add", menus.get(i).getSection_name() + " : " + APPPreference.isSectionAdded(getActivity(), menus.get(i).getSection_name()));
                    if (!menus.get(i).getSection_name().equalsIgnoreCase("CLIP") && !menus.get(i).getSection_name().equalsIgnoreCase("DARA")) {
                        if (APPPreference.isSectionAdded(getActivity(), menus.get(i).getSection_name())) {
                            count++;
                        }
                    }
                }

                // CLIP and DARA are not counted as user-selectable sections
                int totalSection = menus.size();
                totalSection -= 2;

                if(mFab != null) {
                    if (count == totalSection) {
                        mFab.setVisibility(View.GONE);
                    } else {
                        mFab.setVisibility(View.GONE);
                    }
                }

                // For example, 5 menus with 2 of the 3 other sections added gives count 2 and
                // totalSection 3, so the placeholder is appended and numSectionAdded becomes 3.
                if(count == totalSection){
                    removeMoreItem();
                } else {
                    addMoreItem();
                }

                // Adding one makes numSectionAdded the added-section count plus one, the same
                // value onResume computes starting from 1.
                count++;

                numSectionAdded = count;

            }
        });
    }

    // Appends the placeholder "more" tile that opens the section editor
    private void addMoreItem() {
        // Content id 000000 marks the placeholder, and removeMoreItem and onItemClick recognise it
        // by that id; every other field is an empty string.
        ContentEntry c = new ContentEntry();
        c.setContent_id("000000");
        c.setThumbnail("");
        c.setTitle("");
        c.setType("");
        c.setSection("");
        c.setSection_name("");
        c.setApi_info("");
        // The append runs later on the handler's looper, the thread that created this fragment,
        // and is followed by a grid refresh.
        handler.post(new Runnable() {
			@Override
			public void run() {
                homeList.add(c);
                adapter.notifyDataSetChanged();
			}
		});
    }

    private void removeMoreItem(){
        // The last entry is captured now and, in the posted task, removed by that index only if it
        // is the placeholder; homeList must hold at least one entry here or get throws.
        final int size = homeList.size() - 1;
        final ContentEntry c = homeList.get(size);
        handler.post(new Runnable() {
			@Override
			public void run() {
                if(c.getContent_id().equals("000000")){
                    homeList.remove(size);
                }
                adapter.notifyDataSetChanged();
			}
		});
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pager sits in the grid header, outside the view tree until the grid lays out, so its
        // pages are dropped with the view; onActivityCreated fills a new pager.
        mPager.setAdapter(null);
        // A new view loads home itself, so the onResume that follows must not load it a second
        // time (each load appends a "more" tile).
        allHomeList = null;
        // Resetting nulls the injected fab, wheel and grid, so callbacks and onTouch that run
        // later find them null and skip them.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.fab)
    void onClickFab() {
        // The host must be HomeActivity or the cast fails; the section editor opens through its
        // addContent.
        HomeActivity ac = (HomeActivity) getActivity();

        Bundle b = new Bundle();
        b.putBoolean("edit", true);

        SectionFragment section = new SectionFragment();
        ac.addContent(section);
    }


    @Override
    public void onSliderClick(BaseSliderView baseSliderView) {
         // Only slides whose bundle type is article open details, passing contentType and
         // contentId on as DetailsFragment arguments; the bundle needs a type entry.
         Bundle b = baseSliderView.getBundle();
         if (b.getString("type").equals("article")) {
             Bundle args = new Bundle();
             args.putString("contentType", b.getString("contentType"));
             args.putString("contentId", b.getString("contentId"));

             DetailsFragment detailsFragment = new DetailsFragment();
             detailsFragment.setArguments(args);
             HomeActivity ha = (HomeActivity) getActivity();
             ha.addContent(detailsFragment);
         } else if(b.getString("type").equals("archive")){

         }
    }

    @OnClick(R.id.toggle)
    public void onToggleClick(View v) {
        HomeActivity home = (HomeActivity) getActivity();
        home.openMenu();
    }

    public void displayDetail(Fragment f) {
        HomeActivity home = (HomeActivity) getActivity();
        home.addContent(f);
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Hides the fab on touch down or scroll and shows it on release; returning false leaves
        // the event to other listeners and to the view itself.
        if(mFab != null) {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_SCROLL) {
                mFab.hide();
            } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mFab.hide();
            } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                mFab.show();
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("HomeFragment", "homelist " + homeList);

        // Skipped until the first home response and the section response requested after it have
        // both arrived; that section response still recounts the sections itself.
        if(allHomeList != null && menus != null) {

            // Starts at 1 so the count matches checkSectionAdded, which adds one after counting.
            numSectionAdded = 1;
            for (int i = 0; i < menus.size(); i++) {
                Log.d("Section add", menus.get(i).getSection_name() + " : " + APPPreference.isSectionAdded(getActivity(), menus.get(i).getSection_name()));
                if (!menus.get(i).getSection_name().equalsIgnoreCase("CLIP") && !menus.get(i).getSection_name().equalsIgnoreCase("DARA")) {
                    if (APPPreference.isSectionAdded(getActivity(), menus.get(i).getSection_name())) {
                        numSectionAdded++;
                    }
                }
            }
            if(mProgressWheel != null)
                mProgressWheel.setVisibility(View.VISIBLE);

            // The reload refilters with the current preferences, so sections whose preference
            // changed while away are added or removed.
            loadHome();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped ContentEntry is the tag on the cell's text view; a placeholder id opens the
        // section editor, and any other entry opens DetailsFragment with its section as
        // contentType.
        View text = view.findViewById(R.id.text);
        ContentEntry con = (ContentEntry) text.getTag();

        HomeActivity ha = (HomeActivity) getActivity();
        try {
            if(con.getContent_id().equals("000000")) {

                Bundle b = new Bundle();
                b.putBoolean("edit", true);

                SectionFragment section = new SectionFragment();
                ha.addContent(section);

            } else {
                Bundle args = new Bundle();
                args.putString("contentType", con.getSection());
                args.putString("contentId", con.getContent_id());

                DetailsFragment detailsFragment = new DetailsFragment();
                detailsFragment.setArguments(args);
                ha.addContent(detailsFragment);
            }



        } catch (Exception e) {
            // Any exception, such as a cell without a text view or tag, is printed and the tap is
            // ignored.
            e.printStackTrace();
        }


    }
}

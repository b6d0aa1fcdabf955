/*
 * Shows sections fetched as JSON through AQuery in a two-column grid and lets the user add or
 * remove each one in APPPreference, with a toast saying which happened. SectionParser turns the
 * response into allMenus, and filterSection copies every entry except CLIP and DARA into menus,
 * the list given to the adapter. The nav button opens the side menu in edit mode and otherwise
 * goes back. A banner ad is loaded with the view and paused, resumed and destroyed along with the
 * fragment's lifecycle.
 */
package com.drabevex.alrovioTH.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.drabevex.alrovioTH.API.API;
import com.drabevex.alrovioTH.Adapter.RecycleSectionGridAdapter;
import com.drabevex.alrovioTH.Datas.MenuEntry;
import com.drabevex.alrovioTH.HomeActivity;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.Parsers.SectionParser;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.APPPreference;

import java.util.ArrayList;

import org.json.JSONObject;

public class SectionFragment extends Fragment implements
		OnRecycleItemClickListener {
	
	AQuery aq;
	RecycleSectionGridAdapter adapter;
	API api;
	GridLayoutManager gridManager;
	@InjectView(R.id.recycleView)
	RecyclerView mRecycleView;
	@InjectView(R.id.butt_navi)
	ImageView mButtNavi;
	/**
	 * Filtered list the adapter displays; filterSection refills it in place.
	 */
	ArrayList<MenuEntry> menus = new ArrayList<MenuEntry>();
	ArrayList<MenuEntry> allMenus;
	@InjectView(R.id.progress_wheel)
	ProgressWheel mProgressWheel;
	@InjectView(R.id.ad_view)
	PublisherAdView adView;
	
	
	
	
	/**
	 * Set from the "edit" argument; it changes the nav button icon and what onClickBack does.
	 */
	boolean editmode = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_section, container, false);
		ButterKnife.inject(this,view);
		if (getArguments() != null) {
			editmode = getArguments().getBoolean("edit", false);
			if(editmode){
				mButtNavi.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bt_menu));
			}
		}
		// The wheel stays visible until the AJAX callback hides it.
		mProgressWheel.setVisibility(View.VISIBLE);
		// Two columns, filled row by row.
		gridManager = new GridLayoutManager(getActivity(), 2);
		gridManager.setOrientation(GridLayoutManager.VERTICAL);
		mRecycleView.setLayoutManager(gridManager);
		mRecycleView.setHasFixedSize(true);
		mRecycleView.setItemAnimator(new DefaultItemAnimator());
		aq = new AQuery(getActivity());
		api = new API();

		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Must come after aq and api are created above, since loadSection uses both.
		loadSection();
		return view;
	}

	@Override
	public void onResume(){
		super.onResume();
		// The null checks cover calls made while ButterKnife has the view fields reset.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause(){
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		if (adView != null) {
			adView.destroy();
		}
		// Nulls the injected views once the view is gone.
		ButterKnife.reset(this);
	}

	public void loadSection() {
		aq.ajax(api.getSection(getActivity()), JSONObject.class,
				new AjaxCallback<JSONObject>() {
					@Override
					public void callback(String url, JSONObject object,
							AjaxStatus status) {
						super.callback(url, object, status);
						Log.d("sectionF", url);
						SectionParser parser = new SectionParser(object);
						allMenus = parser.getList().getMenus();
						// Runs before the adapter is built, so the adapter receives the already
						// filtered list.
						filterSection();
						adapter = new RecycleSectionGridAdapter(getActivity(),
								menus);
						adapter.setMode(true);
						mRecycleView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						// The listener is attached after the adapter is set, so items respond from
						// this point on.
						adapter.setOnItemClick(SectionFragment.this);
						mProgressWheel.setVisibility(View.GONE);
					}
				});
	}

	private void filterSection() {
		menus.clear();
		for (int i = 0; i < allMenus.size(); i++) {
			// "CLIP" is matched case-sensitively and "DARA" case-insensitively: "Dara" is dropped,
			// but "clip" is kept.
			if(!allMenus.get(i).getSection_name().equals("CLIP") && !allMenus.get(i).getSection_name().equalsIgnoreCase("DARA") ){
				menus.add(allMenus.get(i));
			}
		}
	}

	@Override
	public void onItemClick(View v, int pos) {
		// The entry comes from the tapped view's tag, not from pos, so the cast depends on each
		// item view being tagged with its MenuEntry.
		MenuEntry menu = (MenuEntry) v.getTag();
		editSection(menu);
		// Redraws every item after the preference change.
		adapter.notifyDataSetChanged();
	}

	private void editSection(MenuEntry menu) {
		// Toggles the section: it is removed if already saved and added otherwise.
		if (APPPreference.isSectionAdded(getActivity(),
				menu.getSection_name())) {
			APPPreference.removeSection(getActivity(), menu.getSection_name());
			Toast.makeText(getActivity(), menu.getSection_name() + " removed!",
					Toast.LENGTH_SHORT).show();
		} else {
			APPPreference.addSection(getActivity(), menu.getSection_name());
			Toast.makeText(getActivity(), menu.getSection_name() + " added!",
					Toast.LENGTH_SHORT).show();
		}
	}

	@OnClick(R.id.butt_navi)
	public void onClickBack(View v) {
		HomeActivity home = (HomeActivity) getActivity();
		if (editmode) {
			home.openMenu();
		} else {
			home.onBackPressed();
		}
	}

}

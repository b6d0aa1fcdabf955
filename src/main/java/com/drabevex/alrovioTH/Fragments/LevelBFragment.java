/*
 * Shows a two-column grid of content entries that are loaded page by page as remote JSON, with a
 * category chooser, pull to refresh and endless scrolling. onCreateView inflates the layout, or
 * reuses the one kept from before, and on a fresh inflation loads an ad and calls init. init reads
 * the "type" and "url" arguments, sets up the grid and its listeners, and requests the first page.
 * Every load goes through loadContent, whose callback replaces or extends the shared items list
 * and, on the first response, builds the category chooser from the parsed menus. A choice in the
 * chooser switches between the grid, a web view and a tabbed sport pager. offset, loading and
 * previousTotal are shared by the scroll listener, onRefresh and those menu choices.
 */
package com.drabevex.alrovioTH.Fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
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
import com.drabevex.alrovioTH.Adapter.CategoryFragmentAdapter;
import com.drabevex.alrovioTH.Adapter.MySimpleArrayAdapter;
import com.drabevex.alrovioTH.Adapter.RecycleGridAdapter;
import com.drabevex.alrovioTH.Component.CSSWebView;
import com.drabevex.alrovioTH.Component.WebViewContent;
import com.drabevex.alrovioTH.Datas.ContentEntry;
import com.drabevex.alrovioTH.Datas.ListEntry;
import com.drabevex.alrovioTH.Datas.MenuEntry;
import com.drabevex.alrovioTH.HomeActivity;
import com.drabevex.alrovioTH.Listener.OnRecycleItemClickListener;
import com.drabevex.alrovioTH.Parsers.DetailParser;
import com.drabevex.alrovioTH.Parsers.ListParser;
import com.drabevex.alrovioTH.PlayerYouTubeActivity;
import com.drabevex.alrovioTH.R;
import com.drabevex.alrovioTH.Util.StatisticHelper;
import com.drabevex.alrovioTH.Util.Util;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles three kinds of input: grid item clicks, swipe refresh, and clicks in the category list.
 * The two onItemClick overloads are told apart only by their parameters.
 */
public class LevelBFragment extends Fragment implements
		OnRecycleItemClickListener, SwipeRefreshLayout.OnRefreshListener,
		AdapterView.OnItemClickListener {

	/**
	 * Holds the inflated layout across onCreateView calls so it can be reused. onDestroyView
	 * resets the injected fields but never clears this one.
	 */
	View view;

	@InjectView(R.id.title)
	TextView mTitle;
	@InjectView(R.id.arrow)
	ImageView mArrow;
	@InjectView(R.id.category)
	TextView mCategory;
	@InjectView(R.id.tabTitle)
	LinearLayout mTabTitle;
	@InjectView(R.id.recycleView)
	RecyclerView mRecycleView;
	@InjectView(R.id.SwipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@InjectView(R.id.progress_wheel)
	ProgressWheel mProgressWheel;
	@InjectView(R.id.rootLayout)
	LinearLayout mRootLayout;
	@InjectView(R.id.reviewApp)
	ImageView mGinGo;
	@InjectView(R.id.listContainer)
	FrameLayout mListContainer;
	@InjectView(R.id.webView)
	WebViewContent mWebView;
	@InjectView(R.id.indicator)
	TitlePageIndicator mIndicator;
	@InjectView(R.id.pager)
	ViewPager mPager;
	@InjectView(R.id.sport_result)
	LinearLayout mSportResult;

	@InjectView(R.id.ad_view)
	PublisherAdView adView;

	CategoryFragmentAdapter mCategoryFragmentAdapter;

	/**
	 * These defaults stay in place when no arguments are given. contentType is shown upper-cased
	 * as the title, and "sport" in any case turns on the sport pager.
	 */
	String contentType = "News";
	String mainUrl = "";
	/**
	 * The start position of the next request. It grows by 20 for each extra page and goes back to
	 * 0 on init, refresh and a category change.
	 */
	int offset = 0;
	/**
	 * The category id sent with every request. It stays "1" until a menu choice replaces it.
	 */
	String cat = "1";

	int visibleItemCount;
	int totalItemCount;
	int firstVisibleItem;
	PopupWindow pw;
	boolean popovershowing = false;

	/**
	 * The one list owned by the fragment. It is handed to the adapter after every load, so an
	 * appended page keeps the earlier rows.
	 */
	ArrayList<ContentEntry> items = new ArrayList<ContentEntry>();
	RecycleGridAdapter adapter;

	// AlertDialog
	AlertDialog.Builder myDialog;

	GridLayoutManager layoutManager;

	// Endless scroll state
	private int previousTotal = 0;
	/**
	 * True while a page is expected. The scroll listener clears it only once the item count grows
	 * past previousTotal.
	 */
	private boolean loading = true;
	/**
	 * The next page is requested once the last item is within this many positions of the first
	 * visible one.
	 */
	private int visibleThreshold = 5;

	AQuery aq;
	API api;
	/**
	 * The last parsed response. The chooser's rows and onItemClick's position both index into its
	 * menus, so the two must come from the same list.
	 */
	ListEntry list;

	ListView listView;

	private AlertDialog myalertDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {
			// The view is kept across onCreateView calls, so loaded items survive. It must leave
			// its old parent first, because a view can only have one parent, and its views are
			// injected again, because onDestroyView reset them. If it has no parent, removeView
			// throws, the exception is printed, and a fresh view is inflated below.
			if (view != null) {
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);
				ButterKnife.inject(this, view);
				return view;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		view = inflater
				.inflate(R.layout.fragment_level_b, container, false);
		ButterKnife.inject(this, view);

		// Only a fresh inflation reaches this point. The reuse path returns earlier, so the ad,
		// the listeners and the loaded items are not set up again.
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);

		init();

		return view;
	}

	public void init() {

		// With no arguments, the field defaults above are used.
		if (getArguments() != null) {
			contentType = getArguments().getString("type");
			mainUrl = getArguments().getString("url");
		}

		mTitle.setTypeface(Util.getTBoldFont(getActivity()));
		mTitle.setText(contentType.toUpperCase());
		mCategory.setTypeface(Util.getTMediumFont(getActivity()));

		api = new API();
		aq = new AQuery(getActivity());

		// Two columns, scrolling vertically.
		layoutManager = new GridLayoutManager(getActivity(), 2);
		layoutManager.setOrientation(GridLayoutManager.VERTICAL);

		adapter = new RecycleGridAdapter(getActivity());
		adapter.setItemClick(this);
		mRecycleView.setLayoutManager(layoutManager);
		mRecycleView.setHasFixedSize(true);
		mRecycleView.setItemAnimator(new DefaultItemAnimator());
		mRecycleView.setAdapter(adapter);

		// Example: loading is true and previousTotal is 0. A first page of 20 arrives, and 20 > 0
		// sets loading false and previousTotal to 20. With 6 children on screen and item 9 first
		// visible, 20 - 6 = 14 <= 9 + 5 = 14, so offset 20 is requested.
		mRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				visibleItemCount = mRecycleView.getChildCount();
				totalItemCount = layoutManager.getItemCount();
				firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

				if (loading) {
					if (totalItemCount > previousTotal) {
						loading = false;
						previousTotal = totalItemCount;
					}
				}

				if (!loading
						&& (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

					Toast.makeText(getActivity(), "load more", Toast.LENGTH_LONG)
							.show();

					// The compound assignment updates the field before the call, so the nth extra
					// page asks from offset 20 × n.
					loadContent(contentType, offset += 20, cat, true);
					// Setting this at once stops later scroll events from requesting the same page
					// again before the new items arrive.
					loading = true;
				}
			}
		});

		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.dark_green,
				android.R.color.holo_green_light, R.color.green,
				R.color.light_green, android.R.color.holo_green_dark);

		// Assigning here both resets the field and passes 0, which makes the callback scroll back
		// to the top.
		loadContent(contentType, offset = 0, cat, false);

		// equalsIgnoreCase means "Sport" and "SPORT" also build the pager.
		if (contentType.equalsIgnoreCase("sport")) {
			initSportResult();
		}
	}

	/**
	 * Create a custom category chosen dialog.
	 */
	private void createCateAleart(View v) {
		// The builder is only stored here and is shown on the first title click. Once it is
		// non-null, later responses do not rebuild the chooser.
		myDialog = new AlertDialog.Builder(getActivity());

		myDialog.setView(v);
	}

	/**
	 * Must run after list is set, because the rows come from list's menus. Row 0 is checked so it
	 * matches mCategory, which the caller sets to the title of menu 0.
	 */
	private View initListView() {

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.popover_showed_view, null, false);

		listView = (ListView) view.findViewById(R.id.listView);

		MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(getActivity(),
				list.getMenus());
		listView.setAdapter(adapter);
		listView.setItemChecked(0, true);
		listView.setSelection(0);

		listView.setOnItemClickListener(this);

		return view;
	}

	/**
	 * Create custom popover showed list
	 */
	private void createCategoryList(View v) {

		// The window fills the screen with a transparent background, so only its content view is
		// seen. Being focusable, it takes input while it is shown.
		Drawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);

		pw = new PopupWindow(getActivity());
		pw.setContentView(v);
		pw.setBackgroundDrawable(transparentDrawable);

		pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		pw.setFocusable(true);

	}

	/**
	 * The pager uses the child fragment manager, so the tab fragments belong to this fragment. A
	 * limit of 5 keeps up to five pages on each side alive, and the tab titles come from
	 * tabScoreArray.
	 */
	private void initSportResult() {

		mIndicator.setTypeface(Util.getTBoldFont(getActivity()));

		mCategoryFragmentAdapter = new CategoryFragmentAdapter(
				getChildFragmentManager());
		mCategoryFragmentAdapter.setTitle(
				getResources().getStringArray(R.array.tabScoreArray),
				getActivity());

		mPager.setAdapter(mCategoryFragmentAdapter);
		mPager.setOffscreenPageLimit(5);

		mIndicator.setViewPager(mPager);

	}

	/**
	 * Load a page of content into the RecycleView, appending it when
	 * loadMore is set.
	 */
	public void loadContent(String type, final int offset, String cat,
			final boolean loadMore) {
		// The try covers the call when mProgressWheel is null because reset has run.
		try {
			mProgressWheel.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// AQuery sends the request in the background and calls back on the main thread, which lets
		// the callback touch views directly. offset and loadMore are final so the callback can use
		// them.
		aq.ajax(
				api.getListContent(mainUrl, type, offset, cat),
				JSONObject.class, new AjaxCallback<JSONObject>() {
					@Override
					public void callback(String url, JSONObject object,
							AjaxStatus status) {
						super.callback(url, object, status);

						Log.d("", "url " + url);

						mProgressWheel.setVisibility(View.GONE);
						mRecycleView.setVisibility(View.VISIBLE);

						ListParser parser = new ListParser(object);
						list = parser.getList();

						// loadMore appends the new page. Otherwise the page replaces all current
						// items and the endless-scroll state starts over.
						if (loadMore) {
							items.addAll(list.getItems());
						} else {
							previousTotal = 0;
							loading = true;
							items.clear();
							items.addAll(list.getItems());
						}

						// An empty extra page leaves the item count unchanged, so loading stays
						// true and no further page is requested until a full reload.
						if (list.getItems().size() == 0) {
							Toast.makeText(getActivity(), "No data!",
									Toast.LENGTH_SHORT).show();
						}

						adapter.setContentData(items);
						adapter.notifyDataSetChanged();

						// myDialog is null only before the first response, so the category label
						// and chooser are built once, from the first menus.
						if (myDialog == null) {
							mCategory.setText(list.getMenus().get(0)
									.getTitle());
							createCateAleart(initListView());
						}

						// This uses the offset parameter, not the field, so only requests for
						// offset 0 jump back to the top.
						if (offset == 0) {
							layoutManager.scrollToPosition(0);
						}

					}

				});
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onItemClick(View view, int position) {
		/*
		 * The RecyclerView does not have an AdapterView.OnItemClickListener,
		 * so RecycleGridAdapter calls back here through
		 * OnRecycleItemClickListener when an item is clicked.
		 */

		ContentEntry content = (ContentEntry) view.getTag();

		// For example, contentType "News" is tracked as the page "ContentNEWS".
		String title = contentType.toUpperCase();

		StatisticHelper.getInstance().pageTracker(getActivity(),
				"Content" + title, "D");

		// Only "article", "archive" and "external" lead anywhere. Any other type does nothing
		// beyond the tracking call above.
		String type = content.getType();
		HomeActivity ha = (HomeActivity) getActivity();

		if (type.equals("article")) {
			Bundle args = new Bundle();
			// The detail screen gets the lower-cased type, e.g. "news".
			args.putString("contentType", contentType.toLowerCase());
			args.putString("contentId", content.getContent_id());

			DetailsFragment df = new DetailsFragment();
			df.setArguments(args);

			ha.addContent(df);

		} else if (type.equals("archive")) {

			Intent in = new Intent(getActivity(), PlayerYouTubeActivity.class);
			in.putExtra("contentId", content.getContent_id());
			startActivity(in);

		} else if (type.equals("external")) {

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(content.getShare_url()));
			getActivity().startActivity(intent);
		}

	}

	/**
	 * Toggles the category chooser: the popup window if one exists, otherwise the dialog built
	 * after the first response. Before that response there is nothing to choose from.
	 */
	@OnClick(R.id.titleLayout)
	public void onTabTitleClick() {
		if (pw != null) {
			if (!popovershowing) {
				pw.showAsDropDown(mTabTitle);
			} else {
				pw.dismiss();
			}
		} else if (myDialog != null) {
			if (!popovershowing) {
				// The dialog is created by the first show and then reused, so it is not built
				// again on every click.
				if (myalertDialog == null) {
					myalertDialog = myDialog.show();
				} else {
					myalertDialog.show();
				}
			} else {
				myalertDialog.dismiss();
			}
		}

	}

	public void displayDetail(Fragment f) {

		// Like the article path of onItemClick, this relies on the hosting activity being a
		// HomeActivity.
		HomeActivity home = (HomeActivity) getActivity();
		home.addContent(f);

	}

	/**
	 * The grid is hidden and the first page is reloaded after 5000 ms. The refresh spinner stops
	 * once the request is sent, not when it completes. loadContent's callback makes the grid
	 * visible again. Nothing is reloaded once the view is gone.
	 */
	@Override
	public void onRefresh() {

		mRecycleView.setVisibility(View.INVISIBLE);

		// The Handler is created on the main thread, so the delayed reload runs there too.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mSwipeRefreshLayout == null) {
					return;
				}

				offset = 0; // while user swipe refresh then return to 0
				loadContent(contentType, offset, cat, false);

				mSwipeRefreshLayout.setRefreshing(false);

			}
		}, 5000);

	}

	@OnClick(R.id.toggle)
	public void onToggleClick(View v) {
		HomeActivity home = (HomeActivity) getActivity();
		// openMenu belongs to the hosting HomeActivity, which the cast requires.
		home.openMenu();
	}

	@OnClick(R.id.reviewApp)
	public void onReviewTravelClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The review page URL comes from API, and the system picks the app that opens it.
		intent.setData(Uri.parse(api.getAppReviews()));
		getActivity().startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The selected menu title picks one of three branches by comparing it with string
		// resources: the review page, the sport results or program, or an ordinary category.
		listView.setSelection(position);
		listView.setItemChecked(position, true);
		mCategory.setText(list.getMenus().get(position).getTitle());

		if (list.getMenus().get(position).getTitle()
				.equals(getString(R.string.reviewApp))) {
			mGinGo.setVisibility(View.GONE);
			mListContainer.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			mSportResult.setVisibility(View.GONE);

			// The review page is fetched as JSON, and its detail HTML is loaded into the web view.
			aq.ajax(api.getReviewUrl(), JSONObject.class,
					new AjaxCallback<JSONObject>() {
						@Override
						public void callback(String url, JSONObject object,
								AjaxStatus status) {
							super.callback(url, object, status);

							DetailParser pasers = new DetailParser(object);
							ContentEntry content = pasers.getContent();

							createContent(content.getDetail());

						}

					});

		} else if (list.getMenus().get(position).getTitle()
				.equals(getString(R.string.sportResult))
				|| list.getMenus().get(position).getTitle()
						.equals(getString(R.string.sportProgram))) {

			mGinGo.setVisibility(View.GONE);
			mListContainer.setVisibility(View.GONE);
			mWebView.setVisibility(View.GONE);
			mSportResult.setVisibility(View.VISIBLE);
			
			// The sport branch uses mCategoryFragmentAdapter, which init creates only when
			// contentType is sport.
			if (list.getMenus().get(position).getTitle()
					.equals(getString(R.string.sportProgram))) {
				// RESULT_SPORT is static and so shared by every adapter instance. It is set before
				// notifyDataSetChanged so the adapter sees the new value when it refreshes.
				CategoryFragmentAdapter.RESULT_SPORT = true;
			} else {
				CategoryFragmentAdapter.RESULT_SPORT = false;
			}
			
			mCategoryFragmentAdapter.notifyDataSetChanged();
		} else {
			mGinGo.setVisibility(View.GONE);
			mListContainer.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
			mSportResult.setVisibility(View.GONE);

			// The chosen menu's id becomes the category for this load and for every later scroll
			// or refresh load.
			cat = list.getMenus().get(position).getId();
			// The offset is set to 0, so the new category starts from its first page and pages on.
			loadContent(contentType, offset = 0, cat, false);
		}

		// Closes whichever chooser exists, the popup window first.
		if (pw != null) {
			pw.dismiss();
		} else {
			myalertDialog.dismiss();
		}
	}

	public void createContent(String detail) {
		// Remote debugging is left on only in debuggable builds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags
					& ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}

		// The wide viewport together with overview mode fits the page to the screen width, and
		// built-in zoom works without the on-screen buttons.
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(false);

		final WebSettings settings = mWebView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		createHTMLCode(detail);

		mWebView.setWebChromeClient(mWebChromeClient);

		// Every link the page follows opens through an ACTION_VIEW intent; a link that no app
		// handles is ignored. Returning true stops the web view from loading the link itself.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				try {
					getActivity().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// A failed load is replaced with an error page from the app's assets.
				mWebView.loadUrl("file:///android_asset/error.html");
			}

		});
	}

	/**
	 * Only logs the load progress and adds nothing else to the default client.
	 */
	private WebChromeClient mWebChromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);

			Log.d("newProgress", String.valueOf(newProgress));

		}
	};

	// create html string code for webview
	public void createHTMLCode(String content) {
		// The appended closing tags close a div, body and HTML that the CSS string is expected to
		// open. With a null base URL, relative links have no base.
		String css = CSSWebView.getCSS();
		mWebView.loadDataWithBaseURL(null, css + content + "</div></body></HTML>",
				"text/html", "UTF-8", null);
	}

	/**
	 * Forwards the fragment lifecycle to the ad view. The checks skip the call while adView is
	 * null; it is destroyed with the view, before reset nulls it.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (adView != null) {
			adView.destroy();
		}
		// reset runs after the ad is destroyed. The view field keeps the layout, so the next
		// onCreateView injects into it again.
		ButterKnife.reset(this);

	}

}

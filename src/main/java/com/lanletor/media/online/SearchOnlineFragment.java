/*
 * Runs a SoundCloud track search with paged results. search resets the paging state and sends the
 * first request. The response handlers feed handleResponse, which stores the next page's address
 * and passes the tracks to a SoundCloudSearchTask, and loadData asks for that next page. loadData
 * sends nothing while loading is set or while nextUrl is null. The static accessors give the
 * handlers, listeners and search task access to the fragment's private state.
 */
package com.lanletor.media.online;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.online.model.SoundCloudResponse;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.HttpClientHelper;
import unnamed.SearchEditorActionListener;
import unnamed.SearchFirstPageHandler;
import unnamed.SearchNextPageHandler;
import unnamed.SearchResultClickListener;
import unnamed.SearchScrollListener;
import unnamed.SoundCloudSearchTask;

/**
 * Discover tab: searches SoundCloud for the typed text and streams the picked track. Further pages
 * load while the list is scrolled towards its end.
 */
public class SearchOnlineFragment extends BaseFragment<Integer> {
    /**
     * Sent as the limit parameter: the number of tracks asked for per page.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    public EditText mEditSearch;
    @BindView(R.id.v_empty)
    public LayoutEmpty mEmptyLayout;
    @BindView(R.id.v_loading)
    public LoadingContentView mLoadingView;
    @BindView(R.id.native_layout)
    public LinearLayout mNativeLayout;
    @BindView(R.id.layout_root)
    public View layoutRoot;

    /**
     * The fragment's own track list, reached through getTracks; the adapter is built with a
     * separate empty list.
     */
    private ArrayList<TrackInfo> tracks = new ArrayList<>();
    private TrackOnlineAdater adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Address of the next result page, as the last answer gave it; null when there is none.
     */
    private String nextUrl;
    /**
     * Set when a request goes out; loadData sends nothing while it is true, and clearLoading is
     * how other classes reset it.
     */
    private boolean loading;
    /**
     * Each new search resets this to 0; other values come through setLoadedCount.
     */
    private int loadedCount;
    /**
     * nextOffset, scrollStart and scrollEnd are read and written here only through the static
     * accessors.
     */
    private int nextOffset;
    private int scrollStart;
    private int scrollEnd;

    public static List<TrackInfo> getTracks(SearchOnlineFragment fragment) {
        return fragment.tracks;
    }

    public static TrackOnlineAdater getAdapter(SearchOnlineFragment fragment) {
        return fragment.adapter;
    }

    public static LinearLayoutManager getLayoutManager(SearchOnlineFragment fragment) {
        return fragment.layoutManager;
    }

    public static boolean isLoading(SearchOnlineFragment fragment) {
        return fragment.loading;
    }

    /**
     * Sets the flag to the given value, which may be true or false.
     */
    public static void clearLoading(SearchOnlineFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    public static int getLoadedCount(SearchOnlineFragment fragment) {
        return fragment.loadedCount;
    }

    public static void setLoadedCount(SearchOnlineFragment fragment, int count) {
        fragment.loadedCount = count;
    }

    public static int getNextOffset(SearchOnlineFragment fragment) {
        return fragment.nextOffset;
    }

    public static void setNextOffset(SearchOnlineFragment fragment, int offset) {
        fragment.nextOffset = offset;
    }

    public static int getScrollStart(SearchOnlineFragment fragment) {
        return fragment.scrollStart;
    }

    public static void setScrollStart(SearchOnlineFragment fragment, int position) {
        fragment.scrollStart = position;
    }

    public static int getScrollEnd(SearchOnlineFragment fragment) {
        return fragment.scrollEnd;
    }

    public static void setScrollEnd(SearchOnlineFragment fragment, int count) {
        fragment.scrollEnd = count;
    }

    /**
     * Returns the same constant whatever fragment is passed.
     */
    public static int getPageSize(SearchOnlineFragment fragment) {
        return PAGE_SIZE;
    }

    public static void hideLoading(SearchOnlineFragment fragment) {
        fragment.mLoadingView.hideView();
    }

    public static void showEmpty(SearchOnlineFragment fragment) {
        // The empty message includes the text currently in the search field.
        fragment.mEmptyLayout.setText(fragment.getString(R.string.empty_search_text, fragment.mEditSearch.getText().toString()));
        fragment.mEmptyLayout.showView();
    }

    /**
     * Reads one page of the answer and hands its tracks to SoundCloudSearchTask; an empty first
     * page shows the empty view.
     */
    public static void handleResponse(SearchOnlineFragment fragment, byte[] body, boolean firstPage) {
        try {
            // body is decoded with the platform's default charset before JSON parsing.
            SoundCloudResponse response = AppUtils.getJsonParser().fromJson(new String(body), SoundCloudResponse.class);
            // nextUrl is stored before the empty check, so even an empty first page leaves it as
            // the answer gave it.
            fragment.nextUrl = response.getNextUrl();
            // Only the first page shows the empty view; a later empty page still goes to the task.
            if (firstPage && (response.getData() == null || response.getData().isEmpty())) {
                hideLoading(fragment);
                showEmpty(fragment);
                return;
            }
            new SoundCloudSearchTask(fragment).execute(response.getData());
        } catch (Exception e) {
            // An answer that fails to parse only hides the loading view.
            e.printStackTrace();
            hideLoading(fragment);
        }
    }

    /**
     * Starts a new search for the typed text; an empty field searches nothing.
     */
    public static void search(SearchOnlineFragment fragment) {
        // Surrounding spaces are dropped, so a field holding only spaces starts no search.
        String query = fragment.mEditSearch.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // Hides the keyboard so the results can be seen.
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.mEditSearch.getWindowToken(), 0);
        fragment.mNativeLayout.setVisibility(View.GONE);
        fragment.mEmptyLayout.hideView();
        fragment.mLoadingView.showView();
        // Clearing nextUrl and setting loading stop loadData from fetching a page of the previous
        // query while this query's first page is on its way.
        fragment.nextUrl = null;
        fragment.loadedCount = 0;
        fragment.loading = true;
        RequestParams params = new RequestParams();
        params.add("q", query);
        params.add("client_id", "YOUR_SOUNDCLOUD_CLIENT_ID");
        params.add("limit", String.valueOf(PAGE_SIZE));
        // Asks for a paged answer, from which handleResponse takes the next page's address.
        params.add("linked_partitioning", "1");
        // The first page goes to SearchFirstPageHandler; later pages go through
        // SearchNextPageHandler from loadData.
        HttpClientHelper.getRequest("http://api.soundcloud.com/tracks", params, new SearchFirstPageHandler(fragment));
    }

    @Override
    public Integer onLayout() {
        return R.layout.fragment_search_online;
    }

    @Override
    public void bindModel(View v) {
        // The adapter starts empty, and taps on its rows go to SearchResultClickListener.
        adapter = new TrackOnlineAdater(getActivity(), new ArrayList<TrackInfo>());
        adapter.itemListener = new SearchResultClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new SearchScrollListener(this));
        mEditSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Both views start hidden until a search shows one of them.
        mLoadingView.hideView();
        mEmptyLayout.hideView();
    }

    /**
     * Loads the next result page, when there is one and no page is loading.
     */
    @Override
    public void loadData() {
        // nextUrl stays null until an answer gives a next page, so no request goes out before
        // that.
        if (loading || nextUrl == null) {
            return;
        }
        loading = true;
        // nextUrl is sent as given, with no parameters, so it has to carry the query and paging
        // itself.
        HttpClientHelper.getRequest(nextUrl, null, new SearchNextPageHandler(this));
    }

    public void clearText() {
        // Only empties the field; the listed results stay.
        mEditSearch.setText("");
    }
}

/*
 * Runs the lyric search screen. onCreate sets up the toolbar, the themed icons, a RecyclerView
 * backed by LyricSearchNativeAdapter, and listeners on the search field and clear button, then
 * starts a search with the text passed in the launching intent under "key_search". Each search
 * runs a LyricSearchTask with the shared MusixmatchLyricsApi instance and reports to a
 * LyricSearchCallback that holds this activity. The static helpers take the activity as an
 * argument and let code outside it reach the private search method, lyric manager, adapter, track
 * list, keyboard hiding and message display. onCreate relies on the bound view fields being set
 * once super.onCreate returns.
 */
package com.lanletor.media.core.lyric.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.CustomTextView;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.ClearSearchClickListener;
import unnamed.LyricSearchCallback;
import unnamed.LyricSearchTask;
import unnamed.LyricTrackSelectionHandler;
import unnamed.MusixmatchLyricsApi;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.AnalyticsTracker;
import unnamed.Logger2;

public class LyricSearchActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.lnViewLoadingSearch)
    public LoadingContentView mLoadingView;
    @BindView(R.id.body_layout_nosong)
    public LayoutEmpty mEmptyView;
    @BindView(R.id.et_search)
    public EditText mSearch;
    /**
     * Starts as an empty list in the constructor and is handed out only through getTracks.
     */
    private List<TrackInfo> tracks;
    @BindView(R.id.btn_clear)
    public ImageView mBtnClear;
    private InputMethodManager inputMethodManager;
    @BindView(R.id.momo_no_lyric)
    public CustomTextView noLyricText;
    @BindView(R.id.iv_search)
    public ImageView mIconSearch;
    /**
     * Created in onCreate and released in onDestroy; initAds asks it whether a purchase exists.
     */
    private BillingManager adHelper;
    private LyricSearchNativeAdapter lyricAdapter;
    private MusixmatchLyricsApi lyricManager;

    public LyricSearchActivity() {
        this.tracks = new ArrayList<TrackInfo>(0);
    }

    @Override
    protected final Object getViewId() {
        // Layout resource for this screen, returned as an Object to match the BaseActivity
        // signature.
        return R.layout.momo_activity_lyric_search;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen view is reported before any other setup, so it is logged even if a later step
        // throws.
        AnalyticsTracker.getInstance(this).sendScreen("SEARCH_LYRIC_PAGE");
        this.lyricManager = MusixmatchLyricsApi.getInstance();
        this.inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        final ActionBar supportActionBar = this.getSupportActionBar();
        // The up arrow is enabled only when an action bar exists after installing the toolbar.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Each icon is looked up by a theme key, with the bundled drawable id given as the
        // fallback.
        this.mIconSearch.setImageDrawable(AppUtils.getThemedDrawable(this.getApplicationContext(), "ic_lyric_search", R.drawable.ic_lyric_search));
        this.mBtnClear.setImageDrawable(AppUtils.getThemedDrawable(this.getApplicationContext(), "ic_lyric_clear", R.drawable.ic_lyric_clear));
        this.adHelper = new BillingManager(this);
        // The adapter starts with an empty item list, so no rows show until items are supplied.
        this.lyricAdapter = new LyricSearchNativeAdapter(this, new ArrayList<Object>(0));
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // A fixed size tells RecyclerView that its own size does not depend on adapter contents,
        // so item changes do not force it to re-measure itself.
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setAdapter(lyricAdapter);
        // Assigned before any row is bound, since the adapter has no items yet.
        this.lyricAdapter.listener = new LyricTrackSelectionHandler(this);
        this.mSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.mSearch.addTextChangedListener(new SearchTextWatcher(this));
        this.mBtnClear.setOnClickListener(new ClearSearchClickListener(this));
        // initAds reads adHelper, so this call must stay after the BillingManager is created.
        this.initAds();
        // Any exception from reading the extra, setting the text or starting the search is
        // swallowed, so the screen still opens without an initial search.
        try {
            final String stringExtra = this.getIntent().getStringExtra("key_search");
            this.mSearch.setText(stringExtra);
            this.search(stringExtra);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onDestroy() {
        // A failure while releasing is only printed, so super.onDestroy always runs.
        try {
            if (this.adHelper != null) {
                this.adHelper.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    private void initAds() {
        try {
            // Ads apply only when no purchase is recorded and AppUtils allows them; in both cases
            // this method only logs which case holds.
            if (!this.adHelper.isPurchased() && AppUtils.shouldShowAds(this)) {
                Logger2.logInfo("init ads");
                return;
            }
            Logger2.logInfo("KHONG CO QUANG CAO");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void search(final String s) {
        // A new task is built for every search, with the query as its only argument, and results
        // go to a callback bound to this activity.
        new LyricSearchTask(this.lyricManager, new LyricSearchCallback(this)).execute(new String[]{s});
    }

    /**
     * Hides the soft keyboard for the search field's window and drops the field's focus. Nothing
     * happens if the field is not bound, and the hiding step is skipped if the input service was
     * not obtained.
     */
    public static void hideKeyboard(final LyricSearchActivity lyricSearchActivity) {
        try {
            if (lyricSearchActivity.mSearch != null) {
                if (lyricSearchActivity.inputMethodManager != null) {
                    lyricSearchActivity.inputMethodManager.hideSoftInputFromWindow(lyricSearchActivity.mSearch.getWindowToken(), 2);
                }
                lyricSearchActivity.mSearch.clearFocus();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets outside code trigger the private search method for the given activity.
     */
    public static void runSearch(final LyricSearchActivity lyricSearchActivity, final String s) {
        lyricSearchActivity.search(s);
    }

    public static MusixmatchLyricsApi getLyricManager(final LyricSearchActivity lyricSearchActivity) {
        return lyricSearchActivity.lyricManager;
    }

    // Delegates to the message handler inherited from BaseActivity
    public static void startSearch(final LyricSearchActivity lyricSearchActivity, final String s) {
        lyricSearchActivity.showMessage(s);
    }

    public static LyricSearchNativeAdapter getLyricAdapter(final LyricSearchActivity lyricSearchActivity) {
        return lyricSearchActivity.lyricAdapter;
    }

    public static void retrySearch(final LyricSearchActivity lyricSearchActivity, final String s) {
        lyricSearchActivity.showMessage(s);
    }

    /**
     * Hands back the private track list under its raw List type.
     */
    public static List getTracks(final LyricSearchActivity lyricSearchActivity) {
        return lyricSearchActivity.tracks;
    }

    public static void resumeSearch(final LyricSearchActivity lyricSearchActivity, final String s) {
        lyricSearchActivity.showMessage(s);
    }
}

/*
 * Shows a screen that lists ads from the shared AdsLoader instance in a RecyclerView, with a
 * toolbar, a LoadingView and a message text. onCreate builds an adapter over an empty list, wires
 * the retry button and the action bar, then calls populateList. populateList attaches the adapter
 * and either fills it or shows the no_app message. startLoading and refreshList are static entry
 * points: the first asks AdsLoader to load, and the second reruns populateList on the given
 * activity.
 */
package com.lanletor.media.ads;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import appnext.AppnextAdItem;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.widgets.LoadingView;

import java.util.ArrayList;

import unnamed.AdsLoader;
import unnamed.BaseActivity;
import unnamed.RetryClickListener;

/**
 * Lists ads taken from AdsLoader. A missing or empty list shows a message instead of rows.
 */
public class CampaignActivity extends BaseActivity {

    /**
     * Built once in onCreate; every populateList run attaches and refills this same instance.
     */
    private CampaignAdapter adapter;
    @BindView(R.id.list_item)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.loading_view)
    protected LoadingView mLoadingView;

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.text_message)
    protected TextView mTextMessage;

    /**
     * Only starts a load in AdsLoader; the list is not redrawn until refreshList runs
     * populateList.
     */
    public static void startLoading(CampaignActivity activity) {
        AdsLoader.getInstance(activity).load();
    }

    public static void refreshList(CampaignActivity activity) {
        activity.populateList();
    }

    @Override
    protected final Object getViewId() {
        return R.layout.activity_campaign;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing screen slides out to the right.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mLoadingView and mToolbar are used right after this call, so they must already be bound
        // by then.
        super.onCreate(savedInstanceState);
        adapter = new CampaignAdapter(this, new ArrayList<AppnextAdItem>());
        mLoadingView.setBtnRetryListener(new RetryClickListener(this));
        setSupportActionBar(mToolbar);

        ActionBar ab = getSupportActionBar();

        // getSupportActionBar can return null, so the up arrow and the title are set only when an
        // action bar exists.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.nav_best_app));
        }

        populateList();
    }

    /**
     * Runs from onCreate and again from each refreshList; every run sets a new LinearLayoutManager
     * and the same adapter before reading the ads.
     */
    private void populateList() {
        // set up the ad list
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Each path below ends this loading state, with loadError for no ads or loadFinish once
        // the ads are shown.
        mLoadingView.loadBegin();
        ArrayList<AppnextAdItem> ads = AdsLoader.getInstance(this).getAds();
        // A null list and an empty list both end in the error state. The return comes before
        // replaceAll, so the adapter keeps its previous items.
        if (ads == null || ads.isEmpty()) {
            mTextMessage.setVisibility(View.VISIBLE);
            mTextMessage.setText(getString(R.string.no_app));
            mLoadingView.loadError();
            return;
        }

        // Hides a message that an earlier empty result may have left visible.
        mTextMessage.setVisibility(View.GONE);
        adapter.replaceAll(ads);

        mLoadingView.loadFinish();
    }
}

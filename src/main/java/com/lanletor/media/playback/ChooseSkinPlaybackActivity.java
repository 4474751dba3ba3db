/*
 * Screen for choosing the playback skin. onCreate puts a fixed list of five skins into a
 * three-column grid, and a tap reaches onItemChanged through the adapter's itemClickListener. A
 * skin titled "free", or one already bought, is saved by grid position in the playback_skin
 * preference and the screen closes; otherwise its title goes to the billing processor as a product
 * to buy. Of the billing callbacks, only a completed purchase acts, and it just refreshes the
 * grid. The running instance is kept in a static field for getInstance.
 */
package com.lanletor.media.playback;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.lanletor.media.playback.adapter.PlaybackSkinAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.IdTitlePair;
import unnamed.ItemChangeCallback;
import unnamed.SpacingItemDecoration;
import unnamed.WindowUtils;

public class ChooseSkinPlaybackActivity extends BaseActivity implements ItemChangeCallback, BillingProcessor.IBillingHandler {
    /**
     * Set in onCreate and cleared on destroy.
     */
    private static ChooseSkinPlaybackActivity instance;
    public BillingProcessor billingProcessor;
    @BindView(2131624198)
    public RecyclerView recyclerView;
    private PlaybackSkinAdapter skinAdapter;
    @BindView(2131623960)
    public Toolbar toolbar;

    public static ChooseSkinPlaybackActivity getInstance() {
        return instance;
    }

    @Override
    public final void onItemChanged(IdTitlePair itemData, int pos) {
        try {
            // The title doubles as the product id, so "playback_skin_dark" is checked with
            // isPurchased under that name. The preference stores pos, the grid index, so
            // reordering the list in onCreate changes which skin a saved value selects.
            if (TextUtils.equals(itemData.title, "free") || this.billingProcessor.isPurchased(itemData.title)) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("playback_skin", pos).apply();
                this.skinAdapter.notifyDataSetChanged();
                finish();
            } else {
                this.billingProcessor.purchase(this, itemData.title);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected final Object getViewId() {
        return 2130903082;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        WindowUtils.makeStatusBarTranslucent(this);
    }

    @Override
    protected final Toolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the views are set up, so getInstance returns this activity from here
        // until onDestroy.
        instance = this;
        getSupportActionBar().setTitle(getString(2131165264));
        // Starts empty; the real list comes in through replaceAll at the end of this method.
        this.skinAdapter = new PlaybackSkinAdapter(this, new ArrayList(0));
        this.skinAdapter.itemClickListener = this;
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(2131296485)));
        this.recyclerView.setAdapter(this.skinAdapter);
        // Order matters because onItemChanged saves the list index. The first two entries are
        // free; the other three titles are billing product ids.
        List<IdTitlePair> data = new ArrayList(0);
        IdTitlePair playbackTheme = new IdTitlePair();
        playbackTheme.id = 2130837998;
        playbackTheme.title = "free";
        data.add(playbackTheme);
        playbackTheme = new IdTitlePair();
        playbackTheme.id = 2130837999;
        playbackTheme.title = "free";
        data.add(playbackTheme);
        playbackTheme = new IdTitlePair();
        playbackTheme.id = 2130838004;
        playbackTheme.title = "playback_skin_white";
        data.add(playbackTheme);
        playbackTheme = new IdTitlePair();
        playbackTheme.id = 2130837997;
        playbackTheme.title = "playback_skin_dark";
        data.add(playbackTheme);
        playbackTheme = new IdTitlePair();
        playbackTheme.id = 2130838000;
        playbackTheme.title = "momo.theme.white_green";
        data.add(playbackTheme);
        this.skinAdapter.replaceAll(data);
        this.billingProcessor = new BillingProcessor(this, "YOUR_BASE64_LICENSE_KEY", this);
    }

    @Override
    protected void onDestroy() {
        try {
            if (this.billingProcessor != null) {
                // Release errors are printed and do not stop the rest of onDestroy.
                this.billingProcessor.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared only if it still points here, so a newer instance set by a later onCreate is
        // kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The bought skin is not saved here; it is applied only when onItemChanged runs for it
        // again.
        this.skinAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }
}

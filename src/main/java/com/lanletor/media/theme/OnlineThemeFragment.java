/*
 * Shows the online themes in a two-column grid and turns a tap into either a download or a trip to
 * the premium screen. bindModel wires the adapter and retry button and then calls loadData.
 * loadData clears the kept list, shows the loading view and sends the list request to a handler
 * that gets this fragment. refreshThemes filters that list against the installed themes.
 */
package com.lanletor.media.theme;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.premium.UpdatePremiumActivity;
import com.lanletor.media.theme.adapter.ThemeItemAdapter;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillingManager;
import unnamed.HttpClientHelper;
import unnamed.RetryClickListener;
import unnamed.ThemeDatabaseHelper;
import unnamed.ThemeDownloadTask;
import unnamed.ThemeInfo;
import unnamed.ThemeListResponseHandler;
import unnamed.ThemeSelectListener;

/**
 * Lists the themes offered online that are not installed yet; a tap downloads and applies one.
 */
public class OnlineThemeFragment extends BaseFragment<Integer> implements ThemeSelectListener {
    /**
     * The theme list and the theme files are served from this host (no address is known for it).
     */
    private static final String THEME_HOST = "https://themes.example";

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    public LoadingView mLoadingView;
    @BindView(R.id.layout_empty)
    public LayoutEmpty mLayoutEmpty;

    /**
     * refreshThemes assigns a new list here, so a list taken earlier through getThemes is no
     * longer this field.
     */
    private ArrayList<ThemeInfo> themes = new ArrayList<>();
    private ThemeItemAdapter adapter;

    /**
     * The static accessors expose the private list and adapter to classes that are handed this
     * fragment.
     */
    public static List<ThemeInfo> getThemes(OnlineThemeFragment fragment) {
        return fragment.themes;
    }

    public static ThemeItemAdapter getAdapter(OnlineThemeFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public Integer onLayout() {
        return R.layout.fragment_theme_online;
    }

    @Override
    public void bindModel(View v) {
        adapter = new ThemeItemAdapter(getActivity(), new ArrayList<ThemeInfo>());
        // Sends taps on an item to onThemeSelected.
        adapter.selectListener = this;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        mLoadingView.setBtnRetryListener(new RetryClickListener(this));
        // Runs last, after the grid, the adapter and the retry listener are in place, because
        // loading works on the bound views.
        loadData();
    }

    @Override
    public void loadData() {
        themes.clear();
        mLayoutEmpty.hideView();
        mLoadingView.loadBegin();
        HttpClientHelper.getRequest(THEME_HOST + "/themes", null, new ThemeListResponseHandler(this));
    }

    /**
     * Drops the themes installed meanwhile from the list.
     */
    public void refreshThemes() {
        ArrayList<ThemeInfo> left = new ArrayList<>();
        for (ThemeInfo theme : themes) {
            if (!ThemeDatabaseHelper.getInstance().hasTheme(theme.themeId)) {
                left.add(theme);
            }
        }
        // For example, with three listed themes of which the second is now installed, two remain,
        // and they become both the kept list and the adapter's items.
        themes = left;
        adapter.replaceAll(left);
        if (left.isEmpty()) {
            adapter.notifyDataSetChanged();
            mLayoutEmpty.showView();
        }
    }

    /**
     * A theme that is not free is for buyers only: everyone else is sent to the premium screen.
     */
    @Override
    public void onThemeSelected(ThemeInfo themeInfo) {
        if (!themeInfo.free) {
            BillingManager billing = new BillingManager(getActivity());
            boolean purchased = billing.isPurchased();
            // The manager is released right after the check and before either branch, so it is
            // freed on both the premium path and the download path.
            billing.release();
            if (!purchased) {
                startActivity(new Intent(getActivity(), UpdatePremiumActivity.class));
                return;
            }
        }
        // A free or bought theme is fetched from its own path: id 7 gives THEME_HOST followed by
        // /themes/7.
        new ThemeDownloadTask(this, getActivity(), themeInfo).execute(THEME_HOST + "/themes/" + themeInfo.themeId);
    }
}

/*
 * Builds a two-column grid of themes. The first entry is always the app's own theme, and the rest
 * come from the theme database. A tapped theme is loaded through SkinManager. bindModel must run
 * first: it creates the progress dialog and the adapter that loadThemes fills. The adapter calls
 * back into onThemeSelected because this fragment is its selectListener.
 */
package com.lanletor.media.theme;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.theme.adapter.ThemeItemAdapter;

import java.util.ArrayList;

import unnamed.SkinManager;
import unnamed.ThemeDatabaseHelper;
import unnamed.ThemeInfo;
import unnamed.ThemeSelectListener;
import unnamed.YourThemeDialogListener;

/**
 * Lists the app's own theme and the downloaded ones, marks the active one, and applies the one
 * tapped.
 */
public class YourThemeFragment extends BaseFragment<Integer> implements ThemeSelectListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    private ThemeItemAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * These static accessors take the fragment as an argument. progressDialog is null until
     * bindModel has run, so callers must come after it.
     */
    public static ProgressDialog getProgressDialog(YourThemeFragment fragment) {
        return fragment.progressDialog;
    }

    public static void dismissProgressDialog(YourThemeFragment fragment) {
        // Dismissing only a dialog that is showing makes repeated calls harmless.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public Integer onLayout() {
        return R.layout.fragment_theme_yours;
    }

    @Override
    public void bindModel(View v) {
        progressDialog = new ProgressDialog(getActivity());
        // Making the dialog non-cancelable means only an explicit dismiss can close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading_tips));
        adapter = new ThemeItemAdapter(getActivity(), new ArrayList<ThemeInfo>());
        // Select mode makes the adapter report taps to selectListener, which is this fragment.
        adapter.selectMode = true;
        adapter.selectListener = this;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        // Loading runs last because it calls adapter.replaceAll, and the adapter must exist by
        // then.
        loadThemes();
    }

    /**
     * The app's own theme comes first, then every theme in the theme database.
     */
    public void loadThemes() {
        ArrayList<ThemeInfo> themes = new ArrayList<>();
        ThemeInfo own = new ThemeInfo();
        // For the built-in theme, both the id and the path are SkinManager.DEFAULT_SKIN. The path
        // is what onThemeSelected passes to loadSkin.
        own.themeId = SkinManager.DEFAULT_SKIN;
        own.themePath = SkinManager.DEFAULT_SKIN;
        own.previewImage = "drawable://" + R.drawable.theme_default;
        own.packageName = getActivity().getPackageName();
        own.free = true;
        themes.add(own);
        for (ThemeInfo theme : ThemeDatabaseHelper.getInstance().getAllThemes()) {
            // The package name is read from the archive file at themePath. getPackageArchiveInfo
            // returns null when the file can't be parsed, and then packageName is stored as null.
            PackageInfo info = getActivity().getPackageManager().getPackageArchiveInfo(theme.themePath, 0);
            theme.packageName = info == null ? null : info.packageName;
            themes.add(theme);
        }
        adapter.replaceAll(themes);
    }

    @Override
    public void onThemeSelected(ThemeInfo themeInfo) {
        // Only themePath is passed on. The listener wraps this fragment, so the outcome of the
        // load can reach it.
        SkinManager.getInstance().loadSkin(themeInfo.themePath, new YourThemeDialogListener(this));
    }
}

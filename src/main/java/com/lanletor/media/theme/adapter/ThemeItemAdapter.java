/*
 * Shows a list of themes, loading each preview image with Picasso and setting the badges by mode.
 * When selectMode is set, only the active skin's item shows the select marker; otherwise free
 * themes show a FREE label. A click passes the item's ThemeInfo to selectListener when one is set.
 */
package com.lanletor.media.theme.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.SkinManager;
import unnamed.ThemeInfo;
import unnamed.ThemeSelectListener;

public final class ThemeItemAdapter extends BaseRecyclerAdapter {

    /**
     * Set by callers; bindItem reads it, so a change shows as items are rebound.
     */
    public boolean selectMode = false;
    public ThemeSelectListener selectListener;

    public ThemeItemAdapter(final Context context, final List items) {
        super(context, items);
    }

    @Override
    public final int getItemLayoutId(final int viewType) {
        return 2130903145;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(final View view, final int viewType) {
        return new ThemeItemAdapter$TypeHolder(this, view);
    }

    @Override
    protected final void onItemClick(final RecyclerView.ViewHolder holder, final View view, final Object item, final int position) {
        // Every item in the list must be a ThemeInfo, or this cast throws.
        final ThemeInfo themeInfo = (ThemeInfo) item;
        if (selectListener != null)
            selectListener.onThemeSelected(themeInfo);
    }

    @Override
    protected final void bindItem(final RecyclerView.ViewHolder holder, final Object item, final int position) {
        final ThemeItemAdapter$TypeHolder realHolder = (ThemeItemAdapter$TypeHolder) holder;
        final ThemeInfo themeInfo = (ThemeInfo) item;

        if (themeInfo.previewImage.startsWith("http://")
                || themeInfo.previewImage.startsWith("https://")
                || TextUtils.equals(themeInfo.packageName, context.getPackageName())) {
            //an online theme, or one of the app's own themes, which may point to a drawable resource
            final String _dir = themeInfo.previewImage;
            if (_dir.startsWith("drawable://")) {
                final String id = _dir.replace("drawable://", "");
                Picasso.with(context).load(Integer.valueOf(id)).placeholder(2130838014).fit().centerCrop().into(realHolder.thumbnail);
            } else {
                Picasso.with(context).load(_dir).placeholder(2130838014).fit().centerCrop().into(realHolder.thumbnail);
            }
        } else {
            //a theme image stored as a local file
            Picasso.with(context).load(Uri.fromFile(new File(themeInfo.previewImage))).placeholder(2130838014).fit().centerCrop().into(realHolder.thumbnail);
        }

        if (selectMode) {
            realHolder.itemNew.setVisibility(View.GONE);
            realHolder.priceText.setVisibility(View.GONE);
            // The select marker shows only on the item whose package name matches the active skin.
            final String activePkgName = SkinManager.getInstance().activePackageName;
            realHolder.itemSelect.setVisibility(TextUtils.equals(activePkgName, themeInfo.packageName) ? View.VISIBLE : View.GONE);
        } else {
            realHolder.itemSelect.setVisibility(View.GONE);
            String price = null;
            boolean free = themeInfo.free;
            // The new badge is hidden in both modes.
            realHolder.itemNew.setVisibility(View.GONE);
            if (free) {
                price = "FREE";
            }

            realHolder.priceText.setText(price);
            // The price label shows FREE on free themes and is hidden on the others.
            realHolder.priceText.setVisibility(free ? View.VISIBLE : View.GONE);
        }
    }

}

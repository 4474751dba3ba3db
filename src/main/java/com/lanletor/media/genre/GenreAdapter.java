/*
 * Shows genre entries as RecyclerView rows with the name (marqueed), track count, formatted
 * duration, a background colour and a cover image. The cover is loaded with two sizes computed
 * once in the constructor and read back through each holder. The listen-all button appears only
 * for genres with tracks. A row tap opens the genre's intent unless AppUtils.isFastClick reports a
 * rapid repeat or the genre has no tracks.
 */
package com.lanletor.media.genre;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GenreStats;
import unnamed.ListenAllClickListener;
import unnamed.AppUtils;

public final class GenreAdapter extends BaseRecyclerAdapter {

    /**
     * Holds AppUtils.getScreenWidth(context) and is passed with genreHeight to AppUtils.loadImage.
     */
    private int spanCount = 0;
    private int genreHeight = 0;

    @Override
    public final int getItemLayout(int position) {
        return R.layout.genre_list_item;
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder viewHolder, Object data, int position) {
        GenreAdapter$TypedViewHolder holder = (GenreAdapter$TypedViewHolder) viewHolder;
        ComplexGenreItem item = (ComplexGenreItem) data;
        ComplexGenreItem$Genre genre = item.genre;
        GenreStats counter = item.stats;
        String title = genre.genreName;
        holder.mTitle.setText(title);
        holder.mTitle.invokeMarquee();
        // The String[] fills the varargs format arguments directly, so the count and duration
        // become its first and second arguments.
        String subtitle = context.getString(R.string.playlist_track_count, new String[] { String.valueOf(counter.trackCount), AppUtils.formatDuration(counter.duration) });
        holder.mSubTitle.setText(subtitle);
        Uri cover = counter.coverUri;
        int bkgrdColor = counter.color;
        holder.mBGLayer.setBackgroundColor(bkgrdColor);
        // With no cover URI the image view is not touched in this bind.
        if (cover != null) {
            String coverUri = cover.toString();
            AppUtils.loadImage(holder.mCover, coverUri, holder.adapter.spanCount, holder.adapter.genreHeight, R.drawable.pl_genre_landscape);
        }
        // Visibility and listener are set on every bind because holders are reused for other rows.
        holder.mListenBtn.setVisibility(counter.trackCount > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.mListenBtn.setOnClickListener(new ListenAllClickListener(holder, genre));
    }

    public GenreAdapter(Context context, List list) {
        super(context, list);
        spanCount = AppUtils.getScreenWidth(context);
        genreHeight = context.getResources().getDimensionPixelSize(R.dimen.genre_height);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder viewholder, View view, Object data, int position) {
        ComplexGenreItem item = (ComplexGenreItem) data;
        if (!AppUtils.isFastClick()) {
            Context context = this.context;
            ComplexGenreItem$Genre genre = item.genre;
            GenreStats counter = item.stats;
            // Genres with zero tracks open nothing.
            if (counter.trackCount > 0)
                context.startActivity(AppUtils.createGenreIntent(context, genre));
        }
    }

    @Override
    protected final RecyclerView.ViewHolder createHolder(View view, int viewType) {
        // Passing this gives the holder access to the image sizes used in bindItem.
        return new GenreAdapter$TypedViewHolder(this, view);
    }
}

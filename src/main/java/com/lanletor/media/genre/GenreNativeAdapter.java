/*
 * RecyclerView adapter for a mixed list of genre rows and ad rows. getItemViewType returns 0 for a
 * ComplexGenreItem and 1 for anything else. onCreateViewHolder inflates the matching row layout,
 * and onBindViewHolder fills it from the item at that position. GenreFragment changes the items
 * list directly and then notifies the adapter.
 */
package com.lanletor.media.genre;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.R;

import java.util.List;

import unnamed.MediaRequest;
import unnamed.GenreItemClickListener;
import unnamed.GenreTypedClickListener;
import unnamed.AppUtils;
import unnamed.AdAsset;

public final class GenreNativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public Context context;
   /**
    * Package-private so GenreFragment can clear and refill it in place. The adapter holds this
    * list itself, not a copy.
    */
   List<Object> items;
   private LayoutInflater inflater;
   private int coverWidth = 0;
   private int coverHeight = 0;

   public GenreNativeAdapter(Context context, List<Object> items) {
      this.context = context;
      this.items = items;
      this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
      // Covers are requested at full screen width and at the height of the width_genre_cover
      // dimension.
      this.coverWidth = AppUtils.getScreenWidth(context);
      this.coverHeight = context.getResources().getDimensionPixelSize(R.dimen.width_genre_cover);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // Any item that is not a ComplexGenreItem is treated as an ad and later cast to AdAsset. A
      // cast failure is caught and printed, and that row keeps its old content.
      return this.items.get(position) instanceof ComplexGenreItem?0:1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      String genreName;
      switch(holder.getItemViewType()) {
         case 0:
            try {
               GenreNativeAdapter$TypedViewHolder viewHolder = (GenreNativeAdapter$TypedViewHolder)holder;
               ComplexGenreItem item = (ComplexGenreItem)this.items.get(position);
               if (item != null) {
                  try {
                     ComplexGenreItem$Genre genre = item.genre;
                     MediaRequest counter = item.stats;
                     genreName = genre.genreName;
                     viewHolder.mTitle.setText(genreName);
                     viewHolder.mTitle.invokeMarquee();
                     // The subtitle fills the song_list_size string with the stats' retryCount as
                     // text and its timestamp formatted by AppUtils.formatDuration.
                     String subTitleText = this.context.getString(R.string.song_list_size, new Object[]{String.valueOf(counter.retryCount), AppUtils.formatDuration(counter.timestamp)});
                     viewHolder.mSubTitle.setText(subTitleText);
                     // 0 and 8 are View.VISIBLE and View.GONE, so the listen button shows only
                     // when retryCount is above zero.
                     viewHolder.mListenBtn.setVisibility(counter.retryCount > 0?0:8);
                     viewHolder.mListenBtn.setOnClickListener(new GenreTypedClickListener(viewHolder, genre));
                     // The cover loads only when stats has an image URI; otherwise the row shows the
                     // placeholder, not a recycled row's cover. The drawable argument is
                     // the theme's "pl_genre_landscape" resource or pl_albumcover_landscape.
                     if (counter != null && counter.imageUri != null) {
                        String coverUri = counter.imageUri.toString();
                        AppUtils.loadImage(viewHolder.mCover, coverUri, this.coverWidth, this.coverHeight, AppUtils.getThemedResource(this.context, "pl_genre_landscape", R.drawable.pl_albumcover_landscape));
                     } else {
                        AppUtils.loadImage(viewHolder.mCover, null, this.coverWidth, this.coverHeight, AppUtils.getThemedResource(this.context, "pl_genre_landscape", R.drawable.pl_albumcover_landscape));
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               // The row click listener is set even when the item is null, so a recycled row never
               // keeps the previous item's listener.
               holder.itemView.setOnClickListener(new GenreItemClickListener(this, item));
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 1:
            try {
               GenreNativeAdapter$NativeAdsHolder adsHolder = (GenreNativeAdapter$NativeAdsHolder)holder;
               AdAsset ad = (AdAsset)this.items.get(position);
               if (ad != null && ad != null) {
                  // The ad is unregistered before its fields are set and re-registered on this
                  // row's view, so it is registered on the holder that shows it.
                  ad.unregisterView();
                  adsHolder.mNativeAdCallToAction.setText(ad.getCallToAction());
                  adsHolder.mNativeAdTitle.setText(ad.getTitle());
                  adsHolder.mNativeAdBody.setText(ad.getBody());
                  AdAsset.displayImage(ad.getIcon(), adsHolder.nativeAdsIcon);
                  ad.registerView(adsHolder.itemView);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder = null;
      if(viewType == 0) {
         // Rows are inflated with attachToRoot false; the RecyclerView attaches them itself.
         View viewItem = this.inflater.inflate(R.layout.item_genre, parent, false);
         holder = new GenreNativeAdapter$TypedViewHolder(this, viewItem);
      } else if(viewType == 1) {
         View nativeItem = this.inflater.inflate(R.layout.fb_native_ad, parent, false);
         holder = new GenreNativeAdapter$NativeAdsHolder(this, nativeItem);
      }

      // Null for any view type other than 0 or 1, which getItemViewType never returns.
      return holder;
   }
}

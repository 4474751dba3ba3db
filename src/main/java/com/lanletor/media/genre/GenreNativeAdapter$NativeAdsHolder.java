/*
 * View holder for ad rows in GenreNativeAdapter. ButterKnife fills its four annotated views from
 * the row in the constructor.
 */
package com.lanletor.media.genre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

public class GenreNativeAdapter$NativeAdsHolder extends RecyclerView.ViewHolder
{

  @BindView(R.id.tv_body)
  public TextView mNativeAdBody;

  @BindView(R.id.native_ad_call_to_action)
  public TextView mNativeAdCallToAction;

  @BindView(R.id.native_ad_title)
  public TextView mNativeAdTitle;

  @BindView(R.id.ad_icon)
  public ImageView nativeAdsIcon;
  /**
   * Package-level field that hides ViewHolder.itemView. The constructor sets both to the same row
   * view.
   */
  View itemView;

  public GenreNativeAdapter$NativeAdsHolder(GenreNativeAdapter adapter, View itemView)
  {
    super(itemView);
    this.itemView = itemView;
    // Binds after super so the annotated fields are ready before the adapter first binds this
    // holder.
    ButterKnife.bind(this, itemView);
  }
}

/*
 * View holder for one album row in an artist's album list. It keeps the title, subtitle, cover and
 * footer views, which ButterKnife fills as the holder is built.
 */
package com.lanletor.media.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;
import com.lanletor.media.widgets.img.SquareImageView;

/**
 * Bind view bit
 */
public class ArtistAlbumAdapter$TypedViewHolder extends RecyclerView.ViewHolder {

  /**
   * Title text view. bindItem sets its text and starts its marquee.
   */
  @BindView(R.id.title)
  public CustomTextView title;
  @BindView(R.id.album_count)
  public CustomTextView subtitle;
  /**
   * Square image view that receives the album cover.
   */
  @BindView(R.id.cover)
  public SquareImageView cover;
  /**
   * Passed to AppUtils.loadImage together with the cover.
   */
  @BindView(R.id.footer)
  public View footer;

  ArtistAlbumAdapter$TypedViewHolder(ArtistAlbumAdapter adapter, View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

}

/*
 * View holder for one artist row, holding the title, subtitle, cover image, footer and the layout
 * root. The constructor binds them with ButterKnife, so the fields are ready before the adapter
 * first reads them.
 */
package com.lanletor.media.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;

public class ArtistAdapter$TypedViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.title)
  public CustomTextView title;
  @BindView(R.id.album_count)
  public CustomTextView subtitle;
  @BindView(R.id.cover)
  public ImageView cover;
  @BindView(R.id.footer)
  public View footer;
  @BindView(R.id.layout)
  public View layout;

  ArtistAdapter$TypedViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

}

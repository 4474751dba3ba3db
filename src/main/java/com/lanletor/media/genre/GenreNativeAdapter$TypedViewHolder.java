/*
 * View holder for a genre row in GenreNativeAdapter. ButterKnife fills the cover, title, subtitle
 * and listen button in the constructor.
 */
package com.lanletor.media.genre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;

public class GenreNativeAdapter$TypedViewHolder extends RecyclerView.ViewHolder
{

  @BindView(R.id.iv_cover)
  public ImageView mCover;

  @BindView(R.id.btn_genre_listen)
  public View mListenBtn;

  @BindView(R.id.tv_sub_title)
  public CustomTextView mSubTitle;

  @BindView(R.id.tv_title)
  public CustomTextView mTitle;

  GenreNativeAdapter$TypedViewHolder(GenreNativeAdapter adapter, View view)
  {
    super(view);
    // Binding here means each recycled holder keeps its views, and onBindViewHolder only updates
    // their content.
    ButterKnife.bind(this, view);
  }
}

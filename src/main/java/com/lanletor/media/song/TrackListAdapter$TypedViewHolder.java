/*
 * Holds the views of one track row; its constructor binds the six annotated fields from the row
 * view through Butter Knife, which uses the generated binder.
 */
package com.lanletor.media.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.vs.AVLoadingIndicatorView;

public class TrackListAdapter$TypedViewHolder extends RecyclerView.ViewHolder {
  /**
   * Fields are public so the generated binder can assign them; TrackListAdapter.bindItem fills
   * them for each row.
   */
  @BindView(R.id.title)
  public TextView title;
  @BindView(R.id.artist)
  public TextView artist;
  @BindView(R.id.divider)
  public View divider;
  @BindView(R.id.playingIndicator)
  public AVLoadingIndicatorView playingIndicator;
  @BindView(R.id.cover)
  public ImageView cover;
  @BindView(R.id.actionButton)
  public ImageButton actionButton;

  public TrackListAdapter$TypedViewHolder(TrackListAdapter adapter, View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  static void prepare(){
  }
}

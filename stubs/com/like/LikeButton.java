/*
 * Stand-in for com.like.LikeButton (jd-alvarez LikeButton, not on Maven Central): a button that
 * toggles its liked state on click and reports it to the listener. The liked state is shown as the
 * view's selected state, so a selector drawable draws both looks.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.PlaylistCallback;

public class LikeButton extends ImageView implements View.OnClickListener {
    private PlaylistCallback listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnLikeListener(PlaylistCallback listener) {
        this.listener = listener;
    }

    /**
     * Sets the state without telling the listener, as the library does.
     */
    public void setLiked(boolean liked) {
        setSelected(liked);
    }

    @Override
    public void onClick(View v) {
        setLiked(!isSelected());
        if (listener != null) {
            if (isSelected()) {
                listener.addToPlaylist();
            } else {
                listener.removeFromPlaylist();
            }
        }
    }
}

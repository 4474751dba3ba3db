/*
 * When its view is clicked, starts playback of the genre tied to a view holder, passing the
 * clicked view's context to PlaybackService.playGenre.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.genre.ComplexGenreItem$Genre;
import com.lanletor.media.genre.GenreNativeAdapter$TypedViewHolder;

public final class GenreTypedClickListener implements View.OnClickListener {

    private ComplexGenreItem$Genre genre;


    public GenreTypedClickListener(GenreNativeAdapter$TypedViewHolder holder, ComplexGenreItem$Genre genre) {
        super();
        this.genre = genre;
    }

    @Override
    public final void onClick(View v) {
        PlaybackService.playGenre(v.getContext(), this.genre);
    }
}

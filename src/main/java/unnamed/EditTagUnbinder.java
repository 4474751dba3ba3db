/*
 * Clears the tag editor's bound views and the listeners on its browse and floating action buttons;
 * browseView and fabView must be set before unbind, and each instance can unbind only once.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.song.edittag.EditTagActivity;

public final class EditTagUnbinder<T extends EditTagActivity> implements Unbinder {
    public View browseView;
    public View fabView;
    private T target;

    public EditTagUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.mToolbar = null;
        this.target.mBGArt = null;
        this.target.mAlbumArt = null;
        this.target.mEdYear = null;
        this.target.mEdTitle = null;
        this.target.mEdArtist = null;
        this.target.mEdAlbum = null;
        this.target.mEdGenre = null;
        // Each listener is removed from its view before the field holding that view is nulled.
        this.browseView.setOnClickListener(null);
        this.target.mBtnBrowseImage = null;
        this.fabView.setOnClickListener(null);
        this.target.mFabBtn = null;
        this.target.mCollapsingToolbarLayout = null;
        this.target = null;
    }
}

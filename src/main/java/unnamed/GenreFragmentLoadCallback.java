/*
 * Links a genre load to its fragment: it shows the loading view at the start and hands the result,
 * which must be an ArrayList or null, to GenreFragment.updateGenreItems.
 */
package unnamed;

import com.lanletor.media.genre.GenreFragment;

import java.util.ArrayList;

public final class GenreFragmentLoadCallback implements LoadCallback {
    private GenreFragment fragment;


    public GenreFragmentLoadCallback(GenreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadStart() {
        try {
            // Throws once the view has been cleared, for example by GenreFragmentUnbinder; the
            // exception is swallowed.
            fragment.mLoadingView.showView();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onLoadFinished(Object o) {
        GenreFragment.updateGenreItems(fragment, (ArrayList) o);
    }

}

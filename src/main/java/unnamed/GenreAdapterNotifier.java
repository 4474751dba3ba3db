/*
 * Runnable that tells the given fragment's adapter, fetched through GenreFragment.getAdapter, that
 * its whole data set has changed.
 */
package unnamed;

import com.lanletor.media.genre.GenreFragment;

public final class GenreAdapterNotifier implements Runnable {

    private GenreFragment fragment;

    public GenreAdapterNotifier(GenreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        GenreFragment.getAdapter(fragment).notifyDataSetChanged();
    }

}

/*
 * Posted work that tells the fragment's folder adapter its data changed; it belongs on the UI
 * thread, where adapter notifications are made.
 */
package unnamed;

import com.lanletor.media.folder.FolderFragment;

public final class FolderRefreshRunnable implements Runnable {

    private FolderFragment fragment;

    public FolderRefreshRunnable(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FolderFragment.getAdapter(fragment).notifyDataSetChanged();
    }

}

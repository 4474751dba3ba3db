/*
 * Reports folder loading to a FolderFragment: the loading view is shown at the start and the
 * finished folder list is handed to the fragment.
 */
package unnamed;

import com.lanletor.media.model.Folder;
import com.lanletor.media.folder.FolderFragment;

import java.util.ArrayList;

public final class FolderLoadCallback implements LoadCallback {

    private FolderFragment fragment;

    public FolderLoadCallback(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadStart() {
        try {
            // Errors are swallowed, including the case where FolderFragmentUnbinder has already
            // cleared the loading view.
            fragment.mLoadingView.showView();
        } catch (Exception e) {
            // no-op
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onLoadFinished(Object data) {
        // The cast is unchecked, so the loader must deliver an ArrayList of Folder.
        ArrayList<Folder> arrayList = (ArrayList<Folder>) data;
        FolderFragment.onFoldersLoaded(fragment, arrayList);
    }

}

/*
 * Opens a fresh options dialog for the clicked folder, built from the adapter and its context, on
 * every click.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.model.Folder;
import com.lanletor.media.folder.FolderAdapter;

public final class FolderClickListener implements View.OnClickListener {

    private FolderAdapter adapter;

    private Folder folder;

    public FolderClickListener(FolderAdapter adapter, Folder folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public final void onClick(View v) {
        new FolderOptionsDialog(adapter, adapter.context, folder).showPopup();
    }

}

/*
 * Builds the popup of actions for one folder: the heading shows its name, and add-to-playlist,
 * delete and queue are wired to listeners that each keep this dialog to reach its context and
 * folder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletor.media.model.Folder;
import com.lanletor.media.folder.FolderAdapter;

public final class FolderOptionsDialog extends BaseDialog {
    /**
     * Package-private so those listeners and their worker threads can read it.
     */
    Folder folder;

    public FolderOptionsDialog(FolderAdapter adapter, Context context, Folder folder) {
        super(context);
        this.folder = folder;
    }

    @Override
    protected View createView() {
        View folderPopup = LayoutInflater.from(context).inflate(2130903169, null, false);
        TextView txtFolderHeading = (TextView) folderPopup.findViewById(2131624053);
        TextView txtDelete = (TextView) folderPopup.findViewById(2131624426);
        TextView txtQueue = (TextView) folderPopup.findViewById(2131624412);
        // One entry of the popup layout is hidden and gets no listener.
        folderPopup.findViewById(2131624425).setVisibility(View.GONE);
        txtFolderHeading.setText(folder.name);
        txtFolderHeading.setSelected(true);

        View txtAddToPlaylist = AppUtils.findView(folderPopup, 2131624424);
        txtAddToPlaylist.setOnClickListener(new FolderAddToPlaylistListener(this));

        txtDelete.setOnClickListener(new FolderDeleteClickListener(this));

        txtQueue.setOnClickListener(new FolderQueueClickListener(this));
        return folderPopup;
    }
}

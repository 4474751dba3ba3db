/*
 * Builds the cover-options popup view and wires its four actions (fetch, gallery pick, import and
 * search) to listeners. Each listener receives this popup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.song.edittag.EditTagActivity;

public final class CoverOptionsPopup extends BaseDialog {
    /**
     * Package-visible so each listener can reach the activity after dismissing the popup.
     */
    final EditTagActivity activity;

    public CoverOptionsPopup(EditTagActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final View createView() {
        // Inflated with a null parent, so the returned view is not attached to anything here.
        View view = LayoutInflater.from(this.context).inflate(R.layout.popup_cover, null);
        view.findViewById(R.id.action_fetch).setOnClickListener(new FetchCoverClickListener(this));
        view.findViewById(R.id.action_pick_gallery).setOnClickListener(new GalleryClickListener(this));
        view.findViewById(R.id.action_pick_spotify).setOnClickListener(new ImportCoverClickListener(this));
        view.findViewById(R.id.action_search).setOnClickListener(new SearchCoverClickListener(this));
        return view;
    }
}

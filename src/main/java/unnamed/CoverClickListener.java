package unnamed;

import android.view.View;

import com.lanletor.media.song.edittag.CoverSearchAdapter;
import com.lanletor.media.song.edittag.CoverSearchAdapter$TypedViewHolder;

/**
 * Reports a tap on a cover cell to the adapter's item listener, if one is set.
 */
public final class CoverClickListener implements View.OnClickListener {
    private CoverSearchAdapter$TypedViewHolder holder;
    private String path;

    public CoverClickListener(CoverSearchAdapter$TypedViewHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        if (CoverSearchAdapter.getItemListener(this.holder.adapter) != null) {
            CoverSearchAdapter.getItemListener(this.holder.adapter).onCoverSelected(this.path);
        }
    }
}

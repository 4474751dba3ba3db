/*
 * Handles a lyric preview click by calling toggleCheck() on the preview activity. The ButterKnife
 * debouncing base class filters repeated taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.core.lyric.LrcActivityPreview;
import com.lanletor.media.core.lyric.LrcActivityPreview$$ViewBinder;

public final class LyricToggleClickListener extends DebouncingOnClickListener {

    private LrcActivityPreview preview;

    /**
     * Only the preview is stored; the binder argument is not kept.
     */
    public LyricToggleClickListener(LrcActivityPreview$$ViewBinder binder, LrcActivityPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void doClick(View view) {
        preview.toggleCheck();
    }
}

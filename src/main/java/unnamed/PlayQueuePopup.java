/*
 * Popup window holding a draggable list of the play queue. The caller constructs it with a
 * context, an anchor and the queue, then must call prepare() before show(). prepare() inflates the
 * content, builds the adapter and creates the ItemTouchHelper that onStartDrag relies on. The
 * adapter reports drag starts back through this class as its OnStartDragListener, and the touch
 * helper then moves the row.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanletor.media.R;
import com.lanletor.media.playback.QueueDragViewAdapter;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.drv.OnStartDragListener;
import com.lanletor.media.widgets.drv.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue in a bottom popup: tap a row to play it, drag its handle to reorder the queue.
 */
public final class PlayQueuePopup extends PopupWindow implements OnStartDragListener {
    private Context context;
    private View anchor;
    private List<TrackInfo> queue;
    /**
     * Created in prepare(); onStartDrag before prepare() would find it null.
     */
    private ItemTouchHelper touchHelper;

    public PlayQueuePopup(Context context, View anchor, List<TrackInfo> queue) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        this.queue = queue;
    }

    /**
     * The adapter gets a copy: its moves are sent back to the player through PlaybackService,
     * which replaces the player's list with it.
     */
    public final PlayQueuePopup prepare() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_playqueue, null);
        QueueDragViewAdapter adapter = new QueueDragViewAdapter(context, new ArrayList<TrackInfo>(queue));
        adapter.dragListener = this;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(adapter));
        touchHelper.attachToRecyclerView(recyclerView);
        // Scrolls to the service's current index, which points at the playing row only when the
        // queue given here is in the player's order.
        recyclerView.scrollToPosition(PlaybackService.getCurrentIndex());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height in pixels; for example, a 1920 px screen gives a 960 px popup.
        setHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        // Being focusable and outside-touchable, with a background drawable set, lets an outside
        // tap or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        return this;
    }

    public final void show() {
        // Shown at the bottom of the anchor's window, wherever the anchor itself sits.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }
}

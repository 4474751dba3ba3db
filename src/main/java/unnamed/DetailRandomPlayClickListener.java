/*
 * Click handler for DetailAdapter's random-play control: it picks a random index into the
 * adapter's items, reports that track to the adapter's item click listener as an ordinary item
 * click, then turns shuffle on through the adapter's media helper.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.adapter.DetailAdapter;
import com.lanletor.media.song.TrackInfo;

public final class DetailRandomPlayClickListener implements View.OnClickListener {

    private DetailAdapter adapter;

    public DetailRandomPlayClickListener(DetailAdapter detailAdapter) {
        adapter = detailAdapter;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Pick a random track from the list, falling back to the first one
            int pos = 0;
            int itemCount = adapter.items.size();
            if (itemCount > 0) {
                // nextInt(itemCount) gives 0 to itemCount - 1; with 5 items, any index from 0 to
                // 4.
                pos = DetailAdapter.getRandom(adapter).nextInt(itemCount);
            }
            // With an empty list pos stays 0 and get(0) throws, so the catch skips both the click
            // and the shuffle.
            TrackInfo trackInfo = (TrackInfo) adapter.items.get(pos);
            if (DetailAdapter.getItemClickListener(adapter) != null) {
                DetailAdapter.getItemClickListener(adapter).onItemClick(view, trackInfo, pos);
            }
            DetailAdapter.getMediaHelper(adapter).setShuffle(true);
        } catch (Exception ignore) {
            // Ignore
        }
    }
}

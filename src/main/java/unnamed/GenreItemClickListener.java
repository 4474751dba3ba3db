/*
 * Opens the genre screen for the clicked item, starting the intent from AppUtils.getGenreIntent
 * with the adapter's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lanletor.media.genre.ComplexGenreItem;
import com.lanletor.media.genre.GenreNativeAdapter;

public final class GenreItemClickListener implements View.OnClickListener {
    private GenreNativeAdapter adapter;
    private ComplexGenreItem item;


    public GenreItemClickListener(GenreNativeAdapter adapter, ComplexGenreItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Clicks that WindowUtils reports as double clicks are ignored, as are clicks with no
        // item.
        if (!WindowUtils.isDoubleClick() && null != this.item)
            openGenreInfo(this.item, this.adapter.context);
    }

    private static void openGenreInfo(ComplexGenreItem item, Context context) {

        try {
            // Only a positive genre id opens anything. Failures such as a missing target activity
            // are swallowed.
            if (item.genre.genreId > 0)
                context.startActivity(AppUtils.getGenreIntent(context, item.genre));
        } catch (Exception e) {
        }
    }


}

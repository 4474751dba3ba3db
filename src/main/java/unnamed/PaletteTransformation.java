/*
 * Picasso transformation that returns each bitmap unchanged but computes its color Palette and
 * stores it in a shared map keyed by that bitmap. Code that holds the loaded bitmap can then fetch
 * its palette through getPalette.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.squareup.picasso.Transformation;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class PaletteTransformation implements Transformation {
    private static final PaletteTransformation INSTANCE = new PaletteTransformation();
    /**
     * Weak keys let an entry go once nothing else references its bitmap, and the synchronized
     * wrapper lets several threads write and read the map.
     */
    private static final Map<Bitmap, Palette> palettes =
            Collections.synchronizedMap(new WeakHashMap<Bitmap, Palette>());

    private PaletteTransformation() {
    }

    public static Palette getPalette(Bitmap bitmap) {
        // Returns null when the bitmap never went through transform or its entry has been dropped.
        return (Palette) palettes.get(bitmap);
    }

    public static PaletteTransformation getInstance() {
        return INSTANCE;
    }

    @Override
    public final String key() {
        return "PaletteTransformation";
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        Palette palette = new Palette.Builder(source).generate();
        palettes.put(source, palette);
        // Picasso does not require recycling here because the returned bitmap is the source
        // itself.
        return source;
    }
}

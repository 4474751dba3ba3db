/*
 * Captures ArrayList<ThemeInfo> as a Gson TypeToken so the element type survives erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ThemeListTypeToken extends TypeToken<ArrayList<ThemeInfo>> {
    ThemeListTypeToken(ThemeListResponseHandler handler) {
    }
}

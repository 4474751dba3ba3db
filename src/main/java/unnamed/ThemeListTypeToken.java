package unnamed;

import java.util.ArrayList;

final class ThemeListTypeToken extends blk<ArrayList<ThemeInfo>> {
    ThemeListTypeToken(ThemeListResponseHandler handler) {
    }
}

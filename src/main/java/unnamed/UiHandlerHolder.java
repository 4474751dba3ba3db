package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread for posting UI work from any thread.
 */
public final class UiHandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiHandlerHolder() {
    }
}

package unnamed;

import android.content.ComponentName;
import android.media.AudioManager;

/**
 * Routes the media buttons to the given receiver component while the player lives.
 */
public final class RemoteControlHelper {

    public static void registerMediaButtonReceiver(AudioManager audioManager, ComponentName receiver) {
        audioManager.registerMediaButtonEventReceiver(receiver);
    }

    public static void unregisterMediaButtonReceiver(AudioManager audioManager, ComponentName receiver) {
        audioManager.unregisterMediaButtonEventReceiver(receiver);
    }
}

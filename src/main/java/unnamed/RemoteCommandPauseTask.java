/*
 * Checks RemoteControlReceiver's shared click count. At exactly 2 it calls PlaybackService.next
 * and resets the count to 0; other counts are left untouched.
 */
package unnamed;

import android.content.Context;

import com.lanletor.media.core.RemoteControlReceiver;

public final class RemoteCommandPauseTask implements Runnable {
  private Context context;

  public RemoteCommandPauseTask(RemoteControlReceiver receiver, Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    if (RemoteControlReceiver.clickCount == 2) {
      PlaybackService.next(context);
      RemoteControlReceiver.clickCount = 0;
    }
  }
}

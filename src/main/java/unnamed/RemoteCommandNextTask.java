/*
 * Checks RemoteControlReceiver's shared click count. At exactly 3 it calls
 * PlaybackService.previous and resets the count to 0; other counts are left untouched.
 */
package unnamed;

import android.content.Context;

import com.lanletor.media.core.RemoteControlReceiver;

public final class RemoteCommandNextTask implements Runnable {
  private Context context;

  public RemoteCommandNextTask(RemoteControlReceiver receiver, Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    if (RemoteControlReceiver.clickCount == 3) {
      PlaybackService.previous(context);
      RemoteControlReceiver.clickCount = 0;
    }
  }
}

/*
 * Runnable that shows the activity's localized not-found message through its showMessage method.
 */
package unnamed;

final class ShowNotFoundMessageTask implements Runnable {
  private PlaybackActivity activity;

  ShowNotFoundMessageTask(PlaybackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.showMessage(activity.getString(R.string.not_found));
  }
}

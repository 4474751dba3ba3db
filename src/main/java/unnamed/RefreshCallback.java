/*
 * One-method callback that implementers use to react to a refresh request.
 */
package unnamed;

public interface RefreshCallback {
  void refresh();
}

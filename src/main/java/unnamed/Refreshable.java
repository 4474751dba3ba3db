/*
 * Declares one no-argument method, refresh, for implementers to run on demand.
 */
package unnamed;

public interface Refreshable {
    void refresh();
}

/*
 * Mutable holder pairing an integer id with a title, with no behavior.
 */
package unnamed;

public final class IdTitlePair {
    public int id;
    public String title;
}

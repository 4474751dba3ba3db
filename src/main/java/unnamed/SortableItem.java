package unnamed;

/**
 * An option with a label and a priority; higher priorities are listed first.
 */
public final class SortableItem {
    public final String label;
    public final int priority;

    public SortableItem(String label, int priority) {
        this.label = label;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return label;
    }
}

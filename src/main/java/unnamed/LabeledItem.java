package unnamed;

/**
 * Pairs a source item with the text to display for it.
 */
public final class LabeledItem {
  public final LabelSource item;
  public final String label;

  /**
   * When the fallback is taken, item.name is read, so item must be non-null.
   */
  public LabeledItem(LabelSource item, String label) {
    this.item = item;
    // Fall back to the item's own name when no label is given
    this.label = AppUtils.isEmpty(label) ? item.name : label;
  }
}

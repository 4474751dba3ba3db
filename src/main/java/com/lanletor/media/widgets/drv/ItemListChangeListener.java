package com.lanletor.media.widgets.drv;

import java.util.List;

/**
 * Told the adapter's whole list after its order changed.
 */
public interface ItemListChangeListener<T> {
    void onChange(List<T> items);
}

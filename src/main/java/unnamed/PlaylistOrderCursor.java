/*
 * Cursor wrapper that shows another cursor's rows in a given playlist order. mapPositions builds a
 * list that maps each visible position to a row of the wrapped cursor. onMove moves the wrapped
 * cursor to the mapped row, so every getter reads from that row. Ids in the order that the cursor
 * lacks are collected in missingIds for the caller, and closing this cursor also closes the
 * wrapped one.
 */
package unnamed;

import android.database.AbstractCursor;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlaylistOrderCursor extends AbstractCursor {
    private final Cursor cursor;
    /**
     * Filled from every cursor row, then entries are removed as they are used, so each row is
     * shown at most once.
     */
    private Map<Long, Integer> idIndex;
    public ArrayList<Long> missingIds;
    private ArrayList<Integer> positions;
    private ArrayList<Object> extras;

    public PlaylistOrderCursor(Cursor cursor, long[] playlistOrder, String idColumnName, List<? extends Object> list) {
        if (cursor == null) {
            throw new IllegalArgumentException("Non-null cursor is needed");
        }
        this.cursor = cursor;
        this.missingIds = mapPositions(playlistOrder, idColumnName, null);
    }

    // Maps playlist order to cursor rows; returns ids not found in the cursor.
    private ArrayList<Long> mapPositions(long[] playlistOrder, String idColumnName, List<? extends Object> extraValues) {
        ArrayList<Long> missingIds = new ArrayList();
        this.positions = new ArrayList(this.cursor.getCount());
        this.extras = new ArrayList();
        this.idIndex = new ArrayMap(this.cursor.getCount());
        int idx = this.cursor.getColumnIndex(idColumnName);
        // An empty cursor leaves positions empty and reports every id in playlistOrder as
        // missing.
        if (this.cursor.moveToFirst()) {
            do {
                // For rows with ids 7, 3, 9 at positions 0, 1, 2 the map is {7:0, 3:1, 9:2}; when
                // an id appears twice, the later position wins.
                this.idIndex.put(Long.valueOf(this.cursor.getLong(idx)), Integer.valueOf(this.cursor.getPosition()));
            } while (this.cursor.moveToNext());
            // With those rows and the order [9, 5, 7, 9], positions becomes [2, 0] and missingIds
            // becomes [5, 9]: 5 is absent, the second 9 was already used, and row 3 is hidden
            // because the order never names it.
            for (int i = 0; playlistOrder != null && i < playlistOrder.length; i++) {
                long id = playlistOrder[i];
                if (this.idIndex.containsKey(Long.valueOf(id))) {
                    this.positions.add(this.idIndex.get(Long.valueOf(id)));
                    this.idIndex.remove(Long.valueOf(id));
                    if (extraValues != null) {
                        // extraValues is indexed by position in the order, so it must be at least
                        // as long as playlistOrder.
                        this.extras.add(extraValues.get(i));
                    }
                } else {
                    missingIds.add(Long.valueOf(id));
                }
            }
            // Rewinds the wrapped cursor after the scan.
            this.cursor.moveToFirst();
        } else if (playlistOrder != null) {
            for (long id : playlistOrder) {
                missingIds.add(Long.valueOf(id));
            }
        }
        return missingIds;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        // Positions outside 0 to getCount()-1 are refused, so AbstractCursor stays before the
        // first row or after the last.
        if (newPosition < 0 || newPosition >= getCount()) {
            return false;
        }
        // Visible position n reads the wrapped row positions[n]; with positions [2, 0], position 0
        // shows row 2.
        this.cursor.moveToPosition(((Integer) this.positions.get(newPosition)).intValue());
        return true;
    }

    @Override
    public final int getCount() {
        return this.positions.size();
    }

    @Override
    public final String[] getColumnNames() {
        return this.cursor.getColumnNames();
    }

    @Override
    public final String getString(int column) {
        // Each getter reads the wrapped cursor at the row that onMove last chose.
        return this.cursor.getString(column);
    }

    @Override
    public final short getShort(int column) {
        return this.cursor.getShort(column);
    }

    @Override
    public final int getInt(int column) {
        return this.cursor.getInt(column);
    }

    @Override
    public final long getLong(int column) {
        return this.cursor.getLong(column);
    }

    @Override
    public final float getFloat(int column) {
        return this.cursor.getFloat(column);
    }

    @Override
    public final double getDouble(int column) {
        return this.cursor.getDouble(column);
    }

    @Override
    public final boolean isNull(int column) {
        return this.cursor.isNull(column);
    }

    @Override
    public final void close() {
        // The wrapped cursor is closed first, then this one is marked closed.
        this.cursor.close();
        super.close();
    }
}

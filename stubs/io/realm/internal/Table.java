/*
 * Stand-in for Realm Java 0.8x (io.realm:realm-android, native, not served on Maven Central):
 * the schema of one model class, as the columns a migration added or removed.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table {

    public static final long NO_MATCH = -1;

    private final List<String> names = new ArrayList<>();
    private final List<ColumnType> types = new ArrayList<>();

    public synchronized long addColumn(ColumnType type, String name) {
        if (getColumnIndex(name) != NO_MATCH) {
            throw new IllegalArgumentException("Column already exists: " + name);
        }
        names.add(name);
        types.add(type);
        return names.size() - 1;
    }

    public synchronized long getColumnIndex(String name) {
        return names.indexOf(name);
    }

    public synchronized void removeColumn(long columnIndex) {
        if (columnIndex < 0 || columnIndex >= names.size()) {
            throw new ArrayIndexOutOfBoundsException((int) columnIndex);
        }
        names.remove((int) columnIndex);
        types.remove((int) columnIndex);
    }
}

/*
 * Stand-in for Realm Java 0.8x (io.realm:realm-android, native, not served on Maven Central):
 * a query over the stored objects of one class, matching fields by reflection.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return addCondition(fieldName, value);
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        field(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matches());
    }

    public RealmResults<E> findAllSorted(final String fieldName, final boolean sortAscending) {
        final Field field = field(clazz, fieldName);
        List<E> found = matches();
        Collections.sort(found, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Comparable<Object> x = (Comparable<Object>) read(field, a);
                Comparable<Object> y = (Comparable<Object>) read(field, b);
                int order;
                if (x == null || y == null) {
                    order = x == y ? 0 : (x == null ? -1 : 1);
                } else {
                    order = x.compareTo(y);
                }
                return sortAscending ? order : -order;
            }
        });
        return new RealmResults<>(realm, clazz, found);
    }

    /**
     * The first match, or null when nothing matches.
     */
    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    private List<E> matches() {
        List<E> found = new ArrayList<>();
        for (E object : realm.stored(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                Object actual = read(field(clazz, fields.get(i)), object);
                Object wanted = values.get(i);
                if (actual instanceof Number && wanted instanceof Number) {
                    match = ((Number) actual).longValue() == ((Number) wanted).longValue();
                } else {
                    match = actual == null ? wanted == null : actual.equals(wanted);
                }
            }
            if (match) {
                found.add(object);
            }
        }
        return found;
    }

    static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignore) {
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

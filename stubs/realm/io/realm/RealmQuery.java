// Stand-in for Realm's RealmQuery (io.realm; Realm's native library can't load on the JVM): the
// conditions of a query on the in-memory store of the Realm stand-in.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> equalities = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose field fieldName equals value. */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        for (Field field : Realm.persistedFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                equalities.add(new Object[]{field, value});
                return this;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    /** The matching objects, kept up to date as the store changes. */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this);
    }

    Class<E> type() {
        return clazz;
    }

    /** The stored objects that meet every condition, in store order. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> matches = new ArrayList<>();
        for (Object row : Realm.rows(clazz)) {
            if (matches(row)) {
                matches.add((E) row);
            }
        }
        return matches;
    }

    private boolean matches(Object row) {
        try {
            for (Object[] equality : equalities) {
                Object actual = ((Field) equality[0]).get(row);
                Object expected = equality[1];
                if (actual instanceof Number && expected instanceof Number) {
                    if (((Number) actual).longValue() != ((Number) expected).longValue()) {
                        return false;
                    }
                } else if (!Objects.equals(actual, expected)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

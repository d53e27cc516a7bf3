// Stand-in for Realm's RealmResults (io.realm; Realm's native library can't load on the JVM): the
// live, read-only result list of a query on the Realm stand-in's in-memory store. It reads the
// store again whenever the store has changed, so it always shows the current matches.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long seenVersion = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        long version = Realm.version();
        if (rows == null || version != seenVersion) {
            rows = query.evaluate();
            seenVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Deletes every matching object from the store; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        return realm.delete(query.type(), rows());
    }
}

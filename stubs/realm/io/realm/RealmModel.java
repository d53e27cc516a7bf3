// Stand-in for Realm's RealmModel (io.realm, Realm's native library can't load on the JVM): the
// marker interface of classes stored in a Realm.
package io.realm;

public interface RealmModel {
}

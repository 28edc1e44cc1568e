// Stand-in for Realm (native only): in-memory replacement, see io.realm.Realm. An object is
// managed once a Realm holds it (the stored copy), valid until deleted.
package io.realm;

public abstract class RealmObject {
    transient Realm.Store store;

    public final boolean isManaged() {
        return store != null;
    }

    public final boolean isValid() {
        return store == null || store.contains(this);
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.remove(this);
    }
}

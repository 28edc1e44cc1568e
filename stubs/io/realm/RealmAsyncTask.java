// Stand-in for Realm (native only): in-memory replacement, see io.realm.Realm.
package io.realm;

/**
 * Empty here; Realm's task declares cancel and isCancelled.
 */
public interface RealmAsyncTask {
}

package io.objectbox.j;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Stand-in for ObjectBox's cursor factory: makes an entity's own Cursor on a store handle.
 */
public interface a_2<T> {
    Cursor<T> a(Transaction tx, long handle, BoxStore store);
}

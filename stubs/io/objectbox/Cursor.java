package io.objectbox;

import java.util.HashMap;

/**
 * Stand-in for ObjectBox's Cursor: the entity cursors put their objects through
 * collect313311, which writes one row into the table their handle names.
 */
public abstract class Cursor<T> {
    protected final long c;
    protected final BoxStore d;

    protected Cursor(Transaction tx, long handle, c_2<T> info, BoxStore store) {
        this.c = handle;
        this.d = store;
    }

    public abstract long a(T entity);

    public abstract long b(T entity);

    /** The cursor of a relation's target entity, on the same store. */
    protected <R> Cursor<R> a(Class<R> entityClass) {
        return d.boxFor(entityClass).cursor();
    }

    public void close() {
    }

    /**
     * Stores the row of the given property ids and values (id 0 = slot unused) and returns its
     * id, a new one for id 0.
     */
    protected static long collect313311(long handle, long id, int flags,
            int s1, String sv1, int s2, String sv2, int s3, String sv3, int s4, String sv4,
            int l1, long lv1, int l2, long lv2, int l3, long lv3,
            int i1, int iv1, int i2, int iv2, int i3, int iv3,
            int f1, float fv1, int d1, double dv1) {
        BoxStore.Table table = BoxStore.table(handle);
        HashMap<Integer, Object> row = new HashMap<>();
        Object[] values = {s1, sv1, s2, sv2, s3, sv3, s4, sv4, l1, lv1, l2, lv2, l3, lv3,
                i1, iv1, i2, iv2, i3, iv3, f1, fv1, d1, dv1};
        for (int i = 0; i < values.length; i += 2) {
            if ((Integer) values[i] != 0) {
                row.put((Integer) values[i], values[i + 1]);
            }
        }
        synchronized (table.store) {
            if (id == 0) {
                id = ++table.lastId;
            }
            table.rows.put(id, row);
        }
        return id;
    }
}

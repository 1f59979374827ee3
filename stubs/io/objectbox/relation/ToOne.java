package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import java.lang.reflect.Field;

/**
 * Stand-in for ObjectBox's ToOne: the id of one target object, loaded through the store the source
 * object keeps in its __boxStore field.
 */
public class ToOne<T> {
    private final Object source;
    private final b_2<?, T> relation;
    private long targetId;

    public ToOne(Object source, b_2<?, T> relation) {
        this.source = source;
        this.relation = relation;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public long getTargetId() {
        return targetId;
    }

    /** The target object, or null when no stored object has the target id. */
    public T getTarget() {
        try {
            Field field = source.getClass().getDeclaredField("__boxStore");
            field.setAccessible(true);
            BoxStore store = (BoxStore) field.get(source);
            for (T candidate : store.boxFor(relation.target.i()).getAll()) {
                if (relation.target.f().a(candidate) == targetId) {
                    return candidate;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a target object waits to be put with the source: never, as only target ids are set. */
    public boolean internalRequiresPutTarget() {
        return false;
    }

    /** Would put the waiting target through its cursor; internalRequiresPutTarget() is false, so nothing waits. */
    public void internalPutTarget(Cursor<T> cursor) {
    }
}

package io.objectbox.j;

/**
 * Stand-in for ObjectBox's id getter: the id of an entity object, 0 when not stored yet.
 */
public interface b_2<T> {
    long a(T entity);
}

package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.h;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ObjectBox's QueryBuilder: equal conditions (booleans as 1/0, as stored) and one
 * ascending order.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final Map<h<T>, Object> equal = new HashMap<>();
    private h<T> order;

    /** Made by Box.query(); public because Box lives in another package. */
    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public void equal(h<T> property, long value) {
        equal.put(property, value);
    }

    public void equal(h<T> property, String value) {
        equal.put(property, value);
    }

    public void equal(h<T> property, boolean value) {
        equal.put(property, value ? 1L : 0L);
    }

    public void order(h<T> property) {
        order = property;
    }

    public Query<T> build() {
        return new Query<>(box, new HashMap<>(equal), order);
    }
}

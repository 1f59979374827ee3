package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.h;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for ObjectBox's Query: finds the objects of its box matching the builder's conditions.
 */
public class Query<T> {
    private final Box<T> box;
    private final Map<h<T>, Object> equal;
    private final h<T> order;

    Query(Box<T> box, Map<h<T>, Object> equal, h<T> order) {
        this.box = box;
        this.equal = equal;
        this.order = order;
    }

    public List<T> find() {
        return box.find(equal, order, 0, Long.MAX_VALUE);
    }

    public List<T> find(long offset, long limit) {
        return box.find(equal, order, offset, limit);
    }
}

package io.objectbox.relation;

import io.objectbox.c_2;
import io.objectbox.h;
import io.objectbox.j.g;

/**
 * Stand-in for ObjectBox's relation info: binds a source's ToOne (reached by the getter) to the
 * property holding the target id, so reads can set the ToOne's target id.
 */
public class b_2<S, T> {
    final c_2<T> target;

    public b_2(c_2<S> source, c_2<T> target, h<S> targetIdProperty, g<S> getter) {
        this.target = target;
        targetIdProperty.toOne = getter;
    }
}

package io.objectbox.j;

import io.objectbox.relation.ToOne;

/**
 * Stand-in for ObjectBox's ToOne getter: the ToOne field of a source object.
 */
public interface g<S> {
    ToOne<?> a(S source);
}

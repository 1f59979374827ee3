package io.objectbox;

import io.objectbox.j.g;

/**
 * Stand-in for ObjectBox's entity property: its id (b), the field it names, and whether it is the
 * entity id.
 */
public class h<T> {
    public final int b;
    final String name;
    final boolean isId;
    /** Set by the relation whose target id this property holds; public for io.objectbox.relation. */
    public g<T> toOne;

    public h(c_2<T> info, int ordinal, int id, Class<?> type, String name) {
        this(info, ordinal, id, type, name, false, name);
    }

    public h(c_2<T> info, int ordinal, int id, Class<?> type, String name, boolean relationId) {
        this(info, ordinal, id, type, name, false, name);
    }

    public h(c_2<T> info, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.b = id;
        this.name = name;
        this.isId = isId;
    }
}

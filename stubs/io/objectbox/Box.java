/*
 * Keeps each entity's rows in the store's in-memory tables and rewrites the whole store file after
 * every put or remove, where ObjectBox works on its native database in transactions. Queries here
 * scan every row of the table and match values with equals.
 */
package io.objectbox;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.objectbox.query.QueryBuilder;

/**
 * Stand-in for ObjectBox's Box: puts go through the entity's own Cursor, reads make new objects
 * filled from the stored rows.
 */
public class Box<T> {
    private final BoxStore store;
    private final c_2<T> info;
    private final long handle;
    private final BoxStore.Table table;

    Box(BoxStore store, c_2<T> info, long handle, BoxStore.Table table) {
        this.store = store;
        this.info = info;
        this.handle = handle;
        this.table = table;
    }

    Cursor<T> cursor() {
        return info.e().a(new Transaction(), handle, store);
    }

    public long put(T entity) {
        synchronized (store) {
            long id = putOne(entity);
            store.save();
            return id;
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                putOne(entity);
            }
            store.save();
        }
    }

    private long putOne(T entity) {
        Cursor<T> cursor = cursor();
        try {
            return cursor.b(entity);
        } finally {
            cursor.close();
        }
    }

    public void remove(T entity) {
        remove(Collections.singletonList(entity));
    }

    public void remove(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) {
                table.rows.remove(info.f().a(entity));
            }
            store.save();
        }
    }

    public List<T> getAll() {
        return query().build().find();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /**
     * The objects whose properties equal the given values (booleans as 1/0), ordered by the
     * given property or by id; public for io.objectbox.query.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<T> find(Map<h<T>, Object> equal, h<T> order, long offset, long limit) {
        synchronized (store) {
            Stream<Map.Entry<Long, HashMap<Integer, Object>>> rows = table.rows.entrySet().stream()
                    .filter(row -> equal.entrySet().stream()
                            .allMatch(e -> e.getValue().equals(value(e.getKey(), row))));
            if (order != null) {
                rows = rows.sorted(Comparator.comparing(row -> (Comparable) value(order, row)));
            }
            return rows.skip(offset).limit(limit).map(this::read).collect(Collectors.toList());
        }
    }

    private static Object value(h<?> property, Map.Entry<Long, HashMap<Integer, Object>> row) {
        return property.isId ? row.getKey() : row.getValue().get(property.b);
    }

    private T read(Map.Entry<Long, HashMap<Integer, Object>> row) {
        try {
            T entity = info.i().getDeclaredConstructor().newInstance();
            for (h<T> property : info.h()) {
                Object value = value(property, row);
                if (property.toOne != null) {
                    property.toOne.a(entity).setTargetId(value == null ? 0 : (Long) value);
                } else if (value != null) {
                    Field field = field(property.name);
                    field.set(entity, convert(value, field.getType()));
                }
            }
            try {
                field("__boxStore").set(entity, store);
            } catch (NoSuchFieldException noRelations) {
                // Only entities with relations keep the store.
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field field(String name) throws NoSuchFieldException {
        Field field = info.i().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Values are stored in their field's boxed type, except booleans, stored as 1/0. */
    private static Object convert(Object value, Class<?> type) {
        return type == boolean.class ? (Long) value != 0 : value;
    }
}

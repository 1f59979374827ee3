/*
 * Stores Category objects. It passes nombre and def, each with its property id, to
 * Cursor.collect313311 and writes the returned id back into the object. CategoryCursorFactory
 * creates instances.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for Category entities.
 */
public final class CategoryCursor extends Cursor<Category> {


    private static final CategoryInfo.CategoryIdGetter idGetter = CategoryInfo.idGetter;

    private final static int namePropertyId = CategoryInfo.nombreProperty.b;
    private final static int defPropertyId = CategoryInfo.defProperty.b;

    public CategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CategoryInfo.instance, boxStore);
    }

    @Override
    public final long a(Category entity) {
        return idGetter.a(entity);
    }

    @Override
    public final long b(Category entity) {
        String nombre = entity.getNombre();
        // A null nombre is paired with 0 instead of namePropertyId; for example, null gives id3 0,
        // while "Casa" gives namePropertyId.
        int id3 = nombre != null ? namePropertyId : 0;

        // def goes in as 1 for true and 0 for false, next to defPropertyId.
        long id = Cursor.collect313311(c, entity.getId(), 3,
                id3, nombre, 0, null, 0, null, 0, null, defPropertyId, entity.isDef() ? 1 : 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class CategoryCursorFactory implements io.objectbox.j.a_2<Category> {
        @Override
        public Cursor<Category> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CategoryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

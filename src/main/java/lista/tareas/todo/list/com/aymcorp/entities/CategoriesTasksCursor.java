/*
 * Stores CategoriesTasks objects. Before writing, each ToOne whose internalRequiresPutTarget() is
 * true has internalPutTarget run with a Cursor of the target type. Then both target ids and the
 * entity id go to Cursor.collect313311 in one call. The returned id is written back into the
 * entity, and the cursor's BoxStore is attached to it. CategoriesTasksCursorFactory builds
 * instances, and CategoriesTasksInfo hands out that factory.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

/**
 * Cursor for CategoriesTasks entities.
 */
public final class CategoriesTasksCursor extends Cursor<CategoriesTasks> {

    private static final CategoriesTasksInfo.CategoriesTasksIdGetter idGetter = CategoriesTasksInfo.idGetter;

    /**
     * Read once from CategoriesTasksInfo; each is paired with its target id in the collect call.
     */
    private final static int categoryIdPropertyId = CategoriesTasksInfo.categoryIdProperty.b;
    private final static int taskIdPropertyId = CategoriesTasksInfo.taskIdProperty.b;

    public CategoriesTasksCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CategoriesTasksInfo.instance, boxStore);
    }

    private void attachBoxStore(CategoriesTasks categoriesTasks) {
        BoxStore boxStore = d;
        categoriesTasks.__boxStore = boxStore;
    }


    @Override
    public final long a(CategoriesTasks entity) {
        return idGetter.a(entity);
    }

    /**
     * Returns the stored id. The relation targets are handled first because the collect call reads
     * getTargetId() from each ToOne after those puts.
     */
    @Override
    public final long b(final CategoriesTasks entity) {
        {
            ToOne<Category> relationEntity = entity.getCategory();
            if (relationEntity != null && relationEntity.internalRequiresPutTarget()) {
                Cursor<Category> targetCursor = a(Category.class);
                // The target cursor is closed in finally, so it is released even when
                // internalPutTarget throws.
                try {
                    relationEntity.internalPutTarget(targetCursor);
                }
                finally {
                    targetCursor.close();
                }
            }
        }

        {
            ToOne<Task> relationEntity = entity.getTask();
            if (relationEntity != null && relationEntity.internalRequiresPutTarget()) {
                Cursor<Task> targetCursor = a(Task.class);
                try {
                    relationEntity.internalPutTarget(targetCursor);
                }
                finally {
                    targetCursor.close();
                }
            }
        }
        // Writes both relation target ids in one native call and returns the stored id
        long id = Cursor.collect313311(c, entity.getId(), 3, 0,
                null, 0, null, 0,
                null, 0, null, categoryIdPropertyId, entity.getCategory().getTargetId(), taskIdPropertyId, entity.getTask().getTargetId(),
                0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // From here on the entity holds the id returned by the collect call, even when it started
        // at 0.
        entity.setId(id);
        attachBoxStore(entity);
        return id;
    }


    static final class CategoriesTasksCursorFactory implements io.objectbox.j.a_2<CategoriesTasks> {
        @Override
        public Cursor<CategoriesTasks> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CategoriesTasksCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

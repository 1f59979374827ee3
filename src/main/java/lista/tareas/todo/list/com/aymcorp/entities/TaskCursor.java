/*
 * Stores Task objects. The three strings, the realizada flag and the float prioridad go with their
 * property ids to Cursor.collect313311 in one call. The returned id is written back into the
 * object, and TaskCursorFactory creates instances.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for Task entities.
 */
public final class TaskCursor extends Cursor<Task> {


    private static final TaskInfo.TaskIdGetter idGetter = TaskInfo.idGetter;

    private final static int textoPropertyId = TaskInfo.textoProperty.b;
    private final static int datePropertyId = TaskInfo.dateProperty.b;
    private final static int hourPropertyId = TaskInfo.hourProperty.b;
    private final static int prioridadPropertyId = TaskInfo.prioridadProperty.b;
    private final static int realizadaPropertyId = TaskInfo.realizadaProperty.b;

    public TaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TaskInfo.instance, boxStore);
    }

    @Override
    public final long a(Task entity) {
        return idGetter.a(entity);
    }

    @Override
    public final long b(Task entity) {
        String texto = entity.getTexto();
        // A null string is paired with 0 instead of its property id; a new Task keeps texto as "",
        // so id3 is textoPropertyId, while an unset date gives id4 0.
        int id3 = texto != null ? textoPropertyId : 0;
        String date = entity.getDate();
        int id4 = date != null ? datePropertyId : 0;
        String hour = entity.getHour();
        int id5 = hour != null ? hourPropertyId : 0;

        // realizada is passed as 1 or 0, and prioridad is paired with its property id in the float
        // position near the end.
        long id = Cursor.collect313311(c, entity.getId(), 3,
                id3, texto, id4, date, id5, hour, 0, null, realizadaPropertyId, entity.isRealizada() ? 1 : 0, 0,
                0L, 0, 0L, 0, 0, 0, 0, 0, 0, prioridadPropertyId, entity.getPrioridad(),
                0, 0.0);
        entity.setId(id);
        return id;
    }

    static final class TaskCursorFactory implements io.objectbox.j.a_2<Task> {
        @Override
        public Cursor<Task> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TaskCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

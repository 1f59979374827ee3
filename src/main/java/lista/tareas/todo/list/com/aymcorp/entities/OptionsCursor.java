/*
 * Stores Options objects. It passes key and value, each with its property id, to
 * Cursor.collect313311 and writes the returned id back. OptionsCursorFactory creates instances.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for Options entities.
 */
public final class OptionsCursor extends Cursor<Options> {


    private static final OptionsInfo.OptionsIdGetter idGetter = OptionsInfo.idGetter;

    private final static int optionKeyPropertyId = OptionsInfo.optionKeyProperty.b;
    private final static int optionValuePropertyId = OptionsInfo.optionValueProperty.b;

    public OptionsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OptionsInfo.instance, boxStore);
    }

    @Override
    public final long a(Options entity) {
        return idGetter.a(entity);
    }

    @Override
    public final long b(Options entity) {
        String key = entity.getOptionKey();
        // Each null string is paired with 0 instead of its property id; for example, a null key
        // with the value "es" gives id3 0 and id4 optionValuePropertyId.
        int id3 = key != null ? optionKeyPropertyId : 0;
        String value = entity.getOptionValue();
        int id4 = value != null ? optionValuePropertyId : 0;

        long id = Cursor.collect313311(c, entity.getId(), 3,
                id3, key, id4, value, 0, null, 0, null, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0);
        // From here on the object holds the id returned by the collect call, even when it started
        // at 0.
        entity.setId(id);
        return id;
    }

    static final class OptionsCursorFactory implements io.objectbox.j.a_2<Options> {
        @Override
        public Cursor<Options> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OptionsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

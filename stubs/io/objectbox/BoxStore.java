package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for ObjectBox's BoxStore: a small working in-memory store written from this app's
 * callers, kept in a file (Java serialization of each entity's rows and last id). Every read and
 * write locks the store.
 */
public class BoxStore {
    /** The rows of one entity: id to (property id to value). */
    static final class Table implements Serializable {
        private static final long serialVersionUID = 1L;
        final TreeMap<Long, HashMap<Integer, Object>> rows = new TreeMap<>();
        long lastId;
        transient BoxStore store;
    }

    /** Every table of every store built in this process; a cursor handle is an index here. */
    private static final List<Table> HANDLES = new ArrayList<>();

    private final File file;
    private final HashMap<String, Table> tables;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    @SuppressWarnings("unchecked")
    BoxStore(List<c_2<?>> infos, File file) {
        this.file = file;
        HashMap<String, Table> saved = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                saved = (HashMap<String, Table>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        tables = saved;
        for (c_2<?> info : infos) {
            Table table = tables.computeIfAbsent(info.d(), name -> new Table());
            table.store = this;
            long handle;
            synchronized (HANDLES) {
                HANDLES.add(table);
                handle = HANDLES.size() - 1;
            }
            boxes.put(info.i(), new Box<>(this, info, handle, table));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.get(entityClass);
    }

    static Table table(long handle) {
        synchronized (HANDLES) {
            return HANDLES.get((int) handle);
        }
    }

    /** Writes every table to the file; called with the store locked after each put or remove. */
    void save() {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

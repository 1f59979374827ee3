/*
 * Holds Task metadata as static finals: the class, the name "Task", six properties in
 * allProperties, the cursor factory and the id getter, each returned by an overridden method.
 * TaskCursor reads the five non-id property fields. CategoriesTasksInfo points its task relation
 * at instance.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.h;

public final class TaskInfo implements io.objectbox.c_2<lista.tareas.todo.list.com.aymcorp.entities.Task> {
    @Override
    public Class<lista.tareas.todo.list.com.aymcorp.entities.Task> i() {
        return entityClass;
    }

    @Override
    public String d() {
        return "Task";
    }

    /**
     * Returns 1, the same value given first to Task in ObjectBoxModel.buildModelBytes.
     */
    @Override
    public int g() {
        return 1;
    }

    @Override
    public io.objectbox.j.a_2<Task> e() {
        return cursorFactory;
    }

    @Override
    public io.objectbox.j.b_2<Task> f() {
        return idGetter;
    }

    public static final Class<Task> entityClass = Task.class;

    public static final io.objectbox.j.a_2<Task> cursorFactory = new TaskCursor.TaskCursorFactory();
    static final TaskIdGetter idGetter = new TaskIdGetter();
    /**
     * The property fields below receive instance by its simple name, so it is declared above them.
     */
    public final static TaskInfo instance = new TaskInfo();

    public final static io.objectbox.h<Task> idProperty = new io.objectbox.h<Task>(instance, 0, 1, long.class, "id", true, "id");
    public final static io.objectbox.h<Task> textoProperty = new io.objectbox.h<Task>(instance, 1, 2, String.class, "texto");
    public final static io.objectbox.h<Task> dateProperty = new io.objectbox.h<Task>(instance, 2, 3, String.class, "date");
    public final static io.objectbox.h<Task> hourProperty = new io.objectbox.h<Task>(instance, 3, 4, String.class, "hour");
    /**
     * The third arguments 1 to 6 equal the first numbers given to each Task property in
     * ObjectBoxModel, where prioridad is 5 and realizada is 6.
     */
    public final static io.objectbox.h<Task> prioridadProperty = new io.objectbox.h<Task>(instance, 4, 5, float.class, "prioridad");
    public final static io.objectbox.h<Task> realizadaProperty = new h<Task>(instance, 5, 6, boolean.class, "realizada");

    @Override
    public io.objectbox.h<Task>[] h() {
        return allProperties;
    }

    /**
     * Listed in declaration order, with id first.
     */
    @SuppressWarnings("unchecked") public final static io.objectbox.h<Task>[] allProperties = new io.objectbox.h[]{
            idProperty,
            textoProperty,
            dateProperty,
            hourProperty,
            prioridadProperty,
            realizadaProperty,

    };


    static final class TaskIdGetter implements io.objectbox.j.b_2<Task> {
        @Override
        public long a(Task object) {
            return object.getId();
        }
    }

}

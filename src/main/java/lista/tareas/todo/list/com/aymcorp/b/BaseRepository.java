/*
 * Base class that keeps the MainActivity a repository was built with; subclasses reach the object
 * store through it.
 */
package lista.tareas.todo.list.com.aymcorp.b;

import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;

public class BaseRepository {
    protected MainActivity activity;

    public BaseRepository(MainActivity activity) {
        this.activity = activity;
    }
}

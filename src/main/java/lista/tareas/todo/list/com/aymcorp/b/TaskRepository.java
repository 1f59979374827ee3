/*
 * Task operations that work on the static MainActivity.taskBox, not on the activity field
 * inherited from BaseRepository. addTask returns the new id or 0, and the other writers return a
 * success flag.
 */
package lista.tareas.todo.list.com.aymcorp.b;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.Task;
import lista.tareas.todo.list.com.aymcorp.entities.TaskInfo;

public class TaskRepository extends BaseRepository {

    public TaskRepository(MainActivity activity) {
        super(activity);
    }

    public long addTask(String text, String fecha, String hora, float prioridad) {
        // text must not be null; empty text returns 0 and saves nothing.
        if (text.length() == 0){
            return 0;
        }
        //Envio nueva tarea a la BBDD.
        Task task = null;
        try {
            task = new Task();
            task.setTexto(text);
            task.setDate(fecha);
            task.setHour(hora);
            task.setPrioridad(prioridad);
            // Every new task starts as not done.
            task.setRealizada(false);
            MainActivity.taskBox.put(task); // Guarda el nuevo task.
            // put has already assigned the id that is returned here.
            return task.getId();
        }
        catch (Exception e) {
            return 0;
        }
    }

    /**
     * Removes every task marked done in one call. Returns true even when none matched, and false
     * only on an exception.
     */
    public boolean deleteDoneTasks() {
        try {
            QueryBuilder<Task> qb = MainActivity.taskBox.query();
            qb.equal(TaskInfo.realizadaProperty,true);
            List<Task> list = qb.build().find();
            MainActivity.taskBox.remove(list);
            return true;
        } catch (Exception e) {}
        return false;
    }

    /**
     * Returns false when no task has that id. Not wrapped in try, so store errors reach the
     * caller.
     */
    public boolean setTaskDone(long taskId, boolean done) {
        QueryBuilder<Task> qb = MainActivity.taskBox.query();
        qb.equal(TaskInfo.idProperty,taskId);
        List<Task> list = qb.build().find(0l,1l); // Lo tomamos en 1 solo elemento.
        if (list.size() > 0){
            Task data = list.get(0); // Seleccionamos el elemento.
            if(data != null) {
                data.setRealizada(done); // Tachamos la tarea en la bbdd.
                MainActivity.taskBox.put(data); // Guarda la tarea.
                return true;
            }
        }
        return false;
    }

    /**
     * Copies into a new ArrayList, so changes to the result do not affect the list returned by the
     * box.
     */
    public ArrayList<Task> getAllTasks() {
        List<Task> aux = MainActivity.taskBox.getAll();
        return new ArrayList<>(aux);
    }
}

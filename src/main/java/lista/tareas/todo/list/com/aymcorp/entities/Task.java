/*
 * Stored task with an id, texto, date and hour as strings, a float prioridad and a realizada flag;
 * TaskCursor writes each field and sets the id after each put.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.annotation.Entity;

@Entity
public class Task {

    private long id;
    /**
     * Starts as an empty string, so TaskCursor pairs it with its property id unless setTexto(null)
     * is called.
     */
    private String texto = "";
    private String date;
    private String hour;
    private boolean realizada;
    /**
     * Defaults to 0 and travels in the float position of the collect call.
     */
    private float prioridad =0;
    public String getDate() {
        return date;
    }

    public void setPrioridad(float priority) {
        this.prioridad = priority;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(String fecha_c) {
        this.date = fecha_c;
    }

    public void setRealizada(boolean realizada) {
        this.realizada = realizada;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hora_c) {
        this.hour = hora_c;
    }

    public long getId() {
        return id;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }


    public float getPrioridad() {
        return prioridad;
    }

    public String getTexto() {
        return texto;
    }

    public boolean isRealizada() {
        return realizada;
    }
}

/*
 * Stored record with an id, a nombre string and a def flag; CategoryCursor writes both fields and
 * sets the id after each put.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.annotation.Entity;

@Entity
public class Category {
    private long id;
    private String nombre;
    private boolean def;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public String getNombre() {
        return nombre;
    }

    public boolean isDef() {
        return def;
    }


}

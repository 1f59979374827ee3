/*
 * Join entity linking one Category to one Task through two ToOne relations; CategoriesTasksCursor
 * writes both target ids and the id when it stores one.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

@Entity
public class CategoriesTasks {
    /**
     * Filled in by CategoriesTasksCursor.attachBoxStore after every put.
     */
    transient BoxStore __boxStore;
    private long id;

    /**
     * Both ToOne fields are built from this entity and the matching relation in
     * CategoriesTasksInfo.
     */
    private ToOne<Category> category = new ToOne<>(this, CategoriesTasksInfo.categoryRelation);
    private ToOne<Task> task = new ToOne<>(this, CategoriesTasksInfo.taskRelation);

    public ToOne<Category> getCategory() {
        return category;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public ToOne<Task> getTask() {
        return task;
    }
}

/*
 * Stores links between categories and tasks as CategoriesTasks objects, each with a to-one
 * relation to a category and one to a task, set by target id. linkCategoryTask always adds a new
 * link. upsertCategoryTask reuses the first link found for the task, so moving a task with it
 * keeps a single link. Both writers reject null or 0 ids.
 */
package lista.tareas.todo.list.com.aymcorp.b;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.CategoriesTasks;
import lista.tareas.todo.list.com.aymcorp.entities.CategoriesTasksInfo;
import lista.tareas.todo.list.com.aymcorp.entities.Task;

public class CategoryTaskRepository extends BaseRepository {
    private Box<CategoriesTasks> box = null;

    public CategoryTaskRepository(MainActivity activity) {
        super(activity);
        box = activity.getBoxStore().boxFor(CategoriesTasks.class);
    }

    /**
     * Returns the new link's id, or 0 for a null or 0 id or when put fails. Calling it twice with
     * the same pair stores two links.
     */
    public long linkCategoryTask(Long categoryId, Long taskId) {
        if (categoryId != null && categoryId != 0l && taskId != null && taskId != 0l){
            try {
                CategoriesTasks categoriesTasks = new CategoriesTasks();
                // Only the target ids are set; neither related object is loaded.
                categoriesTasks.getCategory().setTargetId(categoryId);
                categoriesTasks.getTask().setTargetId(taskId);
                box.put(categoriesTasks);
                return categoriesTasks.getId();
            } catch (Exception e) {}
        }
        return 0;
    }

    /**
     * Returns null both for id 0 and when the category has no links. Links whose task was
     * removed are skipped, so the list is empty when none of the linked tasks remains.
     */
    public ArrayList<Task> getTasksByCategory(long categoryId) {
        if (categoryId == 0l)
            return null;
        // This query has no try, unlike the write methods, so store errors reach the caller.
        QueryBuilder<CategoriesTasks> qb = box.query();
        qb.equal(CategoriesTasksInfo.categoryIdProperty,categoryId);
        List<CategoriesTasks> list = qb.build().find();
        ArrayList<Task> aux = null;
        if (list.size() > 0){
            aux = new ArrayList<>();
            for (CategoriesTasks item : list){
                // getTarget loads the task by its stored id and gives null when that task no
                // longer exists.
                Task task = item.getTask().getTarget();
                if (task != null){
                    aux.add(task);
                }
            }
        }
        return aux;
    }

    /**
     * Example: task 7 is linked to category 2. Calling with (5, 7) finds that link and points it
     * at category 5, so the task keeps one link. If the task has no link, a new one is created. If
     * it has several, only the first is changed.
     */
    public boolean upsertCategoryTask(Long categoryId, Long taskId) {
        if (categoryId != null && categoryId != 0l && taskId != null && taskId != 0l){
            try {
                QueryBuilder<CategoriesTasks> qb = box.query();
                qb.equal(CategoriesTasksInfo.taskIdProperty,taskId.longValue());
                List<CategoriesTasks> categoriesTasksList = qb.build().find();
                CategoriesTasks categoriesTasks = null;
                if (categoriesTasksList.size() > 0){
                    categoriesTasks = categoriesTasksList.get(0);
                } else {
                    categoriesTasks = new CategoriesTasks();
                }
                // Setting the task id is required for a new link and leaves a reused link
                // unchanged.
                categoriesTasks.getTask().setTargetId(taskId);
                categoriesTasks.getCategory().setTargetId(categoryId);
                box.put(categoriesTasks);
                return true;
            } catch (Exception e) {}
        }
        return false;
    }
}

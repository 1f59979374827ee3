/*
 * Stores categories in the ObjectBox box taken from the activity's store in the constructor. Most
 * methods catch exceptions and return a sentinel instead: 0 for no id, null for no list or
 * category, false for a failed write.
 */
package lista.tareas.todo.list.com.aymcorp.b;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import lista.tareas.todo.list.com.aymcorp.controllers.MainActivity;
import lista.tareas.todo.list.com.aymcorp.entities.Category;
import lista.tareas.todo.list.com.aymcorp.entities.CategoryInfo;

public class CategoryRepository extends BaseRepository {
    private Box<Category> box = null;
    public CategoryRepository(MainActivity activity) {
        super(activity);
        box = activity.getBoxStore().boxFor(Category.class);
    }

    /**
     * Returns 0 for a null or empty name without saving. Otherwise put assigns the new id to the
     * object, and that id is returned.
     */
    public long addCategory(String nombre) {
        if (nombre == null || nombre.equals("")){
            return 0l;
        } else {
            Category category = new Category();
            category.setNombre(nombre);
            box.put(category);
            return category.getId();
        }
    }

    /**
     * Returns null, not an empty list, when reading fails.
     */
    public List<Category> getAllCategories() {
        try {
            return box.getAll();
        } catch (Exception e) {}
        return null;
    }

    /**
     * Returns false for a null or 0 id, when no category matches, and on any exception; only the
     * first match is removed.
     */
    public boolean deleteCategory(Long categoryId) {
        if(categoryId != null && categoryId != 0l){
            try {
                QueryBuilder<Category> qb = box.query();
                qb.equal(CategoryInfo.idProperty, categoryId.longValue());
                List<Category> list = qb.build().find();
                if (list.size() > 0){
                    box.remove(list.get(0));
                    return true;
                }
            } catch (Exception e) {}
        }
        return false;
    }

    /**
     * Stores the whole list in one put: objects with id 0 get new ids and the others are updated.
     */
    public boolean saveCategories(ArrayList<Category> categories) {
        try {
            box.put(categories);
            return true;
        } catch (Exception e) {}
        return false;
    }

    public Category getFirstCategory() {
        try {
            QueryBuilder<Category> qb = box.query();
            // Ordering by id with offset 0 and limit 1 gives the category with the lowest id. An
            // empty box makes get(0) throw, and the catch turns that into null.
            qb.order(CategoryInfo.idProperty);
            return qb.build().find(0L,1L).get(0);
        } catch (Exception e) {
            return null;
        }
    }
}

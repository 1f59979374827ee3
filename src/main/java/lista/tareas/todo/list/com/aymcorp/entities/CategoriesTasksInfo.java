/*
 * Holds the CategoriesTasks metadata as static finals created once: its class, its name, three
 * long properties, the cursor factory, the id getter and two relations. Each relation pairs a
 * target Info instance with the property that holds the target id, plus a getter that returns the
 * entity's ToOne. CategoriesTasks builds its ToOne fields from categoryRelation and taskRelation.
 * CategoriesTasksCursor reads the two relation property fields.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.j.g;
import io.objectbox.relation.ToOne;

public final class CategoriesTasksInfo implements io.objectbox.c_2<lista.tareas.todo.list.com.aymcorp.entities.CategoriesTasks> {
    @Override
    public Class<lista.tareas.todo.list.com.aymcorp.entities.CategoriesTasks> i() {
        return entityClass;
    }

    @Override
    public String d() {
        return "CategoriesTasks";
    }

    /**
     * Returns 3, the same value given first to CategoriesTasks in ObjectBoxModel.buildModelBytes.
     */
    @Override
    public int g() {
        return 3;
    }

    @Override
    public io.objectbox.j.a_2<CategoriesTasks> e() {
        return cursorFactory;
    }

    @Override
    public io.objectbox.j.b_2<CategoriesTasks> f() {
        return idGetter;
    }

    public static final Class<CategoriesTasks> entityClass = CategoriesTasks.class;

    public static final io.objectbox.j.a_2<CategoriesTasks> cursorFactory = new CategoriesTasksCursor.CategoriesTasksCursorFactory();
    static final CategoriesTasksInfo.CategoriesTasksIdGetter idGetter = new CategoriesTasksInfo.CategoriesTasksIdGetter();
    /**
     * The property and relation fields below receive instance by its simple name, so it has to be
     * declared above them.
     */
    public final static CategoriesTasksInfo instance = new CategoriesTasksInfo();

    public final static io.objectbox.h<CategoriesTasks> idProperty = new io.objectbox.h<CategoriesTasks>(instance, 0, 1, long.class, "id", true, "id");

    /**
     * The third arguments 2 and 3 equal the numbers given first to categoryId and taskId in
     * ObjectBoxModel.
     */
    public final static io.objectbox.h<CategoriesTasks> categoryIdProperty = new io.objectbox.h<CategoriesTasks>(instance, 1, 2, long.class, "categoryId", true);
    public final static io.objectbox.h<CategoriesTasks> taskIdProperty = new io.objectbox.h<CategoriesTasks>(instance, 2, 3, long.class, "taskId", true);

    @Override
    public io.objectbox.h<CategoriesTasks>[] h() {
        return allProperties;
    }

    @SuppressWarnings("unchecked") public final static io.objectbox.h<CategoriesTasks>[] allProperties = new io.objectbox.h[]{
            idProperty,
            categoryIdProperty,
            taskIdProperty,
    };

    /**
     * Points at CategoryInfo.instance and reuses categoryIdProperty, which is declared above and
     * so already set.
     */
    public final static io.objectbox.relation.b_2<CategoriesTasks, Category> categoryRelation = new io.objectbox.relation.b_2<CategoriesTasks, Category>(instance, CategoryInfo.instance,
            CategoriesTasksInfo.categoryIdProperty,
            new g<CategoriesTasks>() {
                @Override
                public ToOne<Category> a(CategoriesTasks entity) {
                    return entity.getCategory();
                }
            });

    public final static io.objectbox.relation.b_2<CategoriesTasks, Task> taskRelation = new io.objectbox.relation.b_2<CategoriesTasks, Task>(instance, TaskInfo.instance,
            CategoriesTasksInfo.taskIdProperty,
            new g<CategoriesTasks>() {
                @Override
                public ToOne<Task> a(CategoriesTasks entity) {
                    return entity.getTask();
                }
            });


    /**
     * Reads the id straight from the entity; CategoriesTasksCursor.a returns this value.
     */
    static final class CategoriesTasksIdGetter implements io.objectbox.j.b_2<CategoriesTasks> {
        @Override
        public long a(CategoriesTasks object) {
            return object.getId();
        }
    }

}

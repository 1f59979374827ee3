/*
 * Holds Category metadata as static finals: the class, the name "Category", three properties, the
 * cursor factory and the id getter, each returned by an overridden method. CategoryCursor reads
 * nombreProperty and defProperty. CategoriesTasksInfo points its category relation at instance.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

public final class CategoryInfo implements io.objectbox.c_2<lista.tareas.todo.list.com.aymcorp.entities.Category> {
    @Override
    public Class<lista.tareas.todo.list.com.aymcorp.entities.Category> i() {
        return entityClass;
    }

    @Override
    public String d() {
        return "Category";
    }

    /**
     * Returns 4, the same value given first to Category in ObjectBoxModel.buildModelBytes.
     */
    @Override
    public int g() {
        return 4;
    }

    @Override
    public io.objectbox.j.a_2<Category> e() {
        return cursorFactory;
    }

    @Override
    public io.objectbox.j.b_2<Category> f() {
        return idGetter;
    }

    public static final Class<Category> entityClass = Category.class;

    public static final io.objectbox.j.a_2<Category> cursorFactory = new CategoryCursor.CategoryCursorFactory();
    static final CategoryInfo.CategoryIdGetter idGetter = new CategoryInfo.CategoryIdGetter();
    /**
     * The properties below receive instance by its simple name, so it is declared above them.
     */
    public final static CategoryInfo instance = new CategoryInfo();

    public final static io.objectbox.h<Category> idProperty = new io.objectbox.h<Category>(instance, 0, 1, long.class, "id", true, "id");
    /**
     * The third arguments 2 and 3 equal the first numbers given to nombre and def in
     * ObjectBoxModel.
     */
    public final static io.objectbox.h<Category> nombreProperty = new io.objectbox.h<Category>(instance, 1, 2, String.class, "nombre");
    public final static io.objectbox.h<Category> defProperty = new io.objectbox.h<Category>(instance, 2, 3, boolean.class, "def");

    @Override
    public io.objectbox.h<Category>[] h() {
        return allProperties;
    }

    @SuppressWarnings("unchecked") public final static io.objectbox.h<Category>[] allProperties = new io.objectbox.h[]{
            idProperty,
            nombreProperty,
            defProperty,
    };


    static final class CategoryIdGetter implements io.objectbox.j.b_2<Category> {
        @Override
        public long a(Category object) {
            return object.getId();
        }
    }
}

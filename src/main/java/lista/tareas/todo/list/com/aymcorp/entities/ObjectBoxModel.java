/*
 * Builds the store model. createModel wraps the bytes from buildModelBytes in a BoxStoreBuilder
 * and registers the four Info instances. buildModelBytes feeds one model builder entity by entity,
 * each with its properties in order, and returns the bytes it yields. The first number given to
 * each entity equals what its Info class returns from g. The first number given to each property
 * equals the third argument of that property in its Info class.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.f_2;

public class ObjectBoxModel {

    /**
     * The four entities are registered in the same order they are listed in buildModelBytes.
     */
    public static io.objectbox.BoxStoreBuilder createModel() {
        io.objectbox.BoxStoreBuilder modelBuilder = new io.objectbox.BoxStoreBuilder(buildModelBytes());
        modelBuilder.entity(CategoriesTasksInfo.instance);
        modelBuilder.entity(CategoryInfo.instance);
        modelBuilder.entity(OptionsInfo.instance);
        modelBuilder.entity(TaskInfo.instance);
        return modelBuilder;
    }

    // Serialized model: entity, property and relation ids with their uids and flags
    private static byte[] buildModelBytes() {
        f_2 modelBuilder = new f_2();
        // These numbers repeat the pair given to the Category entity and the second pair on the
        // taskId property below.
        modelBuilder.a(4, 5193289926983337594L);
        modelBuilder.b(2, 6883890495826451158L);
        modelBuilder.c(0, 0L);

        f_2.a_2 entityBuilder = modelBuilder.a("CategoriesTasks");
        entityBuilder.a(3, 5341757156481874398L);
        entityBuilder.b(3, 2564644238495280506L);
        entityBuilder.a(1);
        f_2.b_2 propertyBuilder = entityBuilder.a("id", 6);
        propertyBuilder.a(1, 7687396504495570766L);
        propertyBuilder.a(5);
        // The strings name the target entity and the ToOne field: "Category" equals the name
        // CategoryInfo returns, and "category" is the field in CategoriesTasks.
        propertyBuilder = entityBuilder.a("categoryId", "Category", "category", 11);
        propertyBuilder.a(2, 1955144435302376471L);
        propertyBuilder.a(1548);
        propertyBuilder.b(1, 6307583376116192738L);

        // Same shape as categoryId, pointing at "Task" and the task field; its pairs repeat the
        // ones on the entity line and at the top of the builder.
        propertyBuilder = entityBuilder.a("taskId", "Task", "task", 11);
        propertyBuilder.a(3, 2564644238495280506L);
        propertyBuilder.a(1548);
        propertyBuilder.b(2, 6883890495826451158L);
        entityBuilder.b();

        entityBuilder = modelBuilder.a("Category");
        entityBuilder.a(4, 5193289926983337594L);
        // The pair repeats the numbers on def, the last Category property added.
        entityBuilder.b(3, 1496525763245064831L);
        entityBuilder.a(1);
        propertyBuilder = entityBuilder.a("id", 6);
        propertyBuilder.a(1, 5479362289335676685L);
        propertyBuilder.a(5);
        propertyBuilder = entityBuilder.a("nombre", 9);
        propertyBuilder.a(2, 782721773331881264L);
        propertyBuilder = entityBuilder.a("def", 1);
        propertyBuilder.a(3, 1496525763245064831L);
        propertyBuilder.a(4);
        entityBuilder.b();

        entityBuilder = modelBuilder.a("Options");
        entityBuilder.a(2, 2439859057601193194L);
        entityBuilder.b(3, 7684829936089376088L);
        entityBuilder.a(1);
        propertyBuilder = entityBuilder.a("id", 6);
        propertyBuilder.a(1, 8043559581966732434L);
        propertyBuilder.a(5);
        // The stored names are option_key and option_value, the same strings OptionsInfo uses.
        propertyBuilder = entityBuilder.a("option_key", 9);
        propertyBuilder.a(2, 3218109716566906939L);
        propertyBuilder = entityBuilder.a("option_value", 9);
        propertyBuilder.a(3, 7684829936089376088L);
        entityBuilder.b();

        entityBuilder = modelBuilder.a("Task");
        entityBuilder.a(1, 196263195714123247L);
        // The pair repeats the one on realizada, the last of Task's six properties.
        entityBuilder.b(6, 6160252695815064025L);
        entityBuilder.a(1);
        propertyBuilder = entityBuilder.a("id", 6);
        propertyBuilder.a(1, 4897110154096203312L);
        propertyBuilder.a(5);
        propertyBuilder = entityBuilder.a("texto", 9);
        propertyBuilder.a(2, 923303893550359360L);
        propertyBuilder = entityBuilder.a("date", 9);
        propertyBuilder.a(3, 1870449738443454762L);
        propertyBuilder = entityBuilder.a("hour", 9);
        propertyBuilder.a(4, 6829172869036924974L);
        propertyBuilder = entityBuilder.a("prioridad", 7);
        propertyBuilder.a(5, 3824426407891741723L);
        propertyBuilder.a(4);
        propertyBuilder = entityBuilder.a("realizada", 1);
        propertyBuilder.a(6, 6160252695815064025L);
        propertyBuilder.a(4);
        entityBuilder.b();

        return modelBuilder.a();
    }
}

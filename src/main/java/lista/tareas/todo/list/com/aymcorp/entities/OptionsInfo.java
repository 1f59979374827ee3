/*
 * Holds Options metadata as static finals: the class, the name "Options", three properties, the
 * cursor factory and the id getter, each returned by an overridden method. OptionsCursor reads
 * optionKeyProperty and optionValueProperty.
 */
package lista.tareas.todo.list.com.aymcorp.entities;

import io.objectbox.h;

public final class OptionsInfo implements io.objectbox.c_2<lista.tareas.todo.list.com.aymcorp.entities.Options> {
    @Override
    public Class<lista.tareas.todo.list.com.aymcorp.entities.Options> i() {
        return entityClass;
    }

    @Override
    public String d() {
        return "Options";
    }

    /**
     * Returns 2, the same value given first to Options in ObjectBoxModel.buildModelBytes.
     */
    @Override
    public int g() {
        return 2;
    }

    @Override
    public io.objectbox.j.a_2<Options> e() {
        return cursorFactory;
    }

    @Override
    public io.objectbox.j.b_2<Options> f() {
        return idGetter;
    }

    public static final Class<Options> entityClass = Options.class;

    public static final io.objectbox.j.a_2<Options> cursorFactory = new OptionsCursor.OptionsCursorFactory();
    static final OptionsIdGetter idGetter = new OptionsIdGetter();
    /**
     * The properties below receive instance by its simple name, so it is declared above them.
     */
    public final static OptionsInfo instance = new OptionsInfo();

    public final static h<Options> idProperty = new h<Options>(instance, 0, 1, long.class, "id", true, "id");
    /**
     * The stored names option_key and option_value match the strings in ObjectBoxModel, not the
     * Java accessor names.
     */
    public final static h<Options> optionKeyProperty = new h<Options>(instance, 1, 2, String.class, "option_key");
    public final static h<Options> optionValueProperty = new h<Options>(instance, 2, 3, String.class, "option_value");

    @Override
    public h<Options>[] h() {
        return allProperties;
    }

    @SuppressWarnings("unchecked") public final static h<Options>[] allProperties = new h[]{
            idProperty,
            optionKeyProperty,
            optionValueProperty,

    };


    static final class OptionsIdGetter implements io.objectbox.j.b_2<Options> {
        @Override
        public long a(Options object) {
            return object.getId();
        }
    }

}

package io.objectbox;

/**
 * Stand-in for ObjectBox's entity info: class, name, entity id, cursor factory, id getter and
 * properties of one entity.
 */
public interface c_2<T> {
    Class<T> i();

    String d();

    int g();

    io.objectbox.j.a_2<T> e();

    io.objectbox.j.b_2<T> f();

    h<T>[] h();
}

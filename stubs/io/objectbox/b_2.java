package io.objectbox;

/**
 * Stand-in for the builder ObjectBoxModel creates: a BoxStoreBuilder that registers the entity
 * infos. The model bytes are taken but not read: the infos carry all the store needs.
 */
public class b_2 extends BoxStoreBuilder {
    public b_2(byte[] model) {
    }

    public void a(c_2<?> info) {
        infos.add(info);
    }
}

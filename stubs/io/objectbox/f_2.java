package io.objectbox;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ObjectBox's model builder: writes what ObjectBoxModel gives it as FlatBuffers
 * tables through the first commit's io.objectbox.k helpers. The model is the 7-slot k.c_2 (its
 * three id+uid slots take the last entity, index and relation ids), an entity the 9-slot k.d_2 and
 * a property the 8-slot k.b_2, the only table with three string slots (name, target entity, ToOne
 * name).
 */
public class f_2 {
    private final FlatBufferBuilder fb = new FlatBufferBuilder();
    private final List<Integer> entities = new ArrayList<>();
    private final long[] last = new long[6];

    public void a(int id, long uid) { last[0] = id; last[1] = uid; }
    public void b(int id, long uid) { last[2] = id; last[3] = uid; }
    public void c(int id, long uid) { last[4] = id; last[5] = uid; }

    public a_2 a(String name) {
        return new a_2(name);
    }

    public byte[] a() {
        int vector = fb.createVectorOfTables(entities.stream().mapToInt(Integer::intValue).toArray());
        io.objectbox.k.c_2.b(fb);
        io.objectbox.k.c_2.a(fb, vector);
        io.objectbox.k.c_2.c(fb, idUid(last[0], last[1]));
        io.objectbox.k.c_2.d(fb, idUid(last[2], last[3]));
        io.objectbox.k.c_2.e(fb, idUid(last[4], last[5]));
        fb.finish(io.objectbox.k.c_2.a(fb));
        return fb.sizedByteArray();
    }

    // Structs are written inline, right before the table slot that takes them.
    private int idUid(long id, long uid) {
        return io.objectbox.k.a_2.a(fb, id, uid);
    }

    /** One entity; its properties and itself are written when b() ends it. */
    public class a_2 {
        private final String name;
        private final long[] ids = new long[4];
        private int flags;
        private final List<b_2> properties = new ArrayList<>();

        a_2(String name) {
            this.name = name;
        }

        public void a(int id, long uid) { ids[0] = id; ids[1] = uid; }
        public void b(int id, long uid) { ids[2] = id; ids[3] = uid; }
        public void a(int flags) { this.flags = flags; }

        public b_2 a(String name, int type) {
            return a(name, null, null, type);
        }

        public b_2 a(String name, String target, String targetName, int type) {
            b_2 property = new b_2(name, target, targetName, type);
            properties.add(property);
            return property;
        }

        public void b() {
            int[] tables = new int[properties.size()];
            for (int i = 0; i < tables.length; i++) {
                tables[i] = properties.get(i).write();
            }
            int nameOffset = fb.createString(name);
            int vector = fb.createVectorOfTables(tables);
            io.objectbox.k.d_2.b(fb);
            io.objectbox.k.d_2.a(fb, nameOffset);
            io.objectbox.k.d_2.b(fb, vector);
            io.objectbox.k.d_2.c(fb, idUid(ids[0], ids[1]));
            io.objectbox.k.d_2.e(fb, idUid(ids[2], ids[3]));
            io.objectbox.k.d_2.a(fb, (long) flags);
            entities.add(io.objectbox.k.d_2.a(fb));
        }
    }

    /** One property, kept until its entity is written. */
    public class b_2 {
        private final String name;
        private final String target;
        private final String targetName;
        private final int type;
        private final long[] ids = new long[4];
        private int flags;

        b_2(String name, String target, String targetName, int type) {
            this.name = name;
            this.target = target;
            this.targetName = targetName;
            this.type = type;
        }

        public void a(int id, long uid) { ids[0] = id; ids[1] = uid; }
        public void b(int id, long uid) { ids[2] = id; ids[3] = uid; }
        public void a(int flags) { this.flags = flags; }

        int write() {
            int nameOffset = fb.createString(name);
            int targetOffset = target == null ? 0 : fb.createString(target);
            int targetNameOffset = targetName == null ? 0 : fb.createString(targetName);
            io.objectbox.k.b_2.b(fb);
            io.objectbox.k.b_2.b(fb, nameOffset);
            io.objectbox.k.b_2.c(fb, targetOffset);
            io.objectbox.k.b_2.d(fb, targetNameOffset);
            io.objectbox.k.b_2.e(fb, idUid(ids[0], ids[1]));
            if (ids[2] != 0) {
                io.objectbox.k.b_2.a(fb, idUid(ids[2], ids[3]));
            }
            io.objectbox.k.b_2.a(fb, (long) flags);
            io.objectbox.k.b_2.b(fb, (long) type);
            return io.objectbox.k.b_2.a(fb);
        }
    }
}

package b.a.c;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Stand-in for the obfuscated FlatBuffers builder the io.objectbox.k helpers call: each short name
 * hands on to flatbuffers-java's FlatBufferBuilder.
 */
public class a_2 extends FlatBufferBuilder {
    public void a(int size, int additionalBytes) { prep(size, additionalBytes); }
    public void b(long x) { putLong(x); }
    public void e(int byteSize) { pad(byteSize); }
    public void f(int x) { putInt(x); }
    public int e() { return offset(); }
    public void h(int numFields) { startTable(numFields); }
    public int a() { return endTable(); }
    public void a(int slot, int x, int d) { addInt(slot, x, d); }
    public void a(int slot, long x, long d) { addLong(slot, x, d); }
    public void a(int slot, short x, int d) { addShort(slot, x, d); }
    public void b(int slot, int x, int d) { addStruct(slot, x, d); }
    public void c(int slot, int x, int d) { addOffset(slot, x, d); }
}

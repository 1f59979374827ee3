package b.a.c;

/**
 * Stand-in for the obfuscated FlatBuffers table base: flatbuffers-java's Table.
 */
public class c_2 extends com.google.flatbuffers.Table {
}

package b.a.c;

/**
 * Stand-in for the obfuscated FlatBuffers struct base: flatbuffers-java's Struct.
 */
public class b_2 extends com.google.flatbuffers.Struct {
}

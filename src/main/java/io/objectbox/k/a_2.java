/*
 * Writes a 16-byte FlatBuffers struct: the first id truncated to int, four pad bytes, then the
 * second id as a long.
 */
package io.objectbox.k;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

public final class a_2 extends Struct {
  public static int a(FlatBufferBuilder builder, long id, long id1) {
    builder.prep(8, 16);
    builder.putLong(id1);
    builder.pad(4);
    builder.putInt((int) (id));
    return builder.offset();
  }
}

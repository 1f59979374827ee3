/*
 * Builds a seven-slot FlatBuffers table in the same pattern. b(builder) starts it, the setters
 * fill slots, and a(builder) ends it and returns its offset. Targets for the offset slots 0 and 3
 * must exist before the table starts. Struct slots 1, 2 and 4 must each be written immediately
 * before being added.
 */
package io.objectbox.k;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class c_2 extends Table {
  public static int a(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void a(FlatBufferBuilder builder, int slot0Offset) { builder.addOffset(0, slot0Offset, 0); }
  /**
   * The cast keeps only the low 32 bits of the id.
   */
  public static void a(FlatBufferBuilder builder, long slot5Id) { builder.addInt(5, (int) (slot5Id), 0); }
  public static void b(FlatBufferBuilder builder) { builder.startTable(7); }
  public static void b(FlatBufferBuilder builder, int slot3Offset) { builder.addOffset(3, slot3Offset, 0); }
  public static void c(FlatBufferBuilder builder, int slot1Offset) { builder.addStruct(1, slot1Offset, 0); }
  public static void d(FlatBufferBuilder builder, int slot2Offset) { builder.addStruct(2, slot2Offset, 0); }
  public static void e(FlatBufferBuilder builder, int slot4Offset) { builder.addStruct(4, slot4Offset, 0); }
}

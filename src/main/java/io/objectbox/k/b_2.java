/*
 * Static helpers that build one FlatBuffers table with eight slots. Call b(builder) to start it,
 * then any slot setters, then a(builder) to close it and get the table offset. Strings or tables
 * used by the offset slots 4, 5 and 7 must be built before the table starts. A struct for slot 1
 * or 3 must be written just before it is added, because FlatBuffers stores structs inline.
 */
package io.objectbox.k;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class b_2 extends Table {
  public static int a(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void a(FlatBufferBuilder builder, int slot3Offset) { builder.addStruct(3, slot3Offset, 0); }
  /**
   * Only the low 32 bits of the id are stored.
   */
  public static void a(FlatBufferBuilder builder, long slot0Id) { builder.addInt(0, (int) (slot0Id), 0); }
  public static void b(FlatBufferBuilder builder) { builder.startTable(8); }
  public static void b(FlatBufferBuilder builder, int slot4Offset) { builder.addOffset(4, slot4Offset, 0); }
  public static void b(FlatBufferBuilder builder, long slot2Position) { builder.addLong(2, slot2Position, 0L); }
  public static void c(FlatBufferBuilder builder, int slot5Offset) { builder.addOffset(5, slot5Offset, 0); }
  public static void d(FlatBufferBuilder builder, int slot7Offset) { builder.addOffset(7, slot7Offset, 0); }
  public static void e(FlatBufferBuilder builder, int slot1Offset) { builder.addStruct(1, slot1Offset, 0); }
}

/*
 * Builds a nine-slot FlatBuffers table. b(builder) opens it and a(builder) closes it and returns
 * the offset, with the slot setters called in between. Offset slots 0 and 4 need their targets
 * built before the table opens. Struct slots 1, 5, 6 and 7 must be written right before their add
 * call, since structs are stored inline.
 */
package io.objectbox.k;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class d_2 extends Table {
  public static int a(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void a(FlatBufferBuilder builder, int slot0Offset) { builder.addOffset(0, slot0Offset, 0); }
  /**
   * The id is cast to int, so only its low 32 bits survive.
   */
  public static void a(FlatBufferBuilder builder, long slot3Id) { builder.addInt(3, (int) (slot3Id), 0); }
  public static void b(FlatBufferBuilder builder) { builder.startTable(9); }
  public static void b(FlatBufferBuilder builder, int slot4Offset) { builder.addOffset(4, slot4Offset, 0); }
  /**
   * Like slot 3, slot 8 keeps only the low 32 bits.
   */
  public static void b(FlatBufferBuilder builder, long slot8Id) { builder.addInt(8, (int) (slot8Id), 0); }
  public static void c(FlatBufferBuilder builder, int slot1Offset) { builder.addStruct(1, slot1Offset, 0); }
  public static void d(FlatBufferBuilder builder, int slot7Offset) { builder.addStruct(7, slot7Offset, 0); }
  public static void e(FlatBufferBuilder builder, int slot5Offset) { builder.addStruct(5, slot5Offset, 0); }
  /**
   * Narrowing to short wraps any value outside -32768 to 32767.
   */
  public static void f(FlatBufferBuilder builder, int slot2Short) { builder.addShort(2, (short) (slot2Short), 0); }
  public static void g(FlatBufferBuilder builder, int slot6Offset) { builder.addStruct(6, slot6Offset, 0); }
}

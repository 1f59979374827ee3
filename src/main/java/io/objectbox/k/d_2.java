package io.objectbox.k;

public final class d_2 extends b.a.c.c_2 {
  public static int a(b.a.c.a_2 builder) {
    return builder.a();
  }

  public static void a(b.a.c.a_2 builder, int slot0Offset) { builder.c(0, slot0Offset, 0); }
  public static void a(b.a.c.a_2 builder, long slot3Id) { builder.a(3, (int) (slot3Id), 0); }
  /**
   * Starts a table with 9 field slots, numbered 0 to 8.
   */
  public static void b(b.a.c.a_2 builder) { builder.h(9); }
  public static void b(b.a.c.a_2 builder, int slot4Offset) { builder.c(4, slot4Offset, 0); }
  /**
   * Slots 3 and 8 keep only the low 32 bits of the given id.
   */
  public static void b(b.a.c.a_2 builder, long slot8Id) { builder.a(8, (int) (slot8Id), 0); }
  public static void c(b.a.c.a_2 builder, int slot1Offset) { builder.b(1, slot1Offset, 0); }
  public static void d(b.a.c.a_2 builder, int slot7Offset) { builder.b(7, slot7Offset, 0); }
  public static void e(b.a.c.a_2 builder, int slot5Offset) { builder.b(5, slot5Offset, 0); }
  /**
   * The int is narrowed to a short, so values outside -32768..32767 wrap.
   */
  public static void f(b.a.c.a_2 builder, int slot2Short) { builder.a(2, (short) (slot2Short), 0); }
  public static void g(b.a.c.a_2 builder, int slot6Offset) { builder.b(6, slot6Offset, 0); }
}

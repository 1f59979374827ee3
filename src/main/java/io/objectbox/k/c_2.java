package io.objectbox.k;

public final class c_2 extends b.a.c.c_2 {
  public static int a(b.a.c.a_2 builder) {
    return builder.a();
  }

  public static void a(b.a.c.a_2 builder, int slot0Offset) { builder.c(0, slot0Offset, 0); }
  /**
   * Slot 5 keeps only the low 32 bits of the id.
   */
  public static void a(b.a.c.a_2 builder, long slot5Id) { builder.a(5, (int) (slot5Id), 0); }
  /**
   * Starts a table with 7 field slots, numbered 0 to 6.
   */
  public static void b(b.a.c.a_2 builder) { builder.h(7); }
  public static void b(b.a.c.a_2 builder, int slot3Offset) { builder.c(3, slot3Offset, 0); }
  public static void c(b.a.c.a_2 builder, int slot1Offset) { builder.b(1, slot1Offset, 0); }
  public static void d(b.a.c.a_2 builder, int slot2Offset) { builder.b(2, slot2Offset, 0); }
  public static void e(b.a.c.a_2 builder, int slot4Offset) { builder.b(4, slot4Offset, 0); }
}

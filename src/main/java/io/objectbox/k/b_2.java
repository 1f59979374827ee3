package io.objectbox.k;

public final class b_2 extends b.a.c.c_2 {
  public static int a(b.a.c.a_2 builder) {
    return builder.a();
  }

  /**
   * Builder helpers for an 8-slot table; every add must fall between the start call and the end
   * call on the same builder.
   */
  public static void a(b.a.c.a_2 builder, int slot3Offset) { builder.b(3, slot3Offset, 0); }
  /**
   * The id is cut to an int, so values above the int range lose their high bits.
   */
  public static void a(b.a.c.a_2 builder, long slot0Id) { builder.a(0, (int) (slot0Id), 0); }
  /**
   * Starts a table with 8 field slots; slot numbers used below must stay under 8.
   */
  public static void b(b.a.c.a_2 builder) { builder.h(8); }
  public static void b(b.a.c.a_2 builder, int slot4Offset) { builder.c(4, slot4Offset, 0); }
  public static void b(b.a.c.a_2 builder, long slot2Position) { builder.a(2, slot2Position, 0L); }
  public static void c(b.a.c.a_2 builder, int slot5Offset) { builder.c(5, slot5Offset, 0); }
  public static void d(b.a.c.a_2 builder, int slot7Offset) { builder.c(7, slot7Offset, 0); }
  public static void e(b.a.c.a_2 builder, int slot1Offset) { builder.b(1, slot1Offset, 0); }
}

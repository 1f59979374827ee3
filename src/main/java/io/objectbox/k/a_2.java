package io.objectbox.k;

/**
 * Builds an inline struct of two values rather than a table; the builder is prepared for 16 bytes
 * aligned to 8 first.
 */
public final class a_2 extends b.a.c.b_2 {
  public static int a(b.a.c.a_2 builder, long id, long id1) {
    // The long is written before the int because the builder fills backwards, so the 4 bytes of
    // padding keep the long 8-byte aligned.
    builder.a(8, 16);
    builder.b(id1);
    builder.e(4);
    builder.f((int) (id));
    return builder.e();
  }
}

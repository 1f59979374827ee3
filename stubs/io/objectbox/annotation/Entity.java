package io.objectbox.annotation;

/**
 * Stand-in for ObjectBox's @Entity marker; the store finds entities through their infos instead.
 */
public @interface Entity {
}

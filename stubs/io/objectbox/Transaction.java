package io.objectbox;

/**
 * Stand-in for ObjectBox's Transaction: the store locks itself instead, so this carries nothing.
 */
public class Transaction {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package app.core.base;

public final class ReservedHolder {
}

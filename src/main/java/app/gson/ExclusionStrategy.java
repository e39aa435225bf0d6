/*
 * Declares two skip tests: one over a FieldAttributes view of a field, one over a Class.
 */
package app.gson;

public interface ExclusionStrategy {

    boolean shouldSkipField(FieldAttributes f);

    boolean shouldSkipClass(Class<?> clazz);


}

package app.gson;


import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

/**
 * Runtime view of a {@link Field}.
 * <p/>
 * This class is immutable; however, the values returned by some calls may be mutable (e.g.
 * annotations).
 */
public final class FieldAttributes {

    public final Field field;


    public FieldAttributes(Field f) {
        // A null field is rejected here rather than on first use.
        java.util.Objects.requireNonNull(f);
        this.field = f;
    }

    /**
     * @return the declaring Class that contains this field
     */
    public Class<?> getDeclaringClass() {
        return field.getDeclaringClass();
    }

    /**
     * @return the name of the field
     */
    public String getName() {
        return field.getName();
    }

    /**
     * @return the specific type information for this field
     */
    public Type getDeclaredType() {
        // Keeps type arguments, e.g. List<String>, where getDeclaredClass gives only List.
        return field.getGenericType();
    }

    /**
     * @return the "static" Class object that represents just the type declared for this field
     */
    public Class<?> getDeclaredClass() {
        return field.getType();
    }

    /**
     * @return the annotation if the field is annotated by the provided annotation type, else null
     */
    public <T extends Annotation> T getAnnotation(Class<T> annotation) {
        return field.getAnnotation(annotation);
    }

    /**
     * @return true if the field has the {@code synthetic} flag set
     */
    public boolean isSynthetic() {
        return field.isSynthetic();
    }

    /**
     * Returns true if the field is declared with the {@code modifier}
     * <p/>
     * {@code int modifier = Modifier.PUBLIC | MODIFIER.STATIC;} {@code attributes.hasModifier(modifier) } returns
     * {@code true} iff the field is both public and static.
     *
     * @param modifier compare against {@link java.lang.reflect.Modifier} constants
     */
    public boolean hasModifier(int modifier) {
        // True when any one of the given bits is set. PUBLIC | STATIC therefore also matches a
        // field that is only public.
        return (field.getModifiers() & modifier) != 0;
    }


    /**
     * @return the value of this field in {@code objectToGetValueFrom}
     * @throws IllegalAccessException if the field is not accessible
     */
    public Object getValue(Object objectToGetValueFrom) throws IllegalAccessException {
        // For a static field the argument is ignored. Without setAccessible, a non-public field
        // throws IllegalAccessException.
        return field.get(objectToGetValueFrom);
    }


    /**
     * @return all annotations on this field
     */
    public Collection<Annotation> getAnnotations() {
        // A fixed-size list: add or remove throws UnsupportedOperationException.
        return Arrays.asList(this.field.getAnnotations());
    }

}

/*
 * Declares one method that maps a reflected Field to a String name.
 */
package app.gson;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {

    String translateName(Field f);

}

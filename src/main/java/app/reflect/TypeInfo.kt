/*
 * Pairs one parameterized supertype with its type variables, matched by index.
 */
package app.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.TypeVariable

class TypeInfo {
    var type: ParameterizedType? = null
    var typeParameters: Array<out TypeVariable<*>>? = null
}

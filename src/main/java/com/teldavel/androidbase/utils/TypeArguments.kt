package com.teldavel.androidbase.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

object TypeArguments {

    /**
     * The class bound to the type parameter [name] of [base] by the class of [obj], followed through
     * every generic superclass in between.
     */
    fun resolveClass(obj: Any, base: Class<*>, name: String): Class<*> {
        val bound = HashMap<TypeVariable<*>, Type>()
        var cls: Class<*> = obj.javaClass
        while (cls != base) {
            val superType = cls.genericSuperclass
            if (superType is ParameterizedType) {
                val params = (superType.rawType as Class<*>).typeParameters
                superType.actualTypeArguments.forEachIndexed { i, arg ->
                    bound[params[i]] = (arg as? TypeVariable<*>)?.let { bound[it] } ?: arg
                }
            }
            cls = cls.superclass ?: throw IllegalArgumentException("${obj.javaClass} does not extend $base")
        }
        val variable = base.typeParameters.first { it.name == name }
        return when (val type = bound[variable]) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            else -> throw IllegalStateException("$name of $base is not bound to a class by ${obj.javaClass}")
        }
    }
}

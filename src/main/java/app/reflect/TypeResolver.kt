package app.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.TypeVariable

/**
 * Find the actual type for one type variable declared in the super classes
 * of the receiver, up to finalSuperClazz.
 */
fun Any.findTypeArgument(
    finalSuperClazz: Class<*>,
    tName: String,
): Class<*>? {
    val hierarchy: ArrayList<TypeInfo> = arrayListOf()
    collectSuperTypes(hierarchy, javaClass, finalSuperClazz)
    return resolveVariable(hierarchy, tName)
}

/**
 * Collect super class type info from current class to finalSuperClazz.
 * Stops early when a super class is not parameterized.
 */
fun collectSuperTypes(
    hierarchy: ArrayList<TypeInfo>,
    currentClass: Class<*>,
    finalSuperClazz: Class<*>,
) {
    // first, find super class of currentClass
    val superClazz: Class<*> = currentClass.superclass
    // [Note] if superClazz is Object.class, skip
    if (superClazz == Any::class.java) {
        return
    }
    val parameterizedType = try {
        // Throws ClassCastException when the superclass is not parameterized, which ends the walk.
        currentClass.getGenericSuperclass() as ParameterizedType
    } catch (ex: Exception) {
        return
    }

    // Declared variables of the superclass; their order matches actualTypeArguments above.
    val typeParameters = currentClass.getSuperclass().typeParameters

    hierarchy.add(TypeInfo().also { tyInfo ->
        tyInfo.type = parameterizedType
        tyInfo.typeParameters = typeParameters
    })

    // Checked after adding, so the entry for finalSuperClazz itself is included.
    if (superClazz == finalSuperClazz) {
        return
    }

    collectSuperTypes(hierarchy, superClazz, finalSuperClazz)
}

/**
 * Resolve one type variable by walking from the deepest visited super type
 * back to the start class.
 */
fun resolveVariable(hierarchy: ArrayList<TypeInfo>, tName: String): Class<*>? {
    var currentName = tName

    while (hierarchy.size > 0) {
        // Pops the deepest super type first, and a variable match becomes the subclass's variable
        // name. E.g. A : B<String>, B<T> : C<T> resolves C's variable to T, then String.
        val typeInfo = hierarchy.removeLast()
        val typeParameters = typeInfo.typeParameters!!

        var i = 0
        for (typeParameter in typeParameters) {
            if (typeParameter.name == currentName) {
                val type = typeInfo.type!!.actualTypeArguments[i]
                when (type) {
                    // if class is actually specified, it can be return
                    is Class<*> -> return type
                    // a parameterized type argument resolves to its raw class
                    is ParameterizedType -> return type.rawType as Class<*>
                    // otherwise, continue to search super class's type info
                    else -> currentName = (type as TypeVariable<*>).name
                }
            }
            i += 1
        }
    }

    return null
}

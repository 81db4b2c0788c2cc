package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/**
 * Replaces a type by a type argument; null keeps the type as it is.
 */
abstract class TypeSubstitution {
    abstract fun substitute(type: AbstractKotlinType): TypeArgument?
}

/**
 * Substitutes by the type's constructor.
 */
class MapTypeSubstitution(
    val map: Map<TypeConstructor, TypeArgument>,
    val approximateCapturedTypes: Boolean
) : TypeSubstitution() {
    override fun substitute(type: AbstractKotlinType): TypeArgument? = map[type.constructorRef]
}

/**
 * Substitutes a type parameter by the argument at its index.
 */
class IndexedTypeSubstitution(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeArgument>,
    val approximateCapturedTypes: Boolean
) : TypeSubstitution() {
    override fun substitute(type: AbstractKotlinType): TypeArgument? {
        val parameter = type.constructorRef.declarationDescriptor as? TypeParameterDescriptor ?: return null
        val index = parameter.index
        if (index < parameters.size && index < arguments.size && parameters[index].typeConstructor == parameter.typeConstructor) {
            return arguments[index]
        }
        return null
    }
}

/*
 * Maps type constructors to replacement arguments: subclasses answer per constructor, and the
 * factory builds a map-keyed or an index-based substitution from a constructor's parameters and an
 * argument list.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

abstract class TypeSubstitutor : TypeSubstitution() {
    /**
     * Final, so every subclass decides from the constructor alone; the type's own arguments are
     * not consulted here.
     */
    final override fun substitute(type: AbstractKotlinType): TypeArgument? = substituteConstructor(type.constructorRef)

    abstract fun substituteConstructor(constructorRef: TypeConstructor): TypeArgument?


    companion object Factory {
        fun create(typeConstructor: TypeConstructor, arguments: List<TypeArgument>): TypeSubstitution {
            val parameters = typeConstructor.parameters

            // A captured last parameter needs a lookup by constructor; otherwise arguments go by index
            return if (parameters.lastOrNull()?.isCapturedFromOuterDeclaration() == true) {
                // zip stops at the shorter list, so unmatched parameters get no entry, and toMap
                // keeps the last pair for a repeated constructor.
                MapTypeSubstitution(parameters.map { it.getTypeConstructor() }.zip(arguments).toMap(), false)
            } else {
                IndexedTypeSubstitution(parameters.toTypedArray(), arguments.toTypedArray(), false)
            }
        }

        fun createFromType(type: AbstractKotlinType): TypeSubstitution = create(type.constructorRef, type.arguments)
    }
}

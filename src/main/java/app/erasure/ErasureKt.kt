/*
 * Maps a Kotlin reflection type or classifier to the class it erases to on the JVM. typeErasure
 * takes the type's classifier and passes it to classifierErasure. That returns a class as is and,
 * for a type parameter, recurses into one of its upper bounds. Types without a classifier, and
 * other classifier kinds, throw.
 */
package app.erasure

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

public fun classifierErasure(classifier: KClassifier): KClass<*> =
    when (classifier) {
        is KClass<*> -> classifier
        is KTypeParameter -> {
            // Prefer the first bound that is a real class (not an interface or annotation)
            val firstClassUpperBound = classifier.upperBounds.firstOrNull { bound ->
                (bound.classifier as? KClass<*>)?.java.let { cls ->
                    cls != null && !cls.isInterface && !cls.isAnnotation
                }
            }
            when {
                firstClassUpperBound != null -> typeErasure(firstClassUpperBound)
                // This branch is reached when no bound is a non-interface, non-annotation class.
                // For example, with <T : U> and <U : Number>, T erases to Number through this
                // recursion.
                classifier.upperBounds.isNotEmpty() -> typeErasure(classifier.upperBounds.last())
                else -> Any::class
            }
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
    }

public fun typeErasure(type: KType): KClass<*> {
    val classifier = type.classifier

    return when (classifier) {
        null -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
        else -> classifierErasure(classifier)
    }
}

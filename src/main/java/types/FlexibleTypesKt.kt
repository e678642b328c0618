/*
 * Unwrap a KotlinType to read flexible bounds: a FlexibleType gives its lower or upper bound, and
 * a SimpleType serves as both.
 */
package types

public fun KotlinType.asFlexibleType(): FlexibleType = unwrap() as FlexibleType

public val KotlinType.isFlexible: Boolean get() = unwrap() is FlexibleType

public fun KotlinType.lowerBound(): SimpleType = when (val unwrap = unwrap()) {
    is FlexibleType -> unwrap.lowerBound
    is SimpleType -> unwrap
}

public fun KotlinType.upperBound(): SimpleType = when (val unwrap = unwrap()) {
    is FlexibleType -> unwrap.upperBound
    is SimpleType -> unwrap
}

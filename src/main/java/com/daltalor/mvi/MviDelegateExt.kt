/*
 * Turns objects and property references into short names, returning a fallback instead of
 * throwing.
 */
package com.daltalor.mvi

internal fun Any.resolveClassName() = this.javaClass.simpleName.let { name ->
    runCatching {
        name
            .replace("class ", "")
            .replace(" (Kotlin reflection is not available)", "")
            .substringAfterLast(".")
    }.getOrDefault("")
}

// Derives "Owner.property" from the last two dotted segments of the reference's toString()
internal fun <S, P> ((S) -> P).resolvePropertyName(): String {
    // For example, "val com.x.State.count: kotlin.Int" becomes "State.count". A name with only one
    // segment makes subList fail, which yields "unknown".
    return runCatching {
        this.toString()
            .split(" ")[1]
            .removeSuffix(":")
            .split(".")
            .let { parts -> parts.subList(fromIndex = parts.lastIndex - 1, toIndex = parts.lastIndex + 1) }
            .joinToString(".")
    }.getOrElse { "unknown" }
}

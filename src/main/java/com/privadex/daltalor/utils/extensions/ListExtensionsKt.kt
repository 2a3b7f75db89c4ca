/*
 * Returns a copy with only the first element matching the predicate transformed, or the same list
 * when none matches.
 */
package com.privadex.daltalor.utils.extensions

fun <T> List<T>.replaceFirst(predicate: (T) -> Boolean, replaceWith: (T) -> T): List<T> = let {
    val index = it.indexOfFirst(predicate)
    when (index) {
        -1 -> it
        else -> it.mapIndexed { i, value ->
            if (i == index) replaceWith(value) else value
        }.toMutableList()
    }
}

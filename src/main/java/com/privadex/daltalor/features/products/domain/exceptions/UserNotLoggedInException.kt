/*
 * A single shared Throwable with no fields; as a data object it prints as its name.
 */
package com.privadex.daltalor.features.products.domain.exceptions

data object UserNotLoggedInException : Throwable()

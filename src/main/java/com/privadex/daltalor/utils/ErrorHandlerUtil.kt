package com.privadex.daltalor.utils

import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.DaltalorExceptions

/**
 * Needs a DaltalorApp receiver in scope to resolve the fallback string.
 */
context(DaltalorApp)
fun Throwable.extractErrorMessage(): String = if (
    this is DaltalorExceptions && !exception.isNullOrEmpty()
) exception!!
else getString(R.string.something_went_wrong)

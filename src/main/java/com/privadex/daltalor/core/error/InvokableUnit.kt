package com.privadex.daltalor.core.error

/** A retry action queued with an error. */
typealias InvokableUnit = () -> Unit

/*
 * Declares one process-wide mutable Long that starts at zero.
 */
package com.daltalor.util.extensions

var lastClickTime = 0L

/*
 * Wraps an Android Context as a public read-only property; declares nothing else.
 */
package com.privadex.daltalor.features.checkout

import android.content.Context

class CheckoutDateHandler(val context: Context)

/*
 * Marker for parcelable validators, typed by the value they check.
 */
package com.daltalor.design.designsystem.template.form

import android.os.Parcelable

interface InputValidator<T>: Parcelable

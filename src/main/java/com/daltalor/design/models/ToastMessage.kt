/*
 * Pairs a Message with a ToastMessageType, and @JvmField exposes both as plain Java fields.
 */
package com.daltalor.design.models

import com.daltalor.shared.models.Message

data class ToastMessage(@JvmField val message: Message, @JvmField val type: ToastMessageType)

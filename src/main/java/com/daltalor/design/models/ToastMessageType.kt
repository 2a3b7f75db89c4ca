/*
 * Lists the two toast kinds, SUCCESS and ERROR.
 */
package com.daltalor.design.models

enum class ToastMessageType {
    SUCCESS,
    ERROR
}

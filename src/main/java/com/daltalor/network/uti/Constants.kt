/*
 * Namespace holding the empty Headers and ServerErrorCodes objects for network constants.
 */
package com.daltalor.network.uti

object Constants {
    object Headers

    object ServerErrorCodes
}

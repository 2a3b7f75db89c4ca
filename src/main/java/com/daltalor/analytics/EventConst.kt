/*
 * Declares EventConst as a singleton object with no members.
 */
package com.daltalor.analytics

object EventConst {
}

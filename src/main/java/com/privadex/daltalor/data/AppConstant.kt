/*
 * Holds only an empty companion object, so it declares no constants.
 */
package com.privadex.daltalor.data

class AppConstant {

  companion object
}

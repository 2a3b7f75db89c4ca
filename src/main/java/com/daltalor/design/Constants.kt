/*
 * Declares an empty singleton object that holds no values or members.
 */
package com.daltalor.design

object Constants

/*
 * Empty holder object for the base package's constants; it declares no members.
 */
package com.daltalor.base

object Constants

/*
 * Declares an empty factory object that holds no members.
 */
package com.daltalor.network.di.factory

object ChuckerFactory

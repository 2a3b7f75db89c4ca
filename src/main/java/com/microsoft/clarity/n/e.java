/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.microsoft.clarity.n;

public final class e {
}

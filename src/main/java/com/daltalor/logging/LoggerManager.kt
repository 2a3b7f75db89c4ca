/*
 * Logger type resolved by the global helpers; adds no members.
 */
package com.daltalor.logging

interface LoggerManager : Logger {
}

/*
 * Declares an empty interface with no members, so it defines no database operations.
 */
package com.privadex.daltalor.data.database.daos

interface AppUpdateDao

// Stand-in for Firebase Realtime Database's DatabaseError (not served here): never raised by the in-memory tree.
package com.google.firebase.database

/**
 * Has no code, message or toException, unlike Firebase's DatabaseError.
 */
class DatabaseError private constructor()

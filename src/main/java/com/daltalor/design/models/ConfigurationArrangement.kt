/*
 * Declares an empty marker interface for arrangement types, with no members.
 */
package com.daltalor.design.models

interface ConfigurationArrangement

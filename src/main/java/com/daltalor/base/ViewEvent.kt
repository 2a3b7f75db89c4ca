package com.daltalor.base

/**
 * Base class for View Events.
 *
 * Represents asynchronous events from the UI.
 * View Events are to trigger an action in the Model
 */
interface ViewEvent

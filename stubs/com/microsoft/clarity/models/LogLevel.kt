// Stand-in for Microsoft Clarity's LogLevel (not served here).
package com.microsoft.clarity.models

/**
 * Unlike Clarity, no Verbose to Error levels exist here.
 */
enum class LogLevel { None }

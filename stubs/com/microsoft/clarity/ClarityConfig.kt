// Stand-in for Microsoft Clarity's ClarityConfig (not served here): project id and log level.
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String, val logLevel: LogLevel = LogLevel.None)

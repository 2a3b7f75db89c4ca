// Stand-in for MoEngage's NotificationConfig (not served here): no push is shown, so it holds nothing.
package com.moengage.core.config

class NotificationConfig

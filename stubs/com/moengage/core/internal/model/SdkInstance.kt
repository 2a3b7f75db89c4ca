// Stand-in for MoEngage's SdkInstance (not served here): the handle of an initialised SDK.
package com.moengage.core.internal.model

class SdkInstance

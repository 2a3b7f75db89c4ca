/*
 * Counts down the given milliseconds in one-second ticks. It writes the time left into the
 * delegate's remainingTime, then 0 when finished.
 */
package com.privadex.daltalor.features.main

import android.os.CountDownTimer

class RemainingTimer(
    millis: Long,
    private val delegate: OrderReplacementDelegate,
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        delegate.remainingTime.value = millisUntilFinished
    }

    override fun onFinish() {
        delegate.remainingTime.value = 0L
    }
}

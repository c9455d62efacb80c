/*
 * Adapts CountDownTimer to lambdas. setCallbacks must be called before start for ticks and finish
 * to reach anyone, and destroy drops them so the caller's lambdas are no longer held.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import android.os.CountDownTimer

class Timer(duration: Long, interval: Long) : CountDownTimer(duration, interval) {

    private var onTickCallback: ((Long) -> Unit)? = null

    private var onFinishCallback: (() -> Unit)? = null

    fun setCallbacks(onTickCallback: (Long) -> Unit, onFinishCallback: () -> Unit) {
        this.onTickCallback = onTickCallback
        this.onFinishCallback = onFinishCallback
    }

    override fun onTick(millisUntilFinished: Long) {
        onTickCallback?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        cancel()
        onFinishCallback?.invoke()
    }

    fun destroy() {
        onTickCallback = null
        onFinishCallback = null
    }
}

package com.dalletix.AuraAndEnergyPhotoDetector.utils

class Stopwatch(
    private var onTick: ((Long) -> Unit)?,
    private var onEnd: (() -> Unit)?,
    private var TIMER_DURATION: Long,
    private var INTERVAL_DURATION: Long = 100L,
) {

    constructor(duration: Long, onEnd: () -> Unit) : this(null, onEnd, duration)

    var time: Long = 0L
        private set

    private var addition: Long = 0L
    private var timer: Timer? = null

    private fun initTimer(dur: Long = TIMER_DURATION - addition, l: Long = INTERVAL_DURATION) {
        // Ticks report the time run so far: this run's elapsed millis plus whatever time pause()
        // last saved, so a resumed run only counts down what is left.
        timer = Timer(dur, l).apply {
            setCallbacks({ millis ->
                time = dur - millis + addition
                onTick?.invoke(time)
            }, {
                onEnd?.invoke()
            })
        }
    }

    fun start() {
        time = addition
        timer?.cancel()
        initTimer()
        timer?.start()
    }

    fun pause() {
        // Saves the last reported time so ticks after the next start add it back.
        addition = time
        timer?.cancel()
    }

    fun clear() {
        time = 0L
        addition = 0L
        timer?.cancel()
    }

    fun setDuration(duration: Long) {
        // Takes effect only at the next start(); a running timer keeps its duration.
        TIMER_DURATION = duration
    }

    /**
     * Drops all callbacks so nothing is invoked after destroy.
     */
    fun destroy() {
        timer?.destroy()
        timer = null
        onTick = null
        onEnd = null
    }
}

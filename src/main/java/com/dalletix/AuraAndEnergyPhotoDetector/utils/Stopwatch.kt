/*
 * Measures elapsed time up to a set duration on top of Timer, and supports pause and resume. Each
 * start builds a fresh Timer for the time still left. Pause stores time in addition so that the
 * next start resumes from there, and clear resets both.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

const val INTERVAL_EXERCISE_DURATION = 100L

class Stopwatch(
    private var onTick: ((Long) -> Unit)?,
    private var onEnd: (() -> Unit)?,
    private var timerDuration: Long,
    private var intervalDuration: Long = INTERVAL_EXERCISE_DURATION,
) {

    constructor(duration: Long, onEnd: () -> Unit) : this(null, onEnd, duration)

    var time: Long = 0L
        private set

    private var addition: Long = 0L
    private var timer: Timer? = null

    private fun initTimer(duration: Long = timerDuration - addition, interval: Long = intervalDuration) {
        // Ticks report the time run so far: this run's elapsed millis plus whatever time pause()
        // last saved, so a resumed run only counts down what is left.
        timer = Timer(duration, interval).apply {
            setCallbacks({ millis ->
                time = duration - millis + addition
                onTick?.invoke(time)
            }, {
                onEnd?.invoke()
            })
        }
    }

    fun start() {
        time = addition
        // Cancelling first keeps a restart from leaving two timers counting at once.
        timer?.cancel()
        initTimer()
        timer?.start()
    }

    fun pause() {
        addition = time
        timer?.cancel()
    }

    fun clear() {
        time = 0L
        addition = 0L
        timer?.cancel()
    }

    fun setDuration(duration: Long) {
        timerDuration = duration
    }

    fun destroy() {
        timer?.destroy()
        timer = null
        onTick = null
        onEnd = null
    }
}

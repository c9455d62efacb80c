/*
 * Starts a Stopwatch as soon as the view model is created. Its callback posts a one-shot
 * navigation event that SplashFragment observes. stopMainTimer pauses and clears the stopwatch,
 * and onCleared destroys it along with the view model.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.SingleLiveEvent
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Stopwatch

class SplashViewModel() : ViewModel() {

    private val _navigateEvent = MutableLiveData<SingleLiveEvent<Boolean>>()

    val navigateEvent: LiveData<SingleLiveEvent<Boolean>> = _navigateEvent

    private val mainStopwatch = Stopwatch(MAIN_TIMER_MILLIS) {
        // postValue delivers the value on the main thread, so the callback need not run there.
        _navigateEvent.postValue(SingleLiveEvent(true))
    }

    init {
        startMainTimer()
    }

    private fun startMainTimer() {
        mainStopwatch.start()
    }

    fun stopMainTimer() {
        mainStopwatch.pause()
        mainStopwatch.clear()
    }

    override fun onCleared() {
        super.onCleared()
        mainStopwatch.destroy()
    }

    companion object {
        private const val MAIN_TIMER_MILLIS = 10000L
    }
}

private const val DELAY_BEFORE_SO = 10000L

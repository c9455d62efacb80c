/*
 * Holds the affirmation screen's state. It keeps a tap counter as Compose state and publishes a
 * randomly drawn affirmation from a string resource array through a replaying shared flow. It also
 * tracks a one-day countdown stored as an absolute epoch-millisecond deadline in the
 * shared-preferences repository. startTimer writes the deadline, stopTimer overwrites it with
 * zero, and getRemainingTime and isTimerRunning compute from whatever value is stored.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import android.content.Context

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository
import com.dalletix.AuraAndEnergyPhotoDetector.di.SharedPrefsRepositoryHiltDiModule

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AffirmationViewModel@Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataModule: DataManager,

    ):ViewModel() {
    private val _tapCount = mutableStateOf(0)
    val tapCount: State<Int> get() = _tapCount
    /**
     * Holds 86,400,000, one day in milliseconds. startTimer adds this to the current time.
     */
    private val defaultTimerSeconds = TimeUnit.DAYS.toMillis(ONE_DAY)
    private val sharedPreferences: SharedPrefsRepository =
        SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(context)


    /**
     * With replay = 1, the last affirmation is kept, so a collector that starts later still
     * receives it.
     */
    private val _affirmationResponse = MutableSharedFlow<String>(replay = 1)
    val affirmationResponse: SharedFlow<String> = _affirmationResponse
    /**
     * A non-null value replaces the count, for example 0 to reset it. A null value increments it,
     * for example 3 becomes 4.
     */
    fun addTapCount(value: Int? = null) {
        if (value != null) {
            _tapCount.value = value
        } else {
            _tapCount.value += 1
        }

    }
    /**
     * The action is not inspected, so any action draws a new affirmation.
     */
    fun handleAction(action: AffirmationViewAction) {
        getResponse()
    }

    fun resetAffirmationResponse() {
        // Clears the replayed affirmation, so new collectors see nothing until the next emission.
        _affirmationResponse.resetReplayCache()
    }

    fun isTimerRunning():Boolean {
        val result = getRemainingTime() > 0
     return result
    }

    private fun getResponse() {
        val affirmationList = context.resources.getStringArray(R.array.affirmation_list)
        // nextInt returns an index from 0 to size minus 1, so the array must be non-empty.
        val randomIndex = Random.nextInt(affirmationList.size)
        val randomValue = affirmationList[randomIndex]
        _affirmationResponse.tryEmit(randomValue)
    }

    fun startTimer() {
        // For example, if now is 1,000 ms, the stored deadline is 86,401,000.
        val secondsInFuture = System.currentTimeMillis() + defaultTimerSeconds
        sharedPreferences.saveCalendarValue(secondsInFuture)
    }
    fun stopTimer() {
        // A deadline of zero is always in the past, so the remaining time reads 0 and the timer
        // reports not running.
        sharedPreferences.saveCalendarValue(0)
    }

    fun getRemainingTime(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val targetTimeMillis = sharedPreferences.getCalendarValue()
        // For example, a deadline of 5,000 at a current time of 3,000 gives 2,000. A deadline that
        // has passed gives 0 rather than a negative number.
        return if (targetTimeMillis > currentTimeMillis) {
            targetTimeMillis - currentTimeMillis
        } else {
            0
        }
    }


    private fun getCurrentLocale(): Locale {
        return Locale.getDefault()
    }
    companion object {
        const val RUSSIAN = "RU"
        const val DEFAULT_LOCALE = "EN"
        const val ONE_DAY = 1L
    }

}

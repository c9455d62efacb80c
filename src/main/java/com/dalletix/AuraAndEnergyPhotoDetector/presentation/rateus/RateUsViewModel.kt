/*
 * Decides when to post a one-shot request to show the rate-us prompt. Every trigger first checks
 * the shown flag in SharedPrefsRepository and sets it after posting, so that flag is the state all
 * triggers share. The triggers are the scan count reported back through the listener registered by
 * initRateUsChecker, the longer stopwatch started when the start offer closes, and the shorter
 * one, whose callback posts only once at least three entries are counted. Construction may first
 * wipe the stored state when the reset period has passed.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.rateus

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Stopwatch
import com.brimetor.ecosystem.utils.SingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RateUsViewModel @Inject constructor(
    private val sharedPrefsRepository: SharedPrefsRepository
) : ViewModel(), SharedPrefsRepository.ScanCounterChangeCallback {

    companion object {
        private const val LOG_TAG = "RateUsViewModel"
        /**
         * Compared for equality in onScanCountChange, so with a value of 1 the first reported scan
         * triggers the event.
         */
        private const val MAX_SCAN_COUNT = 1
        private const val MAX_ENTRY_COUNT = 3
        private const val MAX_SPENT_APP_TIME = 5 * 60 * 1_000L
        private const val MAX_SPENT_APP_TIME_AFTER_CLOSE_START_OFFER = 1 * 60 * 1_000L
        /**
         * In milliseconds this is 182.625 days, the minimum gap between two resets done in init.
         */
        private const val PERIOD_BETWEEN_RESET_CONDITIONS = 15_778_800_000L
    }

    private val _showRateUsEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showRateUsEvent: LiveData<Boolean> = _showRateUsEvent
    private val stopWatchSpentAppTime = Stopwatch(MAX_SPENT_APP_TIME) {
        onStopWatchSpentAppTimeEnded()
    }
    private val stopWatchSpentAppTimeAfterCloseStartOffer = Stopwatch(MAX_SPENT_APP_TIME_AFTER_CLOSE_START_OFFER) {
        onStopWatchSpentAppTimeAfterCloseStartOfferEnded()
    }

    init {
        Log.d(LOG_TAG, "RateUsViewModel init")
        // A wipe is followed by saving the current time, so the next wipe is again a full period
        // away.
        if (checkAbilityToResetConditions()) {
            resetConditions()
            sharedPrefsRepository.saveUnixTimestampResetConditionsByMillis(
                System.currentTimeMillis()
            )
        }
    }

    fun checkAbilityToResetConditions(): Boolean {
        val currentUnixTimestamp = System.currentTimeMillis()
        val unixTimestampResetConditions = sharedPrefsRepository.getUnixTimestampResetConditions()
        // Zero is treated as never stored: the current time is saved as the starting point and no
        // reset happens on this run.
        return if (unixTimestampResetConditions == 0L) {
            sharedPrefsRepository.saveUnixTimestampResetConditionsByMillis(currentUnixTimestamp)
            false
        } else {
            // Example: with a timestamp saved at T, any launch at T plus 182.625 days or later
            // returns true.
            currentUnixTimestamp >= unixTimestampResetConditions + PERIOD_BETWEEN_RESET_CONDITIONS
        }
    }

    fun resetConditions() {
        sharedPrefsRepository.resetData()
    }

    fun initRateUsChecker() {
        Log.d(LOG_TAG, "RateUsViewModel init checker")
        sharedPrefsRepository.registerSharedPrefsListener(this)
    }

    fun onScanComplete() {
        if (sharedPrefsRepository.rateUsIsShown()) return
        sharedPrefsRepository.increaseScanCounter()
    }

    /**
     * The entry count is raised just after the shorter stopwatch starts, but that stopwatch reads
     * it only when it ends; on the third closure the count reaches 3, and the event is posted
     * after the shorter wait.
     */
    fun onStartOfferClosed() {
        if (sharedPrefsRepository.rateUsIsShown()) return
        stopWatchSpentAppTimeAfterCloseStartOffer.start()
        sharedPrefsRepository.increaseEntryCount()
        stopWatchSpentAppTime.start()
    }

    private fun onStopWatchSpentAppTimeAfterCloseStartOfferEnded() {
        if (sharedPrefsRepository.rateUsIsShown()) return
        if (sharedPrefsRepository.getEntryCount() >= MAX_ENTRY_COUNT) {
            _showRateUsEvent.postValue(true)
            sharedPrefsRepository.markRateUsHowShown()
        }
    }

    fun onStopWatchSpentAppTimeEnded() {
        if (sharedPrefsRepository.rateUsIsShown()) return
        _showRateUsEvent.postValue(true)
        sharedPrefsRepository.markRateUsHowShown()
    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no activity
     * can handle it.
     */
    fun invokeRateUS(context: Context) {
        val uri = Uri.parse("market://details?id=com.dalletix.AuraAndEnergyPhotoDetector")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.dalletix.AuraAndEnergyPhotoDetector"
                    )
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopWatchSpentAppTime.destroy()
        stopWatchSpentAppTimeAfterCloseStartOffer.destroy()
    }

    override fun onScanCountChange(count: Int) {
        if (sharedPrefsRepository.rateUsIsShown()) return
        // This is equality, not at-least: a count that passes the threshold without ever equalling
        // it posts nothing.
        if (count == MAX_SCAN_COUNT) {
            _showRateUsEvent.postValue(true)
            sharedPrefsRepository.markRateUsHowShown()
        }
    }
}

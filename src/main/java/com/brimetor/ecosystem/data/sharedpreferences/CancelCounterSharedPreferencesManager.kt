/*
 * Keeps two persistent cancel counters, one for the buy button and one for toggles, in the given
 * SharedPreferences and reports their changes to one callback. Each increase reads, adds one and
 * writes, and that write fires the registered change listener, which routes by key to the matching
 * callback method with the new count. Register before counting to receive updates.
 */
package com.brimetor.ecosystem.data.sharedpreferences

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

private const val KEY_BUTTON_CLICK_COUNT: String = "KEY_BUTTON_CLICK_COUNT"
private const val KEY_TOGGLE_CLICK_COUNT: String = "KEY_TOGGLE_CLICK_COUNT"

class CancelCounterSharedPreferencesManager(
    private val sharedPreferences: SharedPreferences
) {

    private var sharedPreferenceChangeListener: OnSharedPreferenceChangeListener? = null

    fun increaseButtonCancelCounter() {
        // A missing key reads as 0, so the first call stores 1; apply() writes to disk in the
        // background.
        val incrementedValue = sharedPreferences.getInt(KEY_BUTTON_CLICK_COUNT, 0) + 1
        sharedPreferences.edit()
            .putInt(KEY_BUTTON_CLICK_COUNT, incrementedValue)
            .apply()
    }

    fun increaseToggleCancelCounter() {
        val incrementedValue = sharedPreferences.getInt(KEY_TOGGLE_CLICK_COUNT, 0) + 1
        sharedPreferences.edit()
            .putInt(KEY_TOGGLE_CLICK_COUNT, incrementedValue)
            .apply()

    }

    fun registerCancelPurchaseCounterListener(
        callback: CancelPurchaseCallback
    ) {
        // Drops any listener from an earlier call, so only the latest callback receives changes.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
        val listener = OnSharedPreferenceChangeListener {
                // A key other than the two counters, including null, triggers no callback.
                preferences: SharedPreferences, key: String? ->

            if (key == KEY_TOGGLE_CLICK_COUNT)
                callback.onToggleCancelPurchaseCounterChanged(
                    preferences.getInt(key, 0)
                )
            if (key == KEY_BUTTON_CLICK_COUNT)
                callback.onButtonCancelPurchaseCounterChanged(
                    preferences.getInt(key, 0)
                )
        }
        // SharedPreferences keeps its listeners only weakly, so this field holds the strong
        // reference that keeps the listener alive.
        sharedPreferenceChangeListener = listener
        sharedPreferences.registerOnSharedPreferenceChangeListener(
            listener
        )
    }

    fun unregisterCancelCounterListener() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(
            sharedPreferenceChangeListener
        )
    }

}

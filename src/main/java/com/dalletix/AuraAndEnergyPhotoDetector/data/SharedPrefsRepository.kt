/*
 * Keeps app flags, counters, saved results and daily limits in one SharedPreferences instance,
 * each under a key from the companion object. Writes use apply(), which updates the in-memory
 * values at once and saves to disk later, so a read right after a write sees the new value.
 * Results are stored as one JSON list that Gson serialises or parses in full on every call.
 * Several checks compare today's date, formatted with DATE_FORMAT_REVERSE, against a stored date
 * string to allow an action once or a limited number of times per day. A listener reports
 * scan-count changes to a single callback.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data

import android.content.SharedPreferences
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SharedPrefsRepository(private val sharedPref: SharedPreferences) {
    /**
     * Held in a field because SharedPreferences keeps only weak references to its listeners.
     * Without this strong reference the listener could be collected and stop firing.
     */
    private var sharedPrefsChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? =
        null

    /**
     * Reads true until setFirstLaunch stores a value.
     */
    fun getValueFirstLaunch(): Boolean = sharedPref.getBoolean(FIRST_LAUNCH, true)

    fun setFirstLaunch(isFirstLaunch: Boolean) {
        sharedPref.edit().putBoolean(FIRST_LAUNCH, isFirstLaunch).apply()
    }

    fun getValueAIFirstLaunch(): Boolean = sharedPref.getBoolean(FIRST_AI_LAUNCH, true)

    fun setAIFirstLaunch(isFirstLaunch: Boolean) {
        sharedPref.edit().putBoolean(FIRST_AI_LAUNCH, isFirstLaunch).apply()
    }

    fun saveCalendarValue(time: Long) {
        sharedPref.edit().putLong(CALENDAR_VALUE, time).apply()
    }

    /**
     * Returns 0 when no calendar value has been saved.
     */
    fun getCalendarValue(): Long = sharedPref.getLong(CALENDAR_VALUE, 0L)

    /**
     * Replaces the whole stored list with this one, so callers must pass every result they want to
     * keep.
     */
    fun saveAllResults(allResults: List<ResultData>) {
        val json = Gson().toJson(allResults)
        sharedPref.edit().putString(COLORS_DATA, json).apply()
    }

    /**
     * Parses the full JSON list on each call, and returns an empty list when nothing has been
     * saved yet.
     */
    fun getAllResults(): List<ResultData> {
        val json = sharedPref.getString(COLORS_DATA, null)
        return if (json != null) {
            val type = object : TypeToken<List<ResultData>>() {}.type
            Gson().fromJson<List<ResultData>>(json, type)!!
        } else {
            emptyList()
        }
    }

    /**
     * Returns an empty list without writing when no JSON is stored or it is empty. Otherwise it
     * returns the list after removal, which is also saved back.
     */
    fun deleteResult(resultId: Long): List<ResultData> {
        val json = sharedPref.getString(COLORS_DATA, null)
        if (json.isNullOrEmpty()) {
            return emptyList()
        }

        val type = object : TypeToken<MutableList<ResultData>>() {}.type
        val allData: MutableList<ResultData> = Gson().fromJson(json, type)
        // Removes every entry with this id, not only the first one. If none match, the unchanged
        // list is written back anyway.
        allData.removeIf { it.id == resultId }
        saveAllResults(allData)
        return allData
    }

    /**
     * Clears only the rate-us flag and the scan and entry counters, in one edit. Launch flags,
     * results and date-based limits are left as they are.
     */
    fun resetData() {

        sharedPref.edit().apply {
            putBoolean(RATE_US_IS_SHOWN, false)
            putInt(SCAN_COUNT, 0)
            putInt(ENTRY_COUNT, 0)
            apply()
        }
    }

    fun markRateUsHowShown() {
        sharedPref.edit().putBoolean(RATE_US_IS_SHOWN, true).apply()
    }

    fun rateUsIsShown() = sharedPref.getBoolean(RATE_US_IS_SHOWN, false)

    /**
     * Reads and then writes the count. The change to SCAN_COUNT triggers the registered listener
     * when the stored value changes, for example 4 becomes 5.
     */
    fun increaseScanCounter() {
        val count = getScanCount() + 1
        sharedPref.edit().putInt(SCAN_COUNT, count).apply()
    }

    private fun getScanCount() = sharedPref.getInt(SCAN_COUNT, 0)

    fun increaseEntryCount() {
        val count = getEntryCount() + 1
        sharedPref.edit().putInt(ENTRY_COUNT, count).apply()
    }

    fun getEntryCount() = sharedPref.getInt(ENTRY_COUNT, 0)

    fun saveUnixTimestampResetConditionsByMillis(millis: Long) {
        sharedPref.edit().putLong(UNIX_TIMESTAMP_RESET_CONDITIONS, millis).apply()
    }

    fun getUnixTimestampResetConditions(): Long =
        sharedPref.getLong(UNIX_TIMESTAMP_RESET_CONDITIONS, 0)

    /**
     * Only one callback is active at a time. A new registration replaces the previous listener.
     */
    fun registerSharedPrefsListener(scanCounterChangeCallback: ScanCounterChangeCallback) {
        // Drops the earlier listener before creating a new one, so repeated calls do not pile up
        // listeners that each report the count.
        sharedPref.unregisterOnSharedPreferenceChangeListener(sharedPrefsChangeListener)
        sharedPrefsChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == SCAN_COUNT) {
                    // Sends the freshly read stored count, not a value carried by the event.
                    scanCounterChangeCallback.onScanCountChange(getScanCount())
                }
            }
        sharedPref.registerOnSharedPreferenceChangeListener(sharedPrefsChangeListener)
    }

    /**
     * Today's date as a string in DATE_FORMAT_REVERSE using the default locale. The daily checks
     * below only test it for equality with stored strings.
     */
    private fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        val simpleDate = SimpleDateFormat(Constants.DATE_FORMAT_REVERSE, Locale.getDefault())
        return simpleDate.format(calendar.time)
    }

    /**
     * Nothing in this class writes ACTION_LIMIT_KEY, so the limit stays 3 unless it is set
     * elsewhere.
     */
    private fun getActionsLimit(): Int {
        return sharedPref.getInt(ACTION_LIMIT_KEY, 3)
    }

    private fun getLastDate(): String {
        return sharedPref.getString(LAST_DATE_KEY, "") ?: ""
    }

    private fun getActionsCount(): Int {
        return sharedPref.getInt(ACTIONS_COUNT_KEY, 0)
    }

    private fun saveActionsCount(count: Int) {
        sharedPref.edit().putInt(ACTIONS_COUNT_KEY, count).apply()
    }

    private fun saveLastDate(date: String) {
        sharedPref.edit().putString(LAST_DATE_KEY, date).apply()
    }


    /**
     * Consumes one action if allowed. On a new day the first call stores count 1 and today's date.
     * With the default limit of 3, calls on one day go 1 gives true, then 2 gives true, then 3
     * gives true, and the fourth finds 3 < 3 false and returns false without writing.
     */
    fun checkAndIncrementActionsCount(): Boolean {
        val todayDate = getTodayDate()
        val lastDate = getLastDate()

        // Any stored date that differs from today, whether earlier or later, counts as a new day.
        return if (todayDate == lastDate) {
            val actionsCount = getActionsCount()
            if (actionsCount < getActionsLimit()) {
                saveActionsCount(actionsCount + 1)
                true
            } else {
                false
            }
        } else {
            // The count starts at 1 rather than 0 because this call itself uses up the first
            // action of the day.
            saveActionsCount(1)  // Сбросить счетчик и установить текущую дату
            saveLastDate(todayDate)
            true
        }
    }

    /**
     * Runs the same test as checkAndIncrementActionsCount but never writes. It answers whether one
     * more action would currently be allowed.
     */
    fun checkActionsCount(): Boolean {
        val todayDate = getTodayDate()
        val lastDate = getLastDate()

        return if (todayDate == lastDate) {
            val actionsCount = getActionsCount()
            actionsCount < getActionsLimit()
        } else {
            true
        }
    }

    private fun saveHelloDate(date: String) {
        sharedPref.edit().putString(LAST_HELLO_SEND_DATE, date).apply()
    }

    private fun getLastSendHelloDate(): String {
        return sharedPref.getString(LAST_HELLO_SEND_DATE, "") ?: ""
    }

    /**
     * Returns true at most once per date string. The first call on a given day records that date,
     * and later calls the same day return false.
     */
    fun checkHelloSendDate(): Boolean {
        val todayDate = getTodayDate()
        val lastDate = getLastSendHelloDate()

        return if (todayDate == lastDate) {
            false
        } else {
            saveHelloDate(todayDate)
            true
        }
    }

    /**
     * Compares the current Compose locale language with the one last stored. On a mismatch it
     * stores the new language and returns true, so a change is reported only once.
     */
    fun isLocalChange(): Boolean {
        val langChange = androidx.compose.ui.text.intl.Locale.current.language
        return if (getLastLang() != langChange) {
            changeLastLang(langChange)
            true
        } else {
            false
        }
    }

    private fun getLastLang() = sharedPref.getString(LAST_LANGUAGE, "") ?: ""

    private fun changeLastLang(langChange: String) {
        sharedPref.edit().putString(LAST_LANGUAGE, langChange).apply()
    }

    /**
     * Preference keys. Renaming any of them would leave values saved under the old key unreadable.
     */
    companion object {
        private const val FIRST_LAUNCH = "first_launch"
        private const val FIRST_AI_LAUNCH = "first_ai_launch"
        private const val CALENDAR_VALUE = "CALENDAR_VALUE"
        private const val COLORS_DATA = "COLORS_DATA"
        private const val RATE_US_IS_SHOWN = "RATE_US_IS_SHOWN"
        private const val SCAN_COUNT = "SCAN_COUNT"
        private const val ENTRY_COUNT = "ENTRY_COUNT"
        private const val UNIX_TIMESTAMP_RESET_CONDITIONS = "UNIX_TIMESTAMP_RESET_CONDITIONS"

        private const val ACTIONS_COUNT_KEY = "actions_count"
        private const val ACTION_LIMIT_KEY = "actions_limit"
        private const val LAST_DATE_KEY = "last_date"
        private const val LAST_HELLO_SEND_DATE = "last_send_hello_date"
        private const val TIMER_TICK = "TIMER_TICK"
        private const val LAST_LANGUAGE = "last_lang"
    }

    /**
     * Implemented by the caller of registerSharedPrefsListener, and invoked with the stored scan
     * count each time SCAN_COUNT changes.
     */
    interface ScanCounterChangeCallback {
        fun onScanCountChange(count: Int)
    }
}

/*
 * Reads the bridge_store_config.json asset and deserializes it into a Config through the shared
 * Gson instance, returning the outcome as a pair.
 */
package com.ixtenia.bridgestore.utils.json_reader

import android.content.Context
import android.util.Log
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.utils.GsonProvider
import com.google.gson.reflect.TypeToken

internal object ConfigParser {

    private const val TAG = "BridgeStoreConfig"
    /**
     * Any failure in opening, reading or parsing is caught, logged, and returned as the second
     * element with a null Config. On success the exception is null.
     */
    fun parse(context: Context): Pair<Config?, Exception?> {

        try {
            val inputStream = context.assets.open("bridge_store_config.json")
            val json = inputStream.bufferedReader().use { it.readText() }
            val type = object : TypeToken<Config>() {}.type
            val config = GsonProvider.instance.fromJson<Config>(json, type)
            Log.d(TAG, "парсинг конфига прошел успешно")
            return Pair(config, null)
        } catch (exception: Exception) {
            Log.d(TAG, "парсинг кофнига завершился с ошибками")
            exception.printStackTrace()
            return Pair(null, exception)
        }

    }
}

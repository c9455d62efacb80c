/*
 * Loads offer settings from two bundled JSON assets and publishes them as five Gson-parsed objects
 * in LiveData holders, all filled once from the constructor. The init block calls
 * getConfigOptions, which reads the main config's items array and the sub config's offers object
 * through getJsonFromAssets, picks entries by type string and sets each holder. Because the values
 * are set directly, the constructor has to run on the main thread.
 */
package com.brimetor.ecosystem.data.acsconfig

import android.content.res.AssetManager
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.brimetor.ecosystem.data.acsconfig.dto.OfferConfigDto
import com.brimetor.ecosystem.data.acsconfig.dto.OfferSubConfigDto
import com.brimetor.ecosystem.data.acsconfig.dto.TextsContainerDto
import org.json.JSONArray
import org.json.JSONObject

class ConfigDataSource(private val assetManager: AssetManager, isDebug: Boolean = false) {

    val startOfferConfig = MutableLiveData<OfferConfigDto>()
    val offerConfig = MutableLiveData<OfferConfigDto>()
    val textsContainer = MutableLiveData<TextsContainerDto>()
    val offerSubConfig = MutableLiveData<OfferSubConfigDto>()
    val startOfferSubConfig = MutableLiveData<OfferSubConfigDto>()

    init {
        getConfigOptions(isDebug)
    }

    /**
     * Loading happens only when isDebug is true; otherwise getConfig returns null, the method
     * returns early and no holder ever gets a value.
     */
    private fun getConfigOptions(isDebug: Boolean) {
        // getJSONObject and getJSONArray throw JSONException on an absent key, so only a null
        // config, not a malformed one, ends in the quiet return.
        val configJsonObject = getConfig(isDebug)?.getJSONObject(KEY_CONTENT_CONFIG)
        val items = configJsonObject?.getJSONArray(KEY_ITEMS_CONFIG) ?: return
        val subConfigJsonObject = getSubConfig(isDebug)
        val subConfigContent = subConfigJsonObject?.getJSONObject(KEY_CONTENT_SUB_CONFIG) ?: return
        val textsContainer = getConfigForType(TYPE_TEXTS_CONTAINER, items)
        val inputOfferStart = getConfigForType(TYPE_INTERNAL_START_OFFER, items)
        val inputOffer = getConfigForType(TYPE_INTERNAL_OFFER, items)
        // Sub config entries are keyed by the same strings that the items carry in their type
        // field.
        val outputOffer = subConfigContent.getJSONObject(TYPE_INTERNAL_OFFER).toString()
        val outputOfferStart = subConfigContent.getJSONObject(TYPE_INTERNAL_START_OFFER).toString()
        // A type missing from items yields an empty string, which Gson parses to null for that
        // holder.
        this.textsContainer.value = Gson().fromJson<TextsContainerDto>(
            textsContainer,
            TextsContainerDto::class.java
        )
        startOfferConfig.value = Gson().fromJson<OfferConfigDto>(
            inputOfferStart,
            OfferConfigDto::class.java
        )
        offerConfig.value = Gson().fromJson<OfferConfigDto>(
            inputOffer,
            OfferConfigDto::class.java
        )
        offerSubConfig.value = Gson().fromJson<OfferSubConfigDto>(
            outputOffer,
            OfferSubConfigDto::class.java
        )
        startOfferSubConfig.value = Gson().fromJson<OfferSubConfigDto>(
            outputOfferStart,
            OfferSubConfigDto::class.java
        )
    }

    private fun getConfig(isDebug: Boolean = false): JSONObject? {
        return if (isDebug) {
            JSONObject(getJsonFromAssets(assetManager, TEST_CONFIG_FILE_NAME))
        } else {
            null
        }
    }

    private fun getSubConfig(isDebug: Boolean = false): JSONObject? {
        return if (isDebug) {
            JSONObject(getJsonFromAssets(assetManager, TEST_SUB_CONFIG_FILE_NAME))
        } else {
            null
        }
    }

    /**
     * Scans items in order and returns the JSON text of the first object whose type equals
     * inputType, or an empty string if none matches; non-object entries are skipped, but an object
     * without a type key makes getString throw. For items
     * [{"type":"texts_container"},{"type":"internal_offer"}] and "internal_offer", the second
     * object's text is returned.
     */
    private fun getConfigForType(inputType: String, items: JSONArray): String {
        for (i in 0 until items.length()) {
            val item = items.get(i) as? JSONObject
            if (item?.getString(KEY_TYPE) == inputType) {
                return items.get(i).toString()
            }
        }
        return ""
    }

    /**
     * Reads as many bytes as available() reports and decodes them as UTF-8. On any exception it
     * prints the trace and rethrows it, so a missing asset is reported as such.
     */
    private fun getJsonFromAssets(manager: AssetManager, fileName: String): String {
        return try {
            val inputLoaded = manager.open(fileName)
            val size = inputLoaded.available()
            val buffer = ByteArray(size)
            inputLoaded.read(buffer)
            inputLoaded.close()
            return String(buffer)
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_PROVIDER = "smartads_behaviour"
        private const val KEY_SUB_PROVIDER = "offers"
        private const val KEY_CONTENT_CONFIG = "content_global_settings"
        private const val KEY_ITEMS_CONFIG = "items"
        private const val KEY_CONTENT_SUB_CONFIG = "offers"
        private const val TEST_CONFIG_FILE_NAME = "test_config.json"
        private const val TEST_SUB_CONFIG_FILE_NAME = "test_sub_config.json"

        /**
         * Each string is used both as a type value in items and as a key in the sub config's
         * offers object.
         */
        private const val TYPE_INTERNAL_START_OFFER = "internal_start_offer"
        private const val TYPE_INTERNAL_OFFER = "internal_offer"
        private const val TYPE_TEXTS_CONTAINER = "texts_container"
    }
}

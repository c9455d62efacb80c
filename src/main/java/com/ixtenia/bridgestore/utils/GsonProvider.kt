/*
 * Supplies a Gson that turns the platform and product request type values into lowercase JSON
 * strings and back. The lazily built instance and each call to create register the same two
 * adapters, and reading any unknown string throws IllegalArgumentException.
 */
package com.ixtenia.bridgestore.utils

import com.ixtenia.bridgestore.domain.BridgeStorePlatform
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequestType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal object GsonProvider {

    /**
     * Built once on first access and then shared.
     */
    val instance: Gson by lazy {
        create()
    }

    fun create(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(BridgeStorePlatform::class.java, PlatformTypeAdapter())
            .registerTypeAdapter(
                BridgeStoreProductRequestType::class.java,
                ProductRequestTypeAdapter()
            )
            .create()
    }

    private class PlatformTypeAdapter : TypeAdapter<BridgeStorePlatform>() {

        override fun write(out: JsonWriter?, value: BridgeStorePlatform?) {
            // Запись платформы в JSON не поддерживается.
        }

        override fun read(reader: JsonReader?): BridgeStorePlatform {
            // A null reader gives an empty string, which falls to the error branch.
            val raw = reader?.nextString().orEmpty()
            return when (raw) {
                "google" -> BridgeStorePlatform.Google
                else -> throw IllegalArgumentException("Ошибка в парсинге платформы в конфиге")
            }
        }
    }

    private class ProductRequestTypeAdapter : TypeAdapter<BridgeStoreProductRequestType>() {

        override fun write(out: JsonWriter?, value: BridgeStoreProductRequestType?) {
            // Each constant is written as the same string that read accepts, so values round-trip.
            when (value) {
                BridgeStoreProductRequestType.InApp -> out?.value("inapp")
                BridgeStoreProductRequestType.Sub -> out?.value("sub")
                null -> Unit
            }
        }

        /**
         * Unlike the platform adapter, a null reader yields null here and so throws; matching is
         * case-sensitive, so "InApp" is rejected.
         */
        override fun read(reader: JsonReader?): BridgeStoreProductRequestType {
            val raw = reader?.nextString()
            return when (raw) {
                "inapp" -> BridgeStoreProductRequestType.InApp
                "sub" -> BridgeStoreProductRequestType.Sub
                else -> throw IllegalArgumentException("Ошибка в парсе типа продукта в конфиге")
            }
        }
    }

}

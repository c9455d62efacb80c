package com.ixtenia.bridgestore

import android.content.Context
import android.util.Log

import com.ixtenia.bridgestore.di.DependencyProvider
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.domain.IapParam
import com.ixtenia.bridgestore.utils.json_reader.ConfigParser

/**
 * Обьект магазина. Используется для инициализации и работы с остальными обьектами магазина
 */
object BridgeStore {

    private const val TAG = "BridgeStore 1.4.0"

    private var storeClient: BridgeStoreClient? = null

    /**
     * Thrown by instance until init succeeds; a failed config parse replaces it with the parse
     * error.
     */
    private var exception: Exception = IllegalStateException("Магазин находится в стадии инициализации")

    val instance: BridgeStoreClient
        get() {
            // Throws the stored exception while no client exists, that is, before init or after a
            // failed one.
            return storeClient ?: throw exception
        }

    private var storedProvider: DependencyProvider? = null

    internal val dependencyProvider: DependencyProvider
        get() {
            // Throws NullPointerException unless init has completed successfully.
            return storedProvider!!
        }

    internal var iapSource: IapParam = IapParam("", false)

    internal var iapPlace: IapParam = IapParam("", false)

    /**
     * Инициализация магазина
     * @param appContext контекст приложения (Application)
     */
    fun init(appContext: Context) {
        Log.d(TAG, "старт инициализации")
        val (conf, exception) = ConfigParser.parse(context = appContext)
        if (exception == null && conf != null) {

            // The provider is stored before the client is built, so dependencyProvider is already
            // set while create() runs.
            storedProvider = DependencyProvider(appContext, conf)
            Log.d(TAG, "конфиг получен: $conf")
            storeClient = BridgeStoreClientFabric(
                appContext,
                conf
            ).create()
            Log.d(TAG, "инициализация магазина успешно завершена")
        } else {
            this.exception = exception!!
            Log.d(TAG, "ошибка при парсинге конфигов, магазин не будет инициализирован")
        }
    }

    /**
     * Устанавливает имя источника открытия окна магазина
     * @param source имя источника
     * @param shouldResetAfterBuy флаг того нужно ли сбрасывать имя источника после покупки
     * ([true] - источник будет сброшен на пустоту после успешной покупки)
     */
    fun setIapSource(source: String?, shouldResetAfterBuy: Boolean = true) {
        // A null source is stored as an empty name; both fields are replaced on every call.
        iapSource = iapSource.copy(source ?: "", shouldResetAfterBuy)
    }

    /**
     * Устанавливает имя места открытия окна магазина
     * @param place имя placе
     * @param shouldResetAfterBuy флаг того нужно ли сбрасывать имя места после покупки
     * ([true] - место будет сброшено на пустоту после успешной покупки)
     */
    fun setIapPlace(place: String?, shouldResetAfterBuy: Boolean = true) {
        iapPlace = iapSource.copy(place ?: "", shouldResetAfterBuy)
    }
}

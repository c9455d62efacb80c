package com.ixtenia.bridgestore.domain

/**
 * Статус клиента магазина
 */
@Suppress("unused")
sealed interface BridgeStoreConnectionStatus {

    /**
     * Стартовое состояние. Любой клиент с этим статусом не считается проинициализированным
     */
    object Starting : BridgeStoreConnectionStatus

    /**
     * Клиент отключился от сервиса (произошла ошибка или магазин еще не в павзе)
     */
    object Disconnected : BridgeStoreConnectionStatus

    /**
     * Клиент заведен на получение событий, но сейчас находится в ожидании соединения
     */
    object AwaitsForConnection : BridgeStoreConnectionStatus

    /**
     * Клиент находится в рабочем состоянии
     */
    object Ready : BridgeStoreConnectionStatus

}

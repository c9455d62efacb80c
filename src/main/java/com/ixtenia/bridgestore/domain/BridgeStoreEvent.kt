package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase

/**
 * Любое событие, которое может прийти из клиента
 */
@Suppress("unused")
sealed interface BridgeStoreEvent {

    /**
     * Начало инициализации магазина
     */
    object WaitingForConnection : BridgeStoreEvent

    //info events

    /**
     * Начало отправки запроса на сервис
     */
    object RequestingProducts : BridgeStoreEvent

    /**
     * Продукты получены, но еще не установлены статусы
     */
    object ReceivedProducts : BridgeStoreEvent

    /**
     * Продукты получены и доступны в единственном экземпляре
     */
    object ProductsAvailable : BridgeStoreEvent

    /**
     * Получены новые статусы продуктов, но в связи с тем что они поменялись, нужно перерегистрировать
     * экземпляры продуктов
     */
    object ProductsStatusesUpdated : BridgeStoreEvent

    /**
     * Ошибка при запросе продуктов
     */
    object ProductsRequestError : BridgeStoreEvent

    /**
     * Начало требования на выделение процессов для покупки
     */
    object InBillingFlow : BridgeStoreEvent

    /**
     * Покупка произошла успешно
     */
    data class PaymentSuccess(
        val purchases: List<BridgeStoreProductPurchase>
    ) : BridgeStoreEvent

    /**
     * Покупка завершилась с ошибкой
     * @param message Сообщение об ошибке
     */
    data class PaymentError(
        val message: String
    ) : BridgeStoreEvent

    /**
     * Покупка находится в ожидании пинг-понга с сервисом
     */
    object PaymentPending : BridgeStoreEvent

    /**
     * Покупка была отменена во время процесса покупки
     */
    object PaymentCancel : BridgeStoreEvent

}

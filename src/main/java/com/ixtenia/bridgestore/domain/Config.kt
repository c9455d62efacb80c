package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.google.gson.annotations.SerializedName

/**
 * Обьект конфига
 * @param platform платформа, котая будет использоваться в магазине
 * @param products продукты, с которыми будет работавть магазин
 * @param analyticsIntegrations флаг использования интеграции с BridgeAnalytics
 */
data class Config(
    val platform: BridgeStorePlatform,
    val products: List<BridgeStoreProductRequest>,
    @SerializedName("analytics_integration")
    val analyticsIntegrations: Boolean
)

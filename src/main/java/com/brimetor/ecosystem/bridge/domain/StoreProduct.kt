/*
 * Describes a store product by id, price text, trial flag and type, whose enum values carry id
 * strings.
 */
package com.brimetor.ecosystem.bridge.domain

data class StoreProduct(
    val productId: String,
    val price: String,
    val isTrial: Boolean,
    val type: ProductType,
    ) {

    enum class ProductType(val id: String) {
        SUB_1 ("1monthsub"), SUB_2 ("12monthssub"),
        SUB_3 ("gogasan"), SUB_4 ("3monthssub")
    }
}

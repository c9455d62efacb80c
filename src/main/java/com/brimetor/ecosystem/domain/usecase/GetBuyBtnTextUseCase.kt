/*
 * Picks the localized buy button label for a product. The offer type selects the config, and the
 * product selects one of four button options. That option's trial-active or trial-inactive text
 * for the device language then acts as a key. The key "StartTrial" maps to the start-trial text
 * from the text container, while "Continue" and any other or missing key map to the continue text.
 */
package com.brimetor.ecosystem.domain.usecase

import com.brimetor.ecosystem.bridge.domain.StoreProduct
import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.data.acsconfig.dto.BuyButtonDto
import com.brimetor.ecosystem.data.acsconfig.dto.ProductOptions
import com.brimetor.ecosystem.domain.entity.OfferType
import java.util.Locale
import javax.inject.Inject

class GetBuyBtnTextUseCase @Inject constructor(
    private val ecosystem: StoreOperationRepository
) {

    operator fun invoke(
        offerType: OfferType,
        product: StoreProduct.ProductType,
        isTrial: Boolean
    ): String {

        // Null when the offer config is not loaded; the lookups below then yield null and fall to
        // the continue text.
        val offerBuyBtn: BuyButtonDto? = when (offerType) {
            OfferType.START -> ecosystem.startOfferConfig.value?.options?.buyButton
            OfferType.INNER -> ecosystem.offerConfig.value?.options?.buyButton
        }

        val productOptions: ProductOptions? = when (product) {
            StoreProduct.ProductType.SUB_1 -> offerBuyBtn?.product1
            StoreProduct.ProductType.SUB_2 -> offerBuyBtn?.product2
            StoreProduct.ProductType.SUB_3 -> offerBuyBtn?.product3
            StoreProduct.ProductType.SUB_4 -> offerBuyBtn?.product4
        }

        val btnText: String =
            if (isTrial){
            // Example: isTrial is true, the language is "en" and the product's trial text is
            // "StartTrial", so the result is getStartTrial("en").
            when(productOptions?.getTextTrialActive(Locale.getDefault().language)) {
                "StartTrial" -> {
                    // The text container must be loaded and hold a non-null text for the language,
                    // otherwise !! throws NullPointerException; this holds in every branch.
                    ecosystem.textContainer.value?.options?.getStartTrial(
                        Locale.getDefault().language
                    )!!
                }
                "Continue" -> {
                    ecosystem.textContainer.value?.options?.getContinueText(
                        Locale.getDefault().language
                    )!!
                }
                else -> {
                    ecosystem.textContainer.value?.options?.getContinueText(
                        Locale.getDefault().language
                    )!!
                }
            }
        } else {

            // Same mapping as the trial branch, but keyed on the text for when no trial is active.
            when(productOptions?.getTextTrialInactive(Locale.getDefault().language)) {
                "StartTrial" -> {
                    ecosystem.textContainer.value?.options?.getStartTrial(
                        Locale.getDefault().language
                    )!!
                }
                "Continue" -> {
                    ecosystem.textContainer.value?.options?.getContinueText(
                        Locale.getDefault().language
                    )!!
                }
                else -> {
                    ecosystem.textContainer.value?.options?.getContinueText(
                        Locale.getDefault().language
                    )!!
                }
            }
        }

        return btnText
    }
}

/*
 * Retrofit definition of the assistant endpoint: a GET to chat/ that sends the user's message as a
 * query parameter.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.repository

import com.dalletix.AuraAndEnergyPhotoDetector.data.assitant.ChatResponseData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AiService {

    /**
     * Returning Response lets callers check the HTTP status themselves. Omitting paymentStatus
     * sends payment_status=paid.
     */
    @GET("chat/")
    suspend fun getMessage(
        @Query("message") message: String,
        @Query("payment_status") paymentStatus:String="paid"
    ): Response<ChatResponseData>


}

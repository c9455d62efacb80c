/*
 * Declares a Retrofit GET on the predication path that sends the language as Accept-Language and
 * returns the raw Response wrapping AffirmationData.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain

import com.dalletix.AuraAndEnergyPhotoDetector.data.affirmationdata.AffirmationData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ApiService {

    @GET("predication")
    suspend fun getData(
        @Header("Accept-Language") language: String,
    ): Response<AffirmationData>
}

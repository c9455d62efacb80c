/*
 * Pairs an IAP source or place name with a reset flag, which defaults to false.
 */
package com.ixtenia.bridgestore.domain

internal data class IapParam(val name: String, val shouldResetAfterCycle : Boolean = false)

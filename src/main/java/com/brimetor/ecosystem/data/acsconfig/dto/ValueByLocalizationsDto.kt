/*
 * Holds one value per listed language plus a default, and picks one for a locale string by
 * case-insensitive substring matching.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

data class ValueByLocalizationsDto<Type>(
    val CN: Type,
    val DE: Type,
    val ES: Type,
    val FR: Type,
    val HK: Type,
    val IT: Type,
    val JA: Type,
    val KO: Type,
    val PT: Type,
    val RU: Type,
    val TW: Type,
    val EN: Type,
    val default: Type,
) {

    /**
     * Branches are checked top to bottom and the first code found anywhere in local wins, so
     * "en-US" fails every earlier check and yields EN; a null matched field, or no listed code,
     * yields default.
     */
    fun value(local: String): Type {
        return when {
            local.contains("ZH", true) ->  CN ?: default
            local.contains("DE", true) -> DE ?: default
            local.contains("ES", true) -> ES ?: default
            local.contains("FR", true)  -> FR ?: default
            local.contains("HK", true) -> HK ?: default
            local.contains("IT", true) -> IT ?: default
            local.contains("JA", true) -> JA ?: default
            local.contains("KO", true) -> KO ?: default
            local.contains("PT", true) -> PT ?: default
            local.contains("RU", true) -> RU ?: default
            local.contains("TW", true) -> TW ?: default
            local.contains("EN", true) -> EN ?: default

            else -> default
        }
    }
}

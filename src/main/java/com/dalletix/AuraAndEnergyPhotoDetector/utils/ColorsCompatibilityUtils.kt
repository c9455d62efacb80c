/*
 * Maps a color name to one of ten main colors and returns that main color's compatibility lists
 * and user share as a CompatibilityData. getColorsCompatibilityData first resolves the name
 * through getMainColor, which scans colorMap for the group holding it and falls back to GrayName.
 * It then reads the four tier tables and percentOfUsersMap with getValue. All five tables use the
 * same ten keys as colorMap, so that lookup cannot miss. The tier lists hold main color names
 * only, never shades.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData

object ColorsCompatibilityUtils {
    private var mainColorName: String? = null
    private const val WhiteName = "WhiteName"
    private const val SilverName = "SilverName"
    private const val BlackName = "BlackName"
    private const val RedName = "RedName"
    private const val DeepRedName = "DeepRedName"
    private const val BrilliantRedName = "BrilliantRedName"
    private const val CloudedRedName = "CloudedRedName"
    private const val GrayName = "GrayName"
    private const val BlueName = "BlueName"
    private const val DarkBlueName = "DarkBlueName"
    private const val LightBlueName = "LightBlueName"
    private const val IndigoName = "IndigoName"
    private const val RoyalBlueName = "RoyalBlueName"
    private const val VioletName = "VioletName"
    private const val PinkName = "PinkName"
    private const val DarkPinkName = "DarkPinkName"
    private const val BrightPinkName = "BrightPinkName"
    private const val BrownName = "BrownName"
    private const val DarkOrMurkyBrownName = "DarkOrMurkyBrownName"
    private const val ClearBrownName = "ClearBrownName"
    private const val OrangeName = "OrangeName"
    private const val OrangeYellowName = "OrangeYellowName"
    private const val ClearOrangeName = "ClearOrangeName"
    private const val OrangeRedName = "OrangeRedName"
    private const val YellowName = "YellowName"
    private const val DarkYellowName = "DarkYellowName"
    private const val LightOrPaleYellowName = "LightOrPaleYellowName"
    private const val BrilliantYellowName = "BrilliantYellowName"
    private const val GoldName = "GoldName"
    private const val LemonYellowName = "LemonYellowName"
    private const val GreenName = "GreenName"
    private const val ForestGreenName = "ForestGreenName"
    private const val BrightEmGreenName = "BrightEmeraldGreenName"
    private const val YellowGreenName = "YellowGreenName"
    private const val CloudyGreenName = "CloudyGreenName"
    private const val TurquoiseName = "TurquoiseName"

    /**
     * Groups every shade under its main color, and each list starts with its own key so a main
     * name resolves to itself. No shade sits in two lists, so the scan order in getMainColor never
     * changes the result. Matching is on the string value, so BrightEmGreenName matches only the
     * text "BrightEmeraldGreenName".
     */
    private val colorMap: Map<String, List<String>> = mapOf(
        RedName to listOf(RedName, DeepRedName, BrilliantRedName, CloudedRedName),
        BlueName to listOf(
            BlueName,
            RoyalBlueName,
            DarkBlueName,
            LightBlueName,
            VioletName,
            IndigoName
        ),
        GrayName to listOf(GrayName),
        PinkName to listOf(PinkName, BrightPinkName, DarkPinkName),
        BlackName to listOf(BlackName),
        BrownName to listOf(BrownName, ClearBrownName, DarkOrMurkyBrownName),
        GreenName to listOf(
            GreenName,
            ForestGreenName,
            BrightEmGreenName,
            YellowGreenName,
            CloudyGreenName,
            TurquoiseName
        ),
        WhiteName to listOf(WhiteName, SilverName),
        OrangeName to listOf(OrangeName, ClearOrangeName, OrangeYellowName, OrangeRedName),
        YellowName to listOf(
            YellowName,
            BrilliantYellowName,
            LightOrPaleYellowName,
            DarkYellowName,
            LemonYellowName,
            GoldName
        )
    )

    /**
     * Best-matching main colors per main color; an entry may be the key itself, as BrownName lists
     * BrownName.
     */
    private val idealCompatibilityMap: Map<String, List<String>> = mapOf(
        RedName to listOf(BlueName, BrownName),
        BlueName to listOf(BlackName, GreenName),
        GrayName to listOf(RedName, PinkName),
        PinkName to listOf(WhiteName, YellowName),
        BlackName to listOf(BlueName, OrangeName),
        BrownName to listOf(RedName, BrownName),
        GreenName to listOf(BlueName, WhiteName),
        WhiteName to listOf(PinkName, BlueName),
        OrangeName to listOf(YellowName, BlackName),
        YellowName to listOf(PinkName, OrangeName)
    )

    private val goodCompatibilityMap: Map<String, List<String>> = mapOf(
        RedName to listOf(PinkName, BlackName, GrayName),
        BlueName to listOf(WhiteName, OrangeName, YellowName),
        GrayName to listOf(GreenName, WhiteName, BlueName),
        PinkName to listOf(RedName, BrownName, PinkName),
        BlackName to listOf(RedName, YellowName, GreenName),
        BrownName to listOf(OrangeName, GreenName, PinkName),
        GreenName to listOf(GrayName, BrownName, BlackName),
        WhiteName to listOf(WhiteName, GreenName, GrayName),
        OrangeName to listOf(BrownName, BlueName, OrangeName),
        YellowName to listOf(BlackName, WhiteName, BlueName)
    )

    private val middleCompatibilityMap: Map<String, List<String>> = mapOf(
        RedName to listOf(YellowName, OrangeName, RedName),
        BlueName to listOf(BrownName, BlueName, PinkName),
        GrayName to listOf(OrangeName, YellowName, GrayName),
        PinkName to listOf(WhiteName, GreenName, BlueName),
        BlackName to listOf(WhiteName, PinkName, BrownName),
        BrownName to listOf(BlueName, WhiteName, BlackName),
        GreenName to listOf(OrangeName, PinkName, GreenName),
        WhiteName to listOf(BlackName, BrownName, OrangeName),
        OrangeName to listOf(GreenName, RedName, WhiteName),
        YellowName to listOf(YellowName, GrayName, RedName)
    )

    /**
     * Weakest tier, two main names per color, below the three-name good and middle tiers above.
     */
    private val lowCompatibilityMap: Map<String, List<String>> = mapOf(
        RedName to listOf(GreenName, WhiteName),
        BlueName to listOf(RedName, GrayName),
        GrayName to listOf(BlackName, BrownName),
        PinkName to listOf(OrangeName, GrayName),
        BlackName to listOf(GrayName, BlackName),
        BrownName to listOf(YellowName, GrayName),
        GreenName to listOf(YellowName, RedName),
        WhiteName to listOf(YellowName, RedName),
        OrangeName to listOf(GrayName, PinkName),
        YellowName to listOf(BrownName, GreenName)
    )
    /**
     * Whole percentages that add up to exactly 100 across the ten colors
     * (2+4+18+20+6+3+7+14+11+15). The value is passed through unchanged as percentOfUsers.
     */
    private val percentOfUsersMap: Map<String, Int> = mapOf(
        RedName to 2,
        BlueName to 4,
        GrayName to 18,
        PinkName to 20,
        BlackName to 6,
        BrownName to 3,
        GreenName to 7,
        WhiteName to 14,
        OrangeName to 11,
        YellowName to 15
    )

    private val defaultColorList = listOf(BrownName, GreenName)

    /**
     * Example: "SilverName" resolves to WhiteName, giving ideal [PinkName, BlueName], low
     * [YellowName, RedName] and 14 percent. An unknown or empty name is treated as GrayName
     * instead of failing.
     */
    fun getColorsCompatibilityData(entryColorName: String): CompatibilityData {
        val mainColorName = getMainColor(entryColorName)

        // getValue would throw NoSuchElementException on a missing key, but getMainColor only
        // returns colorMap keys, and every table holds all of them.
        return CompatibilityData(
            idealCompatibility = idealCompatibilityMap.getValue(mainColorName),
            goodCompatibility = goodCompatibilityMap.getValue(mainColorName),
            middleCompatibility = middleCompatibilityMap.getValue(mainColorName),
            lowCompatibility = lowCompatibilityMap.getValue(mainColorName),
            percentOfUsers = percentOfUsersMap.getValue(mainColorName)
        )
    }

    /**
     * Returns a shade, not a main color: passed back into getColorsCompatibilityData, GoldName
     * resolves to YellowName, with ideal PinkName and OrangeName and 15 percent.
     */
    fun getDefaultColor() = GoldName

    private fun getMainColor(entryColor: String): String {
        // Linear scan over the ten groups in declaration order, using exact, case-sensitive
        // equality. The return inside forEach is a non-local return that leaves getMainColor at
        // the first group containing the name.
        colorMap.forEach { (mainColorName, colorsList) ->
            if (colorsList.contains(entryColor)) return mainColorName
        }
        // Fallback for any name found in no group, including an empty string.
        return GrayName
    }
}

/*
 * Returns two distinct random integers from 1..size, because each draw comes from the range with
 * earlier picks removed.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

object GetRandomColors {
    private fun getRandomNumber(range: Int, taken: List<Int>): Int {
        // random() throws when nothing is left to pick, such as when the range is empty or every
        // value is already taken.
        return ((1..range) - taken).random()
    }

    /**
     * Two different picks from 1..size; size below 2 throws.
     */
    fun getRandomColor(size:Int):List<Int>{
        val colorList:MutableList<Int> = mutableListOf()
        for (i in 2 downTo 1) {
            colorList.add(getRandomNumber(size, colorList))
        }
        return colorList
    }
}

package com.dalletix.AuraAndEnergyPhotoDetector.utils

object GetRandomColors {
    private fun getRandomNumber(range: Int): Int {
        return (1..range).random()
    }

    /**
     * Two independent picks from 1..size, so duplicates can occur; size below 1 throws.
     */
    fun getRandomColor(size:Int):List<Int>{
        val colorList:MutableList<Int> = mutableListOf()
        for (i in 2 downTo 1) {
            colorList.add(getRandomNumber(size))
        }
        return colorList
    }
}

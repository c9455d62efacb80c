/*
 * Loads a JSON array from the app's assets and turns it into a list of model objects, picking
 * among per-language file names by the device's default locale. Callers first pick a name with
 * chooseLocaleFile and then pass it to readFile, which reads the whole asset into one string and
 * parses it with Gson.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule

import android.content.Context
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

abstract class JsonFileReader(private val context: Context) {

    fun <T> readFile(fileName: String, model: Class<Array<T>>): List<T> {
        var jsonTutorials = ""
        return try {
            val inputStream = context.assets.open(fileName)
            jsonTutorials = convertStreamToString(inputStream)
            inputStream.close()
            val gson = GsonBuilder().create()
            gson.fromJson(jsonTutorials, model).toList()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as a missing asset or malformed JSON, yields an empty list
            // instead of being thrown.
            listOf()
        }
    }

    fun chooseLocaleFile(enFileName: String, ruFileName: String, deFileName: String, itFileName: String): String {
        // Any other language, for example fr, falls back to the English file name.
        return when (Locale.getDefault().language) {
            "ru" -> ruFileName
            "it"-> itFileName
            "de" -> deFileName
            else -> enFileName
        }
    }

    // Joins all lines of the stream without line separators.
    private fun convertStreamToString(inputStream: InputStream): String {
        val builder = StringBuilder()
        val reader = BufferedReader(InputStreamReader(inputStream))
        var line = reader.readLine()
        while (line != null) {
            builder.append(line)
            line = reader.readLine()
        }
        reader.close()
        return builder.toString()
    }
}

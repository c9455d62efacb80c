/*
 * Pairs each text style constant with its lowercase string form.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

enum class TextStyle(val style: String) {
    BOLD("bold"), NORMAL("normal")
}

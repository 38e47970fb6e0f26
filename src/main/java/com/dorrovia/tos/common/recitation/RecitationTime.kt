package com.dorrovia.tos.common.recitation

/**
 * Where an ayah starts in its sura's audio, in milliseconds.
 */
data class RecitationTime(val sura: Int, val ayah: Int, val time: Long)

/*
 * Holds the single global QuranParams instance, which is null until assigned.
 */
@file:JvmName("QuranParamsKt")

package com.dorrovia.tos.common.quran_params

var quranParams: QuranParams? = null

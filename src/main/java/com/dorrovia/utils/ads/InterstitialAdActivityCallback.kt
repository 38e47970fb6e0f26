package com.dorrovia.utils.ads

/**
 * The consumer's interstitial hook that AdUtils.initialize keeps; AdUtils calls no member of it.
 */
interface InterstitialAdActivityCallback

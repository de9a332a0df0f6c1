package selviria.ad.data

import android.app.Activity

/**
 * What a preload request needs: the ad unit, the size in dp, the activity to load for (else the
 * top one), how many ads to preload and the preapply value; null counts take the producer's
 * default.
 */
class AdConfig(
    val adUnitId: String,
    val adWidth: Int = 0,
    val adHeight: Int = 0,
    val activity: Activity? = null,
    val preload: Int? = null,
    val preapply: Int? = null
)

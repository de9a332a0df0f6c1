package selviria.ad.thirdparty.tuia

import com.bravavik.android.FoxSDK
import com.bravavik.android.adx.response.BidResponse
import com.bravavik.android.adx.view.feed.FoxADXTemInfoFeedHolder
import com.bravavik.android.adx.view.feed.interfaces.IFoxADXTemInfoFeedAd
import com.bravavik.android.loader.AdResult
import com.bravavik.android.loader.ResultCallback
import com.bravavik.android.pe.AdUserId
import com.bravavik.android.view.holder.FoxNativeAdHelper

/**
 * Loads one Tuia template feed ad through the Fox SDK; the ad unit id is the Fox slot id.
 */
object TuiaAdLoader {

    fun load(unitId: String, callback: ResultCallback) {
        // A unit id that is not a number names no slot, which Fox answers with its no-ad error.
        val slotId = unitId.toIntOrNull() ?: -1
        // Every outcome ends in exactly one onResult or onError call on the callback.
        FoxNativeAdHelper.getFoxADXTemInfoFeedHolder().loadAd(
            slotId,
            AdUserId.INSTANCE.get(),
            1,
            object : FoxADXTemInfoFeedHolder.LoadAdListener {
                override fun onAdGetSuccess(ads: List<IFoxADXTemInfoFeedAd>) {
                    // Only the first ad is reported; an empty list becomes the no-ad error, so the
                    // callback still hears back.
                    ads.firstOrNull()?.let { callback.onResult(AdResult(it)) }
                        ?: callback.onError(FoxSDK.ERROR_NO_AD, "no ad for slot $slotId")
                }

                // Cache and bid notices are ignored; only onAdGetSuccess and onError report.
                override fun onAdCacheSuccess(ads: List<IFoxADXTemInfoFeedAd>) = Unit

                override fun onError(code: Int, message: String) = callback.onError(code, message)

                override fun servingSuccessResponse(bidResponse: BidResponse) = Unit
            })
    }
}

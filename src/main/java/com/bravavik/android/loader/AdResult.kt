package com.bravavik.android.loader

import com.bravavik.android.adx.view.feed.interfaces.IFoxADXTemInfoFeedAd

/**
 * One loaded Tuia ad.
 */
class AdResult(val ad: IFoxADXTemInfoFeedAd)

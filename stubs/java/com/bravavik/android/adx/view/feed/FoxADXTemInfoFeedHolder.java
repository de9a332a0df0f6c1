package com.bravavik.android.adx.view.feed;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.response.BidResponse;
import com.bravavik.android.adx.view.feed.interfaces.IFoxADXTemInfoFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tuia's Fox SDK: loads template feed ads for a slot that its settings serve, up to
 * the count asked and the slot's fill, else answers onError.
 */
public class FoxADXTemInfoFeedHolder {
    /**
     * What a feed load reports.
     */
    public interface LoadAdListener {
        void onAdGetSuccess(List<IFoxADXTemInfoFeedAd> ads);

        void onAdCacheSuccess(List<IFoxADXTemInfoFeedAd> ads);

        void onError(int code, String message);

        void servingSuccessResponse(BidResponse bidResponse);
    }

    private final List<IFoxADXTemInfoFeedAd> ads = new ArrayList<>();

    public void loadAd(int slotId, String userId, int count, LoadAdListener listener) {
        FoxADXADBean bean = FoxSDK.serve(slotId, userId);
        if (bean == null) {
            listener.onError(FoxSDK.ERROR_NO_AD, "no ad for slot " + slotId);
            return;
        }
        List<IFoxADXTemInfoFeedAd> loaded = new ArrayList<>();
        for (int i = 0; i < Math.min(count, bean.getFill()); i++) {
            loaded.add(new FoxADXTemInfoFeedAd(bean));
        }
        ads.addAll(loaded);
        listener.onAdGetSuccess(loaded);
    }

    public void destroy() {
        for (IFoxADXTemInfoFeedAd ad : ads) {
            ad.destroy();
        }
        ads.clear();
    }
}

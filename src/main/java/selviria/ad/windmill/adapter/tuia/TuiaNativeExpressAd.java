/*
 * Loads template feed ads with the holder from FoxNativeAdHelper, wraps each returned ad in
 * TuiaExpressAdData and keeps them in nativeAdDataList for the owning native adapter. Results
 * reach the caller only through the AdListener given to the constructor. A null or empty ad list,
 * an onError callback or any Throwable during the request becomes onNativeAdFailToLoad. A
 * non-empty list becomes onNativeAdLoadSuccess with the list and an eCPM. The list is cleared at
 * the start of every load, so readiness reflects only the latest request.
 */
package selviria.ad.windmill.adapter.tuia;

import android.util.Log;

import com.bravavik.android.adx.response.BidResponse;
import com.bravavik.android.adx.view.feed.FoxADXTemInfoFeedHolder;
import com.bravavik.android.adx.view.feed.interfaces.IFoxADXTemInfoFeedAd;
import com.bravavik.android.pe.AdUserId;
import com.bravavik.android.view.holder.FoxNativeAdHelper;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import selviria.ad.windmill.adapter.CustomNativeAd;
import selviria.ad.windmill.adapter.WindMillAppConst;

public class TuiaNativeExpressAd extends CustomNativeAd {
    private FoxADXTemInfoFeedHolder temInfoFeedHolder;
    /**
     * Owning adapter, handed to each TuiaExpressAdData wrapper.
     */
    private final WMCustomNativeAdapter adapter;
    private final AdListener adListener;

    /**
     * The same list instance is passed to the listener and returned by getNativeAdDataList, so a
     * later clear also empties lists already handed out.
     */
    private final List<WMNativeAdData> nativeAdDataList = new ArrayList<>();

    /**
     * Built from TuiaNativeAdapter's class name, so this class logs under the adapter's prefix
     * plus its own creation time.
     */
    public final String TAG = WindMillAppConst.TAG_PRE + TuiaNativeAdapter.class.getSimpleName() + "_" + System.currentTimeMillis();


    public TuiaNativeExpressAd(WMCustomNativeAdapter adapter, AdListener adListener) {
        this.adapter = adapter;
        this.adListener = adListener;
    }

    @Override
    public boolean isReady() {
        // Ready once at least one wrapped ad is in the list; only the next loadAd removes entries.
        if (nativeAdDataList.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void loadAd(String codeId, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        try {
            //清空缓存
            nativeAdDataList.clear();
            FoxADXTemInfoFeedHolder.LoadAdListener adListener = new FoxADXTemInfoFeedHolder.LoadAdListener() {
                @Override
                public void onAdGetSuccess(List<IFoxADXTemInfoFeedAd> adDataList) {
                    Log.d(TAG, "onAdGetSuccess: " );
                    // A success callback that carries no ads is treated as a load failure, and the
                    // codeId is named in the message.
                    if (adDataList == null || adDataList.isEmpty()) {
                        if (TuiaNativeExpressAd.this.adListener != null) {
                            WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "ads is null or size be 0 " + codeId);
                            TuiaNativeExpressAd.this.adListener.onNativeAdFailToLoad(error);
                        }
                        return;
                    }
                    // Each iteration overwrites ecpm, so the reported price is the last ad's: ads
                    // with eCPM 120 and then 80 report 80.
                    Integer ecpm = null;
                    for (int i = 0; i < adDataList.size(); i++) {
                        IFoxADXTemInfoFeedAd tuiaAd = adDataList.get(i);
                        TuiaExpressAdData adData = new TuiaExpressAdData(tuiaAd, adapter);
                        nativeAdDataList.add(adData);

                        ecpm = tuiaAd.getECPM();
                    }
                    if (TuiaNativeExpressAd.this.adListener != null) {
                        TuiaNativeExpressAd.this.adListener.onNativeAdLoadSuccess(nativeAdDataList, ecpm);
                    }
                }

                @Override
                public void onAdCacheSuccess(List<IFoxADXTemInfoFeedAd> adDataList) {

                }

                @Override
                public void onError(int code, String message) {
                    if (TuiaNativeExpressAd.this.adListener != null) {
                        WMAdapterError error = new WMAdapterError(code, message + " codeId " + codeId);
                        TuiaNativeExpressAd.this.adListener.onNativeAdFailToLoad(error);
                    }
                }

                @Override
                public void servingSuccessResponse(BidResponse bidResponse) {

                }
            };
            temInfoFeedHolder = FoxNativeAdHelper.getFoxADXTemInfoFeedHolder();
            // A non-numeric codeId throws NumberFormatException here, and the catch reports it as
            // a load failure.
            temInfoFeedHolder.loadAd(Integer.parseInt(codeId), String.valueOf(AdUserId.INSTANCE.get()), 4, adListener);
        } catch (Throwable e) {

            // Because Throwable is caught, errors thrown by the SDK call also end as
            // onNativeAdFailToLoad instead of propagating to the adapter.
            if (TuiaNativeExpressAd.this.adListener != null) {
                WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
                TuiaNativeExpressAd.this.adListener.onNativeAdFailToLoad(error);
            }

        }
    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        return nativeAdDataList;
    }

    @Override
    public void win(double price) {

    }

    @Override
    public void loss(double competitorPrice, String reason, String adnId) {

    }

    @Override
    public void destroy() {
        // Only the holder is released; the wrapped ads stay in nativeAdDataList until the next
        // loadAd clears it.
        if (temInfoFeedHolder != null) {
            temInfoFeedHolder.destroy();
        }
    }
}

/*
 * Loads one tab-screen ad through the holder from FoxNativeAdHelper and exposes it to the WindMill
 * mediation SDK as a custom interstitial. loadAd resolves a numeric code id from the request
 * config and asks the holder for an ad. On success it stores the ad in realAd and its eCPM in
 * ecpm, which isReady and showAd then read. showAd attaches callbacks that forward exposure, click
 * and close, reports ecpm as the win price, opens the ad and clears realAd, so a new successful
 * load is needed before the next show; destroyAd releases the holder and drops any loaded ad.
 */
package selviria.ad.windmill.adapter.tuia;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.base.FoxADXConstant;
import com.bravavik.android.adx.response.BidResponse;
import com.bravavik.android.adx.view.tabscreen.FoxADXTabScreenAd;
import com.bravavik.android.adx.view.tabscreen.FoxADXTabScreenHolder;
import com.bravavik.android.adx.view.tabscreen.FoxADXTabScreenHolderImpl;
import com.bravavik.android.pe.AdUserId;
import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.holder.FoxNativeAdHelper;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

import selviria.ad.windmill.adapter.WindMillAppConst;

import org.json.JSONObject;

public class TuiaInterstitialAdapter extends WMCustomInterstitialAdapter {

    /**
     * Kept so destroyAd can release the holder that served the last load.
     */
    private FoxADXTabScreenHolderImpl tabScreenVideoHolder;
    /**
     * Ad from the last successful load; non-null exactly while isReady is true. It is set in
     * onAdGetSuccess and cleared by onError, showAd and destroyAd.
     */
    public FoxADXTabScreenAd realAd;
    /**
     * eCPM of the loaded ad, sent as the bid price on load and as the win price at show time; it
     * keeps its previous value after a failed load.
     */
    public int ecpm;
    /**
     * The creation time in milliseconds is appended so log lines from different adapter instances
     * can be told apart.
     */
    public final String TAG = WindMillAppConst.TAG_PRE + TuiaInterstitialAdapter.class.getSimpleName() + "_" + System.currentTimeMillis();

    @Override
    public void destroyAd() {
        // The holder is null before the first load and after an earlier destroyAd, so a repeated
        // destroyAd skips straight to clearing realAd.
        if (tabScreenVideoHolder != null) {
            tabScreenVideoHolder.destroy();
            tabScreenVideoHolder = null;
        }
        realAd = null;
    }

    @Override
    public boolean isReady() {
        return realAd != null;
    }

    @Override
    public void loadAd(Activity activity, Map<String, Object> requestInfo, Map<String, Object> requestConfig) {
        try {

            // custom_info must be a JSON string; text that isn't valid JSON makes the constructor
            // throw, and the catch below turns that into a load failure.
            String customInfo = (String) requestConfig.get("custom_info");
            JSONObject jsonObject = new JSONObject(customInfo);
            String codeId = jsonObject.optString("codeId");
            // A non-empty codeId in custom_info wins; otherwise placementId is used, e.g.
            // custom_info {} with placementId "1001" gives codeId "1001".
            codeId = TextUtils.isEmpty(codeId) ? (String) requestConfig.get("placementId") : codeId;

            tabScreenVideoHolder = (FoxADXTabScreenHolderImpl) FoxNativeAdHelper.getADXTabScreenVideoHolder();
            FoxADXTabScreenHolder.LoadAdListener mAdListener = new FoxADXTabScreenHolder.LoadAdListener() {
                @Override
                public void onAdGetSuccess(FoxADXTabScreenAd ad) {
                    Log.d(TAG, "onAdGetSuccess: ");
                    // ecpm and realAd are both set before callLoadSuccess, so isReady and showAd
                    // see the new ad once the mediation SDK is told the load finished.
                    ecpm = ad.getECPM();
                    realAd = ad;
                    // The eCPM is reported as a bid price only when getBiddingType() returns 1,
                    // and always before the plain load success; e.g. eCPM 350 is sent as
                    // BidPrice("350").
                    if (getBiddingType() == 1) {
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                    }
                    callLoadSuccess();
                }

                @Override
                public void onError(int code, String message) {
                    // Clearing realAd keeps isReady false after a failed reload, even when an
                    // earlier load had succeeded.
                    realAd = null;
                    callLoadFail(new WMAdapterError(code, message));
                }

                @Override
                public void servingSuccessResponse(BidResponse bidResponse) {

                }

                @Override
                public void onAdCacheSuccess(FoxADXADBean adData) {
                    Log.d(TAG, "onAdCacheSuccess: ");
                }

                @Override
                public void onAdCacheFail(FoxADXADBean adData) {
                    Log.d(TAG, "onAdCacheFail: ");
                }

                @Override
                public void onAdCacheEnd(FoxADXADBean bean) {
                    Log.d(TAG, "onAdCacheEnd: ");
                }

                @Override
                public void onAdCacheCancel(FoxADXADBean adData) {
                    Log.d(TAG, "onAdCacheCancel: ");
                }
            };
            // codeId must parse as an int: a non-numeric or null id throws NumberFormatException,
            // which the catch reports as a load failure.
            tabScreenVideoHolder.loadAd(Integer.parseInt(codeId), String.valueOf(AdUserId.INSTANCE.get()), mAdListener);
        } catch (Exception e) {
            // Any exception raised while building the request, whether from JSON parsing, the cast
            // or the id parse, becomes a single load failure that carries the exception message.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> extra, Map<String, Object> bidInfo) {
        Log.i(TAG, "show");
        // Without a loaded ad nothing is opened; a play error is reported instead.
        if (realAd != null) {
            // The listener is attached before openActivity, so the callbacks are in place when the
            // ad's activity starts.
            realAd.setLoadAdInteractionListener(new FoxADXTabScreenAd.LoadAdInteractionListener() {
                @Override
                public void onAdLoadSuccess() {

                }

                @Override
                public void onAdLoadFailed() {
                }

                @Override
                public void onAdExposure() {
                    Log.e(TAG, "onAdExposure");
                    callVideoAdShow();
                }

                @Override
                public void onAdClick() {
                    Log.e(TAG, "onAdClick");
                    callVideoAdClick();
                }

                @Override
                public void onAdCloseClick() {
                    Log.e(TAG , "onAdCloseClick");
                    // Close is forwarded from this callback only; onAdActivityClose below just
                    // logs, so the mediation SDK gets one close event per show.
                    callVideoAdClosed();
                }


                @Override
                public void onAdMessage(MessageData messageData) {
                }


                @Override
                public void onAdActivityClose(String s) {
                    Log.e(TAG , "onAdActivityClose");
                }
            });
            // The eCPM saved at load time is reported as the winning price in RMB, under the SDK's
            // own name, before the ad is opened.
            realAd.setWinPrice(FoxSDK.getSDKName(), ecpm, FoxADXConstant.CURRENCY.RMB);
            realAd.openActivity(realAd.getFoxADXADBean());
            // A shown ad is used up, so isReady turns false.
            realAd = null;
        } else {
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示！"));
        }

    }
}

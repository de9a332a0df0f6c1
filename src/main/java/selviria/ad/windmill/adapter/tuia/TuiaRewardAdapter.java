/*
 * Loads one reward video through the holder from FoxNativeAdHelper and exposes it to the WindMill
 * mediation SDK as a custom reward adapter. loadAd resolves a numeric code id and requests an ad.
 * On success it stores the ad and its eCPM in realAd and ecpm, which isReady and showAd read.
 * showAd wires playback callbacks (exposure, click, close, skip, timeout, reward) to the mediation
 * SDK's video events, reports the eCPM as the win price, opens the ad and clears realAd. A new
 * successful load is therefore needed before each show, and destroyAd releases the holder.
 */
package selviria.ad.windmill.adapter.tuia;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.base.FoxADXConstant;
import com.bravavik.android.adx.response.BidResponse;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoAd;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoHolder;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoHolderImpl;
import com.bravavik.android.pe.AdUserId;
import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.holder.FoxNativeAdHelper;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

import selviria.ad.windmill.adapter.WindMillAppConst;

import org.json.JSONObject;

public class TuiaRewardAdapter extends WMCustomRewardAdapter {
    /**
     * Kept so destroyAd can release the holder that served the last load.
     */
    private FoxADXRewardVideoHolderImpl foxADXRewardVideoHolder;
    /**
     * Non-null exactly while isReady is true; it is set on load success and cleared on error, show
     * and destroy.
     */
    public FoxADXRewardVideoAd realAd;
    /**
     * eCPM of the loaded ad, used as the bid price and later as the win price; unchanged by a
     * failed load.
     */
    public int ecpm;

    /**
     * The creation time is appended so log lines from separate instances stay distinct.
     */
    public final String TAG = WindMillAppConst.TAG_PRE + TuiaRewardAdapter.class.getSimpleName() + "_" + System.currentTimeMillis();


    @Override
    public void destroyAd() {
        // The null check lets destroyAd run before any load or more than once.
        if (foxADXRewardVideoHolder != null) {
            foxADXRewardVideoHolder.destroy();
            foxADXRewardVideoHolder = null;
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
            // custom_info must be valid JSON; otherwise the constructor throws and the catch
            // reports a load failure.
            String customInfo = (String) requestConfig.get("custom_info");
            JSONObject jsonObject = new JSONObject(customInfo);

            String codeId = jsonObject.optString("codeId");
            // An empty codeId in custom_info falls back to placementId, e.g. custom_info {} with
            // placementId "2002" gives "2002".
            codeId = TextUtils.isEmpty(codeId) ? (String) requestConfig.get("placementId") : codeId;

            // The id is logged before parsing, so a non-numeric value shows in the log ahead of
            // the resulting failure.
            Log.d(TAG, "loadAd:" + codeId);

            foxADXRewardVideoHolder = (FoxADXRewardVideoHolderImpl) FoxNativeAdHelper.getADXRewardVideoHolder();
            // Integer.parseInt throws for a non-numeric or null id, which the catch turns into
            // ERROR_AD_ADAPTER_LOAD.
            foxADXRewardVideoHolder.loadAd(Integer.parseInt(codeId), String.valueOf(AdUserId.INSTANCE.get()), new FoxADXRewardVideoHolder.LoadAdListener() {
                @Override
                public void onAdGetSuccess(FoxADXRewardVideoAd ad) {

                    Log.d(TAG, "onAdGetSuccess: ");
                    // ecpm and realAd are set before any callback, so the mediation SDK finds the
                    // ad ready as soon as it hears of the load.
                    ecpm = ad.getECPM();
                    realAd = ad;
                    // The bid price goes out only when getBiddingType() returns 1, e.g. eCPM 500
                    // becomes BidPrice("500"), and it always precedes callLoadSuccess.
                    if (getBiddingType() == 1) {
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                    }
                    callLoadSuccess();

                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "onError:  i " + code + " s = " + message);
                    // Clearing realAd keeps isReady false after a failed reload, even if an
                    // earlier ad had been loaded.
                    realAd = null;
                    callLoadFail(new WMAdapterError(code, message));
                }

                @Override
                public void servingSuccessResponse(BidResponse bidResponse) {

                }

                // The cache callbacks only log; readiness depends solely on onAdGetSuccess.
                @Override
                public void onAdCacheSuccess(FoxADXADBean adbeans) {
                    Log.d(TAG, "onAdCacheSuccess: ");
                }

                @Override
                public void onAdCacheFail(String message) {
                    Log.d(TAG, "onAdCacheFail: " + message);
                }

                @Override
                public void onAdCacheEnd(String message) {
                    Log.d(TAG, "onAdCacheEnd: ");
                }

                @Override
                public void onAdCacheCancel(String message) {
                    Log.d(TAG, "onAdCacheCancel: ");
                }
            });
        } catch (Exception e) {
            // Any exception from parsing, the cast or the request call becomes one load failure
            // carrying the exception message.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> extra, Map<String, Object> bidInfo) {
        // Without a loaded ad nothing opens, and a play error goes to the mediation SDK.
        if (realAd != null) {
            realAd.setDefaultJump(true);
            realAd.setLoadVideoAdInteractionListener(new FoxADXRewardVideoAd.LoadVideoAdInteractionListener() {
                @Override
                public void onAdLoadSuccess() {

                }

                @Override
                public void onAdLoadFailed() {

                }

                @Override
                public void onAdExposure() {
                    Log.e(TAG , "onAdExposure");
                    callVideoAdShow();
                }


                @Override
                public void onAdClick() {
                    Log.e(TAG , "onAdClick");
                    callVideoAdClick();
                }

                @Override
                public void onAdCloseClick() {
                    Log.e(TAG , "onAdCloseClick");
                    callVideoAdClosed();
                }

                @Override
                public void onAdJumpClick() {
                    Log.e(TAG , "onAdJumpClick");
                    // The jump button is reported as a skip, separate from the close reported
                    // above.
                    callVideoAdSkipped();
                }

                @Override
                public void onAdTimeOut() {
                    Log.e(TAG , "onAdTimeOut");
                    // Timeout is forwarded as play complete; it is the only callback here that
                    // maps to completion.
                    callVideoAdPlayComplete();
                }

                @Override
                public void onAdMessage(MessageData messageData) {
                    Log.e(TAG , "onAdMessage: " + messageData);
                }

                //奖励回调
                @Override
                public void onAdReward(boolean isReward) {
                    Log.d(TAG , "onAdReward: " + isReward);
                    // The flag is passed through unchanged, so the mediation SDK also hears when
                    // no reward is granted.
                    callVideoAdReward(isReward);
                }
            });


            // The eCPM saved at load is reported as the win price in RMB before the activity
            // opens, after the listener is in place.
            realAd.setWinPrice(FoxSDK.getSDKName(), ecpm, FoxADXConstant.CURRENCY.RMB);
            realAd.openActivity(realAd.getFoxADXADBean());
            // A shown ad is used up, so isReady turns false.
            realAd = null;
        } else {
            // A play error is raised here because showAd was called without a successfully loaded
            // ad.
            callVideoAdPlayError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示!"));
        }

    }
}

/*
 * Loads and shows a Fox ADX splash ad through the WindMill custom splash adapter contract. loadAd
 * reads the code id from the custom_info JSON, falling back to placementId, and requests an ad
 * from a splash holder. On success it stores the ad and its eCPM, reports the bid price when
 * bidding, and signals load success. showAd needs that stored ad: it moves the ad view into the
 * given container, bridges its events to WindMill's show, click, skip and close callbacks, reports
 * the win price and starts display.
 */
package selviria.ad.windmill.adapter.tuia;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.base.FoxADXConstant;
import com.bravavik.android.adx.response.BidResponse;
import com.bravavik.android.adx.view.splash.FoxADXShView;
import com.bravavik.android.adx.view.splash.FoxADXSplashAd;
import com.bravavik.android.adx.view.splash.FoxADXSplashHolder;
import com.bravavik.android.adx.view.splash.FoxADXSplashHolderImpl;
import com.bravavik.android.pe.AdUserId;
import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.holder.FoxNativeAdHelper;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

import selviria.ad.windmill.adapter.WindMillAppConst;

import org.json.JSONObject;

public class TuiaCustomSplashAdapter extends WMCustomSplashAdapter {
    /**
     * The creation time in milliseconds is appended, so log lines from different adapter instances
     * can be told apart.
     */
    public final String TAG = WindMillAppConst.TAG_PRE + TuiaCustomSplashAdapter.class.getSimpleName() + "_" + System.currentTimeMillis();

    //开屏广告具体实现类
    public FoxADXSplashAd realAd;
    //开屏根布局
    private FoxADXSplashHolderImpl adxSplashHolder;

    /**
     * eCPM of the loaded ad; it is sent as the bid price on load and reused as the win price in
     * showAd.
     */
    public int ecpm;


    // 销毁广告
    @Override
    public void destroyAd() {
        if (adxSplashHolder != null) {
            adxSplashHolder.destroy();
            // Nulling the holder makes a second destroyAd call a no-op.
            adxSplashHolder = null;
        }
    }


    // 是否准备好
    @Override
    public boolean isReady() {
        // True once onAdGetSuccess has stored a non-null ad.
        return realAd != null;
    }


    // 加载广告
    @Override
    public void loadAd(Activity activity, ViewGroup viewGroup, Map<String, Object> requestInfo, Map<String, Object> requestConfig) {
        try {
            // If custom_info is missing or not valid JSON, the JSONObject constructor throws and
            // the catch below reports a load failure.
            String customInfo = (String) requestConfig.get("custom_info");
            JSONObject jsonObject = new JSONObject(customInfo);
            // optString returns "" for a missing key, so the placementId from the config is used
            // instead.
            String codeId = jsonObject.optString("codeId");
            if (TextUtils.isEmpty(codeId)) {
                codeId = (String) requestConfig.get("placementId");
            }
            adxSplashHolder = (FoxADXSplashHolderImpl) FoxNativeAdHelper.getADXSplashHolder();
            // Integer.parseInt throws NumberFormatException for a non-numeric id, which also ends
            // in callLoadFail.
            adxSplashHolder.loadAd(Integer.parseInt(codeId), String.valueOf(AdUserId.INSTANCE.get()), new FoxADXSplashHolder.LoadAdListener() {
                @Override
                public void servingSuccessResponse(BidResponse response) {
                    Log.d(TAG, "servingSuccessResponse: ");

                }

                @Override
                public void onAdCacheFail(FoxADXADBean adxadBean) {
                    Log.d(TAG, "onAdCacheFail: ");
                }

                @Override
                public void onAdGetSuccess(FoxADXSplashAd ad) {
                    Log.d(TAG, "onAdGetSuccess: ");
                    // A null ad is reported as a load failure, leaving realAd unset so isReady
                    // stays false.
                    if (ad == null) {
                        callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "tuia splash ad is null"));
                        return;
                    }
                    // ecpm and realAd are stored before the success callbacks, so isReady and
                    // showAd see the ad as soon as WindMill is told.
                    ecpm = ad.getECPM();
                    realAd = ad;
                    // In bidding mode (type 1) the bid price is sent first, as the eCPM string (an
                    // eCPM of 350 gives BidPrice("350")), and callLoadSuccess follows.
                    if (getBiddingType() == 1) {
                        callLoadBiddingSuccess(new BidPrice(String.valueOf(ecpm)));
                    }
                    callLoadSuccess();
                }

                @Override
                public void onError(int code, String message) {
                    Log.d(TAG, "onError: " + " i " + code + " s = " + message);
                    // The SDK's error code and message are passed through unchanged.
                    WMAdapterError error = new WMAdapterError(code, message);
                    callLoadFail(error);
                }

                @Override
                public void onAdCacheSuccess(FoxADXADBean adxadBean) {
                    Log.d(TAG, "onAdCacheSuccess: ");
                }

                @Override
                public void onAdCacheEnd(FoxADXADBean adxadBean) {
                    Log.d(TAG, "onAdCacheEnd: ");
                }

                @Override
                public void onAdCacheCancel(FoxADXADBean adxadBean) {
                    Log.d(TAG, "onAdCacheCancel: ");

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously inside loadAd land here; the listener callbacks
            // run outside this try.
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }

    }


    //展示广告
    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> bidInfo) {
        // Requires a successful load first; with realAd still null this line throws a
        // NullPointerException.
        FoxADXShView materialView = (FoxADXShView) realAd.getView();
        ViewParent parent = materialView.getParent();
        // A View can have only one parent, so the ad view is detached from any earlier container
        // before addView.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(materialView);
        }
        viewGroup.removeAllViews();
        // The ad view fills the container in both dimensions.
        materialView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.removeAllViews();
        viewGroup.addView(materialView);
        materialView.setAdListener(new FoxADXSplashAd.LoadAdInteractionListener() {
            @Override
            public void onAdLoadSuccess() {
            }

            @Override
            public void onAdLoadFailed() {
            }

            @Override
            public void onAdExposure() {
                Log.d(TAG, "onAdExposure: ");
                // Exposure, not the call to showAd, is what reports the splash as shown.
                callSplashAdShow();
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick: ");
                callSplashAdClick();
            }

            @Override
            public void onAdJumpClick() {
                Log.d(TAG, "onAdJumpClick: ");
                // A tap on the jump control is reported to WindMill as a skip.
                callSplashAdSkipped();
            }

            @Override
            public void onAdMessage(MessageData messageData) {

            }

            @Override
            public void onAdActivityClose(String s) {
                Log.d(TAG, "onAdActivityClose: ");
                // Both an activity close and a timeout end in callSplashAdClosed.
                callSplashAdClosed();
            }

            @Override
            public void onAdTimeOut() {
                Log.d(TAG, "onAdTimeOut: ");
                callSplashAdClosed();
            }
        });
        // The win price reported is the eCPM stored at load, in RMB, and it is set before display
        // starts.
        realAd.setWinPrice(FoxSDK.getSDKName(), ecpm, FoxADXConstant.CURRENCY.RMB);

        // The container's context is cast to Activity, so a container built on a non-Activity
        // context makes this throw ClassCastException.
        materialView.showAd((Activity) viewGroup.getContext(), materialView.getFoxADXADBean());

    }
}

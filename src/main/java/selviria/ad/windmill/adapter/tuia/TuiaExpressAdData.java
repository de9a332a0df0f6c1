/*
 * Wraps a Fox template feed ad as a WindMill express native ad. getExpressAdView configures the
 * Fox ad and reports its win price before returning its view, and render hands that same view to
 * the WindMill listener with its current size. setInteractionListener bridges the Fox ad's
 * exposure and click events both to the WindMill listener and to the adapter's callNativeAdShow
 * and callNativeAdClick. Text, image and media accessors return empty values, and binding, video
 * and download members do nothing.
 */
package selviria.ad.windmill.adapter.tuia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXConstant;
import com.bravavik.android.adx.view.feed.interfaces.IFoxADXTemInfoFeedAd;
import com.bravavik.android.view.bean.MessageData;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.List;

public class TuiaExpressAdData implements WMNativeAdData {
    private final WMCustomNativeAdapter adAdapter;
    private final IFoxADXTemInfoFeedAd mNativeExpressAd;
    /**
     * A named self reference lets the anonymous Fox listener pass this wrapper to the adapter,
     * since this inside the listener refers to the listener.
     */
    private final WMNativeAdData nativeAdData = this;

    public TuiaExpressAdData(IFoxADXTemInfoFeedAd feedExpressAd, WMCustomNativeAdapter adapter) {
        mNativeExpressAd = feedExpressAd;
        adAdapter = adapter;
    }

    /**
     * Set by setInteractionListener; render does nothing until it has been set.
     */
    private WMNativeAdData.NativeAdInteractionListener adInteractionListener;

    @Override
    public void render() {
        if (adInteractionListener != null) {
            if (adAdapter != null && mNativeExpressAd != null) {
                View expressAdView = mNativeExpressAd.getView();
                // View width and height are 0 until the view has been laid out, so calling render
                // before layout reports a 0 by 0 size.
                int width = expressAdView.getWidth();
                int height = expressAdView.getHeight();
                adInteractionListener.onADRenderSuccess(adAdapter.getAdInFo(), expressAdView, width, height);
            }
        }
    }

    @Override
    public void connectAdToView(Activity context, WMNativeAdContainer view, WMNativeAdRender nativeAdRender) {
    }

    @Override
    public void bindViewForInteraction(Context context, View clickView, List<View> clickViews, List<View> creativeViews, View dislike) {
    }

    @Override
    public View getExpressAdView() {
        if (mNativeExpressAd != null) {
            // These setters run on every call, so each request for the view reapplies the
            // configuration and reports the win price again.
            mNativeExpressAd.setMargin(0, 10, 0, 10);
            mNativeExpressAd.setVideoSoundEnable(false);
            mNativeExpressAd.setTextSize(16.0F);
            mNativeExpressAd.setAutoPlay(true);
            mNativeExpressAd.setRepeatMode(1);
            mNativeExpressAd.setResizeMode(3);
            // The win price is the ad's own eCPM in RMB, unlike the splash adapter, which stores
            // the eCPM at load.
            mNativeExpressAd.setWinPrice(FoxSDK.getSDKName(), mNativeExpressAd.getECPM(), FoxADXConstant.CURRENCY.RMB);
            return mNativeExpressAd.getView();
        }
        // Without a wrapped ad there is no view, and callers get null.
        return null;
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageView, int loadingId) {

    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaView) {

    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public boolean isExpressAd() {
        return true;
    }

    @Override
    public int getNetworkId() {
        if (adAdapter != null) {
            // The channel id comes from the adapter; without an adapter the id is 0.
            return adAdapter.getChannelId();
        }
        return 0;
    }

    @Override
    public String getTitle() {
        // The title, description, icon, CTA, logo and ad choice accessors return empty strings or
        // null; only the express view carries content.
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getCTAText() {
        return "";
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public int getAdPatternType() {
        return 0;
    }

    @Override
    public View getAdChoice() {
        return null;
    }

    @Override
    public void destroy() {
        if (mNativeExpressAd != null) {
            // Only the Fox ad is released; the stored interaction listener stays referenced.
            mNativeExpressAd.destroy();
        }
    }

    @Override
    public void startVideo() {
    }

    @Override
    public void stopVideo() {
    }

    @Override
    public void setDownloadListener(WMNativeAdData.AppDownloadListener downloadListener) {

    }

    @Override
    public void setInteractionListener(WMNativeAdData.NativeAdInteractionListener interactionListener) {
        // Stored so render can later report the view to the same listener.
        this.adInteractionListener = interactionListener;
        if (mNativeExpressAd != null) {
            // Only exposure and click are bridged; load, close and message events from the Fox ad
            // are ignored.
            mNativeExpressAd.setLoadAdInteractionListener(new IFoxADXTemInfoFeedAd.LoadAdInteractionListener() {
                @Override
                public void onAdLoadFailed() {
                }

                @Override
                public void onAdLoadSuccess() {
                }

                @Override
                public void onAdExposure() {
                    // The WindMill listener is notified first, then the adapter receives the
                    // wrapper; each call needs a non-null adapter, which supplies the ad info.
                    if (interactionListener != null && adAdapter != null) {
                        interactionListener.onADExposed(adAdapter.getAdInFo());
                    }
                    if (adAdapter != null) {
                        adAdapter.callNativeAdShow(nativeAdData);
                    }
                }

                @Override
                public void onAdClick() {
                    //到这里才算点击
                    if (interactionListener != null && adAdapter != null) {
                        interactionListener.onADClicked(adAdapter.getAdInFo());
                    }
                    if (adAdapter != null) {
                        // The wrapper, not the Fox ad, is passed, so WindMill sees the same
                        // WMNativeAdData for both show and click.
                        adAdapter.callNativeAdClick(nativeAdData);
                    }
                }

                @Override
                public void onAdCloseClick() {
                }

                @Override
                public void onAdActivityClose(String s) {
                }

                @Override
                public void onAdMessage(MessageData messageData) {
                }
            });
        }
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, WMNativeAdData.DislikeInteractionCallback callback) {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public void setMediaListener(WMNativeAdData.NativeADMediaListener listener) {

    }
}

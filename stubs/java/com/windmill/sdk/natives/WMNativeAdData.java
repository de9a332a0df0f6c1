package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.List;

/**
 * Stand-in for the WindMill SDK: one loaded native ad, as a custom adapter hands it to the app.
 */
public interface WMNativeAdData {
    /**
     * What the shown ad reports.
     */
    interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    /**
     * What the dislike dialog reports.
     */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    /**
     * Download progress of an app ad.
     */
    interface AppDownloadListener {
    }

    /**
     * Playback of a video ad.
     */
    interface NativeADMediaListener {
    }

    void render();

    void connectAdToView(Activity context, WMNativeAdContainer view, WMNativeAdRender nativeAdRender);

    void bindViewForInteraction(Context context, View clickView, List<View> clickViews, List<View> creativeViews, View dislike);

    View getExpressAdView();

    void bindImageViews(Context context, List<ImageView> imageView, int loadingId);

    void bindMediaView(Context context, ViewGroup mediaView);

    int getInteractionType();

    boolean isExpressAd();

    int getNetworkId();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getCTAText();

    Bitmap getAdLogo();

    int getAdPatternType();

    View getAdChoice();

    void destroy();

    void startVideo();

    void stopVideo();

    void pauseVideo();

    void resumeVideo();

    void setDownloadListener(AppDownloadListener downloadListener);

    void setInteractionListener(NativeAdInteractionListener interactionListener);

    void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    void setMediaListener(NativeADMediaListener listener);
}

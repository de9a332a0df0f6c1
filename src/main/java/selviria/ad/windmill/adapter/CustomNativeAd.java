package selviria.ad.windmill.adapter;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

/**
 * Base of a network's native ad loader, to which a custom native adapter hands its load.
 */
public abstract class CustomNativeAd {
    /**
     * What the load reports to the adapter: the loaded ads with their price, or the error.
     */
    public interface AdListener {
        void onNativeAdFailToLoad(WMAdapterError error);

        void onNativeAdLoadSuccess(List<WMNativeAdData> list, Object price);
    }

    public abstract boolean isReady();

    public abstract void loadAd(String codeId, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract List<WMNativeAdData> getNativeAdDataList();

    /**
     * win takes the price paid; loss takes the competitor's price, the reason and its network id.
     */
    public abstract void win(double price);

    public abstract void loss(double competitorPrice, String reason, String adnId);

    /**
     * The ad data list should not be read after this.
     */
    public abstract void destroy();
}

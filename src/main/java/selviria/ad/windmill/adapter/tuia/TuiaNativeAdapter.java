/*
 * Bridges the mediation SDK's custom native adapter to TuiaNativeExpressAd, which does the actual
 * loading. loadAd resolves the code id, creates the express ad and then starts its load. The
 * listener given to the express ad turns each result into callLoadFail, or into an optional bid
 * price followed by callLoadSuccess. isReady, getNativeAdDataList and destroyAd delegate to that
 * object and return false or null before any load.
 */
package selviria.ad.windmill.adapter.tuia;

import android.content.Context;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

import selviria.ad.windmill.adapter.CustomNativeAd;
import selviria.ad.windmill.adapter.WindMillAppConst;

import org.json.JSONObject;

public class TuiaNativeAdapter extends WMCustomNativeAdapter {

    /**
     * Created anew on each loadAd, so the delegating methods refer to the latest load.
     */
    private CustomNativeAd tuiaAdapter;
    public final String TAG = WindMillAppConst.TAG_PRE + TuiaNativeAdapter.class.getSimpleName() + "_" + System.currentTimeMillis();

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        try {
            String customInfo = (String) localExtra.get("custom_info");
            JSONObject jsonObject = new JSONObject(customInfo);
            String codeId = jsonObject.optString("codeId");
            // As in the other adapters, an empty codeId in custom_info falls back to placementId.
            codeId = TextUtils.isEmpty(codeId) ? (String) localExtra.get("placementId") : codeId;

            tuiaAdapter = new TuiaNativeExpressAd(this, new CustomNativeAd.AdListener() {
                @Override
                public void onNativeAdFailToLoad(WMAdapterError error) {
                    TuiaNativeAdapter.this.callLoadFail(error);
                }

                @Override
                public void onNativeAdLoadSuccess(List<WMNativeAdData> list, Object price) {

                    // price is the eCPM of the last ad in the list, or null. Null is sent as bid
                    // "0"; e.g. an Integer 80 becomes BidPrice("80").
                    if (getBiddingType() == 1) {
                        String ecpm = "0";
                        if (price != null) {
                            ecpm = String.valueOf(price);
                        }
                        callLoadBiddingSuccess(new BidPrice(ecpm));
                    }
                    TuiaNativeAdapter.this.callLoadSuccess(list);
                }
            });
            // Failures inside the express ad come back through the listener. Only exceptions
            // thrown before this call, such as invalid custom_info JSON, reach the catch below.
            tuiaAdapter.loadAd(codeId, serverExtra, localExtra);

        } catch (Exception e) {
            callLoadFail(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        if (tuiaAdapter != null) {
            return tuiaAdapter.isReady();
        }
        return false;
    }

    @Override
    public List<WMNativeAdData> getNativeAdDataList() {
        if (tuiaAdapter != null) {
            return tuiaAdapter.getNativeAdDataList();
        }
        return null;
    }

    @Override
    public void destroyAd() {
        if (tuiaAdapter != null) {
            tuiaAdapter.destroy();
        }
    }
}

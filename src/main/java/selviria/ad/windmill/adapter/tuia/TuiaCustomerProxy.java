/*
 * Initializes the Fox SDK for WindMill once per proxy instance, using appId, appKey and appSecret
 * from the custom_info JSON together with this app's version name, label and package. It reports
 * the outcome through callInitSuccess or callInitFail, and calls after a successful init only
 * repeat callInitSuccess. The proxy also reports the Fox SDK version and adapter version 1.
 */
package selviria.ad.windmill.adapter.tuia;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.base.config.FoxConfig;
import com.bravavik.android.base.glide.Glide;
import com.bravavik.android.controller.FoxUserDataController;
import com.bravavik.android.fe.AdLayerState;
import com.bravavik.android.pe.AppListConsent;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import selviria.ad.windmill.adapter.WindMillAppConst;

import org.json.JSONObject;

public class TuiaCustomerProxy extends WMCustomAdapterProxy {

    private static final String TAG = WindMillAppConst.TAG_PRE+TuiaCustomerProxy.class.getSimpleName();

    /**
     * Set only after FoxSDK.init and callInitSuccess return without throwing, so a failed attempt
     * is retried on the next call.
     */
    private volatile boolean init = false;

    public TuiaCustomerProxy() {

    }

    /**
     * 此广告平台初始化
     */
    @Override
    public void initializeADN(Context context, Map<String, Object> serviceExtras) {
        // custom_info carries the app secret, so only the keys are logged
        Log.i(TAG,"serviceExtras tuia = " + (serviceExtras == null ? null : serviceExtras.keySet()));

        if (!init) {
            try {
                // A null serviceExtras or a missing or invalid custom_info throws here, and the
                // outer catch reports it as an init failure.
                String customInfo = (String) serviceExtras.get("custom_info");
                JSONObject jsonObject = new JSONObject(customInfo);
                // optString yields "" for absent keys, so missing credentials do not fail at this
                // point.
                String appId = jsonObject.optString("appId");
                String appKey = jsonObject.optString("appKey");
                String appSecret = jsonObject.optString("appSecret");

                Log.d(TAG,"initializeADN: appId = "+appId);

                String versionName = "";
                String appName = "";
                // The inner catch keeps a package lookup failure from failing init; versionName
                // and appName stay "" if getPackageInfo throws.
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionName = packageInfo.versionName;
                    PackageManager pm = context.getPackageManager();
                    appName = pm.getApplicationLabel(context.getApplicationInfo()).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FoxUserDataController dataController = FoxUserDataController.getInstance();
                // User agreement is set to true before config is built, whatever the consent
                // state.
                dataController.setUserAgree(true);
                Boolean isAppListEnabled = AppListConsent.get();
                // App list collection is on unless AppListConsent.get() explicitly returns false; null counts as
                // enabled.
                dataController.setApp_list(isAppListEnabled == null || isAppListEnabled);
                FoxConfig config = new FoxConfig.Builder()
                        .setVersion(versionName)
                        .setBundle(context.getPackageName())
                        .setName(appName)
                        .setAppId(appId)
                        .setAppKey(appKey)
                        .setAppSecret(appSecret)
                        .setUserDataController(dataController)
                        .setDebug(AdLayerState.INSTANCE.isDebug())
                        .build();

                Glide.setModulesEnabled(false);

                // The application context is cast to Application; if it is not one, the
                // ClassCastException is caught as an init failure.
                FoxSDK.init(((Application) context.getApplicationContext()), config);

                callInitSuccess();

                init = true;
            } catch (Exception e) {

                // Every init exception is reported with the fixed code -404 and the exception's
                // message.
                callInitFail(-404, e.getMessage());
            }

        } else {
            // Repeat calls after a successful init only report success again, without building a
            // new config.
            callInitSuccess();
        }
    }

    /**
     * 隐私设置变更通知
     */
    @Override
    public void notifyPrivacyStatusChange() {

    }

    /**
     * 此广告平台SDK版本号
     */
    @Override
    public String getNetworkSdkVersion() {
        try {
            return FoxSDK.getSDKVersion();
        } catch (Exception e) {
            // "1.0" is returned when the Fox SDK throws while reporting its version.
            return "1.0";
        }
    }

    /**
     * 返回当前使用Adapter版本
     */
    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 1;
    }
}

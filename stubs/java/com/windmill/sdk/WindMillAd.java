package com.windmill.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the WindMill SDK: its start and what its server would send. The custom network and
 * the placements come from the stand-in's settings file windmill-stand-in.json on the classpath:
 * the network's proxy class, id and custom_info, and per placement id its ad type, custom adapter
 * class, custom_info and bidding type.
 */
public class WindMillAd {
    private static final String SETTINGS = "/windmill-stand-in.json";

    private static JSONObject settings;
    private static WMCustomAdapterProxy network;
    private static int networkId;

    /**
     * Starts the SDK: makes the custom network's proxy and initializes it once with its
     * custom_info.
     */
    public static synchronized void start(Context context) {
        try {
            JSONObject net = settings().getJSONObject("network");
            network = (WMCustomAdapterProxy) Class.forName(net.getString("proxy")).getDeclaredConstructor().newInstance();
            networkId = net.getInt("networkId");
            Map<String, Object> extras = new HashMap<>();
            extras.put("custom_info", net.getString("custom_info"));
            network.initializeADN(context, extras);
        } catch (Exception e) {
            throw new IllegalStateException("WindMill stand-in cannot start its network", e);
        }
    }

    /**
     * The started network's proxy; null before the start.
     */
    public static WMCustomAdapterProxy network() {
        return network;
    }

    /**
     * Makes the placement's custom adapter, joined to the host's bridge; null when the placement
     * is not one of the given type or its network did not initialize.
     */
    public static synchronized WMCustomAdapter adapterFor(String placementId, String adType, WMCustomAdapter.Bridge bridge) {
        JSONObject placement = placement(placementId);
        if (placement == null || !adType.equals(placement.optString("adType")) || network == null || !network.isInitSuccess()) {
            return null;
        }
        try {
            WMCustomAdapter adapter = (WMCustomAdapter) Class.forName(placement.getString("adapter")).getDeclaredConstructor().newInstance();
            adapter.setup(bridge, placementId, placement.optInt("biddingType"), networkId);
            return adapter;
        } catch (Exception e) {
            throw new IllegalStateException("WindMill stand-in cannot make the adapter of " + placementId, e);
        }
    }

    /**
     * What a custom adapter's load reads: the request's options, the placement's custom_info and
     * the placement id.
     */
    public static synchronized Map<String, Object> loadConfig(String placementId, Map<String, Object> options) {
        Map<String, Object> config = options == null ? new HashMap<>() : new HashMap<>(options);
        config.put("custom_info", placement(placementId).optString("custom_info"));
        config.put("placementId", placementId);
        return config;
    }

    /**
     * Runs later on the main looper, as a network's answer comes.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static JSONObject placement(String placementId) {
        return settings().optJSONObject("placements").optJSONObject(placementId);
    }

    private static JSONObject settings() {
        if (settings == null) {
            try (InputStream in = WindMillAd.class.getResourceAsStream(SETTINGS)) {
                settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                throw new IllegalStateException("WindMill stand-in cannot read " + SETTINGS, e);
            }
        }
        return settings;
    }
}

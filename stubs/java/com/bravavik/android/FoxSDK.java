package com.bravavik.android;

import android.app.Application;

import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.base.config.FoxConfig;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for Tuia's Fox SDK: its start and the slots it serves. The served slots come from the
 * stand-in's settings file fox-stand-in.properties on the classpath, one line per slot id:
 * {@code slotId=eCPM} or {@code slotId=eCPM,fill}, fill being the most ads one feed load returns.
 */
public class FoxSDK {
    /**
     * The code of onError when a slot has no ad.
     */
    public static final int ERROR_NO_AD = 40001;

    private static final String SETTINGS = "/fox-stand-in.properties";

    private static Application app;
    private static FoxConfig config;
    private static Properties slots;

    public static void init(Application application, FoxConfig foxConfig) {
        app = application;
        config = foxConfig;
    }

    public static String getSDKName() {
        return "FoxSDK";
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static Application getApp() {
        return app;
    }

    public static FoxConfig getConfig() {
        return config;
    }

    /**
     * The ad of a slot; null when the SDK is not started or the slot is not served.
     */
    public static synchronized FoxADXADBean serve(int slotId, String userId) {
        if (config == null) {
            return null;
        }
        if (slots == null) {
            slots = new Properties();
            try (InputStream in = FoxSDK.class.getResourceAsStream(SETTINGS)) {
                slots.load(in);
            } catch (Exception e) {
                throw new IllegalStateException("Fox stand-in cannot read " + SETTINGS, e);
            }
        }
        String value = slots.getProperty(String.valueOf(slotId));
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        int fill = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : Integer.MAX_VALUE;
        return new FoxADXADBean(slotId, Integer.parseInt(parts[0].trim()), fill, userId);
    }
}

package com.bravavik.android.base.config;

import com.bravavik.android.controller.FoxUserDataController;

/**
 * Stand-in for Tuia's Fox SDK: the app's settings given to its start.
 */
public class FoxConfig {
    private String version;
    private String bundle;
    private String name;
    private String appId;
    private String appKey;
    private String appSecret;
    private FoxUserDataController userDataController;
    private boolean debug;

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Builds a FoxConfig.
     */
    public static class Builder {
        private final FoxConfig config = new FoxConfig();

        public Builder setVersion(String version) {
            config.version = version;
            return this;
        }

        public Builder setBundle(String bundle) {
            config.bundle = bundle;
            return this;
        }

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public Builder setUserDataController(FoxUserDataController controller) {
            config.userDataController = controller;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public FoxConfig build() {
            return config;
        }
    }
}

package com.windmill.sdk;

/**
 * Stand-in for the WindMill SDK's error: a code and a message.
 */
public class WindMillError {
    public static final WindMillError ERROR_AD_ADAPTER_LOAD = new WindMillError(600101, "custom adapter failed to load");
    public static final WindMillError ERROR_AD_ADAPTER_PLAY = new WindMillError(600102, "custom adapter failed to play");

    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindMillError{code=" + errorCode + ", message=" + message + "}";
    }
}

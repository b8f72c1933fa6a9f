// Stand-in for LoadAdError of Google Mobile Ads (play-services-ads), which the registry here does
// not serve: why an ad request brought no ad.
package com.google.android.gms.ads;

public final class LoadAdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The stand-in has no mediation response to describe.
     */
    public String getResponseInfo() {
        return null;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}

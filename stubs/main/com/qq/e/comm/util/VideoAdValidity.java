/* Stand-in for the GDT ad SDK (not served): whether a loaded reward video can still be shown. */
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID("ad is valid"),
    NONE_CACHE("video is not cached yet"),
    OVERDUE("ad is overdue"),
    SHOWED("ad was shown already");

    private final String message;

    VideoAdValidity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

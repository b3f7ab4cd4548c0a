/*
 * Holds a media string together with a byte priority and a long expiry time. All three are set in
 * the constructor and can be changed later through plain setters.
 */
package com.selritix.jollychic.ui.other.func.model.normal;

public class BiSrcMediaModel {

    private String media;

    /**
     * Stored as a byte, so callers must cast int values, and anything outside -128 to 127 wraps
     * around.
     */
    private byte priority;

    private long expiryTime;

    public BiSrcMediaModel(String media, byte priority, long expiryTime) {
        this.media = media;
        this.priority = priority;
        this.expiryTime = expiryTime;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

}

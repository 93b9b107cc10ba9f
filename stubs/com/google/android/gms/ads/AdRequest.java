// Stand-in for the ad service's ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public final long createdAt;

    private AdRequest(Builder builder) {
        createdAt = builder.createdAt;
    }

    public static final class Builder {
        public final long createdAt = System.currentTimeMillis();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

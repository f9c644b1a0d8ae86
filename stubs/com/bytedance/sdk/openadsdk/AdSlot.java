// Plain stand-in for the Pangle / bytedance ad SDK (com.pangle.cn:ads-sdk-pro, not served), not a
// rebuild of it: it shows no real ad.
// AdSlot: the ad request (code id and image size).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final int width, height;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        width = b.width;
        height = b.height;
    }

    @Override
    public String toString() {
        return "AdSlot[" + codeId + " " + width + "x" + height + "]";
    }

    public static class Builder {
        private String codeId;
        private int width, height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

// Plain stand-in for the bytedance ad SDK's AdSlot (not served; not a rebuild of the ad SDK).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final int width, height;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        width = b.width;
        height = b.height;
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

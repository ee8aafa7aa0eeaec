/* Stand-in for the Pangle ad SDK (not served): which ad placement a load asks for. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String id) {
            codeId = id;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}

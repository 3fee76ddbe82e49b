package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the feed ad SDK's eCPM info of a shown ad: the price alone. */
public class MediationAdEcpmInfo {
    public String ecpm;

    public MediationAdEcpmInfo(String ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public String toString() {
        return ecpm;
    }
}

package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the feed ad SDK's mediation manager of a feed ad: only the shown ad's eCPM. */
public class MediationNativeManager {
    public MediationAdEcpmInfo showEcpm;

    public MediationNativeManager(MediationAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }
}

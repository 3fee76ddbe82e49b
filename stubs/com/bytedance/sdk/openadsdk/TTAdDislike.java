package com.bytedance.sdk.openadsdk;

/** Stand-in for the feed ad SDK's dislike dialog: only the callback the app implements. */
public interface TTAdDislike {
    /** Told when the user cancels, picks a dislike reason or the dialog shows. */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}

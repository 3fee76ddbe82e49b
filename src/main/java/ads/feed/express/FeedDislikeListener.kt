/*
 * Handles the dislike dialog of a feed ad: choosing a reason hands control to host.handleDislike,
 * while cancel and show only write a log line under the host's tag.
 */
package ads.feed.express

import android.annotation.SuppressLint
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdDislike

class FeedDislikeListener(val host: FeedAdHost) : TTAdDislike.DislikeInteractionCallback {
    override fun onCancel() {
        Log.i(host.tag, "express dislike 点击了取消")

    }

    @SuppressLint("LongLogTag")
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        Log.i(host.tag, "express 点击 $value")

        host.handleDislike()
    }

    override fun onShow() {
        Log.i(host.tag, "express dislike 点击show")
    }
}

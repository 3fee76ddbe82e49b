/*
 * Relays callbacks from one rendered express feed ad to its FeedAdHost. Clicks post a click event
 * on EventBus. Clicks and shows both pass the mediation manager's showEcpm to
 * ImageLoader.reportEcpm. A show also records itself and notifies the host's SDK listener. A
 * successful render registers a FeedDislikeListener and moves the ad's view into the host's
 * container. The callbacks read the host's tag, context, mode and container.
 */
package ads.feed.express

import android.annotation.SuppressLint
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.ad.util.ImageLoader
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.midezo.music.qipao.bean.EB_ClickEvent
import org.greenrobot.eventbus.EventBus

class FeedAdRenderListener(
    val host: FeedAdHost, val feedAd: TTFeedAd
) : MediationExpressRenderListener {
    @SuppressLint("LongLogTag")
    override fun onAdClick() {
        Log.i(host.tag, "onAdClick")
        // MainActivity hears ad clicks through this event
        EventBus.getDefault().post(EB_ClickEvent(true, true))
        // Reporting is skipped when there is no mediation manager, but the click event above is
        // posted either way.
        if (feedAd.mediationManager != null) {
            ImageLoader.reportEcpm(
                null, feedAd.mediationManager.showEcpm, 3, 1
            )
        }
    }

    @SuppressLint("LongLogTag")
    override fun onAdShow() {
        if (feedAd.mediationManager != null) {

            ImageLoader.reportEcpm(
                null, feedAd.mediationManager.showEcpm, 3, 0
            )
        }
        ImageLoader.recordAdShow(host.context, 3)
        host.adSdkListener?.show()
        // The host's extra show handling runs only in mode 1; the other steps here run in every
        // mode.
        if (host.mode == 1) {
            host.handleAdShown()
        }
        Log.i(host.tag, "onAdShow")
        Log.i(host.tag, "ad mediaExtraInfo " + feedAd.mediaExtraInfo)
    }

    @SuppressLint("LongLogTag")
    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Log.i(host.tag, "onRenderFail")
    }

    @SuppressLint("LongLogTag")
    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        Log.i(host.tag, "onRenderSuccess")
        // The dislike callback is set before the view is attached, so a reason picked later
        // reaches host.handleDislike.
        feedAd.setDislikeCallback(host.context, FeedDislikeListener(host))
        //移除旧view
        feedAd.adView?.apply adView@{
            this@FeedAdRenderListener.feedAd.apply {
                // Android lets a view have only one parent, so a view still attached elsewhere is
                // detached first; otherwise addView throws IllegalStateException.
                if (parent != null) {
                    (parent as ViewGroup).removeView(this@adView)
                }
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.CENTER

                this@FeedAdRenderListener.feedAd.adView.layoutParams = lp
                host.getAdContainer().addView(this@FeedAdRenderListener.feedAd.adView)

            }

        }

    }


}

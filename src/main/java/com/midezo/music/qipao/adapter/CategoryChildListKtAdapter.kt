/*
 * Backs a RecyclerView list of MediaDetailsInfo items followed by one footer row that shows the
 * loading state. Item rows load a cover, show the title and like count, and show either the ad
 * frame or the cover, depending on layoutType. Clicks send the bound position to
 * itemClickListener. The footer reads loadState only when it is bound, so a new value appears once
 * that row is rebound.
 */
package com.midezo.music.qipao.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ad.util.ImageLoader
import com.midezo.music.qipao.R
import com.midezo.music.qipao.bean.MediaDetailsInfo
import com.hhjz.adlib.HHADSDK

class CategoryChildListKtAdapter(
    val context: Context, val type: Int, @JvmField var datas: MutableList<MediaDetailsInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var loadState = 0
    @JvmField
    var itemClickListener: ((Int) -> Unit)? = null

    // The views are taken as non-null (!!): the SDK jar marks findViewById @Nullable.
    class MyHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val frameLayout = rootView.findViewById<FrameLayout>(R.id.layout_ad)!!;
        val imgPlay = rootView.findViewById<ImageView>(R.id.img_play)!!;
        val imgCover = rootView.findViewById<ImageView>(R.id.img_cover)!!;
        val tvTitle = rootView.findViewById<TextView>(R.id.tv_title)!!
        val tvLikeCount = rootView.findViewById<TextView>(R.id.tv_like_count)!!
    }

    class MyHolderOne(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val progressBar = rootView.findViewById<ProgressBar>(com.hhjz.adlib.R.id.progressBar)!!;
        val tvLoad = rootView.findViewById<TextView>(R.id.tv_load)!!
    }

    override fun getItemCount(): Int {
        // One extra slot holds the footer, so an empty list still shows one row; with 5 items the
        // count is 6.
        return datas.size + 1;
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is the slot just past the data, e.g. position 5 of 5 items, and gets view
        // type 1; onCreateViewHolder inflates the load-state layout for any non-zero type.
        return if (position == datas.size) {
            1
        } else {
            0
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return MyHolder(
                LayoutInflater.from(context).inflate(R.layout.item_media_vertical, parent, false)
            )
        } else {
            return MyHolderOne(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_load_state, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyHolder) {
            // With type 0 the row uses visitUrl and shows the play icon; any other type uses
            // imgUrl and hides it.
            holder.imgPlay.visibility = if (type == 0) View.VISIBLE else View.GONE;
            ImageLoader.loadImage(
                context,
                11,
                if (type == 0) datas[position].visitUrl else datas[position].imgUrl,
                holder.imgCover
            )
            // Concatenating onto an empty string turns any value into text, so a null here prints
            // as null.
            holder.tvTitle.text = "" + datas[position].title;
            holder.tvLikeCount.text = "" + datas[position].likeCount;
            holder.itemView.setOnClickListener { itemClickListener?.invoke(position) }

            // Visible only when layoutType is 1, the SDK's global switch is on and the server
            // value for infoStreamAd is exactly 1; this adapter only toggles the frame.
            holder.frameLayout.visibility =
                if (datas[position].layoutType == 1 && HHADSDK.getAllSwitch(context) && "1" == (HHADSDK.getServerValueByKey(
                        context, "infoStreamAd"
                    ))
                ) View.VISIBLE else View.GONE;
            // A layoutType other than 0 or 1 hides both the cover and the ad frame.
            holder.imgCover.visibility =
                if (datas[position].layoutType == 0) View.VISIBLE else View.GONE;

        }
        if (holder is MyHolderOne) {
            holder.run {
                when (loadState) {
                    // State 2 sets no text, so the label keeps whatever it last held.
                    2 -> {
                        progressBar.visibility = View.VISIBLE
                        tvLoad.visibility = View.VISIBLE
                    }

                    3 -> {
                        progressBar.visibility = View.GONE
                        tvLoad.visibility = View.GONE
                    }

                    4 -> {
                        progressBar.visibility = View.GONE
                        tvLoad.visibility = View.VISIBLE
                        tvLoad.text = "没有更多数据啦"
                    }

                    else -> {
                        progressBar.visibility = View.GONE
                        tvLoad.visibility = View.GONE
                    }
                }
            }
        }
    }


}

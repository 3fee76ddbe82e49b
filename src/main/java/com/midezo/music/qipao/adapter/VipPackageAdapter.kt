/*
 * Lists VIP packages as selectable rows, each showing today's price, a struck-through original
 * price, the saving and a discount tag. Selection is held in selectedPosition, where -1 means
 * none, and in selectedMember. A click updates both and tells the listener. updateSelectedPosition
 * refreshes the old and new rows with a payload, so the three-argument bind only flips isSelected.
 */
package com.midezo.music.qipao.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.music.ui.launch.vip.VipPackageListener
import com.midezo.music.qipao.R
import com.midezo.music.qipao.databinding.ListitemVipPackageBinding
import com.svkj.lib_trackz.bean.MemberBean
import java.text.DecimalFormat
import util.NumberUtils

class VipPackageAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // @JvmField: VipByPackageActivity (Java) reads and writes these as fields
    @JvmField val members = mutableListOf<MemberBean>()
    @JvmField var listener: VipPackageListener? = null
    @JvmField var selectedMember: MemberBean? = null
    @JvmField var selectedPosition = -1
    private val priceFormat = DecimalFormat("0.##")

    class CustomViewHolder(val binding: ListitemVipPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val itemLayout = binding.vItem
        val nameText = binding.tvName
        val priceText = binding.tvPrice
        val originalPriceText = binding.tvOriginal
        val saveText = binding.tvSave
        val tagText = binding.tvTag
    }

    fun updateSelectedMember(member: MemberBean) {
        selectedMember = member
    }

    /**
     * Rows are skipped for -1, so passing -1 clears the selection.
     */
    fun updateSelectedPosition(position: Int) {
        val previous = selectedPosition
        // the Int payload makes the partial bind refresh only the selection state
        if (previous != -1) {
            notifyItemChanged(previous, 200)
        }
        selectedPosition = position
        if (position != -1) {
            notifyItemChanged(position, 200)
        }
    }

    override fun getItemCount() = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ListitemVipPackageBinding>(
            LayoutInflater.from(context), R.layout.listitem_vip_package, parent, false
        )
        return CustomViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as CustomViewHolder
        val item = members[position]

        h.itemLayout.isSelected = position == selectedPosition

        // Each price is divided by 100 through NumberUtils.divide and formatted with 0.##, which
        // keeps at most two decimals, e.g. 19.90 prints as 19.9.
        var originalPrice = priceFormat.format(NumberUtils.divide(item.originalPrice, 100.0))
        var finalPrice = priceFormat.format(NumberUtils.divide(item.todayPrice, 100.0))

        if (item.todayPrice < 1) finalPrice = "0$finalPrice"
        if (item.originalPrice < 1) originalPrice = "0$originalPrice"
        h.priceText.text = "￥$finalPrice"
        h.originalPriceText.text = "原价:￥$originalPrice"
        // Works from the formatted strings: original 39.9 and today 19.9 give a saving of 20 and a
        // tag of 19.9 / 39.9 * 10 = 4.99, shown as 5.0.
        h.saveText.text = "￥立省${priceFormat.format(originalPrice.toFloat() - finalPrice.toFloat())}"
        h.nameText.text = item.memberName
        h.tagText.run {
            text = "限时${DecimalFormat("#0.0").format(finalPrice.toFloat() / originalPrice.toFloat() * 10)}折"
        }
        // OR-ing the flag keeps the other paint flags, and repeating it on a rebind changes
        // nothing.
        h.originalPriceText.paintFlags =
            h.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Also filled here, not only on click, so a selectedPosition set from outside yields its
        // member once that row binds.
        if (position == selectedPosition)
            updateSelectedMember(item)
        h.itemView.setOnClickListener {
            updateSelectedPosition(position)
            updateSelectedMember(item)
            // tells the screen which package is now chosen, so pay uses it
            listener?.onPackageSelected(position)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        val h = holder as CustomViewHolder
        // An empty payload list falls through to the full bind; a first payload that is not an Int
        // updates nothing.
        if (payloads.isEmpty())
            super.onBindViewHolder(h, position, payloads)
        else if (payloads[0] is Int) {
            h.itemLayout.isSelected = selectedPosition == position
        }
    }
}

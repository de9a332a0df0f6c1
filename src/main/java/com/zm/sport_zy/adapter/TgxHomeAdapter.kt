/*
 * Binds each CategoryItem to a home-grid row with its picture and title, and shows a pause icon on
 * the row whose position equals the shared playingPosition and a play icon on every other row.
 */
package com.zm.sport_zy.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yc.yzy.R
import com.zm.common.extensions.loadRound
import com.zm.sport_zy.bean.CategoryItem

class TgxHomeAdapter :
    BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.tgx_item_home) {
    companion object {
        /**
         * Shared by every instance, and -1 matches no valid index; changing it redraws nothing
         * until the rows are bound again through a notify call.
         */
        var playingPosition: Int = -1
    }

    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        holder.getView<ImageView>(R.id.iv_item_home).loadRound(item.pic_url)
        holder.getView<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title).text = item.title

        if (getItemPosition(item) == playingPosition) {
            holder.getView<AppCompatImageView>(R.id.iv_play).setImageResource(R.mipmap.tgx_item_pause)
        } else {
            holder.getView<AppCompatImageView>(R.id.iv_play).setImageResource(R.mipmap.tgx_item_play)
        }

    }
}

/*
 * Binds CategoryItems to detail rows and can turn the first row into a fixed header. With
 * showHeader set, row 0 hides its title and play icon, shows tv_unuse_music and a built-in image,
 * and ignores its item; every other row shows the item's picture and title.
 */
package com.zm.sport_zy.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yc.yzy.R
import com.zm.common.extensions.loadRound
import com.zm.sport_zy.bean.CategoryItem

/**
 * When true, the data at index 0 is never drawn, because that row shows only the header.
 */
class XlybVpAdapter(  val showHeader:Boolean = false) :
    BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.xlyb_item_detail) {

    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        if (showHeader) {
            if (holder.layoutPosition == 0) {
                // INVISIBLE rather than GONE keeps the space of the hidden views, so the row's
                // layout does not collapse.
                holder.getView<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title).isInvisible = true
                holder.getView<AppCompatImageView>(R.id.iv_play).isInvisible = true
                holder.getView<AppCompatTextView>(R.id.tv_unuse_music).isVisible = true
                holder.getView<ImageView>(R.id.iv_detail)

                    .loadRound(R.mipmap.xlyb_default_detail)

            } else {
                // Visibility is reset here because a recycled holder may last have shown the
                // header.
                holder.getView<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title).isVisible = true
                holder.getView<AppCompatImageView>(R.id.iv_play).isVisible = true
                holder.getView<AppCompatTextView>(R.id.tv_unuse_music).isInvisible = true
                holder.getView<ImageView>(R.id.iv_detail)
                    .loadRound(item.pic_url)

                holder.getView<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title).text = item.title
            }
        } else {
            holder.getView<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title).isVisible = true
            holder.getView<AppCompatImageView>(R.id.iv_play).isVisible   = true
            holder.getView<AppCompatTextView>(R.id.tv_unuse_music).isInvisible = true
            holder.getView<ImageView>(R.id.iv_detail)
                .loadRound(item.pic_url)
            holder.getView<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title).text = item.title
        }


    }
}

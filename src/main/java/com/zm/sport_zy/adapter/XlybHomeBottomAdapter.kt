/*
 * Binds each Category to a row of the bottom home list and shows only its name in tv_item_home; no
 * click or selection state is kept here.
 */
package com.zm.sport_zy.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yc.yzy.R
import com.zm.sport_zy.bean.Category

class XlybHomeBottomAdapter:
    BaseQuickAdapter<Category, BaseViewHolder>(R.layout.xlyb_item_home_bottom) {

    override fun convert(holder: BaseViewHolder, item: Category) {
        holder.getView<AppCompatTextView>(R.id.tv_item_home).text=item.name
    }
}

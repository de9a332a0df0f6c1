/*
 * Binds each CategoryItem to a row of the xlyb home list by passing only its pic_url to the load
 * extension; the title and other fields are not shown.
 */
package com.zm.sport_zy.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yc.yzy.R
import com.zm.common.extensions.load
import com.zm.sport_zy.bean.CategoryItem

class XlybHomeAdapter :
    BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.xlyb_item_home) {

    override fun convert(holder: BaseViewHolder, item: CategoryItem) {
        holder.getView<ImageView>(R.id.iv_item_home).load(item.pic_url)
    }
}

/*
 * Injects route arguments into XlybPlayFragment by reading the "songInfo" Parcelable, casting it
 * to CategoryItem and assigning it only when present.
 */
package com.zm.sport_zy.fragment

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zm.sport_zy.bean.CategoryItem

class `XlybPlayFragment$$ARouter$$Autowired` : ISyringe {
    internal var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            `object` as XlybPlayFragment
        (substitute.arguments!!.getParcelable<Parcelable>("songInfo") as CategoryItem?)?.let {
            substitute.songInfo = it
        }
    }
}

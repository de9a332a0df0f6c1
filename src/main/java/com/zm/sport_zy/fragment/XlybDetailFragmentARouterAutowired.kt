/*
 * Injects route arguments into XlybDetailFragment by casting the target and copying the "cid" Int
 * from its arguments Bundle into categoryId.
 */
package com.zm.sport_zy.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `XlybDetailFragment$$ARouter$$Autowired` : ISyringe {
    internal var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            `object` as XlybDetailFragment
        // The arguments must be non-null or the !! throws, and a missing "cid" key gives getInt's
        // default of 0.
        substitute.categoryId =
            substitute.arguments!!.getInt("cid")
    }
}

/*
 * Copies the "type" route argument into DetailsFragment.tipsType when ARouter injects the
 * fragment; the cast requires the injected object to be a DetailsFragment.
 */
package com.zm.sport_zy.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired".
class `DetailsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = `object` as DetailsFragment
        // arguments must be set, or !! throws; getInt returns 0 when "type" is absent, and 0
        // matches no tips branch.
        substitute.tipsType = substitute.arguments!!.getInt("type")
    }
}

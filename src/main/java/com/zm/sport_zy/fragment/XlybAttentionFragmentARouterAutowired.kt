/*
 * Injects XlybAttentionFragment's routed arguments: inject casts the target and copies the
 * bundle's "type" integer into its type field.
 */
package com.zm.sport_zy.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to inject the fragment's arguments
class `XlybAttentionFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as XlybAttentionFragment
        // The arguments bundle must be non-null here, and a missing "type" key reads as 0.
        substitute.type = substitute.arguments!!.getInt("type")

    }
}

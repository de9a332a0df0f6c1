/*
 * Holds the page table for the route group "hw_run". Each entry maps a path to its fragment class.
 * When BaseFragment's Router pushes one of these paths, ARouter looks up the entry, and the router
 * builds the fragment through its no-argument constructor. MyApplication registers this group by
 * hand at start-up.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.zm.sport_zy.fragment.DetailsFragment
import com.zm.sport_zy.fragment.XlybAttentionFragment
import com.zm.sport_zy.fragment.XlybDetailFragment
import com.zm.sport_zy.fragment.XlybMusicSelFragment
import com.zm.sport_zy.fragment.XlybPlayFragment

// ARouter loads the routes of group "hw_run" from this class.
class `ARouter$$Group$$hw_run` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The map key and the path given to RouteMeta must match, or a lookup by path misses. The
        // parameter map names the arguments the page expects, such as "type", which ARouter.inject
        // fills when the page is first shown.
        atlas["/hw_run/yzy/details_frament"] = RouteMeta.build(RouteType.FRAGMENT, DetailsFragment::class.java, "/hw_run/yzy/details_frament", "hw_run", hashMapOf("type" to 3), -1, Int.MIN_VALUE)
        atlas["/hw_run/yzy/xlyb_attention"] = RouteMeta.build(RouteType.FRAGMENT, XlybAttentionFragment::class.java, "/hw_run/yzy/xlyb_attention", "hw_run", hashMapOf("type" to 3), -1, Int.MIN_VALUE)
        atlas["/hw_run/yzy/xlyb_detail"] = RouteMeta.build(RouteType.FRAGMENT, XlybDetailFragment::class.java, "/hw_run/yzy/xlyb_detail", "hw_run", hashMapOf("cid" to 3), -1, Int.MIN_VALUE)
        // With no parameter map, this page declares no injected arguments.
        atlas["/hw_run/yzy/xlyb_music_sel"] = RouteMeta.build(RouteType.FRAGMENT, XlybMusicSelFragment::class.java, "/hw_run/yzy/xlyb_music_sel", "hw_run", null, -1, Int.MIN_VALUE)
        atlas["/hw_run/yzy/xlyb_play"] = RouteMeta.build(RouteType.FRAGMENT, XlybPlayFragment::class.java, "/hw_run/yzy/xlyb_play", "hw_run", hashMapOf("songInfo" to 9), -1, Int.MIN_VALUE)
    }
}

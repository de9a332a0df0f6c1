package com.zm.common

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The fragments' base: pages reached by ARouter path through [router], a first-visible hook and
 * the host's back stack changes.
 */
open class BaseFragment : Fragment() {

    val router = Router()

    private var firstVisible = true
    private val backStackListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }

    inner class Router {
        fun push(path: String) = push(path, emptyMap())

        /**
         * Shows the page of [path] over the current page, with [params] as its arguments, and adds
         * it to the back stack.
         */
        fun push(path: String, params: Map<String, Any>) {
            val postcard = ARouter.getInstance().build(path)
            // Fills in the destination class from the route tables; an unknown path throws here.
            LogisticsCenter.completion(postcard)
            // The fragment class needs a public no-argument constructor.
            val page = postcard.destination.getDeclaredConstructor().newInstance() as Fragment
            page.arguments = Bundle().apply {
                // Only Int, String and Parcelable values go into the arguments; values of any
                // other type are dropped.
                params.forEach { (key, value) ->
                    when (value) {
                        is Int -> putInt(key, value)
                        is String -> putString(key, value)
                        is Parcelable -> putParcelable(key, value)
                    }
                }
            }
            // Walks up to the outermost fragment, so the new page takes that fragment's container
            // and hides the whole page, not just a child.
            var current: Fragment = this@BaseFragment
            while (current.parentFragment != null) {
                current = current.requireParentFragment()
            }
            // The back stack entry is named by the path. Popping it removes the page and shows the
            // hidden one again.
            current.parentFragmentManager.beginTransaction()
                .add(current.id, page)
                .hide(current)
                .addToBackStack(path)
                .commit()
        }

        fun back() {
            // Pops the activity's manager, which matches push() only when the outermost fragment
            // lives in that manager.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /** Called once, the first time the page is shown to the user. */
    open fun onFragmentFirstVisible() {
    }

    /** Called when the host's back stack changes. */
    open fun onBackStackChanged() {
    }

    fun toast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Listens on the activity's manager. The listener is removed on detach, so a detached
        // fragment gets no more calls.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onDetach() {
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        checkFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only while resumed; a page shown before it is resumed is checked by onResume instead.
        if (isResumed) {
            checkFirstVisible()
        }
    }

    private fun checkFirstVisible() {
        if (firstVisible && !isHidden) {
            firstVisible = false
            // Fills the @Autowired fields from the arguments before the hook runs, so the hook can
            // use them.
            ARouter.getInstance().inject(this)
            onFragmentFirstVisible()
        }
    }
}

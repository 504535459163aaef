/*
 * A base fragment whose startFragment asks the hosting MainMobileActivity to show another screen,
 * so it must run inside that activity or the cast fails.
 */
package com.allevan.android.goevent.goframework

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allevan.android.goevent.root.mobile.MainMobileActivity

open class BaseFragment : Fragment() {

    fun startFragment(fragment: BaseFragment, fragmentClass: Class<out Fragment>, args: Bundle?) {
        (requireActivity() as MainMobileActivity).pushFragment(fragment, fragmentClass, args)
    }
}

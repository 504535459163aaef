package com.allevan.android.goevent.root.mobile

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.allevan.austincitylimits.R
import net.pelvevik.androidcolocator.venue.VenueDetailFragment

/**
 * The launcher: shows the venue that the launch intent names, and hosts the screens pushed after it.
 */
class MainMobileActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_mobile_activity)

        if (savedInstanceState == null) {
            val fragment = VenueDetailFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment).commit()
        }
    }

    /**
     * Shows a new fragmentClass with args in place of the current screen; back returns to it.
     */
    fun pushFragment(currentFragment: Fragment, fragmentClass: Class<out Fragment>, args: Bundle?) {
        val fragment = fragmentClass.newInstance()
        fragment.arguments = args
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment)
            .addToBackStack(currentFragment.javaClass.name)
            .commit()
    }
}

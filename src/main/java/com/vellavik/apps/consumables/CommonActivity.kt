/*
 * Base activity for view-binding screens that hosts one fragment container and tracks which
 * fragment is showing. onCreate inflates the binding through the subclass's inflateBinding, plays
 * the configured entry animation and registers the fragment callbacks that publish the resumed
 * fragment's class name to currentFragmentName. changeFragment swaps fragments in the container
 * under a scoped tag. The back key and, when setUpAsBack(true) is set, the toolbar Up button first
 * offer the back press to a HandlesBack fragment. finish waits for the exit animation.
 */
package com.vellavik.apps.consumables

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.core.app.NavUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.vellavik.common.app.CommonActivityConfig
import com.vellavik.common.app.HandlesBack
import com.vellavik.common.extension.CustomFragmentTransition
import com.vellavik.common.extension.scopedTag
import com.vellavik.common.extension.setTransactionAnimation
import com.vellavik.common.extension.tryPostValue
import dagger.android.support.DaggerAppCompatActivity

@Deprecated(message = "Replace with CommonComposeActivity remaking the screen with Compose")
abstract class CommonActivity<B : ViewBinding>(
    private val config: CommonActivityConfig
) : DaggerAppCompatActivity() {

    /**
     * Set in onCreate, so reading it before super.onCreate has run throws.
     */
    lateinit var binding: B
    abstract fun inflateBinding(layoutInflater: LayoutInflater): B

    private var upAsBack = false

    private val fragmentCallbacks by lazy { InnerFragmentCallbacks() }
    val currentFragmentName: LiveData<String> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        config.animation.animateIn(this)
        // The false flag limits the callbacks to fragments of this manager, not their child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        // Portrait is requested only when the config asks for it and the device is not on API
        // level 26.
        if (config.lockPortrait && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // With upAsBack set, Up goes through onBackPressed so a HandlesBack fragment can
            // consume it; otherwise it navigates to the parent activity.
            if (upAsBack) onBackPressed() else NavUtils.navigateUpFromSameTask(this)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    fun setUpAsBack(useUpAsBack: Boolean) {
        upAsBack = useUpAsBack
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so fragments torn down during destruction do not
        // post names.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
        super.onDestroy()
    }

    inner class InnerFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(manager: FragmentManager, fragment: Fragment) {
            // Only fragments hosted in the fragment container are tracked
            if (fragment.tag == fragment.scopedTag(R.id.fragmentContainer.toString())) {
                val fragmentName = fragment.javaClass.simpleName
                currentFragmentName.tryPostValue(fragmentName)
            }
        }
    }

    override fun finish() {
        // The real finish runs only when animateOut calls back, so an animation that never calls
        // back leaves the activity open.
        config.animation.animateOut(this) { super.finish() }
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // A fragment that returns true has consumed the press; false falls through to the default
        // handling.
        if (currentFragment is HandlesBack) {
            val handlesBack = currentFragment.onBackPressed()
            if (handlesBack) {
                return
            }
        }
        super.onBackPressed()
    }

    fun changeFragment(
        addToBackStack: Boolean,
        transition: CustomFragmentTransition,
        getFragment: () -> Fragment
    ) {
        val fm = supportFragmentManager
        val container = R.id.fragmentContainer.toString()

        val newFragment = getFragment()
        // Lookup is by scoped tag, so a fragment with the same tag already in the manager is
        // reused and the instance from getFragment is dropped.
        val existingFragment = fm.findFragmentByTag(newFragment.scopedTag(container))
        val newFt = fm.beginTransaction()
        if (existingFragment == null) {
            // Animation is set only on the replace path and only when transition.slideIn is true.
            if (transition.slideIn) {
                newFt.setTransactionAnimation(transition)
            }
            newFt.replace(
                R.id.fragmentContainer,
                newFragment,
                newFragment.scopedTag(container)
            )
        } else {
            // Detaching and reattaching in one transaction rebuilds the existing fragment's view
            // without creating a new instance.
            newFt.detach(existingFragment)
            newFt.attach(existingFragment)
        }
        newFt.apply {
            if (addToBackStack) {
                isAddToBackStackAllowed
                addToBackStack(null)
            }
            commit()
        }
    }
}

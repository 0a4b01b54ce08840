/*
 * Extension helpers used when creating, tagging and swapping fragments and when feeding LiveData.
 */
package com.vellavik.common.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vellavik.common.R

/**
 * Runs the block on the fragment's existing arguments when present, so earlier arguments survive,
 * and returns the same fragment for chaining.
 */
fun <F : Fragment> F.withArgs(block: Bundle.() -> Unit): F = apply {
    arguments = (arguments ?: Bundle()).apply(block)
}

/** The fragment's tag within a container: its class name joined with the container's id. */
fun Fragment.scopedTag(container: String): String = "${javaClass.name}:$container"

/**
 * setCustomAnimations takes enter, exit, popEnter, popExit; the reverse branch uses the forward
 * pop pair as its enter and exit and the forward enter pair for popping.
 */
fun FragmentTransaction.setTransactionAnimation(transition: CustomFragmentTransition): FragmentTransaction =
    if (transition.isReverse) {
        setCustomAnimations(R.anim.common_slide_in_left, R.anim.common_slide_out_right, R.anim.common_slide_in_right, R.anim.common_slide_out_left)
    } else {
        setCustomAnimations(R.anim.common_slide_in_right, R.anim.common_slide_out_left, R.anim.common_slide_in_left, R.anim.common_slide_out_right)
    }

/** Posts the value when the LiveData is mutable; a read-only LiveData is left as it is. */
fun <T> LiveData<T>.tryPostValue(value: T) {
    (this as? MutableLiveData<T>)?.postValue(value)
}

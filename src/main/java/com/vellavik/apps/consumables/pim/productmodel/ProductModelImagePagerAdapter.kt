/*
 * Feeds a ViewPager one inflated image view per URL, in the order of the list. The view returned
 * from instantiateItem is also the page's key. isViewFromObject compares that key by identity, and
 * destroyItem removes it.
 */
package com.vellavik.apps.consumables.pim.productmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.vellavik.apps.consumables.GlideRequests
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.databinding.ViewSupplymodelImageBinding
import com.vellavik.apps.consumables.utils.ImageUtils

/**
 * Pages of the product images (the product image first, then the application images), each
 * loaded through the given Glide requests.
 */
class ProductModelImagePagerAdapter(private val glideRequests: GlideRequests,
                                    private val images: List<String>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without attaching, so its root can be added explicitly and then
        // returned as the page key.
        val binding = ViewSupplymodelImageBinding.inflate(LayoutInflater.from(container.context), container, false)
        ImageUtils.loadPimImageWhenReady(glideRequests, binding.imageView, images[position],
                R.drawable.ic_meine_produkte)
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Removing the page's root view undoes the addView made in instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

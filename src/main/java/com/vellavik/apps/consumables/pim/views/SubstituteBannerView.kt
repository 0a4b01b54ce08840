/*
 * Compound view showing a substitute product's image, name and number from the
 * view_banner_substitute layout. The constructor inflates that layout into itself and caches the
 * three child views. Callers then fill it through the three setters in any order. Images go
 * through ImageUtils with a Glide request manager created once per view, and a product placeholder
 * is used both for a missing URL and while loading.
 */
package com.vellavik.apps.consumables.pim.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vellavik.apps.consumables.GlideApp
import com.vellavik.apps.consumables.GlideRequests
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.utils.ImageUtils

class SubstituteBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Created once when the view is constructed, so every setImage call reuses the same request
     * manager.
     */
    private val glide: GlideRequests = GlideApp.with(this)
    private val imageView: ImageView
    private val productNameView: TextView
    private val productNumberView: TextView

    init {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why the findViewById calls right after it succeed.
        ConstraintLayout.inflate(context, R.layout.view_banner_substitute, this)
        imageView = findViewById(R.id.image)
        productNameView = findViewById(R.id.product_name)
        productNumberView = findViewById(R.id.product_number)
    }

    fun setImage(url: String?){
        // A null or empty URL shows the placeholder directly instead of starting a load, so an
        // earlier image never stays visible.
        if (url.isNullOrEmpty()){
            imageView.setImageResource(R.drawable.ic_meine_produkte)
        } else{
            ImageUtils.loadPimImageWhenReady(
                glide,
                imageView,
                url,
                R.drawable.ic_meine_produkte
            )
        }
    }

    fun setProductName(name: String) {
        productNameView.text = name
    }

    fun setProductNumber(number: String) {
        // The raw number is inserted into a localized string resource, so the label text comes
        // from resources rather than from the caller.
        productNumberView.text = context.getString(R.string.banner_substitute_product_number, number)
    }

}

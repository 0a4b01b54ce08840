/*
 * Shows a list of feature rows, each with a title, a description and an icon, in a RecyclerView.
 * onCreateViewHolder inflates view_item_feature, and onBindViewHolder passes each non-null
 * FeatureItem to setupFeatureView. That method sets the texts and picks the icon source. Image
 * loading goes through the GlideRequests given to the constructor, so loads follow whatever
 * lifecycle that instance was created for.
 */
package com.vellavik.apps.consumables.pim.productmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vellavik.apps.consumables.GlideRequests
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.pim.viewmodels.FeatureItem
import com.vellavik.apps.consumables.utils.ImageUtils
import com.pascalwelsch.arrayadapter.ArrayAdapter

class FeatureItemAdapter(private val glideRequests: GlideRequests,
                         items: List<FeatureItem>) :
        ArrayAdapter<FeatureItem, FeatureItemAdapter.FeatureItemViewHolder>(items) {

    /**
     * The FeatureItem itself is its id, so equal items count as the same entry in the ArrayAdapter
     * base class.
     */
    override fun getItemId(item: FeatureItem): FeatureItem = item

    override fun onBindViewHolder(holder: FeatureItemViewHolder, position: Int) {
        getItem(position)?.let { setupFeatureView(holder, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureItemViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_feature, parent, false)
        return FeatureItemViewHolder(v)
    }

    /**
     * Both branches set the icon, so a recycled holder always gets the placeholder or a new load
     * instead of keeping an older image.
     */
    private fun setupFeatureView(holder: FeatureItemViewHolder, featureItem: FeatureItem) =
            with(holder) {
                title.text = featureItem.title
                description.text = featureItem.description
                // With a null or empty URL the drawable is set directly and no image request is
                // made.
                if (featureItem.imageUrl.isNullOrEmpty()) {
                    icon.setImageResource(R.drawable.ic_meine_produkte)
                } else {
                    // Otherwise the load is handed to ImageUtils.loadPimImageWhenReady, together
                    // with the same drawable used in the branch above.
                    ImageUtils.loadPimImageWhenReady(glideRequests, icon, featureItem.imageUrl,
                            R.drawable.ic_meine_produkte)
                }
            }

    class FeatureItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val description: TextView = itemView.findViewById(R.id.feature_description)
        val icon: ImageView = itemView.findViewById(R.id.feature_icon)
        val title: TextView = itemView.findViewById(R.id.feature_title)
    }
}

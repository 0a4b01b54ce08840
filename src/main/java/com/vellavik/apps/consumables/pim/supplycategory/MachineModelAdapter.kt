package com.vellavik.apps.consumables.pim.supplycategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vellavik.apps.consumables.GlideRequests
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.consumables.utils.ImageUtils
import com.pascalwelsch.arrayadapter.ArrayAdapter

/**
 * Despite its name this adapter shows ProductModel items with the machine card layout; the view
 * holder keeps the supply-model naming.
 */
class MachineModelAdapter(private val glideRequests: GlideRequests, private val selectionMode: Boolean,
                          private val onSupplyModelClickedListener: (ProductModel) -> Unit) : ArrayAdapter<ProductModel, MachineModelAdapter.SupplyModelViewHolder>() {

    override fun getItemId(item: ProductModel): Any? {
        // The url serves as the stable id, so two models with the same url are treated as the same
        // item.
        return item.url
    }

    override fun onBindViewHolder(holder: SupplyModelViewHolder, position: Int) {
        // position always comes from this adapter's own range, so a missing item here means the
        // list changed without a notification.
        val model = getItem(position)!!
        setupSupplyModelView(holder, model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplyModelViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_card_machine, parent, false)
        return SupplyModelViewHolder(v)
    }

    class SupplyModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The checkmark is nullable because the machine card layout may not contain it; without it
         * selection only toggles state silently.
         */
        internal val checkmark: ImageView? = itemView.findViewById(R.id.checkmark)
        internal val image: ImageView = itemView.findViewById(R.id.card_image)
        internal val productName: TextView = itemView.findViewById(R.id.card_description)

    }

    /**
     * Initialize a SupplyModelViewHolder with a corresponding ProductModel.
     *
     * @param holder         A given SupplyModelViewHolder
     * @param supplyCategory A ProductModel containing name and image reference
     */
    private fun setupSupplyModelView(holder: SupplyModelViewHolder, supplyCategory: ProductModel) {
        holder.productName.text = supplyCategory.productName

        // use project specific placeholder and load image when the placeholder is ready
        val imageUrl = supplyCategory.productImageUrl
        // Both null and empty URLs fall back to the generic placeholder, so a recycled holder
        // never keeps an older image.
        if (!imageUrl.isNullOrEmpty()) {
            ImageUtils.loadPimImageWhenReady(glideRequests,
                    holder.image, imageUrl, R.drawable.ic_meine_produkte)
        } else {
            // in case we have either no image at all or no placeholder yet, just use the generic placeholder
            holder.image.setImageResource(R.drawable.ic_meine_produkte)
        }

        // if we're in selection mode, hide/show the checkmark
        if (selectionMode) {
            holder.checkmark?.visibility = if (supplyCategory.isSelected) View.VISIBLE else View.GONE

            // on click, toggle selected state and return item to activity
            holder.itemView.setOnClickListener { _ ->
                supplyCategory.toggleSelection()
                // The whole list is refreshed because only the toggled model's flag changed and
                // its position is not tracked here.
                notifyDataSetChanged()
                onSupplyModelClickedListener(supplyCategory)
            }
        } else {
            // on click, simply return item to activity
            holder.itemView.setOnClickListener { _ ->
                run {
                    onSupplyModelClickedListener(supplyCategory)
                }
            }
        }
    }

}

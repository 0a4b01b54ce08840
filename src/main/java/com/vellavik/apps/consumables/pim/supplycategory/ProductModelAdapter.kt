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

class ProductModelAdapter(private val glideRequests: GlideRequests, private val selectionMode: Boolean,
                           private val onProductModelClickedListener: (ProductModel) -> Unit) : ArrayAdapter<ProductModel, ProductModelAdapter.ProductModelViewHolder>() {

    /**
     * The url serves as the stable id, so two models with the same url are treated as the same
     * item.
     */
    override fun getItemId(item: ProductModel): Any? {
        return item.url
    }

    override fun onBindViewHolder(holder: ProductModelViewHolder, position: Int) {
        // position always comes from this adapter's own range, so a missing item here means the
        // list changed without a notification.
        val productModel = getItem(position)!!
        setupProductModelView(holder, productModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductModelViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_card_product_item, parent, false)
        return ProductModelViewHolder(v)
    }

    class ProductModelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Unlike in MachineModelAdapter, the checkmark is required here; list_card_product_item
         * must contain R.id.checkmark or inflation of the holder fails.
         */
        internal val checkmark: ImageView = itemView.findViewById(R.id.checkmark)
        internal val image: ImageView = itemView.findViewById(R.id.productmodel_icon)
        internal val productName: TextView = itemView.findViewById(R.id.productmodel_product_name)
        internal val productTypeName: TextView = itemView.findViewById(R.id.productmodel_product_type_name)

    }

    /**
     * Initialize a ProductModelViewHolder with a corresponding ProductModel.
     *
     * @param holder A given ProductModelViewHolder
     * @param productModel A ProductModel containing name and image reference
     */
    private fun setupProductModelView(holder: ProductModelViewHolder, productModel: ProductModel) {
        holder.productName.text = productModel.productName
        // Both texts are set on every bind so a recycled holder never shows values left from an
        // earlier item.
        holder.productTypeName.text = productModel.productTypeName

        // use project specific placeholder and load image when the placeholder is ready
        val imageUrl = productModel.productImageUrl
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
            // Outside selection mode the checkmark keeps whatever visibility the layout defines,
            // because it is never touched there.
            holder.checkmark.visibility = if (productModel.isSelected) View.VISIBLE else View.GONE

            // on click, toggle selected state and return item to activity
            holder.itemView.setOnClickListener { _ ->
                productModel.toggleSelection()
                // The whole list is refreshed so the checkmark is rebound; the listener then
                // receives the model with its already toggled state.
                notifyDataSetChanged()
                onProductModelClickedListener(productModel)
            }
        } else {
            // on click, simply return item to activity
            holder.itemView.setOnClickListener { _ ->
                run {
                    onProductModelClickedListener(productModel)
                }
            }
        }
    }

}

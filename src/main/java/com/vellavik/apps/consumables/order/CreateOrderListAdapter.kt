/*
 * Shows shopping list items in a RecyclerView, using the view holder's ListDiffCallback to diff
 * submitted lists and inflating one binding per row. Each bind gives the row its item and the
 * current listener, which passes ItemIdWithQuantity values on to whoever called
 * setItemNumberListener.
 */
package com.vellavik.apps.consumables.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.vellavik.apps.consumables.databinding.ItemOrderShoppingListItemBinding
import com.vellavik.apps.consumables.order.models.ItemIdWithQuantity
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListItem

class CreateOrderListAdapter : ListAdapter<ShoppingListItem, ShoppingListItemViewHolder>(
    ShoppingListItemViewHolder.Companion.ListDiffCallback()
) {

    /**
     * Starts as a no-op that ignores every value, so rows bound before setItemNumberListener is
     * called report nothing.
     */
    private var itemNumberListener: (ItemIdWithQuantity) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingListItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemOrderShoppingListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShoppingListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShoppingListItemViewHolder, position: Int) {
        holder.bind(getItem(position), itemNumberListener)
    }

    fun setItemNumberListener(listener: (ItemIdWithQuantity) -> Unit) {
        itemNumberListener = listener
    }
}

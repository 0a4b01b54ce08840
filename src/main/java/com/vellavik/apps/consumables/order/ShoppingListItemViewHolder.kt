package com.vellavik.apps.consumables.order

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.databinding.ItemOrderShoppingListItemBinding
import com.vellavik.apps.consumables.order.models.ItemIdWithQuantity
import com.vellavik.multiplatform.service.ecommerce.shopping_list.ShoppingListItem

/**
 * A row of the order's articles: picture, name, article number and a quantity picker that tells
 * the listener each quantity the user picks.
 */
class ShoppingListItemViewHolder(private val binding: ItemOrderShoppingListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ShoppingListItem, itemNumberListener: (ItemIdWithQuantity) -> Unit) {
        binding.name.text = item.name
        binding.productNumber.text = item.skuId
        Glide.with(binding.itemIcon).load(item.image).placeholder(R.drawable.ic_meine_produkte).into(binding.itemIcon)

        val quantities = (1..maxOf(MAX_QUANTITY, item.quantity)).toList()
        binding.spinner.onItemSelectedListener = null
        binding.spinner.adapter = ArrayAdapter(binding.root.context, R.layout.item_spinner_text, quantities)
        binding.spinner.setSelection(quantities.indexOf(item.quantity).coerceAtLeast(0), false)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val quantity = quantities[position]
                if (quantity != item.quantity) itemNumberListener(ItemIdWithQuantity(item.id, quantity))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    companion object {
        private const val MAX_QUANTITY = 99

        class ListDiffCallback : DiffUtil.ItemCallback<ShoppingListItem>() {
            override fun areItemsTheSame(oldItem: ShoppingListItem, newItem: ShoppingListItem) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ShoppingListItem, newItem: ShoppingListItem) = oldItem == newItem
        }
    }
}

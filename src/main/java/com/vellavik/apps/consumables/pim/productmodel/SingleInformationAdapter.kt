/*
 * Shows a list of plain strings in a RecyclerView, one view_item_single_line row each. Every
 * string is formatted through the pim_productmodel_detail_single_information_item resource before
 * it is bound to the row's title.
 */
package com.vellavik.apps.consumables.pim.productmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vellavik.apps.consumables.R
import com.pascalwelsch.arrayadapter.ArrayAdapter

class SingleInformationAdapter(information: List<String>) :
        ArrayAdapter<String, SingleInformationAdapter.SingleInformationViewHolder>(information) {

    /**
     * The string itself is its id, so duplicate strings count as the same entry in the
     * ArrayAdapter base class.
     */
    override fun getItemId(item: String): String = item

    override fun onBindViewHolder(holder: SingleInformationViewHolder, position: Int) {

        getItem(position)?.let {
            // Uses the title view's context to reach the string resources, because the adapter
            // holds no context of its own.
            val title = holder.title.context.getString(
                    R.string.pim_productmodel_detail_single_information_item, it)
            holder.title.text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleInformationViewHolder {
        return SingleInformationViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_item_single_line,
                                parent,
                                false)
        )
    }

    class SingleInformationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.single_line_title)
    }

}

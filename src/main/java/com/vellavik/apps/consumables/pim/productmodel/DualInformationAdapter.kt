/*
 * Fills a RecyclerView with label and value pairs, two text lines per row. Each PimKeyValuePair
 * from the list is bound to the title and description views of an inflated view_item_dual_line
 * row.
 */
package com.vellavik.apps.consumables.pim.productmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimKeyValuePair
import com.pascalwelsch.arrayadapter.ArrayAdapter

class DualInformationAdapter(information: List<PimKeyValuePair>) :
        ArrayAdapter<PimKeyValuePair, DualInformationAdapter.DualInformationViewHolder>(information) {

    /**
     * The item itself is its id, so the ArrayAdapter base class treats equal pairs as the same
     * entry.
     */
    override fun getItemId(item: PimKeyValuePair): PimKeyValuePair = item

    override fun onBindViewHolder(holder: DualInformationViewHolder, position: Int) {
        // If getItem returns null, the row is left as it is, and a recycled holder keeps the texts
        // it showed before.
        getItem(position)?.let {
            holder.title.text = it.label
            holder.description.text = it.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DualInformationViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(
                R.layout.view_item_dual_line, parent, false)
        return DualInformationViewHolder(v)
    }

    /**
     * Looks up both text views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    class DualInformationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val description: TextView = itemView.findViewById(R.id.dual_line_description)
        val title: TextView = itemView.findViewById(R.id.dual_line_title)
    }
}

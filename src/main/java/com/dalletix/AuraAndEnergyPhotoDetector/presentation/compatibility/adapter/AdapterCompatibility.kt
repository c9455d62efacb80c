/*
 * RecyclerView adapter that shows a fixed list of colors, one row per SimpleColorsModel. Each row
 * is inflated from ItemCompatibilityBinding and filled by ViewHolderCompatibility. The list is
 * fixed at construction, so showing other colors takes a new adapter.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.ItemCompatibilityBinding

class AdapterCompatibility(private val colorList: List<SimpleColorsModel>) : RecyclerView.Adapter<ViewHolderCompatibility>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCompatibility {
        val binding = ItemCompatibilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderCompatibility(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderCompatibility, position: Int) {
        // The model's color field becomes the row label, and its id picks the image.
        holder.bind(colorList[position].color, colorList[position].id)
    }

    override fun getItemCount(): Int {
        return colorList.count()
    }

}

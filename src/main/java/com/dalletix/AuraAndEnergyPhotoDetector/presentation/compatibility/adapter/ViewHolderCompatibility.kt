/*
 * Holds one compatibility row, setting its label and an image looked up by name from the color id.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.ItemCompatibilityBinding
import com.dalletix.AuraAndEnergyPhotoDetector.utils.GetResourcesID

class ViewHolderCompatibility(private val binding: ItemCompatibilityBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(colorName: String, colorId: String){
        with(binding){
            colorText.text = colorName

            // Lower-casing is needed because Android resource names are lowercase, so id "Red"
            // looks up drawable "red" in this app's package.
            colorImage.setImageResource(GetResourcesID.getResourceIDDrawable(colorId.lowercase(), binding.root.context.packageName, binding.root.context.resources))
        }
    }

}

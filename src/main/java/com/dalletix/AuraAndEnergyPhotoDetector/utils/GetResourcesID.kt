/*
 * Looks up resource IDs by name at runtime: colors by their exact name, drawables with an ic_
 * prefix added, and 0 when none matches.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import android.content.res.Resources

object GetResourcesID {
    fun getResourceIDColor(name :String,defPackage:String?,resources: Resources):Int{
        return resources.getIdentifier(name,"color", defPackage)
    }

    fun getResourceIDDrawable(name :String,defPackage:String?,resources: Resources):Int{
        return resources.getIdentifier("ic_$name","drawable", defPackage)
    }
}

package com.dalletix.AuraAndEnergyPhotoDetector.data.affirmationdata

/**
 * Body of ApiService.getData. Nothing calls that request or reads a field of its body (the
 * affirmations come from R.array.affirmation_list), so it declares none.
 */
class AffirmationData

/*
 * Hosts the navigation graph and connects two activity-scoped view models to the screen. Store
 * events show or hide the banner container. Rate-us events open a rating dialog once the activity
 * is resumed. A fragment result from the nav host tells the rate-us model that the start offer was
 * closed. The rate-us checker starts before any observer is attached.
 */
package com.dalletix.AuraAndEnergyPhotoDetector

import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.ActivityMainBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.rateus.RateUsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private val rateUsViewModel: RateUsViewModel by viewModels()
    private val storeViewModel: StoreOperationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast assumes fragmentContainer holds a NavHostFragment; its child fragment manager
        // is where the offer-closed result arrives.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        rateUsViewModel.initRateUsChecker()
        navController = navHost.navController
        storeViewModel.showBannerEvent.observe(this) {
            // getContentIfNotHandled yields each event once, so a value redelivered to a new observer
            // after recreation does not toggle the banner again.
            it.getContentIfNotHandled()?.let { shouldShow ->
                if (shouldShow) {
                    binding.containerBanner.isVisible = true
                } else {
                    binding.containerBanner.isVisible = false
                }
            }
        }

        rateUsViewModel.showRateUsEvent.observe(this) {
            // Suspends until the lifecycle reaches RESUMED, so an event that arrives while paused
            // waits instead of showing a dialog over a background activity.
            lifecycleScope.launchWhenResumed {
                getRateUsDialog().show()
            }
        }

        navHost.childFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_CLOSE_OFFER_REQUEST_KEY", this
        ) { _, result ->
            if (result.getInt("FRAGMENT_RESULT_CLOSE_OFFER_BUNDLE_KEY") == 0) {
                rateUsViewModel.onStartOfferClosed()
            }
        }




    }


    // Builds the connectivity filter; no receiver is registered with it
    private fun registerConnectionReceiver() {
        val mFilter = IntentFilter().apply {
            addAction(RECEIVER_ACTION_KEY)
        }



    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the filter is rebuilt each time.
        registerConnectionReceiver()
    }

    /**
     * Returns the builder without showing it. "Not now" only dismisses, while "Rate" passes this
     * activity to the view model.
     */
    private fun getRateUsDialog(): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(this)
            .setNegativeButton(R.string.not_now, null)
            .setPositiveButton(R.string.rate) { _, _ -> rateUsViewModel.invokeRateUS(this) }
            .setTitle(R.string.rate_us)
    }


}

// intent event's
const val RECEIVER_ACTION_KEY = "android.net.conn.CONNECTIVITY_CHANGE"

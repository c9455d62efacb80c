/*
 * Runs the splash screen: it hides the shared banner while the view exists and restores it in
 * onDestroyView. On view creation a coroutine checks the subscription and either goes straight to
 * the main screen or launches the offer activity. Two LiveData observers give further routes to
 * the main screen: an offer event from the activity-scoped store view model, and a navigation
 * event from SplashViewModel. All three routes end in navigate(), which only acts while the splash
 * is the current destination.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimetor.ecosystem.utils.OFFER_START_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.FragmentSplashBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Scoped to the hosting activity, so this instance is shared with that activity's other
     * fragments, while SplashViewModel lives only as long as this fragment.
     */
    private val storeViewModel: StoreOperationViewModel by activityViewModels()
    private val viewModel: SplashViewModel by viewModels()


    private var _binding: FragmentSplashBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException because of the !!.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        storeViewModel.hideBanner()

        // Uses the fragment's lifecycleScope rather than the view's, so the check is cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch {
            if (storeViewModel.isSubscriptionPurchased()) {
                navigate()
            } else {
                showOffer()
            }
        }

        storeViewModel.offerEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Sets a result under the close-offer request key, carrying the value 0, before
                // leaving, so a listener registered for that key receives it.
                setFragmentResult(
                    FRAGMENT_RESULT_CLOSE_OFFER_REQUEST_KEY, bundleOf(
                        FRAGMENT_RESULT_CLOSE_OFFER_BUNDLE_KEY to
                                FRAGMENT_RESULT_CLOSE_OFFER
                    )
                )

                navigate()
            }
        }

        // The view model's timer callback feeds this route, which navigates whether or not the
        // offer is still showing.
        viewModel.navigateEvent.observe(viewLifecycleOwner) { shouldNavigate ->
            shouldNavigate.getContentIfNotHandled()?.let {
                navigate()
            }
        }
    }

    private fun showOffer() {
        OfferLauncher(requireContext()).launchOfferActivity(OFFER_START_ID)
    }

    private fun navigate() {
        val navController = findNavController()
        val destinationId = navController.currentDestination?.id
        // The guard keeps repeated triggers harmless: only the first call made while the splash is
        // current navigates. Later calls find another destination and do nothing, which avoids the
        // IllegalArgumentException NavController throws for an action unknown from the current
        // destination.
        if (destinationId == R.id.splashFragment) {
            navController.navigate(R.id.action_splashFragment_to_mainFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Restores the banner that onViewCreated hid.
        storeViewModel.showBanner()
    }

    companion object {


        const val FRAGMENT_RESULT_CLOSE_OFFER_REQUEST_KEY =
            "FRAGMENT_RESULT_CLOSE_OFFER_REQUEST_KEY"
        const val FRAGMENT_RESULT_CLOSE_OFFER_BUNDLE_KEY = "FRAGMENT_RESULT_CLOSE_OFFER_BUNDLE_KEY"
        const val FRAGMENT_RESULT_CLOSE_OFFER = 0
    }
}

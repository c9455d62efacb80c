/*
 * Shows the settings screen: it binds the inflated layout, wires buttons to an offer screen, a
 * privacy page, the store listing and back navigation, and hides the premium button once a
 * subscription is reported. Both view models are scoped to the host activity, so their state is
 * shared with other screens of that activity. The binding exists only between onViewCreated and
 * onDestroyView. Analytics are logged on attach, and the view model is told of the visit on every
 * resume.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.settingsFragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.SettingsFragmentBinding
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.rateus.RateUsViewModel
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.settings_fragment) {

    // View binding
    private var _binding: SettingsFragmentBinding? = null
    /**
     * Non-null accessor that is valid only while the view exists; reading it before onViewCreated
     * or after onDestroyView throws.
     */
    private val binding get() = _binding!!

    /**
     * The activity scope is why the subscription flag observed below reflects purchases made from
     * other screens of the same activity.
     */
    private val viewModel: StoreOperationViewModel by activityViewModels()
    private val rateUsViewModel: RateUsViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start and registered with this fragment as the lifecycle owner, so back
        // presses pop this screen only while the fragment is at least started, and the callback is
        // dropped when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = SettingsFragmentBinding.bind(view)

        with(binding) {
            // Fills the format string with a hard-coded version text rather than reading it from
            // the package.
            textViewVersion.text = resources.getString(
                R.string.settingsViewVersion,
                "1.4.2"
            )

            // Opens the offer screen first and then reports the click, so the report happens even
            // if the user backs out of the offer.
            btnPremium.setOnClickListener {
                val offerLauncher = OfferLauncher(requireContext())
                offerLauncher.launchOfferActivity(OFFER_INNER_ID)
                viewModel.onSettingsRemoveAdsClick()
            }

            settingsFragmentBtnPolicyConf.setOnClickListener {

                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy")
                )
                startActivity(intent)
            }

            settingsFragmentBtnRateUs.setOnClickListener {
                // Tries the store app's market scheme first; if no activity can handle it, the
                // catch opens the web listing for the same package id instead.
                try {

                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.dalletix.AuraAndEnergyPhotoDetector")
                        )
                    )
                } catch (e: ActivityNotFoundException) {

                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=com.dalletix.AuraAndEnergyPhotoDetector"
                            )
                        )
                    )

                }
            }

            settingScreenToolbar.setToolbarBtnBackLeft {
                findNavController().popBackStack()
            }

            // The flow is collected in the view's lifecycle scope, so collection stops with the
            // view before the binding is cleared. A true value gives INVISIBLE, which keeps the
            // button's space in the layout.
            viewModel.isSubscriptionPurchased
                .onEach {
                    btnPremium.visibility = if (it) View.INVISIBLE else View.VISIBLE
                }.launchIn(viewLifecycleOwner.lifecycleScope)

        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returning from the offer screen or the browser.
        viewModel.onGoToScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs at attach time, before any view exists, so it does not touch the binding.
        viewModel.logAnalyticsEvent("Settings")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references while the fragment itself may live on, for example on the
        // back stack.
        _binding = null
    }

}

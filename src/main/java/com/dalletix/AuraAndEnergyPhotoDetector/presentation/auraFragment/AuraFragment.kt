/*
 * Shows the user's saved aura scan results as a Compose screen hosted in a view-binding layout,
 * and routes from them to detail, compatibility, scan, settings, premium and AI assistant screens.
 * onViewCreated must run in order: get the repository, load results into resultDataList, then set
 * the Compose content, which takes that list as its initial state. The composable and the dialog
 * share the repository field, and subscription state picks which detail screen opens. A one-time
 * AI banner dialog is shown when the stored flag is set and this instance has not shown it yet.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.AuraFragmentBinding
import com.dalletix.AuraAndEnergyPhotoDetector.di.SharedPrefsRepositoryHiltDiModule
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment.ResultData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorType
import com.google.android.material.button.MaterialButton
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuraFragment : Fragment() {
    private lateinit var binding : AuraFragmentBinding
    /**
     * Starts empty and is replaced by the stored results in onViewCreated; it also serves as the
     * fallback list when the repository is null.
     */
    var resultDataList:List<ResultData> = emptyList()
    private val storeViewModel : StoreOperationViewModel by activityViewModels()
    /**
     * Per-instance guard, set false once the AI dialog is shown, so it works alongside the stored
     * flag.
     */
    private var isFirst = true
    /**
     * Every use goes through a safe call, so a null repository makes each read fall back to a
     * default instead of failing.
     */
    var sharedPreference: SharedPrefsRepository? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here because the fragment manager adds the returned view
        // itself.
        binding = AuraFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taken straight from the module's provider function and assigned before setContent,
        // because the composable reads both this field and resultDataList.
        sharedPreference = SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(requireContext())
        resultDataList = sharedPreference?.getAllResults() ?: resultDataList

        binding.apply {
            // Ties the composition's disposal to the fragment view's lifecycle rather than to the
            // window detaching.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                SetAuraFragment()
            }
        }
        setSystemBarColor()
        initObservers()
        initToolbarBtnClick()

        // Both conditions must hold: the stored flag is true and this instance has not shown the
        // dialog yet.
        if (sharedPreference?.getValueAIFirstLaunch() == true && isFirst){
            showCustomDialogBox()
        }
    }

    private fun showCustomDialogBox(){
        val dialog = Dialog(requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back press and outside taps do not close it, so only the two buttons dismiss it.
            setCancelable(false)
            setContentView(R.layout.layout_custom_dialog)
            window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.black)))
        }
        //Init Dialog View Components
        val dialogCloseBtn : ImageButton = dialog.findViewById(R.id.dialog_close_btn)!!
        val dialogTryBtn : MaterialButton = dialog.findViewById(R.id.dialog_try_btn)!!

        dialogCloseBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialogTryBtn.setOnClickListener {
            navigateToAiAssistantView()
            dialog.dismiss()
        }
        // The event is logged and both flags are cleared before show, so closing the dialog by
        // either button still stops it from appearing on later launches.
        storeViewModel.logAnalyticsEvent("AI.banner")
        sharedPreference?.setAIFirstLaunch(false)
        isFirst = false
        dialog.show()
    }

    private fun navigateToAiAssistantView(){
        findNavController().run {
            // Pops the current entry first, so the assistant replaces this screen instead of
            // stacking above it.
            popBackStack()
            navigate(R.id.aiAssistantFragment)
        }
    }

    private fun initToolbarBtnClick(){
        binding.auraScreenToolbar.apply {
            setToolbarBtnPremium {
                OfferLauncher(requireContext()).launchOfferActivity(OFFER_INNER_ID)
                storeViewModel.onPremiumButtonClick()
            }

            setToolbarBtnSetting {
                findNavController().run {
                    // Removes any existing settings entry inclusively before navigating, so
                    // repeated taps do not stack several settings screens.
                    popBackStack(R.id.settingsFragment,true)
                    navigate(R.id.settingsFragment)
                }
            }
        }
    }

    /**
     * Reads the subscription status once: the premium button is hidden when it is purchased, and
     * later changes are not tracked here.
     */
    private fun initObservers() : Job = lifecycleScope.launch {
        binding.auraScreenToolbar.setVisibilityButtonPremium(!storeViewModel.isSubscriptionPurchased())
    }

    private fun setSystemBarColor(){
        activity?.window?.apply {
            // Lets content draw behind the system bars, with the status bar painted in the app
            // background color.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = resources.getColor(R.color.Background)
        }
    }

    @Composable
    private fun SetAuraFragment(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        // Starts open, and FirstDialogView closes it through onClose.
        var isDialogOpen by remember { mutableStateOf(true) }
        var selectedIndex by remember { mutableStateOf(0) }
        // Seeded from resultDataList only at first composition; afterwards only the delete
        // callback replaces it with the list the repository returns, or with resultDataList when
        // the repository is null.
        var resultList by remember { mutableStateOf(resultDataList) }
        // Starts as false, so until the flow emits, detail clicks go to the basic detail screen.
        val isSubPurchased  = storeViewModel.isSubscriptionPurchased.collectAsState(false)

        Scaffold(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Transparent),
            topBar = {},
            bottomBar = {},
            content = { innerPadding ->
                Box(
                    modifier = modifier
                        .fillMaxSize()
                        .background(Color(context.resources.getColor(R.color.Background))),
                    contentAlignment = Alignment.Center
                ) {
                    // Results are listed when any exist; otherwise the empty state shows.
                    if (resultList.isNotEmpty()){
                        AuraResults(
                            onClickMainDetail = { result ->
                                val nav = findNavController()
                                if (isSubPurchased.value) {
                                    // Subscribers get the full detail screen; the main and tone
                                    // callbacks differ only in the ColorType they pass.
                                    nav.navigate(AuraFragmentDirections.actionAuraFragmentToFullDetailFragment(result.mainColor, result.shadeColor, ColorType.MAIN_COLOR,result.compatibilityData ))
                                } else {
                                    // Navigate to the normal detail view
                                    nav.navigate(AuraFragmentDirections.actionAuraFragmentToDetailInformationResultFragment(result.mainColor, result.shadeColor, ColorType.MAIN_COLOR,result.compatibilityData))
                                }
                            },
                            onClickShadeDetail = { result ->
                                val nav = findNavController()
                                if (isSubPurchased.value) {
                                    // Same routing as the main callback, but with
                                    // ColorType.TONE_COLOR to select the shade.
                                    nav.navigate(AuraFragmentDirections.actionAuraFragmentToFullDetailFragment(result.mainColor, result.shadeColor, ColorType.TONE_COLOR, result.compatibilityData))
                                } else {
                                    nav.navigate(AuraFragmentDirections.actionAuraFragmentToDetailInformationResultFragment(result.mainColor, result.shadeColor, ColorType.TONE_COLOR, result.compatibilityData))
                                }
                            },
                            onClickCompatibilityDetail = {
                                    result ->  // Get the clicked result
                                val bundle = Bundle().apply {
                                    // The compatibility screen receives its data as a plain bundle
                                    // under these string keys rather than through generated
                                    // directions.
                                    putParcelable("COMPATIBILITY",result.compatibilityData)
                                    putParcelable("MAIN",result.mainColor)
                                    putParcelable("TONE",result.shadeColor)
                                }
                                findNavController().navigate(R.id.action_auraFragment_to_colorsCompatibilityFragment, bundle)
                            },
                            onClickDeleteDetail = {
                                resultList = sharedPreference?.deleteResult(it.id) ?: resultDataList},
                            resultList = resultList
                        )
                    }
                    else{
                        // Read again on each recomposition of the empty branch.
                        val isFirstLaunch = sharedPreference?.getValueFirstLaunch() ?: false
                        SetEmptyState()
                        if (isFirstLaunch){
                            FirstDialogView(onClose = {isDialogOpen = false}, isDialogOpen = isDialogOpen)
                            // The flag is cleared during the first composition; when onClose sets
                            // isDialogOpen to false, the recomposition reads false here and
                            // FirstDialogView is no longer called.
                            sharedPreference?.setFirstLaunch(false)
                        }
                    }
                    ScanButton(onClick = {
                        if (findNavController().currentDestination?.id != R.id.auraScanFragment){
                            findNavController().navigate(R.id.action_auraFragment_to_auraScanFragment)
                        }
                    })
                }
            }
        )
    }

    /**
     * Renders the same composable, which reads this fragment's fields and view model.
     */
    @Preview(showSystemUi = true)
    @Composable
    private fun SetPreview(){
        SetAuraFragment()
    }
}

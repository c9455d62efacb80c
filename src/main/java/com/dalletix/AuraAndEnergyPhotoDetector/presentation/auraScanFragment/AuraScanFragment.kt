/*
 * Runs the camera scan screen. Once camera permission is granted the view model starts the camera
 * on the preview views. Each true from the overlay's onSuccess flow starts a scan: it requests a
 * bitmap, switches to the scanning views, cycles the aura tint and counts to 100 percent. It then
 * waits for a photo path and result data before moving to the results screen. A false cancels the
 * scan and restores the guidance views, while the premium button follows the subscription state.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.AuraScanFragmentBinding
import com.dalletix.AuraAndEnergyPhotoDetector.di.auraScanFactory.AuraScanDependencyFactory
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ResultsModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.permissionAlertDialog.PermissionAlertDialog
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.rateus.RateUsViewModel
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AuraScanFragment : Hilt_AuraScanFragment(R.layout.aura_scan_fragment) {
    /**
     * The factory receives binding views and imageShape, so the view model must not be touched
     * before onCreateView sets _binding and initViews sets imageShape. Otherwise the !! or the
     * lateinit read throws. onViewCreated keeps that order by running initViews before
     * initObservers.
     */
    private val viewModel: AuraScanViewModel by viewModels {
        AuraScanDependencyFactory().provideViewModelFactory(
            requireActivity().applicationContext,
            binding.previewViewFinder,
            this,
            binding.graphicOverlayFinder,
            imageShape
        )
    }

    private val storeViewModel: StoreOperationViewModel by activityViewModels()
    private val rateUsViewModel: RateUsViewModel by activityViewModels()

    private var _binding: AuraScanFragmentBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, that is, before onCreateView.
     */
    private val binding get() = _binding!!
    private lateinit var imageShape: Bitmap
    /**
     * Holds the running scan. It lives in the fragment's lifecycleScope, not the view's, so it
     * ends only when the overlay reports false or the fragment is destroyed.
     */
    private var job: Job? = null
    private lateinit var requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>>
    private var premiumButtonJob: Job? = null
    private var animator: ValueAnimator? = null
    /**
     * Scan percentage from 0 to 100. It is reset to 0 when a scan is cancelled and in initViews,
     * and counter continues from whatever value it holds.
     */
    private var progressStatus = 0
    /**
     * Latest non-null result from the view model. Its photoPath is overwritten just before it is
     * passed to the results screen.
     */
    private var resultSendData: ResultsModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storeViewModel.logAnalyticsEvent("main.place")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle. Back sends the user to the launcher
        // home screen instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val homeIntent = Intent(Intent.ACTION_MAIN)
                    homeIntent.addCategory(Intent.CATEGORY_HOME)
                    homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(homeIntent)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AuraScanFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        initListener()
        initClickBtnToolbar()
        requestPermissions()
    }

    private fun initClickBtnToolbar() {
        // Pops this screen first, then opens auraFragment, so the scan screen does not stay
        // underneath it.
        binding.auraScreenToolbar.setToolbarBtnClose {
            findNavController().popBackStack()
            findNavController().navigate(R.id.auraFragment)
        }

        binding.auraScreenToolbar.setToolbarBtnPremium {
            requireContext().run {
                OfferLauncher(this).launchOfferActivity(OFFER_INNER_ID)
                storeViewModel.onPremiumButtonClick()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        storeViewModel.onGoToScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }


    private fun initViews() = with(binding) {
        imageShape = getBitmapFromVectorDrawable(R.drawable.ic_shape)
        // COMPATIBLE makes the CameraX preview use a TextureView-based implementation.
        previewViewFinder.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        auraScanFragmentIvAuraView.alpha = 0.7f
        auraScanFragmentIvAuraView.visibility = View.INVISIBLE
        // The colour is looked up by name. If "BlueName" is not a colour resource the identifier
        // is 0 and getColor throws Resources.NotFoundException.
        auraScanFragmentIvAuraView.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), getResourceID("BlueName")))
        progressStatus = 0
    }

    private fun initObservers() {
        // Null emissions are skipped, so the last real result is kept.
        viewModel.data.onEach {
            it?.let {
                resultSendData = it
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A true starts a new scan coroutine. A false cancels the scan and the tint animation,
        // resets progress, and calls visibility(true) to show the guidance views again.
        binding.graphicOverlayFinder.onSuccess.onEach {
            if (it) {
                job = lifecycleScope.async {
                    scanning()
                }
            } else {
                job?.cancel()
                animator?.cancel()
                progressStatus = 0
                visibility(!it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Keeps the guidance layout on screen for one second before switching to the scanning views.
     */
    private suspend fun invisibleViews() {
        delay(1000)
        visibility(false)
    }

    private fun initListener() = with(binding) {
        auraScanFragmentBtnSwitch.setOnClickListener {
            viewModel.changeCameraSelector()
        }
    }

    /**
     * With true (guidance state) the note, oval frame and camera switch are shown, and the aura
     * view, progress and scanning layout are gone. With false it is the reverse.
     */
    private fun visibility(isScanning: Boolean) = with(binding) {
        auraScanFragmentIvAuraView.visibility = if (isScanning) View.GONE else View.VISIBLE
        auraScanFragmentNoteView.visibility = if (isScanning) View.VISIBLE else View.GONE
        auraScanFragmentIvOvalFrame.visibility = if (isScanning) View.VISIBLE else View.GONE
        auraScanningProcess.visibility = if (isScanning) View.GONE else View.VISIBLE
        auraScanFragmentBtnSwitch.visibility = if (isScanning) View.VISIBLE else View.GONE
        auraScanFragmentScanningLayout.visibility = if (isScanning) View.GONE else View.VISIBLE
        // Replaces the collector of the previous call, so a stale argument is not applied again.
        premiumButtonJob?.cancel()
        premiumButtonJob = lifecycleScope.launch {
            storeViewModel.isSubscriptionPurchased.collectLatest {
                // A subscribed user never sees the premium button. Otherwise it is shown only in
                // the guidance state.
                if (it) {
                    binding.auraScreenToolbar.setVisibilityButtonPremium(!it)
                } else {
                    binding.auraScreenToolbar.setVisibilityButtonPremium(isScanning)
                }

            }
        }
    }

    // Cycles the aura tint through the full hue range, repeating until the scan is cancelled or
    // the view is destroyed.
    private fun anim() {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        animator?.cancel()
        animator = valueAnimator
        var hsvColor = 0
        val hsv = FloatArray(3)
        valueAnimator.duration = 1000L
        hsv[1] = .5f
        hsv[2] = 1f
        // Only the hue changes, as saturation stays 0.5 and value 1. For example, fraction 0.25
        // gives hue 90, and a full 0 to 360 sweep takes one second.
        valueAnimator.addUpdateListener { animation ->
            hsv[0] = 360 * animation.animatedFraction
            hsvColor = Color.HSVToColor(hsv)
            val colorStateList = ColorStateList.valueOf(hsvColor)
            binding.auraScanFragmentIvAuraView.backgroundTintList = colorStateList
        }
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.start()
    }

    /**
     * The steps run in order within one coroutine. counter suspends for about 100 × 30 ms = 3 s
     * when starting from 0, so navigation cannot happen before the percentage reaches 100. collect
     * does not return until the job is cancelled.
     */
    private suspend fun scanning() {
        viewModel.getBitmap()
        invisibleViews()
        anim()
        counter()
        // Combine emits only once both photoPath and data have emitted at least once. It is
        // collected inside the scan's job, so cancelling the scan stops it. The destination check
        // stops a second navigate when either flow emits again after leaving this screen.
        viewModel.photoPath.combine(viewModel.data) { photoPath, data ->
            resultSendData = data
            photoPath
        }.onEach { link ->
            if (findNavController().currentDestination?.id == R.id.auraScanFragment && resultSendData != null && link.isNotBlank()) {
                // Runs only once, because after navigate the current destination is no longer this
                // screen. The !! below is covered by the null check in the condition.
                rateUsViewModel.onScanComplete()
                resultSendData?.photoPath = link
                findNavController().navigate(
                    AuraScanFragmentDirections.actionAuraScanFragmentToResultsFragment(
                        resultSendData!!
                    )
                )
            }
        }.collect()
    }

    /**
     * getIdentifier searches by name at runtime and returns 0 when nothing matches.
     */
    @SuppressLint("DiscouragedApi")
    private fun getResourceID(colorName: String): Int {
        return resources.getIdentifier(
            colorName,
            "color",
            requireContext().packageName
        )
    }

    /**
     * Adds one percent per 30 ms. The text is set through post, so it is updated on the view's
     * message queue, and each label is the number with a leading space, such as " 42".
     */
    private suspend fun counter() {
        while (progressStatus < 100) {
            progressStatus++
            delay(30)
            binding.auraScanFragmentTvPercent.post {
                binding.auraScanFragmentTvPercent.text = " $progressStatus"
            }
        }
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap. A missing drawable throws
     * at the !!, and a zero intrinsic size makes createBitmap throw IllegalArgumentException.
     */
    private fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(requireActivity().applicationContext, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Checks only the first entry, which is enough while REQUIRED_PERMISSIONS holds one
     * permission.
     */
    private fun allPermissionsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity().applicationContext,
            REQUIRED_PERMISSIONS[0]
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The launcher is registered in onViewCreated, which runs before the fragment is STARTED, as
     * registerForActivityResult requires.
     */
    private fun requestPermissions() {
        if (allPermissionsGranted()) {
            viewModel.startCamera()
        } else {
            requestMultiplePermissionsLauncher =
                registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { permissions ->
                    for (item in permissions.iterator()) {
                        // Each denied permission shows the explanation dialog, whose action
                        // launches the request again. The camera starts only if the check
                        // afterwards finds the permission granted.
                        if (!item.value) {
                            PermissionAlertDialog.askForPermissions(requireContext()) {
                                requestMultiplePermissionsLauncher.launch(REQUIRED_PERMISSIONS)
                            }
                        }
                    }
                    if (allPermissionsGranted()) viewModel.startCamera()
                }
            requestMultiplePermissionsLauncher.launch(
                REQUIRED_PERMISSIONS
            )
        }
    }

    companion object {
        /**
         * The only permission requested is camera access, and allPermissionsGranted reads index 0.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}

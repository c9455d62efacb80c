/*
 * Shows a full-screen subscription offer with two plan cards, a pulsing buy button, trial details,
 * terms text and several close controls. onCreate reads the OfferType extra, falling back to
 * START, tags BridgeStore with a purchase source, and then wires the views, listeners and
 * observers. Card taps change the selection in OfferStateViewModel, which emits an OfferDataStage
 * that configureView renders. Store actions go to OfferEcosystemViewModel, whose events finish the
 * screen, show the pop-up or cross, or open the no-internet dialog. Scrolling stays locked by
 * touch listeners until the terms are opened, and onDestroy closes the offer and clears the
 * source.
 */
package com.brimetor.ecosystem.presentation.offers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixtenia.bridgestore.BridgeStore
import com.brimetor.ecosystem.R
import com.brimetor.ecosystem.bridge.domain.StoreProduct
import com.brimetor.ecosystem.bridge.domain.StoreProduct.ProductType
import com.brimetor.ecosystem.databinding.ActivityOfferBinding
import com.brimetor.ecosystem.domain.entity.OfferType
import com.brimetor.ecosystem.presentation.nointernet.NoInternetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Back presses are consumed on the root view, so the screen ends only through finish() calls from
 * closeOfferEvent or a completed purchase.
 */
@AndroidEntryPoint
class OfferActivity : Hilt_OfferActivity() {

    /**
     * The backing field is nulled in onDestroy; reading binding after that throws, because the
     * getter uses a non-null assertion.
     */
    private var _binding: ActivityOfferBinding? = null
    private val binding get() = _binding!!

    private val stateViewModel: OfferStateViewModel by viewModels()
    private val storeViewModel: OfferEcosystemViewModel by viewModels()
    /**
     * Set in onCreate before any init call, and read again in onDestroy, so it is always
     * initialised by the time it is used.
     */
    private lateinit var offerType: OfferType
    /**
     * Records which card the user tapped last and only steers the buy button text; it starts true,
     * so before any tap the 3-month wording is used.
     */
    private var isCurrent3M = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the views are created with it.
        setTheme(R.style.Theme_OfferActivity)
        super.onCreate(savedInstanceState)
        _binding = ActivityOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33+ uses the typed getParcelable overload and older versions use the deprecated one;
        // both fall back to START when the extras or the key are missing.
        offerType = if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getParcelable("OFFER_TYPE", OfferType::class.java) ?: OfferType.START
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable<OfferType>("OFFER_TYPE") ?: OfferType.START
        }

        // setStoreKeys depends on offerType being assigned above; initView also starts the offer
        // and the internet check in the store view model before any observer is attached.
        initView()
        setStoreKeys()
        initScrollView()
        initListeners()
        initObservers()
    }

    /**
     * Runs on every return to the foreground, so the system bars are hidden again and the video is
     * reloaded each time; swiping only shows the bars temporarily.
     */
    override fun onResume() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.mainContainer)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        initVideoPlayer()
        super.onResume()
    }

    private fun setStoreKeys() {
        // START maps to "start_offer" and every other offer type maps to "offer".
        val offerSource = if (offerType == OfferType.START) {
            "start_offer"
        } else {
            "offer"
        }
        BridgeStore.setIapSource(offerSource, false)
    }

    private fun initView() {
        storeViewModel.startOffer(offerType)
        storeViewModel.checkInternet()
        configureCloseType(offerType)

        binding.root.isFocusableInTouchMode = true
        // When the top title resource is a single space, the top line is removed and the bottom
        // title shrinks to 16sp instead of leaving a blank row.
        if (resources.getString(R.string.title_top_ai) == " ") {
            binding.titleTopAi.visibility = View.GONE
            binding.titleBotAi.textSize = 16f
        }
        // The root must hold focus for its key listener to receive the back key; only ACTION_DOWN
        // of back returns true.
        binding.root.requestFocus()
        // Swallow the back key so the offer can't be dismissed with it
        binding.root.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN
        }
    }

    /**
     * Keeps the bottom content hidden until the first layout pass has sized the top section.
     */
    fun initScrollView() {
        binding.bottomContainer.isVisible = false
        val observer = binding.mainContainer.viewTreeObserver
        // Listeners can only be added to a live observer; if it is dead, the top height is never
        // set and the bottom container stays hidden.
        if (observer.isAlive) {
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed right after reading the height, so it runs once. The
                    // top container is then made as tall as the viewport, which pushes the bottom
                    // content below the fold.
                    val screenHeight = binding.mainContainer.measuredHeight
                    binding.mainContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Set the height of the view to the height of the screen
                    binding.topContainer.layoutParams.height = screenHeight
                    binding.bottomContainer.isVisible = true
                }
            })
        }
        // Block manual scrolling until the terms are opened
        binding.scrollView.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * Plays the raw offer video through an android.resource URI and loops it once it is prepared.
     */
    private fun initVideoPlayer() {
        val uri =
            "android.resource://${packageName}/${R.raw.offer_video}"
        binding.videoView.setVideoPath(uri)
        binding.videoView.setOnPreparedListener {
            it.isLooping = true
        }
        binding.videoView.start()
    }

    private fun initListeners() {
        binding.textTerms.setOnClickListener {
            // Taps are ignored until a product is selected, so the terms cannot be revealed while
            // prices are still loading.
            if (stateViewModel.currentProduct == null) return@setOnClickListener
            binding.bottomContainer.visibility = View.VISIBLE
            // smoothScrollBy clamps to the scroll range, so a 5000px offset reaches the end of any
            // shorter content; removing the touch listener then lets the user scroll by hand.
            binding.scrollView.smoothScrollBy(0, 5000)
            binding.scrollView.setOnTouchListener(null)
        }
        binding.card1Mo.setOnClickListener {
            // isCurrent3M and the selection are updated first, so the toggle call reads
            // currentProduct after setSubSelect has run.
            isCurrent3M = false
            stateViewModel.setSubSelect(ProductType.SUB_1)
            storeViewModel.onToggleSubscriptionClick(
                stateViewModel.currentProduct,
                offerType,
                this
            )
        }
        binding.card3Mo.setOnClickListener {
            isCurrent3M = true
            stateViewModel.setSubSelect(ProductType.SUB_4)
            storeViewModel.onToggleSubscriptionClick(
                stateViewModel.currentProduct,
                offerType,
                this
            )
        }
        // The current product may still be null here if products have not arrived.
        binding.buttonCont.setOnClickListener {
            storeViewModel.onBuyButtonClick(
                stateViewModel.currentProduct,
                offerType,
                this
            )
        }
        binding.offerTermsOfUse.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://offer-app.example/tos"))
            startActivity(intent)
        }
        binding.offerPrivacyPolice.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://offer-app.example/privacy"))
            startActivity(intent)
        }
        // Every close control only notifies the store view model; the activity finishes only when
        // closeOfferEvent fires.
        binding.exitText.setOnClickListener {
            storeViewModel.onCloseUiElementClick(offerType)
        }
        // The cross and all three shadow overlays dismiss the pop-up the same way.
        binding.popupCross.setOnClickListener { hidePopUp() }
        binding.popupShadow1.setOnClickListener { hidePopUp() }
        binding.popupShadow2.setOnClickListener { hidePopUp() }
        binding.popupShadow3.setOnClickListener { hidePopUp() }
        binding.exitCrossTl.setOnClickListener {
            storeViewModel.onCloseUiElementClick(offerType)
        }
        binding.exitCrossTr.setOnClickListener {
            storeViewModel.onCloseUiElementClick(offerType)
        }
        binding.exitCrossBl.setOnClickListener {
            storeViewModel.onCloseUiElementClick(offerType)
        }
        binding.exitCrossBr.setOnClickListener {
            storeViewModel.onCloseUiElementClick(offerType)
        }
    }

    /**
     * LiveData observers follow the activity lifecycle, while the flows are collected in
     * lifecycleScope until the activity is destroyed.
     */
    private fun initObservers() {
        stateViewModel.offerConfigureEvent.observe(this) {
            configureView(it)
        }
        storeViewModel.offerProductsObserver.onEach {
            // Empty emissions are skipped, so a list already loaded is not replaced by an empty
            // one.
            if (it.isNotEmpty()) stateViewModel.setProductList(it)
        }.launchIn(lifecycleScope)

        storeViewModel.isTrialAvailable.onEach {
            stateViewModel.setIsTrialAvailable(it)
        }.launchIn(lifecycleScope)

        storeViewModel.isSubscriptionPurchased.onEach {
            if (it) {
                finish()
            }
        }.launchIn(lifecycleScope)
        // A new dialog is created for each event, all shown under the tag "noInt".
        storeViewModel.showNoInternetDialogEvent.observe(this) {
            val dialog = NoInternetDialogFragment()
            dialog.show(supportFragmentManager, "noInt")
        }
        // Swaps the exit text for the top-right cross.
        storeViewModel.showCrossEvent.observe(this) {
            binding.exitCrossTr.isVisible = true
            binding.exitText.isVisible = false
        }
        storeViewModel.closeOfferEvent.observe(this) {
            this.finish()
        }
        storeViewModel.showPopUpEvent.observe(this) {
            showPopUp()
        }
    }

    /**
     * Order matters for textOnButton: configureTrialPlane shows it when a trial exists, then
     * configureBuyButton hides it again if the 1-month card was tapped, so the last call decides.
     */
    private fun configureView(data: OfferStateViewModel.OfferDataStage) {
        storeViewModel.setLastPurchaseClickSubscriptionType(data.subSelect)
        configureCards(data.subSelect, data.isTrialAvailable)
        configureTrialPlane(data.isTrialAvailable)
        configureBuyButton(data.isTrialAvailable)
        configurePriceTextVisibility(data.currentProduct)
        configureTermsText(data)
    }

    /**
     * Without a trial, the button reads "continue". With a trial, it reads "start free trial" and
     * shows its subtitle only while the 3-month card is the current one.
     */
    private fun configureBuyButton(isTrialActive: Boolean) {
        if (!isTrialActive) {
            binding.buttonCont.text = getString(R.string.offer_button_continue)
        } else {
            if (isCurrent3M) {
                binding.buttonCont.text = getString(R.string.start_free_trial_text)
                binding.textOnButton.visibility = View.VISIBLE
            } else {
                binding.buttonCont.text = getString(R.string.offer_button_continue)
                binding.textOnButton.visibility = View.GONE
            }
        }
        // Called on every state change, so the pulse is rebuilt each time.
        pulseAnimBuyButton()
    }

    private fun pulseAnimBuyButton() {
        // Scales from 96% to 106% around the button centre, 800ms each way, reversing forever.
        val pulseAnimation =
            ScaleAnimation(
                0.96f,
                1.06f,
                0.96f,
                1.06f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        pulseAnimation.interpolator = AccelerateInterpolator()
        pulseAnimation.repeatCount = Animation.INFINITE
        pulseAnimation.repeatMode = Animation.REVERSE
        pulseAnimation.duration = 800
        // Assigning the animation replaces any earlier pulse on the button.
        binding.buttonCont.animation = pulseAnimation
        pulseAnimation.start()
    }

    /**
     * Both cards switch together: a null product hides all price texts and shows both spinners,
     * and a non-null product does the reverse.
     */
    private fun configurePriceTextVisibility(product: StoreProduct?) {
        if (product == null) {
            binding.text3MoPrice.visibility = View.GONE
            binding.text3Mo.visibility = View.GONE
            binding.text1MoPrice.visibility = View.GONE
            binding.text1Mo.visibility = View.GONE
            binding.progress3mo.visibility = View.VISIBLE
            binding.progress1mo.visibility = View.VISIBLE
        } else {
            binding.text3MoPrice.visibility = View.VISIBLE
            binding.text3Mo.visibility = View.VISIBLE
            binding.text1MoPrice.visibility = View.VISIBLE
            binding.text1Mo.visibility = View.VISIBLE
            binding.progress3mo.visibility = View.GONE
            binding.progress1mo.visibility = View.GONE
        }
    }

    /**
     * SUB_4 highlights the 3-month card and SUB_1 the 1-month card, picking the trial background
     * for the 3-month card when a trial exists. Other types leave the cards unchanged, but the
     * prices are still refreshed below.
     */
    private fun configureCards(type: ProductType, isTrialAvailable: Boolean) {
        when (type) {
            ProductType.SUB_4 -> {
                binding.card3Mo.background = if(isTrialAvailable) getDrawableById(R.drawable.card_bg_trial_selected)
                else getDrawableById(R.drawable.card_bg_no_trial_selected)
                binding.text3MoPrice.setTextColor(getColorById(R.color.black))
                binding.progress3mo.indeterminateTintList = getColorStateListById(R.color.black)

                binding.card1Mo.background = getDrawableById(R.drawable.card_bg_no_trial_default)
                binding.text1MoPrice.setTextColor(getColorById(R.color.white20))
                binding.progress1mo.indeterminateTintList = getColorStateListById(R.color.white)

            }

            ProductType.SUB_1 -> {
                binding.card3Mo.background = if (isTrialAvailable) getDrawableById(R.drawable.card_bg_trial_default)
                else getDrawableById(R.drawable.card_bg_no_trial_default)
                binding.text3MoPrice.setTextColor(getColorById(R.color.white20))
                binding.progress3mo.indeterminateTintList = getColorStateListById(R.color.white)

                binding.card1Mo.background = getDrawableById(R.drawable.card_bg_no_trial_selected)
                binding.text1MoPrice.setTextColor(getColorById(R.color.black))
                binding.progress1mo.indeterminateTintList = getColorStateListById(R.color.black)

            }

            else -> {}
        }
        // A price is found by matching productId to the type's id; a null list or no match leaves
        // the text empty.
        binding.text3MoPrice.text =
            stateViewModel.getProductList()?.let {
                it.firstOrNull {
                    it.productId == ProductType.SUB_4.id
                }?.price
            }

        binding.text1MoPrice.text =
            stateViewModel.getProductList()?.let {
                it.firstOrNull {
                    it.productId == ProductType.SUB_1.id
                }?.price
            }
    }

    private fun getColorById(resId: Int) = ContextCompat.getColor(this, resId)
    private fun getDrawableById(resId: Int) = ContextCompat.getDrawable(this, resId)
    private fun getColorStateListById(resId: Int) = ContextCompat.getColorStateList(this, resId)

    /**
     * INVISIBLE keeps the trial plane's space in the layout, while the button subtitle is removed
     * entirely with GONE.
     */
    private fun configureTrialPlane(isTrialActive: Boolean) {
        if (isTrialActive) {
            binding.trialPlane.visibility = View.VISIBLE
            binding.textTrial.visibility = View.VISIBLE
            binding.textOnButton.visibility = View.VISIBLE
        } else {
            binding.trialPlane.visibility = View.INVISIBLE
            binding.textTrial.visibility = View.INVISIBLE
            binding.textOnButton.visibility = View.GONE
        }
    }

    /**
     * The text is chosen by selection and trial flag, with the current price filled in. For
     * example, SUB_4 with a trial gives the 3-month trial terms, and any type other than SUB_1,
     * SUB_2 or SUB_4 falls back to the 1-month text.
     */
    private fun configureTermsText(data: OfferStateViewModel.OfferDataStage) {
        binding.offerMainTermsText.text = when {
            /* 1 month */
            data.subSelect == ProductType.SUB_1 ->
                resources.getString(
                    R.string.sub_terms_1m_no_trial,
                    data.currentProduct?.price
                )
            /* 12 months */
            data.subSelect == ProductType.SUB_2 && !data.isTrialAvailable ->
                resources.getString(
                    R.string.sub_terms_12m_no_trial,
                    data.currentProduct?.price
                )
            data.subSelect == ProductType.SUB_2 && data.isTrialAvailable ->
                resources.getString(
                    R.string.sub_terms_12m_trial,
                    data.currentProduct?.price
                )
            /* 3 months */
            data.subSelect == ProductType.SUB_4 && !data.isTrialAvailable ->
                resources.getString(
                    R.string.sub_terms_3m_no_trial,
                    data.currentProduct?.price
                )
            data.subSelect == ProductType.SUB_4 && data.isTrialAvailable ->
                resources.getString(
                    R.string.sub_terms_3m_trial,
                    data.currentProduct?.price
                )
            else ->
                resources.getString(
                    R.string.sub_terms_1m_no_trial,
                    data.currentProduct?.price
                )
        }
        // The subtitle text is updated only for SUB_4 with a trial; in other states it keeps its
        // last text.
        if (data.subSelect == ProductType.SUB_4 && data.isTrialAvailable) {
            binding.textOnButton.text = getString(R.string.trial_3_day_3_month, data.currentProduct?.price)
        }
    }

    /**
     * The overlay also blocks touches on the scroll view while it is shown.
     */
    private fun showPopUp() {
        binding.popupShadow1.visibility = View.VISIBLE
        binding.popupShadow2.visibility = View.VISIBLE
        binding.popupShadow3.visibility = View.VISIBLE
        binding.popupContainer.visibility = View.VISIBLE
        binding.scrollView.setOnTouchListener { v, event -> true }
    }

    /**
     * Clearing the touch listener leaves the scroll view freely scrollable afterwards, whatever
     * lock was set before the pop-up.
     */
    private fun hidePopUp() {
        binding.popupShadow1.visibility = View.GONE
        binding.popupShadow2.visibility = View.GONE
        binding.popupShadow3.visibility = View.GONE
        binding.popupContainer.visibility = View.GONE
        binding.scrollView.setOnTouchListener(null)
    }

    /**
     * Shows the top-right cross from the start; showCrossEvent later also hides the exit text.
     */
    private fun configureCloseType(offerType: OfferType) {
        binding.exitCrossTr.visibility = View.VISIBLE
    }

    /**
     * Clears the purchase source set in setStoreKeys.
     */
    private fun unsetStoreKeys() {
        BridgeStore.setIapSource(null)
    }

    /**
     * closeOffer needs offerType, which is still set here. The binding is then dropped, so nothing
     * after this line may touch views.
     */
    override fun onDestroy() {
        super.onDestroy()
        storeViewModel.closeOffer(offerType)
        _binding = null
        unsetStoreKeys()
    }

}

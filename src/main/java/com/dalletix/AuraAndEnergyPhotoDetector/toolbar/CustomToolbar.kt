/*
 * Toolbar view that inflates its own button layout and, during construction, shows or hides each
 * button according to boolean XML attributes. After construction, callers attach click actions
 * through the public setter methods, and only the delete and premium buttons can have their
 * visibility changed later. The premium button's action is guarded by a volatile flag. The flag is
 * set on a tap and cleared on an IO coroutine about one second after the action returns, so extra
 * taps in that window are dropped.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.databinding.CustomToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * attrs is non-null, so this view can only be built where an AttributeSet is supplied, as during
 * XML inflation.
 */
class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : Toolbar(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the layout's views directly to the toolbar; the property is
     * initialized before init runs because Kotlin runs initializers in declaration order, and init
     * needs binding.
     */
    private val binding: CustomToolbarBinding =CustomToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Looks up the CustomToolbar styleable with defStyle as the default style attribute; any
        // attribute not set falls back to the default given in its getBoolean call.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, defStyle, 0)
        val showBtnSetting = typedArray.getBoolean(R.styleable.CustomToolbar_show_btn_setting, false)
        val showBtnBack = typedArray.getBoolean(R.styleable.CustomToolbar_show_btn_back, false)
        val showBtnBackLeft = typedArray.getBoolean(R.styleable.CustomToolbar_show_btn_back_left, false)
        val showBtnClose = typedArray.getBoolean(R.styleable.CustomToolbar_show_btn_close, false)
        val showButtonDelete = typedArray.getBoolean(R.styleable.CustomToolbar_show_btn_delete_history, false)
        // Premium is the only button visible by default; every other flag defaults to false.
        val showBtnPremium = typedArray.getBoolean(R.styleable.CustomToolbar_show_btn_premium, true)
        val showButtonShare = typedArray.getBoolean(R.styleable.CustomToolbar_show_btn_share, false)

        val showButtonHistory = typedArray.getBoolean(R.styleable.CustomToolbar_show_btn_history, false)
        val showSettingsTitle = typedArray.getBoolean(R.styleable.CustomToolbar_show_settings_title, false)

        setButtonBack(showBtnBack)
        setButtonBackLeft(showBtnBackLeft)
        setButtonClose(showBtnClose)
        setButtonSetting(showBtnSetting)
        setVisibilityButtonPremium(showBtnPremium)
        setButtonShare(showButtonShare)

        setSettingsTitle(showSettingsTitle)
        setBtnHistory(showButtonHistory)
        setBtnDelete(showButtonDelete)
        // Recycled only after every flag has been read, because a recycled TypedArray must not be
        // read again.
        typedArray.recycle()
    }

    @Volatile
    private var isPremiumButtonClicked = false
    /**
     * Scope with its own Job on the IO dispatcher; here it only runs the premium button's reset
     * timer.
     */
    private val myScope = CoroutineScope(Job() + Dispatchers.IO)

    private fun setButtonSetting(visible: Boolean) {
        binding.toolbarBtnSetting.visibility = if (visible) VISIBLE else GONE
    }


    /**
     * Public, unlike most visibility setters here, so the delete button can be toggled after
     * construction.
     */
    fun setBtnDelete(visible: Boolean) {
        binding.toolbarDeleteHistory.visibility = if (visible) VISIBLE else GONE
    }

    private fun setButtonBack(visible: Boolean) {
        binding.toolbarBtnBack.visibility = if (visible) VISIBLE else GONE
    }

    private fun setButtonBackLeft(visible: Boolean) {
        binding.toolbarBtnBackLeft.visibility = if (visible) VISIBLE else GONE
    }
    private fun setButtonClose(visible: Boolean) {
        binding.toolbarBtnClose.visibility = if (visible) VISIBLE else GONE
    }

    private fun setBtnHistory(visible: Boolean){
        binding.toolbarBtnHistory.visibility = if(visible) VISIBLE else GONE
    }

    fun setVisibilityButtonPremium(visible: Boolean) {
        binding.toolbarBtnPremium.visibility = if (visible) VISIBLE else GONE
    }

    private fun setButtonShare(visible: Boolean) {
        binding.toolbarBtnSharing.visibility = if (visible) VISIBLE else GONE
    }

    fun setToolbarBtnSetting(action: () -> Unit) {
        // Each setToolbarBtn method uses setOnClickListener, so a second call replaces the earlier
        // action rather than adding to it.
        binding.toolbarBtnSetting.setOnClickListener {
            action()
        }
    }

    fun setToolbarBtnHistory(action: () -> Unit){
        binding.toolbarBtnHistory.setOnClickListener{
            action()
        }
    }

    private fun setSettingsTitle(visible: Boolean){
        binding.settingsTitle.visibility = if (visible) VISIBLE else GONE
    }
    fun setToolbarBtnBack(action: () -> Unit) {
        binding.toolbarBtnBack.setOnClickListener {
            action()
        }
    }
    fun setToolbarBtnBackLeft(action: () -> Unit) {
        binding.toolbarBtnBackLeft.setOnClickListener {
            action()
        }
    }

    fun setToolbarBtnPremium(action: () -> Unit) {
        binding.toolbarBtnPremium.setOnClickListener {
            // Ignore repeated taps for a second after the action runs
            if (!isPremiumButtonClicked) {
                isPremiumButtonClicked = true
                action()
                // The delay starts only after action returns, so the block lasts action's run time
                // plus 1000 ms; a tap at t=0 with a 50 ms action ignores taps until about t=1050
                // ms.
                myScope.launch {
                    delay(1000)
                    isPremiumButtonClicked = false
                }
            }
        }
    }

    fun setToolbarBtnClose(action: () -> Unit) {
        binding.toolbarBtnClose.setOnClickListener {
            action()
        }
    }
    fun setToolbarBtnSharing(action: () -> Unit) {
        binding.toolbarBtnSharing.setOnClickListener {
            action()
        }
    }

    fun setToolbarBtnDelete(action: () -> Unit) {
        binding.toolbarDeleteHistory.setOnClickListener {
            action()
        }
    }
}

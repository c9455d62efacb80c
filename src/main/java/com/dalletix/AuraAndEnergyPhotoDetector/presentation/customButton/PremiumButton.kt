/*
 * A ConstraintLayout that shows a title in an inflated layout and forwards taps to a Kotlin
 * lambda. Construction inflates the layout, reads the title from the IconButton styleable
 * attributes and wires clicks on the inner root view to the stored lambda. After layout, it widens
 * that root view's touch area through a TouchDelegate on its parent.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.customButton

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalletix.AuraAndEnergyPhotoDetector.R

class PremiumButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * The setter pushes the value straight into titleTextView, so assigning title is enough to
     * update the screen.
     */
    var title: String? = null
        set(value) {
            titleTextView.text = value
            field = value
        }

    private val titleTextView: TextView
    private val parentView: View

    private var onClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.custom_button_layout, this)
        titleTextView = findViewById<TextView>(R.id.tv_premium)!!
        parentView = findViewById<View>(R.id.rootView)!!

        val attrArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.IconButton,
            0, 0
        )

        try {
            // Going through the setter already sets the text; recycle runs in finally even if
            // reading fails.
            title = attrArray.getString(R.styleable.IconButton_icon_button_title)
        } finally {
            attrArray.recycle()
        }

        titleTextView.text = title

        parentView.setOnClickListener {
            onClickListener?.invoke()
        }

        // Extend the clickable area
        val parent = parentView.parent as View
        // Posting waits until the parent has laid out, so getHitRect returns real bounds, given in
        // the parent's coordinates.
        parent.post {
            val rect = Rect()
            parentView.getHitRect(rect)
            // The 50 is in pixels, not dp.
            rect.top -= 50
            rect.left -= 50
            rect.bottom += 50
            rect.right += 50

            parent.touchDelegate = TouchDelegate(rect, parentView)
        }
    }

    /**
     * This overloads rather than overrides View.setOnClickListener; it only stores the lambda that
     * root view taps invoke.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        this.onClickListener = onClick
    }
}

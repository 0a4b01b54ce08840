/*
 * A settings row with a title, an optional subtitle and a switch, configured from XML attributes
 * in the constructor or from code afterwards. The constructor inflates the layout into the view
 * and looks up the children, then applies the title, subtitle and initial checked state from
 * styled attributes. checkedChangeListener is stored and also forwarded to the switch. setChecked
 * relies on the stored listener so it can detach it for a programmatic change and then reattach
 * it.
 */
package com.vellavik.apps.consumables.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.extensions.setShow

class SwitchItemView : ConstraintLayout {

    /**
     * The listener is kept in a field so setChecked can restore it after detaching it temporarily.
     */
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
        set(value) {
            field = value
            switchView.setOnCheckedChangeListener(value)
        }

    private val titleView: TextView
    private val subtitleView: TextView
    private val switchView: SwitchCompat

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_switch_item, this, true)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        switchView = findViewById(R.id.switch_view)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SwitchItemView,
            defStyleAttr,
            0
        ).apply {

            try {
                setTitle(getString(2))
                setSubtitle(getString(1))
                // The XML default is applied as a non-user change. No listener can be set yet
                // during construction anyway.
                setChecked(getBoolean(0, false), false)
            } finally {
                recycle()
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setSubtitle(subTitle: String?) {
        subtitleView.setShow(!subTitle.isNullOrEmpty())
        subtitleView.text = subTitle
    }

    // When the change is not from the user, the listener is detached so it isn't notified
    fun setChecked(checked: Boolean, fromUser: Boolean = true) {

        if (!fromUser) {
            switchView.setOnCheckedChangeListener(null)
        }

        switchView.isChecked = checked

        if (!fromUser) {
            // Reattaching must come after the assignment above, or the listener would see this
            // change.
            switchView.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
        subtitleView.isEnabled = enabled
        switchView.isEnabled = enabled
        // A disabled row is dimmed to 40% opacity, matching ListItem.
        alpha = if(enabled) 1f else 0.4f
    }

}

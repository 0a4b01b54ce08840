/*
 * A reusable list row with an icon, a title, an optional subtitle and an optional trailing action,
 * all configured from XML attributes in the constructor or from code afterwards. The constructor
 * inflates the layout into the view itself, looks up the child views and builds a popup menu
 * anchored to the action. It then applies the styled attributes through the same public setters
 * that callers use later. setMenu chooses between a single direct action and a popup menu, and
 * both paths report selections through onMenuItemClickedListener.
 */
package com.vellavik.apps.consumables.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.MenuRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.extensions.setShow
import com.vellavik.apps.consumables.utils.ColorUtils

open class ListItem : ConstraintLayout {

    /**
     * The Boolean result is returned to the popup menu as its "handled" flag. When a single action
     * item is clicked directly, the result is ignored.
     */
    var onMenuItemClickedListener: ((MenuItem) -> Boolean)? = null

    private val iconView: ImageView
    private val titleView: TextView
    private val subtitleView: TextView
    private val actionView: ImageView
    private val popupMenu: PopupMenu

    constructor(context: Context) :
            this(context, null)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // The layout is attached to this view, so the findViewById lookups below can find the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_list_item, this, true)

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        actionView = findViewById(R.id.action)

        // The popup is anchored to the action icon. Without a listener a selection reports false,
        // meaning it was not handled.
        popupMenu = PopupMenu(context, actionView).apply {
            setOnMenuItemClickListener { return@setOnMenuItemClickListener onMenuItemClickedListener?.invoke(it) ?: false }
        }

        // The title and subtitle colours both fall back to theme text colours. The tint falls back
        // to colorAccent.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ListItem,
            defStyleAttr,
            0
        ).apply {

            try {
                setIcon(getDrawable(0))
                setTitle(getString(5))
                setSubtitle(getString(2))
                setTint(getColor(4, ColorUtils.getThemeColor(context,R.attr.colorAccent)))
                setTitleColor(getColor(3, ColorUtils.getThemeColor(context,R.attr.vellavikTextColorPrimary)))
                setSubtitleColor(getColor(3, ColorUtils.getThemeColor(context,R.attr.vellavikTextColorSecondary)))
                // A resource id of 0 means no menu was given, so it becomes null and setMenu hides
                // the action.
                setMenu(getResourceId(1, 0).takeIf { it != 0 })
            } finally {
                // Recycling in finally returns the TypedArray even if one of the setters throws.
                recycle()
            }
        }
    }

    /**
     * A null icon hides the view but leaves any previous drawable in place.
     */
    fun setIcon(icon: Drawable?) {
        iconView.setShow(icon != null)
        icon?.let { iconView.setImageDrawable(it) }
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setSubtitle(subTitle: String?) {
        // The subtitle is hidden when it is null or empty. The text is still assigned in either
        // case.
        subtitleView.setShow(!subTitle.isNullOrEmpty())
        subtitleView.text = subTitle
    }

    fun setTint(color: Int) {
        iconView.imageTintList = ColorStateList.valueOf(color)
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleColorRes(@ColorRes colorRes: Int) {
        setTitleColor(ContextCompat.getColor(context, colorRes))
    }

    fun setSubtitleColor(color: Int) {
        subtitleView.setTextColor(color)
    }

    fun setSubtitleColorRes(@ColorRes colorRes: Int) {
        setSubtitleColor(ContextCompat.getColor(context, colorRes))
    }

    fun setMenu(@MenuRes menuRes: Int?) {
        // Dismissing and clearing first means a repeated call replaces the old menu instead of
        // adding to it.
        popupMenu.dismiss()
        popupMenu.menu.clear()

        if (menuRes == null) {
            actionView.setShow(false)
            return
        }

        popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
        val visibleItems = popupMenu.menu.getVisibleItems()
        // For example, a menu with three items of which one is visible shows only that item's
        // icon. If none are visible, the action is hidden, although the else branch still sets it
        // up.
        actionView.setShow(visibleItems.isNotEmpty())
        // A single visible item is shown directly as the action; otherwise a popup is used
        if (visibleItems.size == 1) {
            val item = visibleItems[0]
            actionView.setImageDrawable(item.icon)
            item.titleCondensed?.let { actionView.contentDescription = it }
            // The chosen item is passed straight to the listener, with no popup in between.
            actionView.setOnClickListener { onMenuItemClickedListener?.invoke(item) }
        } else {
            actionView.setImageDrawable(ContextCompat.getDrawable(actionView.context, R.drawable.ic_menu_more))
            actionView.contentDescription = null
            actionView.setOnClickListener { popupMenu.show() }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        iconView.isEnabled = enabled
        titleView.isEnabled = enabled
        subtitleView.isEnabled = enabled
        // A disabled row is dimmed to 40% opacity as well as disabling its children.
        alpha = if(enabled) 1f else 0.4f
    }

}

/**
 * Collects the visible items in menu order and returns them as a read-only copy.
 */
private fun Menu.getVisibleItems(): List<MenuItem> {
    val menuItems = mutableListOf<MenuItem>()
    repeat(size()) { i ->
        getItem(i).takeIf { it.isVisible }?.let { menuItems.add(it) }
    }
    return menuItems.toList()
}

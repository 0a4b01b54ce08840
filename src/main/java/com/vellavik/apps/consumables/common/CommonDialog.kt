package com.vellavik.apps.consumables.common

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.utils.restoreInt
import com.vellavik.apps.consumables.utils.restoreString
import com.vellavik.common.extension.onClick
import com.vellavik.common.extension.withArgs

/**
 * Popup dialog with a title, a message, an optional icon and up to two action buttons.
 */
@Deprecated("Deprecated xml view, use Jetpack compose")
class CommonDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_common, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window background is replaced so the dialog uses this drawable instead of the
        // default frame.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_common_dialog)
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.titleTextView).apply {
            text = restoreString(KEY_TITLE, savedInstanceState)
        }
        view.findViewById<TextView>(R.id.messageTextView).apply {
            text = restoreString(KEY_MESSAGE, savedInstanceState)
        }
        // When no icon was stored, the image view is hidden instead of showing an empty slot.
        val iconRes = restoreInt(KEY_ICON, savedInstanceState)
        view.findViewById<ImageView>(R.id.iconImageView).apply {
            isVisible = iconRes != null
            if (iconRes != null) {
                setImageResource(iconRes)
            }
        }

        setUpButton(KEY_BUTTON_PRIMARY, view.findViewById(R.id.primaryButton), savedInstanceState)
        setUpButton(KEY_BUTTON_SECONDARY, view.findViewById(R.id.secondaryButton), savedInstanceState)
    }

    private fun setUpButton(itemKey: String, buttonView: TextView, savedInstanceState: Bundle?) {
        // Saved instance state is checked before the arguments. A key missing from both leaves the
        // button untouched. API 33 and newer use the type-checked getParcelable overload, and
        // older releases use the untyped one.
        val button = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(itemKey, DialogButton::class.java)
            else it.getParcelable<DialogButton>(itemKey)
        } ?: requireArguments().let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(itemKey, DialogButton::class.java)
            else it.getParcelable<DialogButton>(itemKey)
        }
        if (button != null) {
            // This shadows the parameter of the same name. From here on, itemKey is the button's
            // action key, not its bundle key.
            val itemKey = button.itemKey
            val item = button.item
            buttonView.apply {
                isVisible = true
                text = button.text
                // When no appearance was given, the layout's own text style is kept.
                button.textAppearance?.let { TextViewCompat.setTextAppearance(this, it) }
                onClick {
                    // The reserved dismiss key closes the dialog locally. Any other key is
                    // forwarded together with its item to the resolved listener.
                    if (itemKey == ACTION_DISMISS_DIALOG) {
                        dialog?.dismiss()
                    } else {
                        val listener = getDialogListener()
                        listener?.onButtonClick(itemKey, item, dialog)
                    }
                }
            }
        }
    }

    /**
     * The listener receives the buttons from the arguments set by the Builder, not the ones
     * restored from saved state. It is notified before the framework handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        getDialogListener()?.onDismiss(
            requireArguments().let {
                if (Build.VERSION.SDK_INT >= 33) it.getParcelable(KEY_BUTTON_PRIMARY, DialogButton::class.java)
                else it.getParcelable<DialogButton>(KEY_BUTTON_PRIMARY)
            },
            requireArguments().let {
                if (Build.VERSION.SDK_INT >= 33) it.getParcelable(KEY_BUTTON_SECONDARY, DialogButton::class.java)
                else it.getParcelable<DialogButton>(KEY_BUTTON_SECONDARY)
            },
        )
        super.onDismiss(dialog)
    }

    /**
     * The listener is looked up in this order: the fragment registered under the saved parent tag,
     * then the parent fragment, then the activity. The first one that implements Holder wins. If
     * none does, the result is null and button clicks and dismissals are not reported.
     */
    fun getDialogListener(): DialogListener? {
        var fragment: Fragment? = parentFragmentManager.findFragmentByTag(restoreString(KEY_PARENT_TAG))
        if (fragment == null) {
            fragment = parentFragment
        }
        var targetFragment: DialogListener.Holder? = fragment as? DialogListener.Holder
        if (targetFragment == null) {
            targetFragment = activity as? DialogListener.Holder
        }
        return targetFragment?.dialogListener
    }

    /**
     * Callback to notify that something happened in [CommonDialog].
     */
    interface DialogListener {

        /**
         * Called when button has been clicked.
         * @param actionKey the action key of the dialog.
         * @param item to be passed to the listener instance for further usage.
         * @param dialog the dialog whose button was clicked.
         */
        fun onButtonClick(actionKey: String, item: Parcelable?, dialog: DialogInterface?) {}

        /**
         * Called when dialog is dismissed.
         */
        fun onDismiss(primaryDialogButton: DialogButton?, secondaryDialogButton: DialogButton?) {}

        /**
         * Holder of [DialogListener] instance, which will be notified about dialog actions.
         */
        interface Holder {

            /**
             * The listener that will be notified with any kind of dialog actions.
             */
            val dialogListener: DialogListener
        }
    }

    class Builder(private val title: String, private val message: String) {

        private var parentTag: String? = null
        private var primaryDialogButton: DialogButton? = null
        private var secondaryDialogButton: DialogButton? = null

        @DrawableRes
        private var iconRes: Int? = null

        /**
         * Set primary action of a popup fragment and the associated dialog listener fragment. The listener should be
         * instance of [DialogListener.Holder].
         * @param targetFragment the parent fragment instance, which should implement [DialogListener.Holder].
         */
        fun <T : Fragment> setPrimaryAction(
            targetFragment: T,
            dialogButton: DialogButton,
        ): Builder where T : DialogListener.Holder {
            // Only the fragment's tag is stored, not the fragment itself, so the listener can be
            // found again after the dialog is recreated. Whichever action sets the tag last
            // decides it for both buttons.
            this.parentTag = targetFragment.tag
            this.primaryDialogButton = dialogButton
            return this
        }

        /**
         * Set primary action as an instance of [AppCompatActivity].
         * @param activity context instance that's not a part of [FragmentManager].
         */
        fun <T : AppCompatActivity> setPrimaryAction(
            activity: T,
            dialogButton: DialogButton,
        ): Builder where T : DialogListener.Holder {
            // No parent tag is stored here, so getDialogListener falls back to the parent fragment
            // or the activity.
            this.primaryDialogButton = dialogButton
            return this
        }

        /**
         * The primary button will dismiss the dialog.
         */
        fun setPrimaryActionAsDismiss(dialogDismissButton: DialogDismissButton): Builder {
            this.primaryDialogButton = dialogDismissButton.toDialogButton()
            return this
        }

        /**
         * Set secondary action of a popup fragment and the associated dialog listener fragment. The listener should be
         * instance of [DialogListener.Holder].
         * @param targetFragment the parent fragment instance, which should implement [DialogListener.Holder].
         */
        fun <T : Fragment> setSecondaryAction(
            targetFragment: T,
            dialogButton: DialogButton,
        ): Builder where T : DialogListener.Holder {
            this.parentTag = targetFragment.tag
            this.secondaryDialogButton = dialogButton
            return this
        }

        /**
         * Set secondary action as an instance of [AppCompatActivity].
         * @param activity context instance that's not a part of [FragmentManager].
         */
        fun <T : AppCompatActivity> setSecondaryAction(
            activity: T,
            dialogButton: DialogButton,
        ): Builder where T : DialogListener.Holder {
            this.secondaryDialogButton = dialogButton
            return this
        }

        /**
         * The secondary button will dismiss the dialog.
         */
        fun setSecondaryActionAsDismiss(dialogDismissButton: DialogDismissButton): Builder {
            this.secondaryDialogButton = dialogDismissButton.toDialogButton()
            return this
        }

        fun setIcon(@DrawableRes iconRes: Int): Builder {
            this.iconRes = iconRes
            return this
        }

        fun show(fragmentManager: FragmentManager, tag: String? = null): CommonDialog {
            // Looks for a dialog already added under this tag so the same tag is not added twice.
            val dialog = (fragmentManager.findFragmentByTag(tag) as? CommonDialog)
            if (dialog?.dialog?.isShowing == true) {
                return CommonDialog()
            }

            // A fresh dialog takes all of its content from arguments, which survive recreation.
            // The icon key is written only when an icon was set, so a missing key means "no icon".
            return if (dialog == null) {
                CommonDialog().withArgs {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putString(KEY_PARENT_TAG, parentTag)
                    putParcelable(KEY_BUTTON_PRIMARY, primaryDialogButton)
                    putParcelable(KEY_BUTTON_SECONDARY, secondaryDialogButton)
                    iconRes?.let { putInt(KEY_ICON, it) }
                }.apply {
                    show(fragmentManager, tag)
                }
            } else dialog
        }
    }

    /**
     * Used by button-like views, in particular primary and secondary buttons.
     * @param itemKey the key representing the action that'll occur when pressed.
     * @param item the item that'll be passed on to [DialogListener].
     */
    data class DialogButton(val text: String, val itemKey: String, val textAppearance: Int? = null, val item: Parcelable? = null) : Parcelable {

        /**
         * The parcel holds no file descriptors, so 0 is returned.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match createFromParcel exactly: text, itemKey, a 0/1 presence
         * flag, the appearance only when the flag is 1, then item.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(itemKey)
            // A null textAppearance is written as flag 0 with no value after it. For example, null
            // writes [0] and 42 writes [1, 42]. The flag is needed so a real appearance id is
            // never mistaken for "absent".
            parcel.writeInt(if (textAppearance == null) 0 else 1)
            if (textAppearance != null) {
                parcel.writeInt(textAppearance)
            }
            parcel.writeParcelable(item, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DialogButton?> = object : Parcelable.Creator<DialogButton?> {
                // Both strings are asserted non-null, matching the non-null text and itemKey
                // written by writeToParcel. The presence flag is read first and decides whether a
                // second int follows.
                override fun createFromParcel(parcel: Parcel): DialogButton {
                    return DialogButton(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readParcelable(DialogButton::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<DialogButton?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The dismiss button doesn't require extra item to pass on to the listener.
     */
    data class DialogDismissButton(val text: String, val textAppearance: Int? = null) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the reserved dismiss key, so a click on this button closes the dialog and never
         * reaches the listener.
         */
        fun toDialogButton() = DialogButton(
            text, ACTION_DISMISS_DIALOG,textAppearance,null
        )
        /**
         * Unlike DialogButton, no item is written, so the layout is text, then the 0/1 flag, then
         * the optional appearance. createFromParcel must read in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeInt(if (textAppearance == null) 0 else 1)
            if (textAppearance != null) {
                parcel.writeInt(textAppearance)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DialogDismissButton?> = object : Parcelable.Creator<DialogDismissButton?> {
                override fun createFromParcel(parcel: Parcel): DialogDismissButton {
                    return DialogDismissButton(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt())
                }

                override fun newArray(size: Int): Array<DialogDismissButton?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Reserved action key that closes the dialog. A DialogButton with this itemKey never
         * reaches the listener.
         */
        private const val ACTION_DISMISS_DIALOG = "action.as_dismiss_dialog"

        private const val KEY_TITLE = "key.title"
        private const val KEY_MESSAGE = "key.message"
        private const val KEY_ICON = "key.icon"
        private const val KEY_BUTTON_PRIMARY = "key.button_primary"
        private const val KEY_BUTTON_SECONDARY = "key.button_secondary"
        private const val KEY_PARENT_TAG = "key.parent_tag"
    }
}

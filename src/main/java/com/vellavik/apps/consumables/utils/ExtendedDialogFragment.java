/*
 * Shows dialogs whose content is rebuilt from the fragment arguments, not held in fields, so a
 * recreated fragment shows the same dialog. There are three kinds: error, two-button choice and
 * text alert. Each factory stores a target kind, a title resource, a message and a request code in
 * a Bundle. onCreateDialog switches on the target kind to build an AlertDialog and copies the
 * request code into mRequestCode. Button clicks pass the button constant and that code to an
 * OnDialogCLickListener, which is the target fragment when one is set and otherwise the host
 * activity.
 */
package com.vellavik.apps.consumables.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vellavik.apps.consumables.R;

public class ExtendedDialogFragment
        extends DialogFragment {

    /**
     * Bundle keys; onCreateDialog reads back exactly what the factory methods store under them.
     */
    private static final String BUNDLE_TARGET = "target";
    private static final String BUNDLE_TITLE = "title";
    private static final String BUNDLE_MESSAGE = "message";
    private static final String BUNDLE_REQUEST_CODE = "request_code";
    private static final String BUNDLE_POSITIVE_CHOICE = "positive";
    private static final String BUNDLE_NEGATIVE_CHOICE = "negative";

    /**
     * Dialog kinds stored under BUNDLE_TARGET; a missing key reads as 0, matches none of these and
     * falls to the error branch.
     */
    private static final int TARGET_ERROR_DIALOG = 101;
    private static final int TARGET_CHOICE_DIALOG = 102;
    private static final int TARGET_ALERT_DIALOG = 103;

    private static final int BUNDLE_REQUEST_CODE_DEFAULT = -1;

    /**
     * Copied from the arguments on every onCreateDialog and handed to the listener on each click,
     * so it is not kept in saved state.
     */
    private int mRequestCode;

    /**
     * Uses request code -1 and, unlike the overload below, does not call setCancelable, so the
     * fragment keeps DialogFragment's default cancelable setting.
     */
    public static DialogFragment newErrorDialog(int titleRes, int messageRes) {
        DialogFragment fragment = new ExtendedDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(ExtendedDialogFragment.BUNDLE_TARGET, TARGET_ERROR_DIALOG);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_TITLE, titleRes);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_MESSAGE, messageRes);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_REQUEST_CODE, BUNDLE_REQUEST_CODE_DEFAULT);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Same as above with a caller-chosen request code, and the dialog cannot be dismissed by back
     * press or an outside touch.
     */
    public static DialogFragment newErrorDialog(int titleRes, int messageRes, int requestCode) {
        DialogFragment fragment = new ExtendedDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(ExtendedDialogFragment.BUNDLE_TARGET, TARGET_ERROR_DIALOG);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_TITLE, titleRes);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_MESSAGE, messageRes);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_REQUEST_CODE, requestCode);
        fragment.setArguments(arguments);
        fragment.setCancelable(false);

        return fragment;
    }

    /**
     * Returns the concrete type; isCancelable decides whether back press or an outside touch may
     * dismiss the dialog.
     */
    public static ExtendedDialogFragment newChoiceDialog(int titleRes, int messageRes, int positiveChoiceRes,
                                                 int negativeChoiceRes, int requestCode, boolean isCancelable) {
        ExtendedDialogFragment fragment = new ExtendedDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(ExtendedDialogFragment.BUNDLE_TARGET, TARGET_CHOICE_DIALOG);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_TITLE, titleRes);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_MESSAGE, messageRes);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_REQUEST_CODE, requestCode);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_POSITIVE_CHOICE, positiveChoiceRes);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_NEGATIVE_CHOICE, negativeChoiceRes);
        fragment.setArguments(arguments);
        fragment.setCancelable(isCancelable);

        return fragment;
    }

    /**
     * The message is literal text stored with putString under the same BUNDLE_MESSAGE key the
     * error dialogs use for a resource id, so onCreateDialog tells them apart only by the target
     * kind.
     */
    public static DialogFragment newAlertDialog(int titleRes, String messageText, int requestCode) {
        DialogFragment fragment = new ExtendedDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(ExtendedDialogFragment.BUNDLE_TARGET, TARGET_ALERT_DIALOG);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_TITLE, titleRes);
        arguments.putString(ExtendedDialogFragment.BUNDLE_MESSAGE, messageText);
        arguments.putInt(ExtendedDialogFragment.BUNDLE_REQUEST_CODE, requestCode);
        fragment.setArguments(arguments);
        fragment.setCancelable(false);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the target key is missing, which lands in the default branch.
            switch (arguments.getInt(ExtendedDialogFragment.BUNDLE_TARGET)) {
                case TARGET_CHOICE_DIALOG:
                    dialog = createChoiceDialog(arguments.getInt(ExtendedDialogFragment.BUNDLE_TITLE, -1),
                            arguments.getInt(ExtendedDialogFragment.BUNDLE_MESSAGE, -1),
                            arguments.getInt(ExtendedDialogFragment.BUNDLE_POSITIVE_CHOICE, -1),
                            arguments.getInt(ExtendedDialogFragment.BUNDLE_NEGATIVE_CHOICE, -1)
                    );
                    break;
                case TARGET_ERROR_DIALOG:
                    // -1 marks no message resource and gives an empty message instead of a
                    // getString lookup.
                    int messageId = arguments.getInt(ExtendedDialogFragment.BUNDLE_MESSAGE, -1);
                    String messageText = "";
                    if (messageId != -1) {
                        messageText = getString(messageId);
                    }
                    dialog = createAlertDialog(arguments.getInt(ExtendedDialogFragment.BUNDLE_TITLE, -1),
                            messageText);
                    break;
                case TARGET_ALERT_DIALOG:
                    // The defaulted getString yields an empty string both when the key is missing
                    // and when null text was stored.
                    messageText = arguments.getString(ExtendedDialogFragment.BUNDLE_MESSAGE, "");
                    dialog = createAlertDialog(arguments.getInt(ExtendedDialogFragment.BUNDLE_TITLE, -1),
                            messageText);
                    break;
                // default is the error
                default:
                    messageId = arguments.getInt(ExtendedDialogFragment.BUNDLE_MESSAGE, -1);
                    messageText = "";
                    if (messageId != -1) {
                        messageText = getString(messageId);
                    }
                    dialog = createAlertDialog(arguments.getInt(ExtendedDialogFragment.BUNDLE_TITLE, -1),
                            messageText);
            }
            // Set before the dialog is shown, so the button lambdas read the right code when
            // clicked.
            mRequestCode = arguments.getInt(ExtendedDialogFragment.BUNDLE_REQUEST_CODE);
        }
        else {
            // Without arguments this shows an untitled, empty alert with only the positive button,
            // and mRequestCode stays 0.
            dialog = createAlertDialog(-1, "");
        }

        return dialog;
    }

    private Dialog createAlertDialog(int titleId, String messageText) {
        // A title id of -1 becomes an empty title rather than a resource lookup.
        String title = (titleId == -1) ? "" : getString(titleId);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(messageText)
                .setPositiveButton(R.string.generic_error_button, (dialog, which) -> {
                    onDialogClick(Dialog.BUTTON_POSITIVE, mRequestCode);
                })
                .create();
    }

    private Dialog createChoiceDialog(int titleId, int messageId, int positiveButtonId, int negativeButtonId) {
        String title = (titleId == -1) ? "" : getString(titleId);
        String message = (messageId == -1) ? "" : getString(messageId);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonId, (dialog, which) -> {
                    onDialogClick(Dialog.BUTTON_POSITIVE, mRequestCode);
                })
                .setNegativeButton(negativeButtonId, (dialog, which) -> {
                    onDialogClick(Dialog.BUTTON_NEGATIVE, mRequestCode);
                })
                .create();
    }

    /**
     * Prefers the target fragment. If a target is set but does not implement the listener, null is
     * returned and the context is never checked. Example: target is a plain fragment and the
     * activity implements the listener, so no callback is made.
     */
    private OnDialogCLickListener getDialogClickListener(Context context) {
        if (getTargetFragment() != null) {
            return (getTargetFragment() instanceof OnDialogCLickListener) ? (OnDialogCLickListener) getTargetFragment() : null;
        }
        else {
            return (context instanceof OnDialogCLickListener) ? (OnDialogCLickListener) context : null;
        }
    }

    private void onDialogClick(int choice, int requestCode) {
        // Passes the host activity as the fallback receiver; when no listener is found, the click
        // produces no callback.
        OnDialogCLickListener dialogCLickListener = getDialogClickListener(getActivity());
        if (dialogCLickListener != null) {
            dialogCLickListener.onDialogClick(choice, requestCode);
        }
    }

    /**
     * choice is Dialog.BUTTON_POSITIVE or Dialog.BUTTON_NEGATIVE, and requestCode is the one given
     * to the factory, so one receiver can tell several dialogs apart.
     */
    public interface OnDialogCLickListener {
        void onDialogClick(int choice, int requestCode);
    }
}

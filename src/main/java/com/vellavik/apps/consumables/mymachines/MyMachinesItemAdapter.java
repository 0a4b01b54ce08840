/*
 * Binds MyMachinesItem rows in one of two layouts, chosen by whether the item is registered.
 * Registered rows show name, image, master product id and serial number, plus a visibility switch.
 * Not registered rows show name and image, plus a check box. One edit-mode flag, set at
 * construction and by activateEditMode, decides whether the switch or check box is shown and
 * wired. Their clicks pass the row's item to OnMachineItemClickListener, which the activity
 * forwards to the presenter.
 */
package com.vellavik.apps.consumables.mymachines;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.mymachines.viewmodels.MyMachinesItem;
import com.vellavik.apps.consumables.utils.ImageUtils;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

import java.util.List;

/**
 * Lists registered machines (with a visibility switch) and not registered machines (with a check box).
 */
class MyMachinesItemAdapter extends ArrayAdapter<MyMachinesItem, RecyclerView.ViewHolder> {

    /**
     * getItemViewType and onBindViewHolder both test isRegistered, so the cast in onBindViewHolder
     * meets the holder type that onCreateViewHolder built for that row.
     */
    private static final int VIEW_TYPE_REGISTERED = 0;
    private static final int VIEW_TYPE_NOT_REGISTERED = 1;
    private final GlideRequests mGlideRequests;
    private final MyMachinesItemAdapter.OnMachineItemClickListener mOnMachineItemClickListener;
    /**
     * Only ever switched on inside this class; leaving edit mode takes a new adapter.
     */
    private boolean mEditMode;


    MyMachinesItemAdapter(
            @NonNull final GlideRequests pGlideRequests,
            @NonNull final List<MyMachinesItem> pItems,
            final boolean pEditMode,
            @NonNull final MyMachinesItemAdapter.OnMachineItemClickListener pOnMachineItemClickListener) {

        super(pItems);

        mGlideRequests = pGlideRequests;
        mOnMachineItemClickListener = pOnMachineItemClickListener;
        mEditMode = pEditMode;
    }

    @Override
    public Object getItemId(
            final MyMachinesItem pItem) {

        // The machine id serves as the stable key of each entry for the base adapter.
        return pItem.getId();
    }

    @Override
    public int getItemViewType(final int position) {
        return getItem(position).isRegistered() ? VIEW_TYPE_REGISTERED : VIEW_TYPE_NOT_REGISTERED;
    }

    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder pHolder,
            final int pPosition) {

        final MyMachinesItem item = getItem(pPosition);

        if (item.isRegistered()) {
            RegisteredMachineViewHolder holder = (RegisteredMachineViewHolder) pHolder;
            setupRegisteredMachineView(holder, item);
        } else {
            final NotRegisteredMachineViewHolder holder = (NotRegisteredMachineViewHolder) pHolder;
            setupNotRegisteredMachineView(holder, item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup pParent,
            final int viewType) {

        if (viewType == VIEW_TYPE_REGISTERED) {
            final View view =
                    LayoutInflater.from(pParent.getContext())
                            .inflate(R.layout.list_item_registered_machine, pParent, false);

            return new RegisteredMachineViewHolder(view);
        } else {
            final View view =
                    LayoutInflater.from(pParent.getContext())
                            .inflate(R.layout.list_item_not_registered_machine, pParent, false);

            return new NotRegisteredMachineViewHolder(view);
        }
    }

    void activateEditMode() {

        mEditMode = true;
        // Rebinds every row so the switches and check boxes appear at once.
        notifyItemRangeChanged(0, getItemCount());
    }

    private void setupNotRegisteredMachineView(
            @NonNull final NotRegisteredMachineViewHolder pNotRegisteredMachineHolder,
            @NonNull final MyMachinesItem myMachinesItem) {

        // Holders are recycled, so both branches set visibility and the listener; otherwise a
        // reused row could keep the previous item's box and listener.
        if (mEditMode) {
            pNotRegisteredMachineHolder.mCheckBox.setVisibility(View.VISIBLE);
            pNotRegisteredMachineHolder.mCheckBox.setChecked(myMachinesItem.isChecked());

            pNotRegisteredMachineHolder.mCheckBox.setOnClickListener(pView -> {
                // The state is toggled before the listener runs, because the presenter reads
                // isChecked to add the id to its delete selection or remove it. Example: an
                // unchecked item becomes checked and its id is added.
                myMachinesItem.toogleCheckedState();
                mOnMachineItemClickListener.onMachineSelected(myMachinesItem);
            });
        } else {
            pNotRegisteredMachineHolder.mCheckBox.setVisibility(View.GONE);
            pNotRegisteredMachineHolder.mCheckBox.setOnClickListener(null);
        }
        pNotRegisteredMachineHolder.mName.setText(myMachinesItem.getName());

        final String imageUrl = myMachinesItem.getImageUrl();
        // Null or empty URLs show the placeholder directly; setting it in the else branch also
        // clears an image left by a recycled row.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadPimImageWhenReady(
                    mGlideRequests,
                    pNotRegisteredMachineHolder.mImage,
                    imageUrl,
                    R.drawable.ic_meine_produkte);
        } else {
            pNotRegisteredMachineHolder.mImage.setImageResource(R.drawable.ic_meine_produkte);
        }
    }

    private void setupRegisteredMachineView(
            @NonNull final RegisteredMachineViewHolder pRegisteredMachineHolder,
            @NonNull final MyMachinesItem myMachinesItem) {

        if (mEditMode) {
            pRegisteredMachineHolder.mVisibleSwitch.setVisibility(View.VISIBLE);
            pRegisteredMachineHolder.mVisibleSwitch.setChecked(myMachinesItem.isVisible());

            // The item is not changed here. The presenter writes the negation of isVisible to the
            // service, and the new state arrives with the next list.
            pRegisteredMachineHolder.mVisibleSwitch.setOnClickListener(pView -> {
                mOnMachineItemClickListener.onMachineSelected(myMachinesItem);
            });
        } else {
            pRegisteredMachineHolder.mVisibleSwitch.setVisibility(View.GONE);
            pRegisteredMachineHolder.mVisibleSwitch.setOnClickListener(null);
        }

        // Text is cleared when the value is missing, so a recycled row does not show the previous
        // machine's number.
        final String orderNumber = myMachinesItem.getMasterProductId();
        if (!TextUtils.isEmpty(orderNumber)) {
            final String orderNumberString = pRegisteredMachineHolder.mOrderNumber.getContext().getString(
                    R.string.my_machines_detail_master_product_id_text,
                    orderNumber);
            pRegisteredMachineHolder.mOrderNumber.setText(orderNumberString);
        } else {
            pRegisteredMachineHolder.mOrderNumber.setText(null);
        }

        final String serialNumber = myMachinesItem.getSerialNumber();
        // Shown in the mModelType view, formatted with the serial-number string.
        if (!TextUtils.isEmpty(serialNumber)) {
            final String serialNumberString = pRegisteredMachineHolder.mModelType.getContext().getString(
                    R.string.my_machines_detail_serial_number_text,
                    serialNumber);
            pRegisteredMachineHolder.mModelType.setText(serialNumberString);
        } else {
            pRegisteredMachineHolder.mModelType.setText(null);
        }
        pRegisteredMachineHolder.mName.setText(myMachinesItem.getName());

        final String imageUrl = myMachinesItem.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadPimImageWhenReady(
                    mGlideRequests,
                    pRegisteredMachineHolder.mImage,
                    imageUrl,
                    R.drawable.ic_meine_produkte);
        } else {
            pRegisteredMachineHolder.mImage.setImageResource(R.drawable.ic_meine_produkte);
        }
    }

    /**
     * Fired only by the edit-mode controls: the check box of a not registered row or the switch of
     * a registered row.
     */
    interface OnMachineItemClickListener {
        void onMachineSelected(MyMachinesItem myMachinesItem);
    }

    /**
     * Caches the row's views once per holder so binding needs no lookups.
     */
    private static class NotRegisteredMachineViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatCheckBox mCheckBox;
        private final ImageView mImage;
        private final TextView mName;

        NotRegisteredMachineViewHolder(
                @NonNull final View itemView) {

            super(itemView);

            mCheckBox = itemView.findViewById(R.id.checkbox);
            mImage = itemView.findViewById(R.id.machine_icon);
            mName = itemView.findViewById(R.id.machine_title);
        }
    }

    /**
     * Caches the row's views once per holder so binding needs no lookups.
     */
    private static class RegisteredMachineViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImage;
        private final TextView mOrderNumber;
        private final TextView mName;
        private final TextView mModelType;
        private final SwitchCompat mVisibleSwitch;

        RegisteredMachineViewHolder(
                @NonNull final View itemView) {

            super(itemView);

            mImage = itemView.findViewById(R.id.item_icon);
            mModelType = itemView.findViewById(R.id.type);
            mOrderNumber = itemView.findViewById(R.id.product_number);
            mName = itemView.findViewById(R.id.name);
            mVisibleSwitch = itemView.findViewById(R.id.visible_switch);
        }
    }
}

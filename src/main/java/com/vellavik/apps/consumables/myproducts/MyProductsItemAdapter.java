/*
 * Binds the rows of one section's list, which holds folders and products, each with its own layout
 * and view holder, picked by whether the item is a folder. The section adapter builds one instance
 * per bound section and passes in the item list, the image request manager, the click listener and
 * the edit-mode flag, all fixed for the adapter's life. In edit mode every row shows a checkbox
 * that flips the checked state stored on the item itself. Outside edit mode, product rows show an
 * options button instead, and its popup menu forwards the chosen action to the listener. Images
 * load through ImageUtils and fall back to a drawable placeholder.
 */
package com.vellavik.apps.consumables.myproducts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.myproducts.viewmodels.MyProductsItem;
import com.vellavik.apps.consumables.utils.ImageUtils;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

import java.util.List;

class MyProductsItemAdapter extends ArrayAdapter<MyProductsItem, RecyclerView.ViewHolder> {

    /**
     * getItemViewType and onCreateViewHolder must agree on these values, because onBindViewHolder
     * casts the holder by the item's folder flag, not by the view type it was given.
     */
    private static final int VIEW_TYPE_FOLDER = 0;
    private static final int VIEW_TYPE_PRODUCT = 1;

    private final GlideRequests mGlideRequests;
    private final MyProductsSectionAdapter.OnMyProductsItemClickListener mOnMyProductsItemClickListener;
    /**
     * When true, rows show a checkbox and product rows hide their options button; when false, the
     * reverse.
     */
    private final boolean mEditMode;

    MyProductsItemAdapter(GlideRequests glideRequests, List<MyProductsItem> items,
                          MyProductsSectionAdapter.OnMyProductsItemClickListener onMyProductsItemClickListener,
                          boolean enableEditMode) {
        super(items);
        mGlideRequests = glideRequests;
        mOnMyProductsItemClickListener = onMyProductsItemClickListener;
        mEditMode = enableEditMode;
    }

    @Override
    public Object getItemId(@NonNull MyProductsItem item) {
        // ArrayAdapter uses this value to tell items apart, so two items with the same id are
        // treated as the same row.
        return item.getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Folder items map to 0 and every other item maps to 1, so an item that is not a folder
        // gets the product layout.
        return getItem(position).isFolder() ? VIEW_TYPE_FOLDER : VIEW_TYPE_PRODUCT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final MyProductsItem item = getItem(position);
        if (item.isFolder()) {
            // The cast holds only because getItemViewType gave this same item the folder type, so
            // the holder was created as a FolderViewHolder; position is passed so the divider can
            // be hidden on the last row.
            setupFolderViewHolder(((FolderViewHolder) viewHolder), item, position);
        } else {
            setupProductViewHolder(((ProductViewHolder) viewHolder), item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOLDER:
                final View viewFolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_my_products_folder, parent, false);
                return new FolderViewHolder(viewFolder);
            // An unknown view type falls through to the product layout.
            default:
            case VIEW_TYPE_PRODUCT:
                final View viewProduct = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_my_products_product, parent, false);
                return new ProductViewHolder(viewProduct);
        }

    }

    private void setupFolderViewHolder(FolderViewHolder holder, MyProductsItem item, int position) {
        if (mEditMode) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(item.isChecked());
            // A click listener is used rather than a checked-change listener, so the setChecked
            // call above does not fire the toggle during rebinding; the toggle assumes the item
            // state matched the box before the click.
            holder.mCheckBox.setOnClickListener((v) -> item.toggleCheckedState());
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
            // Removing the listener keeps a recycled, hidden checkbox from holding on to an
            // earlier item.
            holder.mCheckBox.setOnClickListener(null);
        }

        holder.mTitle.setText(item.getTitle());

        // With no image URL any pending load is cleared and the placeholder is shown.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Long eTag = item.getImageETag();
            // A missing tag is replaced by the current time in milliseconds, so each such bind
            // passes a new value; for example, two binds a few milliseconds apart pass two
            // different numbers.
            if (eTag == null) {
                eTag = System.currentTimeMillis();
            }
            ImageUtils.loadFirebaseStorageImage(mGlideRequests, holder.mImage, item.getImageUrl(), eTag, R.drawable.ic_verzeichnis);
        } else {
            // With no image URL, any pending load into this view is cleared first, so it cannot
            // later overwrite the placeholder.
            mGlideRequests.clear(holder.mImage);
            holder.mImage.setImageResource(R.drawable.ic_verzeichnis);
        }

        // The divider is hidden only on the last row: with 3 items, position 2 equals 3 - 1 and
        // hides it, while positions 0 and 1 show it.
        holder.mDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // Folder rows report clicks through the same onProductItemClicked callback as products;
        // with no listener, no row click handler is attached.
        if (mOnMyProductsItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                mOnMyProductsItemClickListener.onProductItemClicked(item);
            });
        }
    }

    private void setupProductViewHolder(ProductViewHolder holder, MyProductsItem item) {
        if (mEditMode) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(item.isChecked());
            holder.mCheckBox.setOnClickListener((v) -> item.toggleCheckedState());
            // In edit mode the options button is hidden and loses its handler, so its menu cannot
            // open beside the checkbox.
            holder.mOptionsButton.setVisibility(View.GONE);
            holder.mOptionsButton.setOnClickListener(null);
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mCheckBox.setOnClickListener(null);

            holder.mOptionsButton.setVisibility(View.VISIBLE);
            holder.mOptionsButton.setOnClickListener((v) -> {
                // The popup is built on each click, not at bind time, so it always reflects the
                // item bound when the click happens.
                final PopupMenu popupMenu = new PopupMenu(holder.mOptionsButton.getContext(), holder.mOptionsButton);
                popupMenu.inflate(R.menu.my_products_popup_menu);

                if (item.isOtherProduct()) {
                    // Sharing is offered only for items that are not other products.
                    popupMenu.getMenu().findItem(R.id.action_share).setVisible(false);
                }

                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    switch (menuItem.getItemId()) {
                        case R.id.action_add_to_cart:
                            mOnMyProductsItemClickListener.onAddProductToCartClicked(item);
                            break;
                        case R.id.action_share:
                            // Sharing passes only the sales product number, while the other two
                            // actions pass the whole item.
                            mOnMyProductsItemClickListener.onShareProductClicked(item.getSalesProductNumber());
                            break;
                        case R.id.action_remove:
                            mOnMyProductsItemClickListener.onDeleteProductClicked(item);
                            break;
                        default:
                    }
                    return false;
                });
                popupMenu.show();
            });
        }

        holder.mTitle.setText(item.getTitle());
        holder.mSubtitle.setText(item.getSubtitle());

        String salesProductNumber = item.getSalesProductNumber();
        // An empty number clears the text of a recycled row.
        if (!TextUtils.isEmpty(salesProductNumber)) {
            // Regular products show the number inside a formatted string resource; other products
            // show the raw number.
            String number = !item.isOtherProduct() ? holder.mSalesProductNumber.getContext().getString(R.string.home_my_accessories_ordernumber, salesProductNumber) : salesProductNumber;
            holder.mSalesProductNumber.setText(number);
        } else {
            holder.mSalesProductNumber.setText(null);
        }

        // Other products load from Firebase storage with an ETag, as folders do; regular products
        // go through loadPimImageWhenReady with the URL alone. Both fall back to the product
        // placeholder.
        if (item.isOtherProduct()) {
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                Long eTag = item.getImageETag();
                if (eTag == null) {
                    eTag = System.currentTimeMillis();
                }
                ImageUtils.loadFirebaseStorageImage(mGlideRequests, holder.mImage, item.getImageUrl(), eTag, R.drawable.ic_meine_produkte);
            } else {
                holder.mImage.setImageResource(R.drawable.ic_meine_produkte);
            }
        } else {
            final String imageUrl = item.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageUtils.loadPimImageWhenReady(mGlideRequests, holder.mImage, imageUrl, R.drawable.ic_meine_produkte);
            } else {
                holder.mImage.setImageResource(R.drawable.ic_meine_produkte);
            }

        }

        if (mOnMyProductsItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                mOnMyProductsItemClickListener.onProductItemClicked(item);
            });
        }
    }

    /**
     * Holds the folder row's views, looked up once when the holder is created.
     */
    private static class FolderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImage;
        private final TextView mTitle;
        private final AppCompatCheckBox mCheckBox;
        private final View mDivider;

        FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_icon);
            mTitle = itemView.findViewById(R.id.name);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mDivider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * Holds the product row's views, looked up once when the holder is created.
     */
    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImage;
        private final TextView mSalesProductNumber;
        private final TextView mTitle;
        private final TextView mSubtitle;
        private final AppCompatCheckBox mCheckBox;
        private final ImageButton mOptionsButton;

        ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.item_icon);
            mSalesProductNumber = itemView.findViewById(R.id.product_number);
            mTitle = itemView.findViewById(R.id.name);
            mSubtitle = itemView.findViewById(R.id.type);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mOptionsButton = itemView.findViewById(R.id.options_button);
        }
    }
}

/*
 * Binds shopping list articles to rows in one of two modes, fixed by which constructor built the
 * adapter. In the plain mode, the row tap and the options popup report to
 * ShoppingListSectionAdapter's listener. In the select mode, a check box replaces the options
 * button, and every tap flips the article's checked flag before telling the select listener. The
 * image comes from one of three loaders, chosen by the article's kind and by which URLs it has.
 */
package com.vellavik.apps.consumables.shoppinglist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;
import com.vellavik.apps.consumables.utils.ImageUtils;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

import java.util.List;

/**
 * The articles of one shopping list section: picture, name, type, order number and quantity.
 * With an {@link ShoppingListSectionAdapter.OnShoppingListViewItemClickListener} a tap opens the
 * article and the options change its quantity or remove it; with an
 * {@link OnSelectShoppingListViewItemClickListener} each row is a check box to pick articles.
 */
public class ShoppingListViewItemAdapter extends ArrayAdapter<ShoppingListViewItem, ShoppingListViewItemAdapter.ItemViewHolder> {

    /**
     * Told about a tap on a row that can be picked.
     */
    public interface OnSelectShoppingListViewItemClickListener {

        /**
         * The item's checked flag has already been flipped when this is called, so the listener
         * sees the new state.
         */
        void onShoppingListViewItemSelected(ShoppingListViewItem shoppingListViewItem);
    }

    private final GlideRequests mGlideRequests;
    private final ShoppingListSectionAdapter.OnShoppingListViewItemClickListener mOnClickListener;
    /**
     * The constructors leave at most one of these two listeners set. onBindViewHolder picks the
     * mode from mOnSelectListener alone.
     */
    private final OnSelectShoppingListViewItemClickListener mOnSelectListener;

    public ShoppingListViewItemAdapter(GlideRequests glideRequests, List<ShoppingListViewItem> items,
                                       ShoppingListSectionAdapter.OnShoppingListViewItemClickListener onClickListener) {
        super(items);
        mGlideRequests = glideRequests;
        mOnClickListener = onClickListener;
        mOnSelectListener = null;
    }

    public ShoppingListViewItemAdapter(GlideRequests glideRequests, List<ShoppingListViewItem> items,
                                       OnSelectShoppingListViewItemClickListener onSelectListener) {
        super(items);
        mGlideRequests = glideRequests;
        mOnClickListener = null;
        mOnSelectListener = onSelectListener;
    }

    @Override
    public Object getItemId(ShoppingListViewItem item) {
        // ArrayAdapter tells articles apart by their id rather than by their contents.
        return item.getId();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_shopping_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ShoppingListViewItem item = getItem(position);
        // A null slot is skipped, and the row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        holder.mTitle.setText(item.getProductName());
        holder.mSubtitle.setText(item.getSubtitle());
        String number = item.getProductNumber();
        // An empty number, or any number on another article, is shown as it is. A catalog number
        // such as 12345 is inserted into the home_my_accessories_ordernumber format string.
        holder.mProductNumber.setText(TextUtils.isEmpty(number) || item.isOtherItem()
            ? number
            : holder.itemView.getContext().getString(R.string.home_my_accessories_ordernumber, number));
        holder.mQuantity.setText(String.valueOf(item.getQuantity()));
        bindImage(holder.mImage, item);

        if (mOnSelectListener != null) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(item.isChecked());
            holder.mOptionsButton.setVisibility(View.GONE);
            // Clicking the check box toggles it by itself, so only the article's flag is flipped
            // here.
            holder.mCheckBox.setOnClickListener(v -> {
                item.toggleCheckedState();
                mOnSelectListener.onShoppingListViewItemSelected(item);
            });
            holder.itemView.setOnClickListener(v -> {
                // A tap elsewhere on the row flips both the box and the flag, so the two stay in
                // step.
                holder.mCheckBox.toggle();
                item.toggleCheckedState();
                mOnSelectListener.onShoppingListViewItemSelected(item);
            });
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mCheckBox.setOnClickListener(null);
            // If the select constructor was given a null listener, both listeners are null. The
            // row then lands in this branch with no options button and no row tap.
            holder.mOptionsButton.setVisibility(mOnClickListener != null ? View.VISIBLE : View.GONE);
            holder.mOptionsButton.setOnClickListener(v -> {
                // The popup is built on each tap, for the item bound to the row at that moment.
                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                popupMenu.inflate(R.menu.shopping_list_item_popup_menu);
                popupMenu.setOnMenuItemClickListener(menuItem -> {
                    if (menuItem.getItemId() == R.id.action_change_quantity) {
                        mOnClickListener.onChangeQuantityShoppingListViewItemClicked(item);
                    } else if (menuItem.getItemId() == R.id.action_remove) {
                        mOnClickListener.onDeleteShoppingListViewItemClicked(item);
                    }
                    return false;
                });
                popupMenu.show();
            });
            // A null listener removes any tap handler the holder had from an earlier bind.
            holder.itemView.setOnClickListener(mOnClickListener == null ? null
                : v -> mOnClickListener.onShoppingListViewItemClicked(item));
        }
    }

    /**
     * Catalog articles show the catalog's picture; other articles their photo in Firebase Storage
     * or, once uploaded, the shopping list server's copy.
     */
    private void bindImage(ImageView imageView, ShoppingListViewItem item) {
        // Catalog articles never use the Firebase or shopping list loaders, whatever URLs they
        // carry.
        if (!item.isOtherItem()) {
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                ImageUtils.loadPimImageWhenReady(mGlideRequests, imageView, item.getImageUrl(), R.drawable.ic_meine_produkte);
            } else {
                imageView.setImageResource(R.drawable.ic_meine_produkte);
            }
        } else if (!TextUtils.isEmpty(item.getFirebaseImageUrl())) {
            ImageUtils.loadFirebaseStorageImage(mGlideRequests, imageView, item.getFirebaseImageUrl(), 0L, R.drawable.ic_meine_produkte);
        } else if (!TextUtils.isEmpty(item.getImageUrl())) {
            ImageUtils.loadShoppingListImage(mGlideRequests, imageView, item.getImageUrl(), R.drawable.ic_meine_produkte);
        } else {
            // Setting the drawable when there is no URL replaces the picture a recycled row kept
            // from a previous article.
            imageView.setImageResource(R.drawable.ic_meine_produkte);
        }
    }

    /**
     * Finds every row view once per holder. The check box and the options button exist in every
     * row and are shown or hidden according to the mode.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatCheckBox mCheckBox;
        private final ImageView mImage;
        private final TextView mTitle;
        private final TextView mSubtitle;
        private final TextView mProductNumber;
        private final TextView mQuantity;
        private final ImageButton mOptionsButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            mImage = itemView.findViewById(R.id.item_icon);
            mTitle = itemView.findViewById(R.id.name);
            mSubtitle = itemView.findViewById(R.id.type);
            mProductNumber = itemView.findViewById(R.id.product_number);
            mQuantity = itemView.findViewById(R.id.quantity);
            mOptionsButton = itemView.findViewById(R.id.options_button);
        }
    }
}

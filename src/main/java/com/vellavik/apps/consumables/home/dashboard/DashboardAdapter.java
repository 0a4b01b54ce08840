/*
 * Renders dashboard cards from DashboardItem values, choosing the layout and binding by item type.
 * Types 0–2 are static button cards that show a drawable and a string resource. Type 3 is a
 * machine card that shows a product name and a remote image loaded through Glide, with a fallback
 * drawable. Every card forwards clicks to the listener given at construction, and each item serves
 * as its own id.
 */
package com.vellavik.apps.consumables.home.dashboard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.home.dashboard.viewmodels.DashboardItem;
import com.vellavik.apps.consumables.utils.ImageUtils;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

class DashboardAdapter extends ArrayAdapter<DashboardItem, DashboardAdapter.CardViewHolder> {

    private final GlideRequests mGlideRequests;
    private final OnDashboardItemClickedListener mOnDashboardItemClickedListener;

    DashboardAdapter(GlideRequests glideRequests,
                     OnDashboardItemClickedListener onDashboardItemClickedListener) {
        mGlideRequests = glideRequests;
        mOnDashboardItemClickedListener = onDashboardItemClickedListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is used as the view type, so onCreateViewHolder receives the same 0–3
        // value that onBindViewHolder switches on.
        return getItem(position).getType();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        DashboardItem item = getItem(position);
        int itemType = item.getType();
        // Any type outside 0–3 is left unbound.
        switch (itemType) {
            case 0:
            case 1:
            case 2:
                setupButtonCard(holder, item);
                break;
            case 3:
                setupToolCard(holder, item);
                break;
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Types 0–2 use the static card layout; type 3 and any unknown type use the regular card
        // layout.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                view = inflater.inflate(R.layout.list_card_static_item, parent, false);
                break;
            case 3:
            default:
                view = inflater.inflate(R.layout.list_card_item, parent, false);
                break;
        }
        return new CardViewHolder(view);
    }

    private void setupButtonCard(CardViewHolder cardViewHolder, DashboardItem item) {
        cardViewHolder.mImage.setImageResource(item.getImageRes());
        cardViewHolder.mDescription.setText(item.getDescriptionRes());
        // The listener is set again on every bind, so a recycled holder reports the item currently
        // bound to it.
        cardViewHolder.itemView.setOnClickListener(
            view -> mOnDashboardItemClickedListener.onDashboardItemClicked(item));
    }

    private void setupToolCard(CardViewHolder cardViewHolder, DashboardItem item) {
        cardViewHolder.mDescription.setText(item.getProductName());

        String imageUrl = item.getImageUrl();
        // TextUtils.isEmpty covers both null and "", so a machine without an image URL skips Glide
        // and shows the placeholder directly.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils
                .loadPimImageWhenReady(mGlideRequests, cardViewHolder.mImage, imageUrl,
                    R.drawable.ic_meine_produkte);
        } else {
            cardViewHolder.mImage.setImageResource(R.drawable.ic_meine_produkte);
        }

        cardViewHolder.itemView.setOnClickListener(
            view -> mOnDashboardItemClickedListener.onDashboardItemClicked(item));
    }

    @Override
    public Object getItemId(DashboardItem item) {
        // The item itself is its identity, so items are compared through DashboardItem's own
        // equality.
        return item;
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImage;
        private final TextView mDescription;

        CardViewHolder(View view) {
            super(view);
            // Looks up card_image and card_description in whichever layout was inflated, so both
            // card layouts must contain these ids.
            mImage = (ImageView) view.findViewById(R.id.card_image);
            mDescription = (TextView) view.findViewById(R.id.card_description);
        }
    }

    interface OnDashboardItemClickedListener {
        void onDashboardItemClicked(DashboardItem dashboardItem);
    }
}

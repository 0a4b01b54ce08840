/*
 * Renders a list of any item type as cards. A CardContent tells the adapter which title and image
 * URL to show, and an OnCardClickedListener receives the taps. Callers fill it through
 * ArrayAdapter's swap. Because each bind reads the item only through CardContent, one adapter
 * serves both application categories and machine chapters.
 */
package com.vellavik.apps.consumables.pim;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pascalwelsch.arrayadapter.ArrayAdapter;
import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.utils.ImageUtils;

/**
 * Cards of the catalog's categories (application categories, machine chapters): the title and the
 * category image, with a fixed drawable when no image URL exists. A click reports the item.
 */
public class CategoryCardAdapter<T> extends ArrayAdapter<T, CategoryCardAdapter.CardViewHolder> {

    /**
     * The image URL may be null or empty, and then the card shows the fixed drawable instead.
     */
    public interface CardContent<T> {
        String getTitle(T item);

        String getImageUrl(T item);
    }

    public interface OnCardClickedListener<T> {
        void onCardClicked(T item);
    }

    private final GlideRequests mGlideRequests;
    private final CardContent<T> mCardContent;
    private final OnCardClickedListener<T> mOnCardClickedListener;

    public CategoryCardAdapter(GlideRequests glideRequests, CardContent<T> cardContent,
                               OnCardClickedListener<T> onCardClickedListener) {
        mGlideRequests = glideRequests;
        mCardContent = cardContent;
        mOnCardClickedListener = onCardClickedListener;
    }

    /**
     * The holder looks up the card's image and title views once, not on every bind.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImage;
        private final TextView mTitle;

        CardViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.card_image);
            mTitle = itemView.findViewById(R.id.card_description);
        }
    }

    @Override
    public Object getItemId(T item) {
        // The item itself is the key, so two items count as the same when equals says so. For the
        // data class view models that means an equal url, title and image URL.
        return item;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        T item = getItem(position);
        holder.mTitle.setText(mCardContent.getTitle(item));
        String imageUrl = mCardContent.getImageUrl(item);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadPimImageWhenReady(mGlideRequests, holder.mImage, imageUrl, R.drawable.ic_meine_produkte);
        } else {
            // Setting the drawable here also replaces the picture that a recycled holder kept from
            // an earlier item.
            holder.mImage.setImageResource(R.drawable.ic_meine_produkte);
        }
        // The listener is set again on every bind, so a recycled card reports the item it shows
        // now.
        holder.itemView.setOnClickListener(view -> mOnCardClickedListener.onCardClicked(item));
    }
}

/*
 * Binds the presenter's folder list to rows, each showing an image indented by depth, a title, a
 * check mark for the selected folder and a divider, with folder images loaded through Glide. Row
 * taps are reported by adapter position through ChooseFolderClickListener.
 */
package com.vellavik.apps.consumables.myproducts.choosefolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;
import com.vellavik.apps.consumables.utils.ImageUtils;
import com.pascalwelsch.arrayadapter.ArrayAdapter;

public class ChooseFolderAdapter extends ArrayAdapter<ChooseFolderItem, ChooseFolderAdapter.ChooseFolderViewHolder> {

    private final GlideRequests mGlideRequests;
    /**
     * Pixels of indentation per depth level; the image's start margin is depth times this value,
     * so with a 16 px step a depth-2 folder is inset by 32 px.
     */
    private final int mInitialPixelOffset;
    private final ChooseFolderClickListener mChooseFolderClickListener;

    ChooseFolderAdapter(GlideRequests glideRequests,
                        int initialPixelOffset,
                        ChooseFolderClickListener chooseFolderClickListener) {
        mGlideRequests = glideRequests;
        mInitialPixelOffset = initialPixelOffset;
        mChooseFolderClickListener = chooseFolderClickListener;
    }

    @Override
    public Object getItemId(ChooseFolderItem item) {
        // Rows are keyed by folder id.
        return item.getId();
    }

    @Override
    public void onBindViewHolder(ChooseFolderViewHolder holder, int position) {
        ChooseFolderItem item = getItem(position);

        // The item with id "root" shows a fixed title resource instead of its folder title.
        if (item.getId().equals("root")) {
            holder.mTitle.setText(R.string.my_accessories_choose_folder_title_add);
        }
        else {
            holder.mTitle.setText(item.getTitle());
        }
        holder.mCheckedIcon.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);

        String imageUrl = item.getImageUrl();
        // When there is no image URL, any pending load is cleared and the placeholder is shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            //setup cache etag
            Long cacheETag = item.getImageETag();
            // Without a stored etag, the current time is passed instead, so the value differs on
            // every bind.
            if (cacheETag == null) {
                cacheETag = Long.valueOf(System.currentTimeMillis());
            }

            ImageUtils.loadFirebaseStorageImage(
                    mGlideRequests,
                    holder.mImage,
                    imageUrl,
                    cacheETag,
                    R.drawable.ic_leeres_verzeichnis);
        }
        else {
            // Clearing first stops a load started for a recycled row from later replacing the
            // placeholder.
            mGlideRequests.clear(holder.mImage);
            holder.mImage.setImageResource(R.drawable.ic_leeres_verzeichnis);
        }

        // The last row hides its divider: with five items, only position 4 shows none.
        holder.mDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        ((ViewGroup.MarginLayoutParams) holder.mImage.getLayoutParams()).setMarginStart(
                item.getDepth() * mInitialPixelOffset);
        // The listener captures the position at bind time and hands it to the activity's callback.
        holder.itemView.setOnClickListener(v -> mChooseFolderClickListener.onFolderClicked(position));
    }

    @Override
    public ChooseFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_choose_folder_item, parent, false);
        return new ChooseFolderViewHolder(v);
    }

    /**
     * Holds the four row views, looked up once for each inflated row.
     */
    public static class ChooseFolderViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mCheckedIcon;
        private final ImageView mImage;
        private final TextView mTitle;
        private final View mDivider;

        public ChooseFolderViewHolder(View itemView) {
            super(itemView);

            mImage = itemView.findViewById(R.id.item_icon);
            mTitle = itemView.findViewById(R.id.name);
            mCheckedIcon = itemView.findViewById(R.id.check_icon);
            mDivider = itemView.findViewById(R.id.divider);
        }

    }

    /**
     * The activity supplies a lambda that forwards the tapped position to the presenter.
     */
    public interface ChooseFolderClickListener {

        void onFolderClicked(int position);

    }
}

/*
 * Turns a list of OnboardingModel pages into ViewPager pages, inflating one view per position with
 * its image, message and toolbar title. Each inflated view is itself the key object returned to
 * the pager, which isViewFromObject checks and destroyItem removes.
 */
package com.vellavik.apps.consumables.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellavik.apps.consumables.GlideRequests;
import com.vellavik.apps.consumables.R;

import java.util.ArrayList;
import java.util.List;

class OnboardingPagerAdapter extends PagerAdapter {

    private List<OnboardingModel> mItems = new ArrayList<>();

    private final GlideRequests mGlideRequests;

    OnboardingPagerAdapter(GlideRequests glideRequests) {
        mGlideRequests = glideRequests;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without attaching, then added to the container explicitly at the end so the
        // pager receives the view as the page object.
        View view = inflater.inflate(R.layout.onboarding_pager_item, container, false);

        OnboardingModel item = mItems.get(position);

        ImageView onboardingImage = (ImageView) view.findViewById(R.id.onboarding_image);
        // Loads the drawable resource through Glide, skipping the disk cache and scaling it to fit
        // inside the image view.
        mGlideRequests.load(item.getImageResId()).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().into(onboardingImage);

        TextView onBoardingMessage = (TextView) view.findViewById(R.id.onboarding_message);
        onBoardingMessage.setText(item.getMessageResId());

        TextView onBoardingToolBarTitle = (TextView) view.findViewById(R.id.onboarding_toolbar_title);
        onBoardingToolBarTitle.setText(item.getToolbarResId());

        container.addView(view);
        return view;
    }

    void swapModel(List<OnboardingModel> items) {
        // Keeps the caller's list as given and notifies observers, including the page indicator,
        // so the page count is read again.
        mItems = items;
        notifyDataSetChanged();
    }

}

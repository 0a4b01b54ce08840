/*
 * Lists the machine chapters of one application category inside CatalogSearchActivity, using
 * ApplicationCategoryPresenter with the category from the arguments. The presenter loads the
 * chapters and calls setItems. A tapped card goes to the presenter and comes back through
 * openMachineChapter. That method hands the chapter to the host rather than starting an activity,
 * which is what ApplicationCategoryActivity does. MachineChapterCard here also supplies the card
 * content for that activity.
 */
package com.vellavik.apps.consumables.pim.applicationcategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.databinding.FragmentPimApplicationCategoryBinding;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.pim.CatalogSearchActivity;
import com.vellavik.apps.consumables.pim.CategoryCardAdapter;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;
import com.vellavik.apps.consumables.pim.viewmodels.MachineChapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The machines of one application category inside CatalogSearchActivity; a picked machine chapter
 * goes to the host.
 */
public class ApplicationCategoryFragment extends TiBaseFragment<ApplicationCategoryPresenter, ApplicationCategoryView>
		implements ApplicationCategoryView {

	private static final String BUNDLE_KEY_CATEGORY = "bundle:key:category";

	private CategoryCardAdapter<MachineChapter> mAdapter;

	/**
	 * The category must arrive this way, because providePresenter reads it with requireArguments,
	 * which throws when no arguments were set.
	 */
	public static ApplicationCategoryFragment newInstance(ApplicationCategory category) {
		Bundle args = new Bundle();
		args.putParcelable(BUNDLE_KEY_CATEGORY, category);
		ApplicationCategoryFragment fragment = new ApplicationCategoryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		FragmentPimApplicationCategoryBinding binding = FragmentPimApplicationCategoryBinding.inflate(inflater, container, false);
		// GlideApp.with(this) ties the card image loads to this fragment's lifecycle.
		mAdapter = new CategoryCardAdapter<>(GlideApp.with(this), new MachineChapterCard(),
				chapter -> getPresenter().onMachineChapterClicked(chapter));
		binding.recyclerView.setAdapter(mAdapter);
		return binding.getRoot();
	}

	/**
	 * Any host other than CatalogSearchActivity makes this cast throw.
	 */
	@Override
	public void openMachineChapter(MachineChapter machineChapter) {
		((CatalogSearchActivity) requireActivity()).openSupplyCategory(machineChapter);
	}

	@Override
	public void setItems(List<MachineChapter> machineChapters) {
		mAdapter.swap(machineChapters);
	}

	/**
	 * A fragment has no setTitle of its own, so this method forwards the presenter's title to the
	 * host activity.
	 */
	@Override
	public void setTitle(CharSequence title) {
		requireActivity().setTitle(title);
	}

	@NonNull
	@Override
	public ApplicationCategoryPresenter providePresenter() {
		AppComponent component = App.component();
		// The presenter's onCreate reads this category's url, so it must not be null.
		ApplicationCategory category = requireArguments().getParcelable(BUNDLE_KEY_CATEGORY);
		return new ApplicationCategoryPresenter(category, component.getPimService(), component.getAuthStateService(),
				Schedulers.io(), AndroidSchedulers.mainThread());
	}

	/**
	 * What a card shows of a machine chapter.
	 */
	static class MachineChapterCard implements CategoryCardAdapter.CardContent<MachineChapter> {
		/**
		 * Null values pass straight through. CategoryCardAdapter shows a null title as is and
		 * replaces a null image URL with its drawable.
		 */
		@Override
		public String getTitle(MachineChapter item) {
			return item.getTitle();
		}

		@Override
		public String getImageUrl(MachineChapter item) {
			return item.getImageUrl();
		}
	}
}

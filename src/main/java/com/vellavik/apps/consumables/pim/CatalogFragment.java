/*
 * Shows the catalog's application categories as image cards. The fragment builds a
 * CatalogPresenter from its title argument and app-wide services. The presenter loads the
 * categories and pushes them in through setItems. A tapped card goes from the adapter to the
 * presenter, which calls openApplicationCategory back here, and that method hands the category to
 * the host activity.
 */
package com.vellavik.apps.consumables.pim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.App;
import com.vellavik.apps.consumables.GlideApp;
import com.vellavik.apps.consumables.TiBaseFragment;
import com.vellavik.apps.consumables.databinding.FragmentPimCatalogBinding;
import com.vellavik.apps.consumables.di.AppComponent;
import com.vellavik.apps.consumables.pim.viewmodels.ApplicationCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The catalog's application categories inside CatalogSearchActivity (adding products or machines);
 * a picked category goes to the host.
 */
public class CatalogFragment extends TiBaseFragment<CatalogPresenter, CatalogView> implements CatalogView {

	private static final String BUNDLE_KEY_TITLE = "bundle:key:title";

	private CategoryCardAdapter<ApplicationCategory> mAdapter;

	/**
	 * This is the only place the title argument is set. A fragment created any other way makes
	 * requireArguments in providePresenter throw.
	 */
	public static CatalogFragment newInstance(int titleResId) {
		Bundle args = new Bundle();
		args.putInt(BUNDLE_KEY_TITLE, titleResId);
		CatalogFragment fragment = new CatalogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		FragmentPimCatalogBinding binding = FragmentPimCatalogBinding.inflate(inflater, container, false);
		// GlideApp.with(this) ties the card image loads to this fragment's lifecycle.
		mAdapter = new CategoryCardAdapter<>(GlideApp.with(this), new ApplicationCategoryCard(),
				category -> getPresenter().onApplicationCategoryClicked(category));
		binding.recyclerView.setAdapter(mAdapter);
		return binding.getRoot();
	}

	/**
	 * The cast throws a ClassCastException in any host activity other than CatalogSearchActivity.
	 */
	@Override
	public void openApplicationCategory(ApplicationCategory category) {
		((CatalogSearchActivity) requireActivity()).openApplicationCategory(category);
	}

	@Override
	public void setItems(List<ApplicationCategory> data) {
		mAdapter.swap(data);
	}

	@Override
	public void setTitle(int titleResId) {
		// The title is shown on the host activity, not on the fragment.
		requireActivity().setTitle(titleResId);
	}

	@NonNull
	@Override
	public CatalogPresenter providePresenter() {
		// The title id comes from the arguments written by newInstance. The two schedulers put the
		// loading on the io pool and deliver the results on the main thread.
		AppComponent component = App.component();
		return new CatalogPresenter(requireArguments().getInt(BUNDLE_KEY_TITLE), component.getPimService(),
				component.getAuthStateService(), Schedulers.io(), AndroidSchedulers.mainThread());
	}

	/**
	 * What a card shows of an application category.
	 */
	static class ApplicationCategoryCard implements CategoryCardAdapter.CardContent<ApplicationCategory> {
		@Override
		public String getTitle(ApplicationCategory item) {
			return item.getTitle();
		}

		@Override
		public String getImageUrl(ApplicationCategory item) {
			return item.getImageUrl();
		}
	}
}

/*
 * Shows the detail screen of one product model as the view side of an injected presenter. User
 * actions (share, 360 image, add to cart, add to my products, dialog buttons) go to the presenter,
 * and the presenter pushes content back through the ProductModelView methods. Each set method
 * makes one section container found in onCreate visible and fills it, mostly with a header and a
 * RecyclerView adapter built from the items. The model URL arrives as an intent extra from
 * newInstance and is handed out by getArgument, which ProductModelActivityModule binds as
 * ArgumentProvider<String>. showImage360Option only works after onCreateOptionsMenu has stored the
 * menu item.
 */
package com.vellavik.apps.consumables.pim.productmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.vellavik.apps.consumables.GlideApp
import com.vellavik.apps.consumables.ObserveAuthStateActivity
import com.vellavik.apps.consumables.R
import com.vellavik.apps.consumables.myproducts.choosefolder.ChooseFolderActivity
import com.vellavik.apps.consumables.pim.viewmodels.FeatureItem
import com.vellavik.apps.consumables.pim.viewmodels.ProductModel
import com.vellavik.apps.consumables.pim.views.SubstituteBannerView
import com.vellavik.apps.consumables.utils.ListDividerDecoration
import com.vellavik.apps.consumables.services.pim.sirenmodels.PimKeyValuePair
import com.vellavik.common.ArgumentProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import me.relex.circleindicator.CircleIndicator
import javax.inject.Inject


private const val BUNDLE_KEY_URL = "bundle:key:url"

class ProductModelActivity :
    ObserveAuthStateActivity<ProductModelPresenter, ProductModelView>(),
    ProductModelView,
    ArgumentProvider<String>,
    HasAndroidInjector {

    companion object {
        private const val EXTRA_URL = "bundle:key:url"

        /**
         * Builds the launch intent and stores url under EXTRA_URL, the key getArgument reads it
         * back from.
         */
        fun newInstance(context: Context, url: String): Intent = Intent(context, ProductModelActivity::class.java).apply {
            val bundle = Bundle().apply {
                putString(EXTRA_URL, url)
            }

            putExtras(bundle)
        }
    }

    @Inject
    lateinit var injectedPresenter: ProductModelPresenter

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Hands the base class the Dagger-injected instance, so that instance must be set before the
     * base class asks for it.
     */
    override fun providePresenter() = injectedPresenter

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * These containers are assigned in onCreate, so every set method must run after onCreate or
     * the lateinit access throws.
     */
    private lateinit var overviewContainer: ViewGroup
    private lateinit var technicalDataContainer: ViewGroup
    private lateinit var scopeOfDeliveryContainer: ViewGroup
    private lateinit var areasOfUseContainer: ViewGroup
    private lateinit var informationTextContainer: ViewGroup
    private lateinit var featuresContainer: ViewGroup
    private lateinit var imagesContainer: ViewGroup
    private lateinit var substituteBannerView: SubstituteBannerView

    /**
     * Assigned only in onCreateOptionsMenu, which can run after the presenter first sends data.
     * That is why showImage360Option checks isInitialized.
     */
    private lateinit var option360Image: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injectedPresenter and androidInjector are
        // already set when the base class's onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pim_productmodel)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle(R.string.pim_productmodel_detail_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // get views
        substituteBannerView = findViewById(R.id.banner_substitute)
        imagesContainer = findViewById(R.id.images_container)
        overviewContainer = findViewById(R.id.overview_container)
        scopeOfDeliveryContainer = findViewById(R.id.scope_of_delivery_container)
        informationTextContainer = findViewById(R.id.information_text_container)
        areasOfUseContainer = findViewById(R.id.areas_of_use_container)
        featuresContainer = findViewById(R.id.features_container)
        technicalDataContainer = findViewById(R.id.technical_data_container)
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so every return to the screen counts, not only the first creation.
        trackScreen("supply_model_detail_view")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.productmodel_details_menu, menu)
        // The item is stored before the presenter is notified, so a showImage360Option call made
        // from that notification finds it.
        option360Image = menu.findItem(R.id.option_360)
        presenter.onCreateOptionsMenu()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> presenter.onShareClicked()
            R.id.option_360 -> presenter.onImage360Clicked()
        }
        // Always defers to super after dispatching, so items not handled here, such as the home/up
        // arrow, still reach the base handling.
        return super.onOptionsItemSelected(item)
    }

    override fun openChooseFolderActivity(productModel: ProductModel) = startActivity(
        ChooseFolderActivity.newInstance(this, productModel)
    )

    /**
     * Opens the page in a Custom Tab with a blue toolbar instead of a WebView inside the app.
     */
    override fun openUrl(url: String) {
        val customTabIntent = CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(this, R.color.blue))
            .build()
        customTabIntent.launchUrl(this, Uri.parse(url))
    }

    /**
     * The header is set even when items is null. A null list leaves the RecyclerView's previous
     * adapter, or none, in place.
     */
    override fun setAreasOfUse(label: String?, items: List<String>?) {
        areasOfUseContainer.visibility = View.VISIBLE

        areasOfUseContainer.findViewById<TextView>(R.id.header).text = label
        items?.let {
            val recyclerView = areasOfUseContainer.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.adapter = SingleInformationAdapter(it)
        }
    }

    override fun setFeatures(label: String?, items: List<FeatureItem>?) {
        featuresContainer.visibility = View.VISIBLE

        featuresContainer.findViewById<TextView>(R.id.header).text = label
        items?.let {
            val recyclerView = featuresContainer.findViewById<RecyclerView>(R.id.recycler_view)
            // GlideApp.with(this) ties the feature icon loads to this activity's lifecycle.
            recyclerView.adapter = FeatureItemAdapter(GlideApp.with(this), it)
        }
    }

    override fun setImages(images: List<String>, showIndicator: Boolean) {
        imagesContainer.visibility = View.VISIBLE
        val pager = imagesContainer.findViewById<ViewPager>(R.id.view_pager)
        val indicator = imagesContainer.findViewById<CircleIndicator>(R.id.page_indicator)

        pager.visibility = View.VISIBLE
        // showIndicator only toggles the dots. The pager is shown either way.
        indicator.visibility = if (showIndicator) View.VISIBLE else View.GONE

        val adapter = ProductModelImagePagerAdapter(GlideApp.with(this), images)

        pager.adapter = adapter
        indicator.setViewPager(pager)
        // Registering the indicator's observer lets the dots follow later data changes of this
        // adapter. Each call builds a new adapter.
        adapter.registerDataSetObserver(indicator.getDataSetObserver())
    }

    /**
     * The card title and the list are only updated when items is non-null, while the slogan header
     * is always set.
     */
    override fun setInformationText(slogan: String?, competenceDepiction: String?, items: List<String>?) {
        informationTextContainer.visibility = View.VISIBLE

        informationTextContainer.findViewById<TextView>(R.id.header).text = slogan

        items?.let {
            val title = informationTextContainer.findViewById<TextView>(R.id.card_title)
            // TextUtils.isEmpty treats null and "" alike, so either hides the title.
            title.visibility = if (TextUtils.isEmpty(competenceDepiction)) View.GONE else View.VISIBLE
            title.text = competenceDepiction

            val recyclerView = informationTextContainer.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.adapter = SingleInformationAdapter(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setOverviewData(
        showAddToMyAccessoriesButton: Boolean,
        @StringRes salesProductNumberTitleRes: Int,
        salesProductNumber: String?,
        productName: String?,
        compatibleProducts: String?,
        price: String?,
        @StringRes priceWithTaxesLabel: Int,
        priceWithTaxes: String?,
        @StringRes addToCartButtonTitleRes: Int,
        @StringRes addToMyProductsTitleRes: Int,
        quantity: Int?
    ) {
        overviewContainer.visibility = View.VISIBLE

        // salesProductNumber is formatted into the string resource, so the resource must take one
        // argument.
        overviewContainer.findViewById<TextView>(R.id.order_number).text = getString(salesProductNumberTitleRes, salesProductNumber)
        overviewContainer.findViewById<TextView>(R.id.product_name).text = productName

        // Safe call on findViewById: the section is skipped without error if this layout has no
        // compatible_products view.
        overviewContainer.findViewById<TextView>(R.id.compatible_products)?.let {
            if (compatibleProducts.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.text = compatibleProducts
                it.visibility = View.VISIBLE
            }
        }

        overviewContainer.findViewById<TextView>(R.id.price_with_taxes_label).setText(priceWithTaxesLabel)
        overviewContainer.findViewById<TextView>(R.id.price_no_taxes_value).text = price
        overviewContainer.findViewById<TextView>(R.id.price_with_taxes_value).text = priceWithTaxes

        // Listeners are replaced on each call, so only the latest presenter wiring is active.
        overviewContainer.findViewById<Button>(R.id.add_to_cart_button).let { button ->
            button.setOnClickListener { _ -> presenter.onAddToCartClicked() }

            // A non-null quantity is formatted into the button title, for example quantity 2 fills
            // the resource's argument with 2. Null uses the resource text unformatted.
            quantity?.let {
                button.text = getString(addToCartButtonTitleRes, it)
            } ?: run {
                button.setText(addToCartButtonTitleRes)
            }
        }

        // Hidden rather than left out when showAddToMyAccessoriesButton is false, so its text and
        // listener are still set.
        overviewContainer.findViewById<Button>(R.id.add_to_my_products_button).let { button ->
            button.visibility = if (showAddToMyAccessoriesButton) View.VISIBLE else View.GONE
            button.setOnClickListener { _ -> presenter.onAddToMyProductsClicked() }
            button.setText(addToMyProductsTitleRes)
        }
    }

    /**
     * Unlike the other sections, the header here is set only when items is non-null. A null list
     * shows the container with whatever header text it already had.
     */
    override fun setScopeOfDelivery(label: String?, items: List<String>?) {
        scopeOfDeliveryContainer.visibility = View.VISIBLE

        items?.let {
            scopeOfDeliveryContainer.findViewById<TextView>(R.id.header).text = label

            val recyclerView = scopeOfDeliveryContainer.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.adapter = SingleInformationAdapter(it)
        }
    }

    override fun setTechnicalData(label: String?, items: List<PimKeyValuePair>?) {
        technicalDataContainer.visibility = View.VISIBLE

        technicalDataContainer.findViewById<TextView>(R.id.header).text = label

        items?.let {
            val recyclerView = technicalDataContainer.findViewById<RecyclerView>(R.id.recycler_view)
            // Adds a divider between the technical data rows before the adapter is attached.
            recyclerView.addItemDecoration(
                ListDividerDecoration(
                    this,
                    R.drawable.divider_padding_none,
                    R.dimen.list_item_divider_height
                )
            )
            recyclerView.adapter = DualInformationAdapter(it)
        }
    }

    /**
     * Sends the share URI as plain text through the system chooser, titled with chooserTitleRes.
     */
    override fun shareProductModel(shareUri: Uri, @StringRes chooserTitleRes: Int) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareUri.toString())
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, getString(chooserTitleRes)))
    }

    /**
     * Builds a dialog around view_quantity_dialog to change or remove the cart quantity.
     */
    @SuppressLint("InflateParams", "CutPasteId")
    override fun showChangeQuantityDialog(
        title: String?,
        subtitle: String?,
        @StringRes descriptionRes: Int,
        @StringRes positiveButtonRes: Int,
        @StringRes negativeButtonRes: Int,
        @StringRes neutralButtonRes: Int?
    ) {
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        val dialogView = layoutInflater.inflate(R.layout.view_quantity_dialog, null, false)

        dialogView.findViewById<TextView>(R.id.title).text = title
        dialogView.findViewById<TextView>(R.id.subtitle).text = subtitle

        dialogView.findViewById<TextView>(R.id.description).setText(descriptionRes)
        val editText = dialogView.findViewById<EditText>(R.id.quantity)

        // The positive button passes the raw EditText text to changeQuantityOfItemInCart without
        // parsing. The negative button calls removeItemFromCart.
        AlertDialog.Builder(this)
            .setView(dialogView)
            .setPositiveButton(positiveButtonRes) { _, _ ->
                presenter.changeQuantityOfItemInCart(editText.text.toString())
            }
            .setNegativeButton(negativeButtonRes) { _, _ ->
                presenter.removeItemFromCart()
            }
            .apply {
                // The neutral button is added only when a resource is given. Its null listener
                // means a click only dismisses the dialog.
                neutralButtonRes?.let { setNeutralButton(it, null) }
            }
            .create()
            .show()
    }

    override fun showDisclaimerText() {
        // Looked up on each call because the disclaimer view is not kept in a field.
        findViewById<View>(R.id.disclaimer_text).visibility = View.VISIBLE
    }

    override fun showImage360Option(show: Boolean) {
        // Calls that arrive before the menu exists are dropped. The presenter gets another chance
        // from onCreateOptionsMenu.
        if (::option360Image.isInitialized) {
            option360Image.isVisible = show
        }
    }

    override fun showSyncErrorDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveButtonRes: Int,
        @StringRes negativeButtonRes: Int
    ) {
        // Positive uploads the shopping list, negative downloads it. Both outcomes are decided by
        // the presenter.
        AlertDialog.Builder(this)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(positiveButtonRes) { _, _ -> presenter.uploadShoppingList() }
            .setNegativeButton(negativeButtonRes) { _, _ -> presenter.downloadShoppingList() }
            .create()
            .show()
    }

    /**
     * Fills the banner fields first and then makes the banner visible.
     */
    override fun showSubstituteBanner(
        imageUrl: String?,
        name: String,
        salesProductNumber: String
    ) {
        substituteBannerView.setImage(imageUrl)
        substituteBannerView.setProductName(name)
        substituteBannerView.setProductNumber(salesProductNumber)
        substituteBannerView.visibility = View.VISIBLE
    }

    /**
     * Returns "" when the intent has no extras, or when the extra is missing or not a String.
     */
    override fun getArgument(): String = intent?.extras?.get(EXTRA_URL) as? String ?: ""
}

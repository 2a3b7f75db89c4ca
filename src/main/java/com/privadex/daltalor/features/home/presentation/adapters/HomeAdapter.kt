/*
 * Renders a list of page areas as stacked sections, choosing a layout for each area from its slug.
 * Each section binds a nested list, a pager, a grid or fixed images. User actions leave through
 * the nullable function fields, which the host assigns. Cart, list and favourite changes rebuild
 * the current list as copies and resubmit it, so the diff callback below decides which sections
 * rebind. Product holders read scaleGroupsList once, when they are created, so it should be
 * assigned before the first layout pass.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import com.privadex.daltalor.databinding.ContainerTwoSlicesBinding
import com.privadex.daltalor.databinding.ItemHomeFeatureSubCategoryBinding
import com.privadex.daltalor.databinding.ItemHomeFeaturedProductListBinding
import com.privadex.daltalor.databinding.ItemHomeFullThreeSlicesTwoRowBinding
import com.privadex.daltalor.databinding.ItemHomeOfferBannersBinding
import com.privadex.daltalor.databinding.ItemHomeOneSliceOneRowSmallBinding
import com.privadex.daltalor.databinding.ItemHomeProductGroupBinding
import com.privadex.daltalor.databinding.ItemHomeSlicesBinding
import com.privadex.daltalor.databinding.ItemStaggeredViewBinding
import com.privadex.daltalor.features.home.presentation.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import com.privadex.daltalor.features.splash.ScaleGroupsUIModel
import com.privadex.daltalor.utils.custome_adapter.NestedRecyclerViewStateRecoverAdapter
import com.privadex.daltalor.utils.custome_adapter.NestedRecyclerViewViewHolder
import com.privadex.daltalor.utils.extensions.loadImage
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.replaceFirst
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * currentLanguage switches every title and image between the Arabic fields (when it equals "ar")
 * and the English fields (for any other value). currentPage is compared with "home_page" and
 * "OFFER_page" to change banner and "more" button behaviour.
 */
class HomeAdapter(
    val currentLanguage: String,
    private val currentPage: String
) :
    NestedRecyclerViewStateRecoverAdapter<PageBannerResponseUIModel, RecyclerView.ViewHolder>(
        diffUtilItemCallback
    ) {
    /**
     * Fired by banner taps and "more" buttons. Slice and "more" taps pass the area's url as type,
     * with id 0, empty slug and action, and a null title. Image taps pass an empty type and the
     * banner id.
     */
    var slugSelectedType: ((type: String?, id: Int?, slug: String?, action: String?, title: String?) -> Unit)? =
        null

    /**
     * Forwarded unchanged from the nested product adapters when a product's favourite control is
     * used.
     */
    var favoriteProduct: ((productUIModel: ProductUIModel) -> Unit)? = null
    /**
     * Holds the flash-sale timer that was started most recently by any product-group bind. Each
     * holder also keeps its own reference so it can cancel it.
     */
    var flashTimer: CountDownTimer? = null
    /**
     * Forwarded from the nested product adapters without delay, unlike cartProduct.
     */
    var addProductToList: ((product: ProductUIModel) -> Unit)? = null
    var selectProduct: ((product: ProductUIModel) -> Unit)? = null
    /**
     * Invoked with true when a flash-sale countdown reaches its end.
     */
    var refreshScreen: ((Boolean) -> Unit)? = null
    /**
     * Receives the id of the first banner of a featured-category area, from both its "more" button
     * and its pager items.
     */
    var selectMoreInFeaturedCategory: ((Int) -> Unit)? = null
    var selectMoreInProductGroup: ((PageBannerResponseUIModel) -> Unit)? = null
    /**
     * Invoked from the nested product adapters 190 ms after the tap, through handler.
     */
    var cartProduct: ((product: ProductUIModel, quantity: Double, view: View, justAddToCart: Boolean) -> Unit)? =
        null

    /**
     * Main-thread handler, shared by every product holder, that posts the delayed cart callback.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The id is the position itself, so the section at position 5 reports id 5 whatever area it
     * holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Maps the area slug to a fixed integer that onCreateViewHolder and onBindViewHolder both
     * switch on. Both slugs of the multiple-box and multiple-row kind map to 6. "product-group"
     * and "recommended-products" share 3. A null or unknown slug gives 0, which falls to the small
     * one-slice layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).areaResponseUIModel?.slug) {
            "full-with-3-slice-one-row" -> 7
            "full-with-2-slice-multiple-row" -> 8
            "full-with-2-slice-multiple-row-vertical" -> 9
            "full-with-1-slice-one-row" -> 1
            "full-with-3-slice-two-rows-only" -> 10
            "full-with-1-slice-one-row-small" -> 2
            "full-with-3-slice-multiple-box",
            "full-with-3-slice-multiple-row" -> 6

            "product-group" -> 3
            "recommended-products" -> 3
            "featured-category" -> {
                // Only the first banner's type decides the layout of the whole area. This expects
                // the banner list, when present, to hold at least one element.
                val typeOfCategory =
                    getItem(position).bannersListResponseUIModel?.first()?.featuredCategoryType
                // For example, "PRODUCTLISTS" gives 4, a product list with a pager, while any
                // other value, including null, gives 5, sub-categories with a pager.
                if (typeOfCategory == "PRODUCTLISTS")
                    4
                else
                    5
            }
            "staggered-view" -> 11
            else -> 0
        }
    }

    /**
     * Each view type gets its own binding and holder class. Types 6, 7 and 8 all inflate
     * ItemHomeSlicesBinding but differ in grid setup and nested adapter. Type 2 and the fallback
     * are identical.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The layouts for 7, 8, 6, 2 and the fallback use the two-argument generated inflate.
            // The others use the three-argument form with attachToParent false.
            7 -> {
                val binding =
                    ItemHomeSlicesBinding.inflate(parent.layoutInflater, parent)
                ThreeSliceOneRowViewHolder(binding)
            }

            8 -> {
                val binding =
                    ItemHomeSlicesBinding.inflate(parent.layoutInflater, parent)
                TwoSliceMultipleRowViewHolder(binding)
            }

            // This is the only layout that uses ContainerTwoSlicesBinding, and it has a vertical
            // two-column grid.
            9 -> {
                val binding =
                    ContainerTwoSlicesBinding.inflate(parent.layoutInflater, parent, false)
                TwoSliceMultipleRowVerticalViewHolder(binding)
            }

            10 -> {
                val binding = ItemHomeFullThreeSlicesTwoRowBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
                ThreeSliceMultipleRowVerticalViewHolder(binding)
            }

            // Offer banner pager; its adapter is built on every bind instead of in the holder.
            1 -> {
                val binding = ItemHomeOfferBannersBinding.inflate(parent.layoutInflater, parent, false)
                OneSliceOneRowViewHolder(binding)
            }

            2 -> {
                val binding =
                    ItemHomeOneSliceOneRowSmallBinding.inflate(parent.layoutInflater, parent)
                OneSliceOneRowSmallViewHolder(binding)
            }

            // Shared by "product-group" and "recommended-products".
            3 -> {
                val binding = ItemHomeProductGroupBinding.inflate(
                    parent.layoutInflater, parent, false
                )
                ProductGroupViewHolder(binding)
            }

            4 -> {
                val binding = ItemHomeFeaturedProductListBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
                FeaturedProductListViewHolder(binding)
            }


            5 -> {
                val binding = ItemHomeFeatureSubCategoryBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
                FeaturedSubCategoryViewHolder(binding)
            }

            6 -> {
                val binding =
                    ItemHomeSlicesBinding.inflate(parent.layoutInflater, parent)
                ThreeSliceMultipleRowViewHolder(binding)
            }

            // The four-image layout filled by type 11 from banners tagged "small", "long" and
            // "wide".
            11 -> {
                val binding =
                    ItemStaggeredViewBinding.inflate(parent.layoutInflater, parent, false)
                StaggeredViewHolder(binding)
            }

            else -> {
                // Covers type 0, that is unknown slugs, with the same holder as type 2.
                val binding =
                    ItemHomeOneSliceOneRowSmallBinding.inflate(parent.layoutInflater, parent)
                OneSliceOneRowSmallViewHolder(binding)
            }
        }
    }


    /**
     * Dispatches on holder.itemViewType, which matches getItemViewType for the same position. Each
     * branch casts the holder to the class created for that type in onCreateViewHolder, so the two
     * switches must change together.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's bind runs before any section content is set.
        super.onBindViewHolder(holder, position)
        when (holder.itemViewType) {
            1 -> {
                getItem(position)?.let { pageBanner ->
                    holder as OneSliceOneRowViewHolder
                    val bannerList = pageBanner.bannersListResponseUIModel
                    // A new OneSliceOneRowAdapter is built on every bind with a forwarder that
                    // carries index 0, the language, the banner list (empty if null), and whether
                    // this is the home page. The lazy delegate only delays building it until the
                    // pager assignment below.
                    val bannerAdapter by lazy { OneSliceOneRowAdapter(HomeAdapterSlugSelectedForwarder(this@HomeAdapter, 0), currentLanguage, bannerList.orEmpty(), currentPage == "home_page") }
                    holder.binding.apply {
                        // Dots are shown only for two or more banners; for example 3 banners show
                        // them and 1 hides them. The list is expected to be non-null here.
                        dotsIndicator.isVisible = bannerList?.size!! > 1
                        viewPagerBanners.adapter = bannerAdapter
                        // OFFSCREEN_PAGE_LIMIT_DEFAULT lets ViewPager2 decide how many
                        // neighbouring pages to keep.
                        viewPagerBanners.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                        dotsIndicator.setViewPager2(viewPagerBanners)
                        // The callback receives the binding and this adapter. A new callback
                        // object is registered on each bind.
                        viewPagerBanners.registerOnPageChangeCallback(
                            HomeAdapterOneSliceOneRowViewHolderBindItem11(this, this@HomeAdapter)
                        )
                    }
                }
            }

            2 -> {
                getItem(position)?.let { pageBanner ->
                    holder as OneSliceOneRowSmallViewHolder
                    holder.bindItem(pageBanner)
                }
            }

            // Product group: title, product row, optional flash-sale countdown and "more" button.
            3 -> {
                getItem(position)?.let { pageBanner ->

                    holder as ProductGroupViewHolder
                    // Products Group
                    Timber.d("recommended_products==Yes")

                    // Only the first banner's products are shown. Further banners in the area are
                    // ignored here.
                    val oneSliceOneRowModel = pageBanner.bannersListResponseUIModel?.first()
                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    holder.binding.run {
                        // Title choice: the language-specific title if it is non-null, otherwise
                        // the string for titleRes, otherwise "". For example, with language "en",
                        // a null titleEn and a set titleRes, the resource string is shown. A null
                        // area also gives "".
                        tvTitle.text =
                            areaResponseUIModel?.let {
                                val title: String? =
                                    if (currentLanguage == "ar") it.titleAr else it.titleEn
                                val titleResId =
                                    if (it.titleRes != null) holder.itemView.context?.getString(
                                        it.titleRes ?: 0
                                    ) else ""
                                title ?: (titleResId ?: "")
                            }

                            ?: ""
                    }

                    // Submitting to the holder's own adapter keeps the nested list and its adapter
                    // across rebinds.
                    holder.homeProductsGroupAdapter.submitList(oneSliceOneRowModel?.productResponseUIModelList)

                    // Cancels any timer left on this recycled holder by an earlier bind before a
                    // new one may start. Without this an old countdown could still fire
                    // refreshScreen.
                    holder.countDownTimer?.cancel()
                    // A flash area must carry endDate, which is parsed with the device's default
                    // time zone.
                    if (pageBanner.areaResponseUIModel?.flashCounter == true) {
                        holder.binding.layoutFlashTime.isVisible = true
                        val endDate: String? =
                            pageBanner.areaResponseUIModel?.endDate
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val mDate = sdf.parse(endDate!!)
                        val timeInMilliseconds = mDate?.time

                        val d = Calendar.getInstance()
                        val currentTime = d.timeInMillis
                        // Milliseconds left until the end. For example, an end of 10:00:00 with
                        // the clock at 09:58:30 gives 90000.
                        val differenceTime = timeInMilliseconds?.minus(currentTime)

                        Timber.d("differenceTime==$differenceTime")

                        // The one-second tick is empty; only the end matters. If the end date has
                        // already passed, the difference is zero or negative and CountDownTimer
                        // calls onFinish as soon as it starts.
                        flashTimer =
                            object : CountDownTimer(differenceTime!!, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}

                                override fun onFinish() {
                                    refreshScreen?.invoke(true)
                                }
                            }
                        flashTimer?.start()
                        // Stored on the holder so the next bind of this holder can cancel it at
                        // the top of this branch.
                        holder.countDownTimer = flashTimer
                    } else {
                        holder.binding.layoutFlashTime.isGone = true
                    }

                    // Hands the whole area model to the host, not just an id.
                    holder.binding.tvMore.setOnClickListener {
                        selectMoreInProductGroup?.invoke(pageBanner)
                    }
                }
            }

            // Featured category shown as products: a pager of the category's sub-banners plus a
            // horizontal product row. Both read the first banner only.
            4 -> {
                getItem(position)?.let { pageBanner ->
                    holder as FeaturedProductListViewHolder
                    val banner = pageBanner.bannersListResponseUIModel?.first()

                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    // The banners for the pager come from the first banner's nested
                    // featured-category model.
                    val subCategoriesBanners =
                        banner?.featuredCategoryBannerResponseUIModel?.bannersListResponseUIModel

                    holder.binding.run {
                        if (currentLanguage == "ar")
                            tvTitle.text = areaResponseUIModel?.titleAr else
                            tvTitle.text = areaResponseUIModel?.titleEn

                        // This branch expects the sub-banner list to be non-null. Dots appear for
                        // two or more pages.
                        dotsIndicator.isVisible = subCategoriesBanners?.size!! > 1

                        //Set Adapters
                        val slicesCategoriesAdapter =
                            FeaturedCategoryProductsAdapter(
                                { _, _, _, _ ->
                                    banner?.let { selectMoreInFeaturedCategory?.invoke(it.id) }
                                }, currentLanguage, subCategoriesBanners
                            )

                        // A fresh FeaturedCategoryProductsAdapter is made on each bind. Its item
                        // callback ignores all four arguments and sends the first banner's id, the
                        // same as the "more" button.
                        viewPagerBanners.adapter = slicesCategoriesAdapter
                        viewPagerBanners.offscreenPageLimit =
                            ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                        dotsIndicator.setViewPager2(viewPagerBanners)

                        // The product row reuses the holder's adapter, so only the list changes
                        // between binds.
                        val productsList = banner?.productResponseUIModelList
                        holder.homeProductsAdapter.submitList(productsList)

                        tvMore.setOnClickListener {
                            banner?.let {
                                selectMoreInFeaturedCategory?.invoke(banner.id)
                            }

                        }

                    }
                }
            }

            // Featured category shown as sub-categories: an optional pager plus a horizontal list
            // of sub-category banners.
            5 -> {
                getItem(position)?.let { pageBanner ->
                    holder as FeaturedSubCategoryViewHolder
                    val banner = pageBanner.bannersListResponseUIModel?.first()

                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    val subCategoriesBanners =
                        banner?.featuredCategoryBannerResponseUIModel?.bannersListResponseUIModel

                    holder.binding.run {
                        if (currentLanguage == "ar")
                            tvTitle.text = areaResponseUIModel?.titleAr else
                            tvTitle.text = areaResponseUIModel?.titleEn

                        // The pager is set up only when sub-banners exist. When they are null, the
                        // pager and dots keep whatever an earlier bind left on this recycled
                        // holder.
                        subCategoriesBanners?.let { list ->
                            dotsIndicator.isVisible = list.size > 1

                            //Set Adapters
                            val slicesCategoriesAdapter =
                                FeaturedCategoryProductsAdapter(
                                    { _, _, _, _ ->
                                        banner?.let { selectMoreInFeaturedCategory?.invoke(it.id) }
                                    }, currentLanguage, list
                                )

                            viewPagerBanners.adapter = slicesCategoriesAdapter
                            viewPagerBanners.offscreenPageLimit =
                                ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                            dotsIndicator.setViewPager2(viewPagerBanners)
                        }

                        // The holder's lazily built adapter is cast back to
                        // FeaturedCategorySubCategoriesAdapter to reach submitList.
                        val slicesSubCategoriesAdapter =
                            holder.featureSubCategoriesAdapter as FeaturedCategorySubCategoriesAdapter
                        val list =
                            banner?.featuredCategorySubCategoriesBannerResponseUIModel?.bannersListResponseUIModel
                        slicesSubCategoriesAdapter.submitList(list)

                        // Like type 4, "more" sends the first banner's id.
                        tvMore.setOnClickListener {
                            banner?.let {
                                selectMoreInFeaturedCategory?.invoke(banner.id)
                            }

                        }
                    }
                }
            }

            // Slice grids for types 6 to 10 all follow the same steps: set the title, submit the
            // area's banners to the holder's nested adapter, then decide on and wire the "more"
            // button.
            6 -> {
                getItem(position)?.let { pageBanner ->
                    holder as ThreeSliceMultipleRowViewHolder
                    val bannersList = pageBanner.bannersListResponseUIModel
                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    holder.binding.run {
                        if (currentLanguage == "ar")
                            tvTitle.text = areaResponseUIModel?.titleAr else
                            tvTitle.text = areaResponseUIModel?.titleEn


                        // The holder's adapter is typed loosely and cast to SlicesAdapter here.
                        // The cast must match the provider index used in
                        // ThreeSliceMultipleRowViewHolder.
                        val slicesCategoriesAdapter = holder.slicesCategoriesAdapter as SlicesAdapter
                        slicesCategoriesAdapter.submitList(bannersList)

                        tvMore.isGone = (currentPage == "OFFER_page" && areaResponseUIModel?.objectType?.url == "daltalor://offers")
                                || areaResponseUIModel?.objectType?.url == null

                        // The url is read again at click time. A null url does nothing, although
                        // the button is already hidden in that case.
                        tvMore.setOnClickListener {
                            areaResponseUIModel?.objectType?.url?.let { url ->
                                slugSelectedType?.invoke(url, 0, "", "", null)
                            }
                        }

                    }
                }
            }

            // Same steps as type 6, for the holder whose grid is two rows scrolling sideways.
            7 -> {
                getItem(position)?.let { pageBanner ->
                    holder as ThreeSliceOneRowViewHolder
                    val bannersList = pageBanner.bannersListResponseUIModel
                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    holder.binding.run {
                        if (currentLanguage == "ar")
                            tvTitle.text = areaResponseUIModel?.titleAr else
                            tvTitle.text = areaResponseUIModel?.titleEn


                        val slicesCategoriesAdapter = holder.slicesCategoriesAdapter as SlicesAdapter
                        slicesCategoriesAdapter.submitList(bannersList)

                        tvMore.isGone = (currentPage == "OFFER_page" && areaResponseUIModel?.objectType?.url == "daltalor://offers")
                                || areaResponseUIModel?.objectType?.url == null

                        tvMore.setOnClickListener {
                            areaResponseUIModel?.objectType?.url?.let { url ->
                                slugSelectedType?.invoke(url, 0, "", "", null)
                            }
                        }

                    }
                }
            }

            // Same steps as type 6, for the holder built with provider index 3.
            8 -> {
                getItem(position)?.let { pageBanner ->
                    holder as TwoSliceMultipleRowViewHolder
                    val bannersList = pageBanner.bannersListResponseUIModel
                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    holder.binding.run {
                        if (currentLanguage == "ar")
                            tvTitle.text = areaResponseUIModel?.titleAr else
                            tvTitle.text = areaResponseUIModel?.titleEn


                        val slicesCategoriesAdapter = holder.slicesCategoriesAdapter as SlicesAdapter
                        slicesCategoriesAdapter.submitList(bannersList)

                        tvMore.isGone = (currentPage == "OFFER_page" && areaResponseUIModel?.objectType?.url == "daltalor://offers")
                                || areaResponseUIModel?.objectType?.url == null

                        tvMore.setOnClickListener {
                            areaResponseUIModel?.objectType?.url?.let { url ->
                                slugSelectedType?.invoke(url, 0, "", "", null)
                            }
                        }

                    }
                }
            }

            // Same steps, but the nested adapter is TwoSlicesAdapter in a vertical two-column
            // grid.
            9 -> {
                getItem(position)?.let { pageBanner ->
                    holder as TwoSliceMultipleRowVerticalViewHolder
                    val bannersList = pageBanner.bannersListResponseUIModel
                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    holder.binding.run {
                        if (currentLanguage == "ar")
                            tvTitle.text = areaResponseUIModel?.titleAr else
                            tvTitle.text = areaResponseUIModel?.titleEn


                        // The cast must match the TwoSlicesAdapter created in
                        // TwoSliceMultipleRowVerticalViewHolder.
                        val slicesCategoriesAdapter =
                            holder.slicesCategoriesAdapter as TwoSlicesAdapter
                        slicesCategoriesAdapter.submitList(bannersList)

                        tvMore.isGone = (currentPage == "OFFER_page" && areaResponseUIModel?.objectType?.url == "daltalor://offers")
                                || areaResponseUIModel?.objectType?.url == null

                        tvMore.setOnClickListener {
                            areaResponseUIModel?.objectType?.url?.let { url ->
                                slugSelectedType?.invoke(url, 0, "", "", null)
                            }
                        }
                    }
                }
            }

            // Same steps, with ThreeSlicesAdapter in a vertical three-column grid.
            10 -> {
                getItem(position)?.let { pageBanner ->
                    holder as ThreeSliceMultipleRowVerticalViewHolder
                    val bannersList = pageBanner.bannersListResponseUIModel
                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    holder.binding.run {
                        if (currentLanguage == "ar")
                            tvTitle.text = areaResponseUIModel?.titleAr else
                            tvTitle.text = areaResponseUIModel?.titleEn


                        val slicesCategoriesAdapter =
                            holder.slicesCategoriesAdapter as ThreeSlicesAdapter
                        slicesCategoriesAdapter.submitList(bannersList)

                        tvMore.isGone = (currentPage == "OFFER_page" && areaResponseUIModel?.objectType?.url == "daltalor://offers")
                                || areaResponseUIModel?.objectType?.url == null

                        tvMore.setOnClickListener {
                            areaResponseUIModel?.objectType?.url?.let { url ->
                                slugSelectedType?.invoke(url, 0, "", "", null)
                            }
                        }
                    }
                }
            }

            // Four fixed images picked by staggerTypeView: ivOne is the first "small" banner,
            // ivTwo the last "small", ivThree the first "long" and ivFour the first "wide". With a
            // single "small" banner, ivOne and ivTwo show the same image.
            11 -> {
                getItem(position)?.let { pageBanner ->
                    holder as StaggeredViewHolder
                    val bannersList = pageBanner.bannersListResponseUIModel
                    val areaResponseUIModel =
                        pageBanner.areaResponseUIModel
                    holder.binding.run {
                        if (currentLanguage == "ar")
                            tvTitle.text = areaResponseUIModel?.titleAr else
                            tvTitle.text = areaResponseUIModel?.titleEn

                        // Every image expects the list to hold a matching banner whose media for
                        // the current language is non-null. The images are loaded with 0 as the
                        // third argument.
                        ivOne.loadImage(
                            holder.itemView.context, if (currentLanguage == "ar")
                                bannersList?.first { it.staggerTypeView == "small" }?.mediaAr!!
                            else
                                bannersList?.first { it.staggerTypeView == "small" }?.media!!, 0
                        )
                        // findLast scans from the end, so with "small" banners A then B this loads
                        // B.
                        ivTwo.loadImage(
                            holder.itemView.context, if (currentLanguage == "ar")
                                bannersList?.findLast { it.staggerTypeView == "small" }?.mediaAr!!
                            else
                                bannersList?.findLast { it.staggerTypeView == "small" }?.media!!, 0
                        )

                        // The first banner tagged "long" goes into the third slot.
                        ivThree.loadImage(
                            holder.itemView.context, if (currentLanguage == "ar")
                                bannersList?.firstOrNull { it.staggerTypeView == "long" }?.mediaAr!!
                            else
                                bannersList?.firstOrNull { it.staggerTypeView == "long" }?.media!!, 0
                        )

                        // The first banner tagged "wide" goes into the fourth slot.
                        ivFour.loadImage(
                            holder.itemView.context, if (currentLanguage == "ar")
                                bannersList?.firstOrNull { it.staggerTypeView == "wide" }?.mediaAr!!
                            else
                                bannersList?.firstOrNull { it.staggerTypeView == "wide" }?.media!!, 0
                        )

                        // Each click looks its banner up again in bannersList, using the same rule
                        // as the image it sits on, and sends that banner's id with an empty type.
                        ivOne.setOnClickListener {
                            bannersList?.firstOrNull { it.staggerTypeView == "small" }?.let { banner ->
                                slugSelectedType?.invoke("", banner.id, "", "", null)
                            }
                        }

                        // Uses the last "small" banner, matching the image loaded into ivTwo.
                        ivTwo.setOnClickListener {
                            bannersList?.findLast { it.staggerTypeView == "small" }?.let { banner ->
                                slugSelectedType?.invoke("", banner.id, "", "", null)
                            }
                        }
                        ivThree.setOnClickListener {
                            bannersList?.firstOrNull { it.staggerTypeView == "long" }?.let { banner ->
                                slugSelectedType?.invoke("", banner.id, "", "", null)
                            }
                        }
                        ivFour.setOnClickListener {
                            bannersList?.firstOrNull { it.staggerTypeView == "wide" }?.let { banner ->
                                slugSelectedType?.invoke("", banner.id, "", "", null)
                            }
                        }
                    }
                }
            }

            else -> {
                // Fallback for unknown slugs, bound the same way as type 2.
                getItem(position)?.let { pageBanner ->
                    holder as OneSliceOneRowSmallViewHolder
                    holder.bindItem(pageBanner)
                }
            }
        }
    }


    /**
     * Plain holder; all pager setup for type 1 happens in onBindViewHolder.
     */
    inner class OneSliceOneRowViewHolder(
        val binding: ItemHomeOfferBannersBinding,
    ) : RecyclerView.ViewHolder(binding.rootView)

    inner class OneSliceOneRowSmallViewHolder(
        val binding: ItemHomeOneSliceOneRowSmallBinding,
    ) : RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Shows the first banner only, in the language's media field. A null media leaves the
         * previous image in place. Tapping anywhere on the item sends the banner id.
         */
        fun bindItem(pageBanner: PageBannerResponseUIModel) {
            val banner = pageBanner.bannersListResponseUIModel?.first()
            if (currentLanguage == "ar") {
                banner?.mediaAr?.let { binding.ivBanner.loadImage(itemView.context, it, 0) }
            } else {
                banner?.media?.let { binding.ivBanner.loadImage(itemView.context, it, 0) }
            }
            // The listener is replaced on every bind, so it always refers to the banner from the
            // latest bind.
            itemView.setOnClickListener {
                banner?.let { slugSelectedType?.invoke("", it.id, "", "", null) }
            }
        }
    }

    /**
     * Holds the product row for types 3. It also reports an id and layout manager through
     * NestedRecyclerViewViewHolder.
     */
    inner class ProductGroupViewHolder(val binding: ItemHomeProductGroupBinding) :
        RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        /**
         * The view type and adapter position joined as text. For example, type 3 at position 12
         * gives "312".
         */
        override fun getId(): String =
            "$itemViewType$adapterPosition"

        override fun getLayoutManager(): RecyclerView.LayoutManager? =
            binding.rvProductsGroup.layoutManager

        /**
         * The countdown started by the last bind of this holder. It is cancelled at the start of
         * every type 3 bind.
         */
        var countDownTimer: CountDownTimer? = null
        /**
         * Built once per holder with the value scaleGroupsList has at that moment. Reassigning the
         * list later does not reach adapters that already exist. Callbacks read the adapter's
         * fields when they fire, so reassigning those fields later does take effect.
         */
        val homeProductsGroupAdapter =
            HomeProductsGroupAdapter(scaleGroupsList, cartProduct = { product, quantity, view, justAddToCart ->
                handler.postDelayed(
                    {
                        // Runs 190 ms after the tap on the main thread. During that wait the
                        // callback field may have been replaced or set to null.
                        cartProduct?.invoke(
                            product,
                            quantity,
                            view,
                            justAddToCart
                        )
                    }, 190

                )
            }, addProductToList = { product ->
                addProductToList?.invoke(product)

            }, favoriteProduct = { product ->
                favoriteProduct?.invoke(product)
            }, selectProduct = { product ->
                selectProduct?.invoke(product)
            })

        /**
         * Construction runs with the holder, so the adapter is attached before any bind.
         */
        init {
            binding.rvProductsGroup.apply {
                // Removing the animator turns off change and move animations on the row, so
                // quantity updates redraw without animation.
                itemAnimator = null
                itemAnimator?.changeDuration = 0
                adapter = homeProductsGroupAdapter
            }
        }
    }

    /**
     * Holds the product row for type 4, laid out horizontally in code.
     */
    inner class FeaturedProductListViewHolder(val binding: ItemHomeFeaturedProductListBinding) :
        RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        override fun getId(): String =
            "$itemViewType$adapterPosition"
        override fun getLayoutManager(): RecyclerView.LayoutManager? =
            binding.rvProducts.layoutManager

        /**
         * Wired the same way as the product-group adapter, including the 190 ms delay on cart
         * taps.
         */
        val homeProductsAdapter =
            HomeProductsGroupAdapter(scaleGroupsList, cartProduct = { product, quantity, view, justAddToCart ->
                handler.postDelayed(
                    {
                        cartProduct?.invoke(
                            product,
                            quantity,
                            view,
                            justAddToCart
                        )
                    }, 190

                )
            }, addProductToList = { product ->
                addProductToList?.invoke(product)

            }, favoriteProduct = { product ->
                favoriteProduct?.invoke(product)
            }, selectProduct = { product ->
                selectProduct?.invoke(product)
            })

        init {
            binding.rvProducts.apply {

                // A horizontal, non-reversed row.
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                itemAnimator = null
                itemAnimator?.changeDuration = 0
                this.adapter = homeProductsAdapter
            }
        }
    }

    /**
     * Holds the sub-category row for type 5.
     */
    inner class FeaturedSubCategoryViewHolder(val binding: ItemHomeFeatureSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        override fun getId(): String =
            "$itemViewType$adapterPosition"
        override fun getLayoutManager(): RecyclerView.LayoutManager? =
            binding.rvFeatureSubCategories.layoutManager

        /**
         * Built by ThreeSliceOneRowViewHolderAdapterProvider with this adapter and index 1, then
         * invoked and cast. The assignment in init forces it into existence at construction.
         */
        val featureSubCategoriesAdapter by lazy {
            ThreeSliceOneRowViewHolderAdapterProvider(this@HomeAdapter, 1)() as FeaturedCategorySubCategoriesAdapter
        }

        /**
         * Horizontal, non-reversed layout for the sub-category row.
         */
        init {
            binding.rvFeatureSubCategories.apply {
                layoutManager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
                this.adapter = featureSubCategoriesAdapter
            }
        }
    }

    /**
     * Type 7 holder: nested slices in a horizontal grid of 2 rows.
     */
    inner class ThreeSliceOneRowViewHolder(
        val binding: ItemHomeSlicesBinding
    ) : RecyclerView.ViewHolder(binding.rootView), NestedRecyclerViewViewHolder {

        override fun getId(): String =
            "$itemViewType$adapterPosition"
        override fun getLayoutManager(): RecyclerView.LayoutManager? =
            binding.rvSlicesCategories.layoutManager

        /**
         * Provider index 0, cast to SlicesAdapter. The type 7 bind relies on this cast.
         */
        val slicesCategoriesAdapter by lazy {
            ThreeSliceOneRowViewHolderAdapterProvider(this@HomeAdapter, 0)() as SlicesAdapter
        }

        init {
            binding.rvSlicesCategories.apply {
                // With HORIZONTAL orientation the span count of 2 means two rows that scroll
                // sideways.
                layoutManager = GridLayoutManager(
                    context, 2,
                    GridLayoutManager.HORIZONTAL, false
                )
                this.adapter = slicesCategoriesAdapter
            }
        }
    }

    /**
     * Type 8 holder. Its layout matches type 7 but it uses provider index 3.
     */
    inner class TwoSliceMultipleRowViewHolder(
        val binding: ItemHomeSlicesBinding
    ) : RecyclerView.ViewHolder(binding.rootView), NestedRecyclerViewViewHolder {

        override fun getId(): String =
            "$itemViewType$adapterPosition"
        override fun getLayoutManager(): RecyclerView.LayoutManager? =
            binding.rvSlicesCategories.layoutManager

        val slicesCategoriesAdapter by lazy {
            ThreeSliceOneRowViewHolderAdapterProvider(this@HomeAdapter, 3)() as SlicesAdapter
        }

        init {
            binding.rvSlicesCategories.apply {
                layoutManager = GridLayoutManager(
                    context, 2,
                    GridLayoutManager.HORIZONTAL, false
                )
                this.adapter = slicesCategoriesAdapter
            }
        }
    }

    /**
     * Type 9 holder: two columns scrolling vertically.
     */
    inner class TwoSliceMultipleRowVerticalViewHolder(
        val binding: ContainerTwoSlicesBinding
    ) : RecyclerView.ViewHolder(binding.rootView), NestedRecyclerViewViewHolder {

        override fun getId(): String =
            "$itemViewType$adapterPosition"
        override fun getLayoutManager(): RecyclerView.LayoutManager? =
            binding.rvSlicesCategories.layoutManager

        val slicesCategoriesAdapter by lazy {
            ThreeSliceOneRowViewHolderAdapterProvider(this@HomeAdapter, 4)() as TwoSlicesAdapter
        }

        init {
            binding.rvSlicesCategories.apply {
                // With VERTICAL orientation the 2 spans are columns, so 4 banners fill 2 rows.
                layoutManager = GridLayoutManager(
                    context, 2,
                    GridLayoutManager.VERTICAL, false
                )
                this.adapter = slicesCategoriesAdapter
            }
        }
    }

    /**
     * Type 6 holder: horizontal 2-row grid with provider index 5.
     */
    inner class ThreeSliceMultipleRowViewHolder(
        val binding: ItemHomeSlicesBinding
    ) : RecyclerView.ViewHolder(binding.rootView), NestedRecyclerViewViewHolder {

        override fun getId(): String =
            "$itemViewType$adapterPosition"
        override fun getLayoutManager(): RecyclerView.LayoutManager? =
            binding.rvSlicesCategories.layoutManager

        val slicesCategoriesAdapter by lazy {
            ThreeSliceOneRowViewHolderAdapterProvider(this@HomeAdapter, 5)() as SlicesAdapter
        }

        init {
            binding.rvSlicesCategories.apply {
                layoutManager = GridLayoutManager(
                    context, 2, GridLayoutManager.HORIZONTAL, false
                )
                this.adapter = slicesCategoriesAdapter
            }
        }
    }

    /**
     * Type 10 holder. Unlike the other slice holders, it does not implement
     * NestedRecyclerViewViewHolder.
     */
    inner class ThreeSliceMultipleRowVerticalViewHolder(
        val binding: ItemHomeFullThreeSlicesTwoRowBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {
        val slicesCategoriesAdapter by lazy {
            ThreeSliceOneRowViewHolderAdapterProvider(this@HomeAdapter, 2)() as ThreeSlicesAdapter
        }

        init {
            binding.rvSlicesCategories.apply {
                // Three columns; for example, 6 banners fill 2 rows.
                layoutManager = GridLayoutManager(
                    context, 3,
                    GridLayoutManager.VERTICAL, false
                )
                this.adapter = slicesCategoriesAdapter
            }
        }
    }

    /**
     * Plain holder; type 11 binds directly into its four image views.
     */
    inner class StaggeredViewHolder(
        val binding: ItemStaggeredViewBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * Sets cartProductQuantity on the product with the given id, in every area that lists
     * products. Each area is copied, never changed in place, and the new list is submitted. A
     * product shown in several groups is updated in each of them.
     */
    fun addProductToCart(productId: Int, quantity: Double) {
        /**
         * Builds from currentList, the last list the differ accepted. A list still being diffed
         * from an earlier submitList is not included.
         */
        val newList = currentList.map {
            when (it.areaResponseUIModel?.slug) {
                "product-group" -> {
                    // Replaces a product through replaceFirst, which takes a predicate on
                    // productId and a transform that copies the product with the new quantity.
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val list = banner.productResponseUIModelList?.replaceFirst({ product ->
                                product.id == productId
                            }, { product ->
                                product.copy(cartProductQuantity = quantity)
                            })
                            banner.copy(
                                productResponseUIModelList = list
                            )
                        }
                    )
                }
                "recommended-products" -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val list = banner.productResponseUIModelList?.replaceFirst({ product ->
                                product.id == productId
                            }, { product ->
                                product.copy(cartProductQuantity = quantity)
                            })
                            banner.copy(
                                productResponseUIModelList = list
                            )
                        }
                    )
                }
                "featured-category" -> {
                    // Featured categories change only when the banner's type is "PRODUCTLISTS".
                    // Sub-category banners keep their list as it is.
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val productList = when (banner.featuredCategoryType) {
                                "PRODUCTLISTS" -> {
                                    banner.productResponseUIModelList?.replaceFirst({ product ->
                                        product.id == productId
                                    }, { product ->
                                        product.copy(cartProductQuantity = quantity)
                                    })
                                }

                                else -> {
                                    banner.productResponseUIModelList
                                }
                            }
                            banner.copy(
                                productResponseUIModelList = productList
                            )
                        }
                    )
                }
                else -> {
                    // Areas without products are copied unchanged, so the diff callback finds
                    // their contents equal and does not rebind them.
                    it.copy()
                }
            }
        }
        /**
         * submitList gets a fresh list object, which is always diffed against the current one.
         */
        submitList(newList.toMutableList())
    }

    /**
     * Same walk as addProductToCart, but it sets isAddedToList on the product whose id matches.
     */
    fun addProductToList(productId: Int, addToList: Boolean) {
        val newList = currentList.map {
            when (it.areaResponseUIModel?.slug) {
                "product-group" -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val list = banner.productResponseUIModelList?.replaceFirst({ product ->
                                product.id == productId
                            }, { product ->
                                product.copy(isAddedToList = addToList)
                            })
                            banner.copy(
                                productResponseUIModelList = list
                            )
                        }

                    )
                }
                "recommended-products" -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val list = banner.productResponseUIModelList?.replaceFirst({ product ->
                                product.id == productId
                            }, { product ->
                                product.copy(isAddedToList = addToList)
                            })
                            banner.copy(
                                productResponseUIModelList = list
                            )
                        }
                    )
                }
                "featured-category" -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val productList = when (banner.featuredCategoryType) {
                                "PRODUCTLISTS" -> {
                                    banner.productResponseUIModelList?.replaceFirst({ product ->
                                        product.id == productId
                                    }, { product ->
                                        product.copy(isAddedToList = addToList)
                                    })
                                }

                                else -> {
                                    banner.productResponseUIModelList
                                }
                            }
                            banner.copy(
                                productResponseUIModelList = productList
                            )
                        }
                    )
                }
                else -> {
                    it.copy()
                }
            }
        }
        submitList(newList.toMutableList())
    }

    /**
     * Syncs every product in product-group, recommended-products and "PRODUCTLISTS" featured areas
     * from a map keyed by product id. For example, with {7 → quantity 2.0, isFavorite true,
     * addToList null}, product 7 gets 2.0, true and false. Product 9, which is not in the map,
     * gets quantity 0.0 and keeps its favourite and list flags.
     */
    fun refreshProductsFromLocal(newProductsMap: ConcurrentHashMap<Int, CartItemsResponse>) {
        // Reads each map entry several times. A concurrent change to the map between those reads
        // can mix values taken at different moments.
        val updatedPageBanners = currentList.map { pageBanner ->
            when (pageBanner.areaResponseUIModel?.slug) {
                "product-group", "recommended-products" -> {
                    pageBanner.copy(
                        bannersListResponseUIModel = pageBanner.bannersListResponseUIModel?.map { banner ->
                            val updatedList = banner.productResponseUIModelList?.map { product ->
                                if (newProductsMap.containsKey(product.id)) {
                                    product.copy(
                                        cartProductQuantity = newProductsMap[product.id]?.quantity
                                            ?: 0.0,
                                        isFavorite = newProductsMap[product.id]?.isFavorite
                                            ?: false,
                                        isAddedToList = newProductsMap[product.id]?.addToList
                                            ?: false
                                    )
                                } else {
                                    // Products not in the map are treated as out of the cart. Only
                                    // the quantity is reset.
                                    product.copy(cartProductQuantity = 0.0)
                                }

                            }
                            banner.copy(productResponseUIModelList = updatedList)
                        }
                    )
                }

                "featured-category" -> {
                    // Only "PRODUCTLISTS" banners are synced. Other featured banners keep their
                    // lists.
                    pageBanner.copy(
                        bannersListResponseUIModel = pageBanner.bannersListResponseUIModel?.map { banner ->
                            val updatedList = when (banner.featuredCategoryType) {
                                "PRODUCTLISTS" -> {
                                    banner.productResponseUIModelList?.map { product ->
                                        if (newProductsMap.containsKey(product.id)) {
                                            product.copy(
                                                cartProductQuantity = newProductsMap[product.id]?.quantity
                                                    ?: 0.0,
                                                isFavorite = newProductsMap[product.id]?.isFavorite
                                                    ?: false,
                                                isAddedToList = newProductsMap[product.id]?.addToList
                                                    ?: false
                                            )
                                        } else {
                                            product.copy(cartProductQuantity = 0.0)
                                        }

                                    }
                                }

                                else -> {
                                    banner.productResponseUIModelList
                                }
                            }
                            banner.copy(
                                productResponseUIModelList = updatedList
                            )
                        }
                    )
                }
                else -> pageBanner.copy()
            }
        }
        // Submitting a fresh list lets the diff callback rebind only the areas whose contents
        // changed.
        submitList(updatedPageBanners.toMutableList())
    }

    /**
     * Sets isFavorite on every product whose id matches, in every product-bearing area. Unlike the
     * replaceFirst paths, all matches in one list change, and every other product is copied
     * unchanged.
     */
    fun makeProductFavorite(productId: Int, isFavorite: Boolean) {
        val newList = currentList.map {
            when (it.areaResponseUIModel?.slug) {
                "product-group" -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val updatedList = banner.productResponseUIModelList?.map { product ->
                                if (product.id == productId)
                                    // For example, calling this with id 5 and true marks every
                                    // product with id 5 as a favourite.
                                    product.copy(isFavorite = isFavorite)
                                else
                                    product.copy()
                            }
                            banner.copy(
                                productResponseUIModelList = updatedList
                            )
                        }

                    )
                }
                "recommended-products" -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val updatedList = banner.productResponseUIModelList?.map { product ->
                                if (product.id == productId)
                                    product.copy(isFavorite = isFavorite)
                                else
                                    product.copy()
                            }
                            banner.copy(
                                productResponseUIModelList = updatedList
                            )
                        }
                    )
                }
                "featured-category" -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { banner ->
                            val productsList = when (banner.featuredCategoryType) {
                                "PRODUCTLISTS" -> {
                                    val updatedList =
                                        banner.productResponseUIModelList?.map { product ->
                                            if (product.id == productId)
                                                product.copy(isFavorite = isFavorite)
                                            else
                                                product.copy()
                                        }
                                    updatedList
                                }

                                else -> {
                                    banner.productResponseUIModelList
                                }
                            }
                            banner.copy(
                                productResponseUIModelList = productsList
                            )
                        }
                    )
                }
                else -> {
                    it.copy()
                }
            }
        }
        // The new list is submitted so the diff callback finds the changed areas.
        submitList(newList.toMutableList())
    }

    /**
     * Read when a product holder is created, not when it is bound.
     */
    var scaleGroupsList: List<ScaleGroupsUIModel> = mutableListOf()

    companion object {
        // Shared by every instance through the constructor.
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<PageBannerResponseUIModel>() {
            override fun areItemsTheSame(
                oldItem: PageBannerResponseUIModel,
                newItem: PageBannerResponseUIModel
            ): Boolean {
                // Identity is the area id. Two areas that both have a null id count as the same
                // item.
                return oldItem.areaResponseUIModel?.id == newItem.areaResponseUIModel?.id
            }

            override fun areContentsTheSame(
                oldItem: PageBannerResponseUIModel,
                newItem: PageBannerResponseUIModel
            ): Boolean {
                // Content equality uses the model's equals, so any changed nested product field
                // causes a rebind.
                return oldItem == newItem
            }
        }
    }
}

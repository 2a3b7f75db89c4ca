/*
 * Drives a vertical home or offer page list of PageBannerResponseUIModel sections. getItemViewType
 * picks each section's layout from its area slug, and featured categories also look at the first
 * banner's featuredCategoryType. onCreateViewHolder then inflates the matching holder, which shows
 * banners, slice grids or product rows. addProductToList, addProductToCart, makeProductFavorite
 * and refreshProductsFromLocal each rebuild the whole current list with product fields changed by
 * copy and resubmit it, so the diff callback decides which sections rebind. Holders send taps to
 * the screen through the nullable callback properties, and several also hand an id and their inner
 * layout manager to the NestedRecyclerViewStateRecoverAdapter base, whose bind runs before each
 * holder's own.
 */
package com.privadex.daltalor.features.main.home.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.privadex.daltalor.data.models.responses.CartItemsRemoteResponse
import com.privadex.daltalor.databinding.ContainerTwoSlicesBinding
import com.privadex.daltalor.databinding.ItemHomeFeatureSubCategoryBinding
import com.privadex.daltalor.databinding.ItemHomeFeaturedProductListBinding
import com.privadex.daltalor.databinding.ItemHomeFullThreeSlicesTwoRowBinding
import com.privadex.daltalor.databinding.ItemHomeOfferBannersBinding
import com.privadex.daltalor.databinding.ItemHomeOneSliceOneRowSmallBinding
import com.privadex.daltalor.databinding.ItemHomeProductGroupBinding
import com.privadex.daltalor.databinding.ItemHomeSlicesBinding
import com.privadex.daltalor.databinding.ItemStaggeredViewBinding
import com.privadex.daltalor.features.intro.splash.ScaleGroupsUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.home.models.AreaResponseUIModel
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import com.privadex.daltalor.features.main.home.models.getDifferenceTime
import com.privadex.daltalor.utils.custome_adapter.NestedRecyclerViewStateRecoverAdapter
import com.privadex.daltalor.utils.custome_adapter.NestedRecyclerViewViewHolder
import com.privadex.daltalor.utils.extensions.layoutInflater
import com.privadex.daltalor.utils.extensions.loadImage
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * currentLanguage equal to "ar" selects Arabic titles and media in every holder, and any other
 * value uses the English fields. currentPage is only compared with "OFFER_page", where it hides
 * the More link of slice sections whose area URL is the offers deep link.
 */
class HomeAdapter(
    private val currentLanguage: String,
    private val currentPage: String,
) :
    NestedRecyclerViewStateRecoverAdapter<PageBannerResponseUIModel, RecyclerView.ViewHolder>(
        diffUtilItemCallback
    ) {

    /**
     * Invoked with true when a product group's flash countdown reaches its end, right after that
     * group's timer row is hidden.
     */
    var refreshScreen: ((refreshScreen: Boolean) -> Unit?)? = null

    /**
     * Receives the tapped product from the product rows of product-group, recommended-products and
     * featured product-list sections.
     */
    var selectProduct: ((productResponse: ProductUIModel) -> Unit?)? = null
    /**
     * Forwarded from the inner product adapters. Calling it does not touch currentList; the icon
     * state shown here changes through addProductToList(Boolean, Int), which takes the new flag
     * and the product id.
     */
    var addProductToList: ((productResponse: ProductUIModel) -> Unit?)? = null
    /**
     * Receives the product, the quantity worked out by the inner adapter, the button view that was
     * tapped and whether it was an increment. A resulting quantity reaches these rows through
     * addProductToCart or refreshProductsFromLocal.
     */
    var cartProduct: ((
        productResponse: ProductUIModel, quantity: Double, incrementDecrementButton: View, isIncrement: Boolean
    ) -> Unit?)? = null
    /**
     * Receives the product whose favorite control was tapped; makeProductFavorite is the method
     * that writes the flag back into the list.
     */
    var favoriteProduct: ((productResponse: ProductUIModel) -> Unit?)? = null
    /**
     * Shared navigation callback for banners, slices and More links. Callers pass the object type,
     * the object id, the banner or area type, the object URL in the slot named screenName, and an
     * id string. A banner whose id is null arrives as the text "null", because toString is called
     * on a nullable value.
     */
    var slugSelectedType: ((
        objectType: String?, objectID: Int?, pageID: String?, screenName: String?, offerId: String?
    ) -> Unit?)? =
        null

    /**
     * Every ProductGroupViewHolder with a flash counter assigns its new timer here on bind, so
     * this property only refers to the timer started by the most recent such bind, not to all
     * running ones.
     */
    var flashTimer: CountDownTimer? = null
    /**
     * Receives the whole section model, including its area, when a product group's More link is
     * tapped.
     */
    var selectMoreInProductGroup: ((pageBannerResponseModel: PageBannerResponseUIModel) -> Unit?)? = null
    /**
     * Receives the first banner's id from a featured category's More link. The sub-category layout
     * sends 0 when there is no first banner.
     */
    var selectMoreInFeaturedCategory: ((categoryId: Int) -> Unit?)? =
        null

    /**
     * Created on the main thread's looper, so anything posted through it runs on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each product holder passes this list object to its inner HomeProductsGroupAdapter when the
     * holder is constructed. Reassigning the property later does not reach holders that already
     * exist, while changing the list's contents in place does.
     */
    var scaleGroupsList = mutableListOf<ScaleGroupsUIModel>()


    companion object {
        // Pairs old and new sections by area id, so two sections with null area ids count as the
        // same item. Contents compare with equals, so the copies made by the update methods rebind
        // a section only when equals reports a change.
        val diffUtilItemCallback = object : DiffUtil.ItemCallback<PageBannerResponseUIModel>() {


            override fun areItemsTheSame(
                oldItem: PageBannerResponseUIModel,
                newItem: PageBannerResponseUIModel
            ): Boolean {
                return oldItem.areaResponseUIModel?.id == newItem.areaResponseUIModel?.id
            }

            override fun areContentsTheSame(
                oldItem: PageBannerResponseUIModel,
                newItem: PageBannerResponseUIModel
            ): Boolean = oldItem == newItem
        }

        // Values of a banner's staggerTypeView that StaggeredViewHolder matches to decide which of
        // its four images each banner fills.
        const val STAGGERED_SMALL: String = "small"
        const val STAGGERED_LONG: String = "long"
        const val STAGGERED_WIDE: String = "wide"
        // View type ids returned by getItemViewType. Several slugs share one id: product-group and
        // recommended-products both give 3, and the multiple-row and multiple-box three-slice
        // slugs both give 6.
        const val ONE_SLICE_ONE_ROW_TYPE = 1
        const val ONE_SLICE_ONE_ROW_SMALL_TYPE = 2
        const val PRODUCT_GROUP_TYPE = 3
        const val FEATURED_CATEGORY_PRODUCT_LISTS_TYPE = 4
        const val FEATURED_CATEGORY_SUB_CATEGORY_TYPE = 5
        const val THREE_SLICE_MULTIPLE_ROW_TYPE = 6
        const val THREE_SLICE_ONE_ROW_TYPE = 7
        const val TWO_SLICE_MULTIPLE_ROW_TYPE = 8
        const val TWO_SLICE_MULTIPLE_ROW_VERTICAL_TYPE = 9
        const val THREE_SLICE_MULTIPLE_ROW_VERTICAL_TYPE = 10
        const val STAGGERED_VIEW_TYPE = 11
    }

    /**
     * The id is the position itself, so it identifies a slot rather than a section. After a
     * section is inserted above, a given section reports a different id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * An unknown slug returns 0, which no listed type uses, as the view type. onCreateViewHolder and
     * onBindViewHolder both send any type not listed below to the small single-banner holder, so
     * those two else branches must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).areaResponseUIModel?.slug) {
            "full-with-1-slice-one-row" -> ONE_SLICE_ONE_ROW_TYPE
            "full-with-1-slice-one-row-small" -> ONE_SLICE_ONE_ROW_SMALL_TYPE
            "product-group" -> PRODUCT_GROUP_TYPE
            "recommended-products" -> PRODUCT_GROUP_TYPE
            "featured-category" -> {

                // first() is only reached for a non-null banner list and throws when that list is
                // empty. A null list makes the comparison false and gives type 5, and so does any
                // featuredCategoryType other than "PRODUCTLISTS".
                return if (getItem(position).bannersListResponseUIModel?.first()?.featuredCategoryType == "PRODUCTLISTS") FEATURED_CATEGORY_PRODUCT_LISTS_TYPE
                else FEATURED_CATEGORY_SUB_CATEGORY_TYPE
            }

            "full-with-3-slice-one-row" -> THREE_SLICE_ONE_ROW_TYPE
            "full-with-3-slice-multiple-row" -> THREE_SLICE_MULTIPLE_ROW_TYPE
            "full-with-2-slice-multiple-row" -> TWO_SLICE_MULTIPLE_ROW_TYPE
            "full-with-2-slice-multiple-row-vertical" -> TWO_SLICE_MULTIPLE_ROW_VERTICAL_TYPE
            "full-with-3-slice-multiple-box" -> THREE_SLICE_MULTIPLE_ROW_TYPE
            "full-with-3-slice-two-rows-only" -> THREE_SLICE_MULTIPLE_ROW_VERTICAL_TYPE
            "staggered-view" -> STAGGERED_VIEW_TYPE
            else -> 0
        }
    }

    /**
     * Sets addToList to isList on every product whose id equals productId, in every product-group,
     * recommended-products and PRODUCTLISTS featured section, and then submits the new list. For
     * example, product 7 shown in two groups is updated in both. Sub-category featured banners
     * keep their product lists unchanged, and sections with other slugs are copied with no change.
     */
    fun addProductToList(isList: Boolean, productId: Int) {

        val newList = currentList.map {

            // Only these slugs hold product rows, so any section with another slug passes through
            // untouched.
            when (it.areaResponseUIModel?.slug) {
                "product-group",
                "recommended-products",
                -> {

                    // The nested maps use ?., so a section or banner with a null list keeps null
                    // instead of getting an empty list.
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map {
                            it.copy(productResponseUIModelList = it.productResponseUIModelList?.map {
                                if (it.id == productId) {
                                    it.copy(addToList = isList)
                                } else {
                                    it.copy()
                                }
                            })
                        })
                }

                "featured-category" -> {

                    // Only PRODUCTLISTS banners have their products mapped. Other featured banners
                    // keep the same product list object.
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { item ->
                            item.copy(
                                productResponseUIModelList = if (item.featuredCategoryType == "PRODUCTLISTS")
                                    item.productResponseUIModelList?.map {
                                        if (it.id == productId) {
                                            it.copy(addToList = isList)
                                        } else {
                                            it.copy()
                                        }
                                    } else item.productResponseUIModelList
                            )
                        })
                }

                else -> {
                    it.copy()
                }
            }


        }

        submitList(newList)

    }

    /**
     * Same walk as addProductToList, but each matching product gets quantity set to
     * productQuantity. A value of 0.0 is written as given, so the row shows no quantity in the
     * cart.
     */
    fun addProductToCart(productId: Int, productQuantity: Double) {

        val newList = currentList.map {

            when (it.areaResponseUIModel?.slug) {
                "product-group",
                "recommended-products",
                -> {

                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map {
                            it.copy(productResponseUIModelList = it.productResponseUIModelList?.map {
                                if (it.id == productId) {
                                    it.copy(quantity = productQuantity)
                                } else {
                                    it.copy()
                                }
                            })
                        })


                }

                "featured-category" -> {

                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { item ->
                            item.copy(
                                productResponseUIModelList = if (item.featuredCategoryType == "PRODUCTLISTS") item.productResponseUIModelList?.map {
                                    if (it.id == productId) {
                                        it.copy(quantity = productQuantity)
                                    } else {
                                        it.copy()
                                    }
                                } else item.productResponseUIModelList
                            )
                        })

                }

                else -> {
                    it.copy()
                }
            }
        }
        submitList(newList)

    }

    /**
     * Same walk as addProductToList, setting favorite to isFavorite on each product whose id
     * matches.
     */
    fun makeProductFavorite(isFavorite: Boolean, productId: Int) {
        val newList = currentList.map {

            when (it.areaResponseUIModel?.slug) {
                "product-group",
                "recommended-products",
                -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map {
                            it.copy(productResponseUIModelList = it.productResponseUIModelList?.map {
                                if (it.id == productId) {
                                    it.copy(favorite = isFavorite)
                                } else {
                                    it.copy()
                                }
                            })
                        })
                }

                "featured-category" -> {

                    it.copy(bannersListResponseUIModel = it.bannersListResponseUIModel?.map { item ->
                        item.copy(productResponseUIModelList = if (item.featuredCategoryType == "PRODUCTLISTS") item.productResponseUIModelList?.map {
                            if (it.id == productId) {
                                it.copy(favorite = isFavorite)
                            } else {
                                it.copy()
                            }
                        } else item.productResponseUIModelList)
                    })
                }

                else -> {
                    it.copy()
                }
            }


        }

        submitList(newList)

    }

    /**
     * The base class's bind runs first. Each branch then casts the holder to the class
     * onCreateViewHolder builds for the same type, so a type that maps to different holders in the
     * two methods fails with ClassCastException at this cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder.itemViewType) {
            ONE_SLICE_ONE_ROW_TYPE -> getItem(position)?.let {
                (holder as OneSliceOneRowViewHolder).bindItem(
                    it
                )
            }


            ONE_SLICE_ONE_ROW_SMALL_TYPE -> getItem(position)?.let {
                (holder as OneSliceOneRowSmallViewHolder).bindItem(
                    it
                )
            }


            // Both product-group and recommended-products sections reach this branch.
            PRODUCT_GROUP_TYPE -> getItem(position)?.let { (holder as ProductGroupViewHolder).bindItem(it) }
            FEATURED_CATEGORY_PRODUCT_LISTS_TYPE -> {
                getItem(position)?.let {
                    (holder as FeaturedProductListViewHolder).bindItem(
                        it
                    )
                }
            }

            FEATURED_CATEGORY_SUB_CATEGORY_TYPE -> {
                getItem(position)?.let {
                    (holder as FeaturedSubCategoryViewHolder).bindItem(
                        it
                    )
                }
            }

            THREE_SLICE_MULTIPLE_ROW_TYPE -> {
                getItem(position)?.let {
                    (holder as ThreeSliceMultipleRowViewHolder).bindItem(
                        it
                    )
                }
            }

            THREE_SLICE_ONE_ROW_TYPE -> {
                getItem(position)?.let {
                    (holder as ThreeSliceOneRowViewHolder).bindItem(
                        it
                    )
                }
            }

            TWO_SLICE_MULTIPLE_ROW_TYPE -> {
                getItem(position)?.let {
                    (holder as TwoSliceMultipleRowViewHolder).bindItem(
                        it
                    )
                }
            }

            TWO_SLICE_MULTIPLE_ROW_VERTICAL_TYPE -> {
                getItem(position)?.let {
                    (holder as TwoSliceMultipleRowVerticalViewHolder).bindItem(
                        it
                    )
                }
            }

            THREE_SLICE_MULTIPLE_ROW_VERTICAL_TYPE -> {
                getItem(position)?.let {
                    (holder as ThreeSliceMultipleRowVerticalViewHolder).bindItem(
                        it
                    )
                }
            }

            STAGGERED_VIEW_TYPE -> {
                getItem(position)?.let {
                    (holder as StaggeredViewHolder).bindItem(
                        it
                    )
                }
            }

            else -> getItem(position)?.let {
                (holder as OneSliceOneRowSmallViewHolder).bindItem(
                    it
                )
            }
        }
    }

    /**
     * Brings product rows in line with a map keyed by product id. A product found in the map takes
     * its quantity, favorite and addToList, with null values falling back to 0.0, false and false.
     * A product missing from the map gets quantity 0.0 but keeps its favorite and addToList flags.
     * For example, with a map holding only product 5 at quantity 2.0, product 5 shows 2.0 and
     * product 6 drops to 0.0.
     */
    fun refreshProductsFromLocal(cartItems: ConcurrentHashMap<Int, CartItemsRemoteResponse>) {
        val newList = currentList.map {

            when (it.areaResponseUIModel?.slug) {
                "product-group",
                "recommended-products",
                -> {
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map {
                            it.copy(productResponseUIModelList = it.productResponseUIModelList?.map {
                                // containsKey and each later get are separate reads of the
                                // concurrent map. An entry removed between them produces the 0.0
                                // and false defaults rather than the old values.
                                if (cartItems.containsKey(it.id)) {
                                    it.copy(
                                        quantity = cartItems[it.id]?.quantity ?: 0.0,
                                        favorite = cartItems[it.id]?.isFavorite ?: false,
                                        addToList = cartItems[it.id]?.addToList ?: false
                                    )
                                } else {
                                    it.copy(quantity = 0.0)
                                }
                            })
                        })
                }

                "featured-category" -> {

                    // Featured sections apply the same rule only to PRODUCTLISTS banners;
                    // sub-category banners keep their product lists untouched.
                    it.copy(
                        bannersListResponseUIModel = it.bannersListResponseUIModel?.map { item ->
                            item.copy(
                                productResponseUIModelList = if (item.featuredCategoryType == "PRODUCTLISTS")
                                    item.productResponseUIModelList?.map {
                                        if (cartItems.containsKey(it.id)) {
                                            it.copy(
                                                quantity = cartItems[it.id]?.quantity ?: 0.0,
                                                favorite = cartItems[it.id]?.isFavorite ?: false,
                                                addToList = cartItems[it.id]?.addToList ?: false
                                            )
                                        } else {
                                            it.copy(quantity = 0.0)
                                        }
                                    } else item.productResponseUIModelList
                            )
                        })
                }

                else -> {
                    it.copy()
                }
            }


        }

        submitList(newList)
    }

    /**
     * Types 6, 7 and 8 inflate the same ItemHomeSlicesBinding. They differ only in the holder
     * class, and through it in the inner SlicesAdapter settings.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ONE_SLICE_ONE_ROW_TYPE -> {
                val binding =
                    ItemHomeOfferBannersBinding.inflate(parent.layoutInflater, parent, false)
                OneSliceOneRowViewHolder(
                    binding
                )
            }

            ONE_SLICE_ONE_ROW_SMALL_TYPE -> {
                val binding =
                    ItemHomeOneSliceOneRowSmallBinding.inflate(parent.layoutInflater, parent, false)
                OneSliceOneRowSmallViewHolder(
                    binding
                )
            }


            PRODUCT_GROUP_TYPE -> {
                val binding =
                    ItemHomeProductGroupBinding.inflate(parent.layoutInflater, parent, false)

                ProductGroupViewHolder(
                    binding
                )
            }

            FEATURED_CATEGORY_PRODUCT_LISTS_TYPE -> {
                val binding = ItemHomeFeaturedProductListBinding.inflate(
                    parent.layoutInflater, parent, false
                )


                FeaturedProductListViewHolder(
                    binding
                )
            }

            FEATURED_CATEGORY_SUB_CATEGORY_TYPE -> {
                val binding = ItemHomeFeatureSubCategoryBinding.inflate(
                    parent.layoutInflater, parent, false
                )
                FeaturedSubCategoryViewHolder(
                    binding
                )
            }

            THREE_SLICE_MULTIPLE_ROW_TYPE -> {
                val binding =
                    ItemHomeSlicesBinding.inflate(parent.layoutInflater, parent, false)
                ThreeSliceMultipleRowViewHolder(
                    binding
                )
            }

            THREE_SLICE_ONE_ROW_TYPE -> {
                val binding =
                    ItemHomeSlicesBinding.inflate(parent.layoutInflater, parent, false)
                ThreeSliceOneRowViewHolder(
                    binding
                )
            }

            TWO_SLICE_MULTIPLE_ROW_TYPE -> {
                val binding =
                    ItemHomeSlicesBinding.inflate(parent.layoutInflater, parent, false)
                TwoSliceMultipleRowViewHolder(
                    binding
                )
            }

            TWO_SLICE_MULTIPLE_ROW_VERTICAL_TYPE -> {
                val binding =
                    ContainerTwoSlicesBinding.inflate(parent.layoutInflater, parent, false)
                TwoSliceMultipleRowVerticalViewHolder(binding)
            }

            THREE_SLICE_MULTIPLE_ROW_VERTICAL_TYPE -> {
                val binding =
                    ItemHomeFullThreeSlicesTwoRowBinding.inflate(
                        parent.layoutInflater,
                        parent,
                        false
                    )
                ThreeSliceMultipleRowVerticalViewHolder(binding)
            }

            STAGGERED_VIEW_TYPE -> {
                val binding = ItemStaggeredViewBinding.inflate(
                    parent.layoutInflater, parent, false
                )
                StaggeredViewHolder(
                    binding
                )
            }

            else -> {
                val binding =
                    ItemHomeOneSliceOneRowSmallBinding.inflate(parent.layoutInflater, parent, false)
                OneSliceOneRowSmallViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * Shows only the first banner of the section as a single image and ignores any others.
     */
    inner class OneSliceOneRowSmallViewHolder(
        private val binding: ItemHomeOneSliceOneRowSmallBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(deliveryMessageModel: PageBannerResponseUIModel) {
            // first() throws on a non-null empty list. A null list leaves item null, so no image
            // loads and a tap sends null values with the offer id text "null".
            val item = deliveryMessageModel.bannersListResponseUIModel?.first()
            // A null image URL for the chosen language skips loadImage; nothing falls back to the
            // other language's media.
            if (currentLanguage == "ar")
                item?.mediaAr?.let { binding.ivBanner.loadImage(itemView.context, it) }
            else {
                item?.media?.let { binding.ivBanner.loadImage(itemView.context, it) }
            }

            // Set on the whole item view, so it replaces the listener from any earlier bind of
            // this holder.
            itemView.setOnClickListener {
                Timber.d("OneSliceOneRowSmallViewHolder")
                slugSelectedType?.invoke(
                    item?.objectType?.type,
                    item?.objectType?.id,
                    item?.type,
                    item?.objectType?.url,
                    item?.id.toString()
                )
            }

        }
    }

    /**
     * Pages through all of the section's banners in a ViewPager2, with a dots indicator shown only
     * when there is more than one banner.
     */
    inner class OneSliceOneRowViewHolder(
        private val binding: ItemHomeOfferBannersBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(categoriesModel: PageBannerResponseUIModel) {
            val bannersList = categoriesModel.bannersListResponseUIModel

            // Because this lazy is local to bindItem, its first read in the adapter assignment
            // below builds a new OneSliceOneRowAdapter on every bind.
            val offerBannersAdapter by lazy {
                OneSliceOneRowAdapter(
                    { objectType, objectId, pageId, offerId, screenName ->
                        // The banner adapter reports the last two values in the opposite order.
                        slugSelectedType?.invoke(objectType, objectId, pageId, screenName, offerId)
                    }, currentLanguage, bannersList!!, isOfferBanner = true
                )
            }

            // This runs before the adapter is built, so a null banner list throws here through !!.
            // One banner or none hides the dots.
            binding.dotsIndicator.visibility =
                if (bannersList?.size!! <= 1) View.GONE else View.VISIBLE

            binding.viewPagerBanners.adapter = offerBannersAdapter
            // The default limit leaves off-screen page creation to ViewPager2's inner RecyclerView
            // caching instead of preloading neighbouring pages.
            binding.viewPagerBanners.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            binding.dotsIndicator.setViewPager2(binding.viewPagerBanners)

            binding.viewPagerBanners.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }
            })
        }
    }

    /**
     * Shows a section title, a product row holding the first banner's products, and an optional
     * flash countdown row that disappears when the countdown ends.
     */
    inner class ProductGroupViewHolder(
        private val binding: ItemHomeProductGroupBinding
    ) : RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        /**
         * Joins the view type and adapter position as text; for example, type 3 at position 12
         * gives "312". While the holder has no position, adapterPosition is -1 and the id becomes
         * "3-1".
         */
        override val id: String
            get() = "$itemViewType$adapterPosition"

        /**
         * The countdown this holder started on its last bind, kept so that the next bind can
         * cancel it before starting another.
         */
        private var boundFlashTimer: CountDownTimer? = null

        @SuppressLint("SimpleDateFormat")
        fun bindItem(productGroupModel: PageBannerResponseUIModel) {
            Timber.d("recommended_products==Yes")
            // Cancelling first stops the old countdown's onFinish from hiding the timer row and
            // invoking refreshScreen for a section this holder no longer shows.
            boundFlashTimer?.cancel()
            boundFlashTimer = null

            val bannersList = productGroupModel.bannersListResponseUIModel
            val item = bannersList?.first()
            val areaResponseUIModel = productGroupModel.areaResponseUIModel
            // getTitle gives "" for a null area, so the title view is never set to null here.
            binding.tvTitle.text = getTitle(areaResponseUIModel, binding.root.context)

            // Only the first banner's products reach the inner adapter; products of any other
            // banner in the section are not shown.
            homeProductsGroupAdapter.submitList(item?.productResponseUIModelList)


            // Both null and false for flashCounter take the else branch and hide the timer row.
            when (productGroupModel.areaResponseUIModel?.flashCounter) {
                true -> {
                    binding.layoutFlashTime.visibility = View.VISIBLE
                    // getDifferenceTime supplies the countdown length, which CountDownTimer reads
                    // as milliseconds. With a length of zero or less, CountDownTimer calls
                    // onFinish inside start(), so the row hides and refreshScreen fires during
                    // this bind.
                    val timeInMilliseconds =
                        areaResponseUIModel?.endDate.getDifferenceTime()
                    // onTick is empty, so the one-second interval has no visible effect; only
                    // onFinish changes the screen.
                    flashTimer = object : CountDownTimer(timeInMilliseconds, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            binding.layoutFlashTime.visibility = View.GONE
                            refreshScreen?.invoke(true)
                        }
                    }
                    flashTimer?.start()
                    boundFlashTimer = flashTimer
                }

                else -> {
                    binding.layoutFlashTime.visibility = View.GONE
                }
            }

            // Passes the whole section model, so the receiver gets the area and every banner, not
            // only the products shown.
            binding.tvMore.setOnClickListener {
                Timber.d("")
                selectMoreInProductGroup?.invoke(productGroupModel)
            }

        }

        /**
         * Prefers the title for the current language. When that title is null, titleRes is turned
         * into a string resource id and looked up, and with neither the result is "". An empty
         * title string is returned as is, because only null falls through to titleRes.
         */
        private fun getTitle(
            area: AreaResponseUIModel?,
            context: Context,
        ): String {
            return if (area == null) "" else {
                val name =
                    if (currentLanguage == "ar") area.titleAr else area.titleEn
                val title = area.titleRes?.toInt()?.let { context.getString(it) }
                name ?: title ?: ""
            }
        }

        /**
         * Reads whatever layout manager the inner list already has, because the init block below
         * does not assign one.
         */
        override val layoutManager: RecyclerView.LayoutManager?
            get() = binding.rvProductsGroup.layoutManager

        /**
         * Property initializers and init blocks run in the order written, so this adapter exists
         * before the init below attaches it. Each lambda reads the outer callback when the tap
         * happens, so callbacks set after the holder is created still work.
         */
        private val homeProductsGroupAdapter =
            HomeProductsGroupAdapter(
                scaleGroupsList,
                { favoriteProduct?.invoke(it) },
                {
                    addProductToList?.invoke(it)
                },
                { product, quantity, view, isIncrement ->
                    cartProduct?.invoke(
                        product, quantity, view, isIncrement
                    )
                },
                {
                    selectProduct?.invoke(it)
                },
            )

        /**
         * Attaches the inner adapter once per holder. Later binds only submit new product lists to
         * it.
         */
        init {
            binding.rvProductsGroup.apply {
                itemAnimator = null
                itemAnimator?.changeDuration = 0
                adapter = homeProductsGroupAdapter
            }
        }
    }


    /**
     * Shows a banner pager built from the first banner's featured category and a horizontal row of
     * that banner's products.
     */
    inner class FeaturedProductListViewHolder(
        private val binding: ItemHomeFeaturedProductListBinding,
    ) : RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        /**
         * Same type-plus-position key as ProductGroupViewHolder.
         */
        override val id: String
            get() = "$itemViewType$adapterPosition"

        fun bindItem(featureProductModel: PageBannerResponseUIModel) {
            val bannersList = featureProductModel.bannersListResponseUIModel
            val item = bannersList?.first()
            val featuredCategory = item?.featuredCategoryBannerResponseUIModel
            val areaResponseUIModel = featureProductModel.areaResponseUIModel

            // Built again on every bind when the pager adapter is assigned. Its callback takes
            // four values and fills the URL slot from the section's first banner, not from the
            // banner that was tapped.
            val categoryAdapter by lazy {
                FeaturedCategoryProductsAdapter(
                    { objectType, objectId, pageId, offerId ->
                        slugSelectedType?.invoke(
                            objectType, objectId, pageId, item?.objectType?.url, offerId
                        )
                    },
                    currentLanguage, featuredCategory?.bannersListResponseUIModel
                )
            }

            // The title comes straight from the area for the current language. A null area or a
            // null title sets null text, and there is no resource fallback as in getTitle.
            if (currentLanguage == "ar") {
                binding.tvTitle.text = areaResponseUIModel?.titleAr
            } else {
                binding.tvTitle.text = areaResponseUIModel?.titleEn
            }

            // This runs before the pager adapter is built, so a missing featured category or
            // featured banner list throws here through !!.
            binding.dotsIndicator.visibility =
                if (featuredCategory?.bannersListResponseUIModel?.size!! <= 1) View.GONE else View.VISIBLE

            binding.viewPagerBanners.adapter = categoryAdapter
            binding.viewPagerBanners.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            binding.dotsIndicator.setViewPager2(binding.viewPagerBanners)

            // The product row takes the first banner's products, like the product-group layout.
            homeProductsAdapter.submitList(item?.productResponseUIModelList)

            binding.tvMore.setOnClickListener {

                // item!! is read at tap time, so the section must still have had a first banner
                // when it was bound.
                selectMoreInFeaturedCategory?.invoke(
                    item!!.id
                )

            }
        }

        override val layoutManager: RecyclerView.LayoutManager?
            get() = binding.rvProducts.layoutManager

        /**
         * Declared above init so it already exists when init attaches it.
         */
        private val homeProductsAdapter =
            HomeProductsGroupAdapter(
                scaleGroupsList,
                { favoriteProduct?.invoke(it) },
                {
                    addProductToList?.invoke(it)
                },
                { product, quantity, view, isIncrement ->
                    cartProduct?.invoke(
                        product, quantity, view, isIncrement
                    )
                },
                {
                    selectProduct?.invoke(it)
                },
            )

        /**
         * Unlike ProductGroupViewHolder, this holder sets its own horizontal layout manager, which
         * is also what the layoutManager property reports.
         */
        init {
            binding.rvProducts.apply {
                layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                itemAnimator = null
                itemAnimator?.changeDuration = 0
                adapter = homeProductsAdapter
            }

        }
    }

    /**
     * Fills four images by staggerTypeView: ivOne gets the first small banner, ivTwo the last
     * small banner, ivThree the first long banner and ivFour the first wide banner. With only one
     * small banner, ivOne and ivTwo show the same image. Every image needs its banner and the
     * media for the current language.
     */
    inner class StaggeredViewHolder(
        private val binding: ItemStaggeredViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(categoriesModel: PageBannerResponseUIModel) {

            val bannersList = categoriesModel.bannersListResponseUIModel
            val areaResponseUIModel = categoriesModel.areaResponseUIModel

            if (currentLanguage == "ar") {
                binding.tvTitle.text = areaResponseUIModel?.titleAr
            } else {
                binding.tvTitle.text = areaResponseUIModel?.titleEn
            }
            binding.ivOne.loadImage(
                itemView.context, if (currentLanguage == "ar") {
                    // first with a predicate throws when no small banner exists, and !! throws
                    // when that banner has no media for the language.
                    bannersList!!.first { it.staggerTypeView == STAGGERED_SMALL }.mediaAr!!
                } else {
                    bannersList!!.first { it.staggerTypeView == STAGGERED_SMALL }.media!!
                }
            )

            binding.ivTwo.loadImage(
                itemView.context, if (currentLanguage == "ar") {
                    // lastOrNull followed by !! still throws when no small banner exists or its
                    // media is null.
                    bannersList.lastOrNull { it.staggerTypeView == STAGGERED_SMALL }?.mediaAr!!
                } else {
                    bannersList.lastOrNull { it.staggerTypeView == STAGGERED_SMALL }?.media!!
                }
            )

            binding.ivThree.loadImage(
                itemView.context, if (currentLanguage == "ar") {
                    bannersList.firstOrNull { it.staggerTypeView == STAGGERED_LONG }?.mediaAr!!
                } else {
                    bannersList.firstOrNull { it.staggerTypeView == STAGGERED_LONG }?.media!!
                }
            )

            binding.ivFour.loadImage(
                itemView.context, if (currentLanguage == "ar") {
                    bannersList.firstOrNull { it.staggerTypeView == STAGGERED_WIDE }?.mediaAr!!
                } else {
                    bannersList.firstOrNull { it.staggerTypeView == STAGGERED_WIDE }?.media!!
                }
            )

            // Taps take the type, id and page type by list position (first, index 1, index 2,
            // last) but the URL by staggerTypeView. The two refer to the same banner only when the
            // list is ordered small, small, long, wide. Each image sends the first banner's id as
            // the offer id.
            binding.ivOne.setOnClickListener {
                slugSelectedType?.invoke(
                    bannersList.first().objectType?.type,
                    bannersList.first().objectType?.id,
                    bannersList.first().type,
                    bannersList.first { banner -> banner.staggerTypeView == STAGGERED_SMALL }.objectType?.url,
                    bannersList.first().id.toString()
                )
            }
            // bannersList[1] needs at least two banners at tap time, and bannersList[2] below
            // needs three.
            binding.ivTwo.setOnClickListener {
                slugSelectedType?.invoke(
                    bannersList[1].objectType?.type,
                    bannersList[1].objectType?.id,
                    bannersList[1].type,
                    bannersList.lastOrNull { banner -> banner.staggerTypeView == STAGGERED_SMALL }?.objectType?.url,
                    bannersList.first().id.toString()
                )
            }
            binding.ivThree.setOnClickListener {
                slugSelectedType?.invoke(
                    bannersList[2].objectType?.type,
                    bannersList[2].objectType?.id,
                    bannersList[2].type,
                    bannersList.firstOrNull { banner -> banner.staggerTypeView == STAGGERED_LONG }?.objectType?.url,
                    bannersList.first().id.toString()
                )
            }
            binding.ivFour.setOnClickListener {
                slugSelectedType?.invoke(
                    bannersList.last().objectType?.type,
                    bannersList.last().objectType?.id,
                    bannersList.last().type,
                    bannersList.firstOrNull { banner -> banner.staggerTypeView == STAGGERED_WIDE }?.objectType?.url,
                    bannersList.first().id.toString()
                )
            }

        }
    }

    /**
     * Shows a featured category's banner pager, a horizontal row of its sub-category banners and a
     * More link.
     */
    inner class FeaturedSubCategoryViewHolder(
        private val binding: ItemHomeFeatureSubCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        /**
         * Same type-plus-position key as ProductGroupViewHolder.
         */
        override val id: String
            get() = "$itemViewType$adapterPosition"

        fun bindItem(featureSubCategoryModel: PageBannerResponseUIModel) {
            val bannersList = featureSubCategoryModel.bannersListResponseUIModel
            val item = bannersList?.first()
            val featuredCategory =
                item?.featuredCategoryBannerResponseUIModel
            val areaResponseUIModel = featureSubCategoryModel.areaResponseUIModel

            // Like the product-list layout, the callback fills the URL slot from the section's
            // first banner rather than the tapped banner.
            val categoryAdapter by lazy {
                FeaturedCategoryProductsAdapter(
                    { objectType, objectId, pageId, offerId ->
                        slugSelectedType?.invoke(
                            objectType, objectId, pageId, item?.objectType?.url, offerId
                        )
                    },
                    currentLanguage, featuredCategory?.bannersListResponseUIModel
                )
            }

            if (currentLanguage == "ar") {
                binding.tvTitle.text = areaResponseUIModel?.titleAr
            } else {
                binding.tvTitle.text = areaResponseUIModel?.titleEn
            }

            // When the featured banner list is null, this block is skipped and the lazy adapter is
            // never built. The pager keeps whatever adapter an earlier bind of this holder gave
            // it, and the dots keep their earlier visibility.
            featuredCategory?.bannersListResponseUIModel?.let { list ->
                binding.dotsIndicator.visibility =
                    if (list.size > 1) View.VISIBLE else View.GONE

                binding.viewPagerBanners.adapter = categoryAdapter
                binding.viewPagerBanners.offscreenPageLimit =
                    ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                binding.dotsIndicator.setViewPager2(binding.viewPagerBanners)
            }

            // Sub-category banners come from the first banner's own nested model, separate from
            // the banners in the pager.
            featureSubCategoriesAdapter.submitList(
                item?.featuredCategorySubCategoriesBannerResponseUIModel?.bannersListResponseUIModel
            )



            binding.tvMore.setOnClickListener {

                // 0 stands in for the id when the section has no first banner, so the receiver
                // gets a value without a null check.
                selectMoreInFeaturedCategory?.invoke(
                    item?.id ?: 0
                )

            }
        }

        override val layoutManager: RecyclerView.LayoutManager?
            get() = binding.rvFeatureSubCategories.layoutManager

        /**
         * The lazy is first read by the init block below during construction, so it is built once
         * per holder, not once per bind.
         */
        private val featureSubCategoriesAdapter by lazy {
            FeaturedCategorySubCategoriesAdapter(
                currentLanguage,
                { objectType, objectId, pageId, screenName, offerId ->
                    slugSelectedType?.invoke(objectType, objectId, pageId, screenName, offerId)
                }
            )
        }

        init {
            binding.rvFeatureSubCategories.apply {
                layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                adapter = featureSubCategoriesAdapter
            }

        }
    }


    /**
     * Serves both the multiple-row and multiple-box three-slice slugs with a titled, two-row
     * horizontal grid of slices.
     */
    inner class ThreeSliceMultipleRowViewHolder(
        private val binding: ItemHomeSlicesBinding
    ) : RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        /**
         * Same type-plus-position key as ProductGroupViewHolder.
         */
        override val id: String
            get() = "$itemViewType$adapterPosition"

        fun bindItem(categoriesModel: PageBannerResponseUIModel) {
            val bannersList = categoriesModel.bannersListResponseUIModel
            val areaResponseUIModel = categoriesModel.areaResponseUIModel

            if (currentLanguage == "ar") {
                binding.tvTitle.text = areaResponseUIModel?.titleAr
            } else {
                binding.tvTitle.text = areaResponseUIModel?.titleEn
            }

            // The whole banner list goes to the grid; unlike the product layouts, it is not
            // reduced to the first banner.
            getSlicesCategoriesAdapter().submitList(bannersList)

            // More shows only when the area has an object URL. On "OFFER_page", a URL equal to the
            // offers deep link hides it. For example, that offers URL is hidden on the offer page
            // but shown on every other page, and a null URL is hidden everywhere.
            binding.tvMore.visibility =
                if (areaResponseUIModel?.objectType?.url != null) {
                    if (currentPage == "OFFER_page") {
                        if (areaResponseUIModel.objectType?.url == "daltalor://offers") {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }


            // Sends the area's own target with an empty offer id, while slice taps send the tapped
            // banner's id.
            binding.tvMore.setOnClickListener {
                slugSelectedType?.invoke(
                    areaResponseUIModel?.objectType?.type,
                    areaResponseUIModel?.objectType?.id,
                    areaResponseUIModel?.type,
                    areaResponseUIModel?.objectType?.url,
                    ""
                )
            }
        }

        override val layoutManager: RecyclerView.LayoutManager?
            get() = binding.rvSlicesCategories.layoutManager


        /**
         * The second argument is .25 here, .3 in ThreeSliceOneRowViewHolder, and SlicesAdapter's
         * default in TwoSliceMultipleRowViewHolder; the three holders differ in nothing else.
         */
        private val slicesCategoriesAdapter by lazy {
            SlicesAdapter(
                currentLanguage,
                .25,
                {
                    // The tapped slice may be null. Then every field goes out as null and the
                    // offer id as the text "null".
                    slugSelectedType?.invoke(
                        it?.objectType?.type,
                        it?.objectType?.id,
                        it?.type,
                        it?.objectType?.url,
                        it?.id.toString()
                    )
                }
            )
        }

        /**
         * A horizontal grid with a span of 2 fills columns of two items top to bottom and then
         * scrolls sideways. For example, 5 slices take 3 columns, the last holding one.
         */
        init {
            binding.rvSlicesCategories.apply {
                layoutManager =
                    GridLayoutManager(
                        binding.root.context,
                        2,
                        GridLayoutManager.HORIZONTAL,
                        false
                    )
                adapter = slicesCategoriesAdapter
            }
        }

        private fun getSlicesCategoriesAdapter(): SlicesAdapter {
            return slicesCategoriesAdapter
        }
    }

    /**
     * Same title, More rules and two-row horizontal grid as ThreeSliceMultipleRowViewHolder; only
     * the SlicesAdapter value (.3) is different.
     */
    inner class ThreeSliceOneRowViewHolder(
        private val binding: ItemHomeSlicesBinding
    ) : RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        /**
         * Same type-plus-position key as ProductGroupViewHolder.
         */
        override val id: String
            get() = "$itemViewType$adapterPosition"

        fun bindItem(categoriesModel: PageBannerResponseUIModel) {
            val bannersList = categoriesModel.bannersListResponseUIModel
            val areaResponseUIModel = categoriesModel.areaResponseUIModel

            if (currentLanguage == "ar") {
                binding.tvTitle.text = areaResponseUIModel?.titleAr
            } else {
                binding.tvTitle.text = areaResponseUIModel?.titleEn
            }


            getSlicesCategoriesAdapter().submitList(bannersList)

            // Same visibility rule as ThreeSliceMultipleRowViewHolder: the link needs a URL, and
            // on "OFFER_page" the offers deep link hides it.
            binding.tvMore.visibility =
                if (areaResponseUIModel?.objectType?.url != null) {
                    if (currentPage == "OFFER_page") {
                        if (areaResponseUIModel.objectType?.url == "daltalor://offers") {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }

            binding.tvMore.setOnClickListener {
                slugSelectedType?.invoke(
                    areaResponseUIModel?.objectType?.type,
                    areaResponseUIModel?.objectType?.id,
                    areaResponseUIModel?.type,
                    areaResponseUIModel?.objectType?.url,
                    ""
                )
            }
        }

        override val layoutManager: RecyclerView.LayoutManager?
            get() = binding.rvSlicesCategories.layoutManager


        /**
         * Built on first read by the init block below, with .3 as the second argument.
         */
        private val slicesCategoriesAdapter by lazy {
            SlicesAdapter(
                currentLanguage,
                .3,
                {
                    slugSelectedType?.invoke(
                        it?.objectType?.type,
                        it?.objectType?.id,
                        it?.type,
                        it?.objectType?.url,
                        it?.id.toString()
                    )
                }
            )
        }

        init {
            binding.rvSlicesCategories.apply {
                layoutManager =
                    GridLayoutManager(
                        binding.root.context,
                        2,
                        GridLayoutManager.HORIZONTAL,
                        false
                    )
                adapter = slicesCategoriesAdapter
            }
        }

        private fun getSlicesCategoriesAdapter(): SlicesAdapter {
            return slicesCategoriesAdapter
        }
    }

    /**
     * Shows a three-column vertical grid of slices. It does not implement
     * NestedRecyclerViewViewHolder, so it gives the base adapter no id or inner layout manager.
     */
    inner class ThreeSliceMultipleRowVerticalViewHolder(
        private val binding: ItemHomeFullThreeSlicesTwoRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(categoriesModel: PageBannerResponseUIModel) {

            val bannersList = categoriesModel.bannersListResponseUIModel
            val areaResponseUIModel = categoriesModel.areaResponseUIModel

            if (currentLanguage == "ar") {
                binding.tvTitle.text = areaResponseUIModel?.titleAr
            } else {
                binding.tvTitle.text = areaResponseUIModel?.titleEn
            }

            getSlicesCategoriesAdapter().submitList(bannersList)

            // Same More visibility rule as the horizontal slice holders.
            binding.tvMore.visibility =
                if (areaResponseUIModel?.objectType?.url != null) {
                    if (currentPage == "OFFER_page") {
                        if (areaResponseUIModel.objectType?.url == "daltalor://offers") {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }

            binding.tvMore.setOnClickListener {
                slugSelectedType?.invoke(
                    areaResponseUIModel?.objectType?.type,
                    areaResponseUIModel?.objectType?.id,
                    areaResponseUIModel?.type,
                    areaResponseUIModel?.objectType?.url,
                    ""
                )
            }
        }

        /**
         * Only called from bindItem, after construction, so the property declared below it is
         * ready by then.
         */
        private fun getSlicesCategoriesAdapter(): ThreeSlicesAdapter {
            return slicesCategoriesAdapter
        }

        /**
         * The lazy delegate is created in declaration order, before the init block below reads it.
         * Moving this property under init would leave the delegate null at that read.
         */
        private val slicesCategoriesAdapter by lazy {
            ThreeSlicesAdapter(
                currentLanguage,
                {
                    slugSelectedType?.invoke(
                        it?.objectType?.type,
                        it?.objectType?.id,
                        it?.type,
                        it?.objectType?.url,
                        it?.id.toString()
                    )
                }
            )
        }

        /**
         * Three columns scrolling vertically, so the grid grows with the banner count; for
         * example, 7 banners fill 3 rows with one item in the last row.
         */
        init {
            binding.rvSlicesCategories.apply {
                layoutManager =
                    GridLayoutManager(binding.root.context, 3, RecyclerView.VERTICAL, false)
                adapter = slicesCategoriesAdapter
            }
        }
    }

    /**
     * Two-row horizontal grid of slices using SlicesAdapter with its default second argument.
     */
    inner class TwoSliceMultipleRowViewHolder(
        private val binding: ItemHomeSlicesBinding
    ) : RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        /**
         * Same type-plus-position key as ProductGroupViewHolder.
         */
        override val id: String
            get() = "$itemViewType$adapterPosition"

        fun bindItem(categoriesModel: PageBannerResponseUIModel) {
            val bannersList = categoriesModel.bannersListResponseUIModel
            val areaResponseUIModel = categoriesModel.areaResponseUIModel

            if (currentLanguage == "ar") {
                binding.tvTitle.text = areaResponseUIModel?.titleAr
            } else {
                binding.tvTitle.text = areaResponseUIModel?.titleEn
            }


            getSlicesCategoriesAdapter().submitList(bannersList)

            binding.tvMore.visibility =
                if (areaResponseUIModel?.objectType?.url != null) {
                    if (currentPage == "OFFER_page") {
                        if (areaResponseUIModel.objectType?.url == "daltalor://offers") {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }

            // Unlike the other slice holders, a missing area URL is sent as an empty string rather
            // than null.
            binding.tvMore.setOnClickListener {
                slugSelectedType?.invoke(
                    areaResponseUIModel?.objectType?.type,
                    areaResponseUIModel?.objectType?.id,
                    areaResponseUIModel?.type,
                    areaResponseUIModel?.objectType?.url ?: "",
                    ""
                )
            }
        }

        override val layoutManager: RecyclerView.LayoutManager?
            get() = binding.rvSlicesCategories.layoutManager


        /**
         * SlicesAdapter's last parameter is given as a trailing lambda, so the second parameter
         * keeps its default.
         */
        private val slicesCategoriesAdapter by lazy {
            SlicesAdapter(
                currentLanguage
            ) {
                slugSelectedType?.invoke(
                    it?.objectType?.type,
                    it?.objectType?.id,
                    it?.type,
                    it?.objectType?.url,
                    it?.id.toString()
                )
            }
        }

        init {
            binding.rvSlicesCategories.apply {
                layoutManager =
                    GridLayoutManager(
                        binding.root.context,
                        2,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                adapter = slicesCategoriesAdapter
            }
        }

        private fun getSlicesCategoriesAdapter(): SlicesAdapter {
            return slicesCategoriesAdapter
        }
    }

    /**
     * Two-column vertical grid of slices using TwoSlicesAdapter, with the same title and More
     * rules as the other slice holders.
     */
    inner class TwoSliceMultipleRowVerticalViewHolder(
        private val binding: ContainerTwoSlicesBinding
    ) : RecyclerView.ViewHolder(binding.root), NestedRecyclerViewViewHolder {

        /**
         * Same type-plus-position key as ProductGroupViewHolder.
         */
        override val id: String
            get() = "$itemViewType$adapterPosition"

        fun bindItem(categoriesModel: PageBannerResponseUIModel) {
            val bannersList = categoriesModel.bannersListResponseUIModel
            val areaResponseUIModel = categoriesModel.areaResponseUIModel

            if (currentLanguage == "ar") {
                binding.tvTitle.text = areaResponseUIModel?.titleAr
            } else {
                binding.tvTitle.text = areaResponseUIModel?.titleEn
            }


            getSlicesCategoriesAdapter().submitList(bannersList)
            // Same More visibility rule: hidden without a URL, and hidden for the offers deep link
            // on "OFFER_page".
            binding.tvMore.visibility =
                if (areaResponseUIModel?.objectType?.url != null) {
                    if (currentPage == "OFFER_page") {
                        if (areaResponseUIModel.objectType?.url == "daltalor://offers") {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }

            binding.tvMore.setOnClickListener {
                slugSelectedType?.invoke(
                    areaResponseUIModel?.objectType?.type,
                    areaResponseUIModel?.objectType?.id,
                    areaResponseUIModel?.type,
                    areaResponseUIModel?.objectType?.url,
                    ""
                )
            }
        }

        override val layoutManager: RecyclerView.LayoutManager?
            get() = binding.rvSlicesCategories.layoutManager


        private fun getSlicesCategoriesAdapter(): TwoSlicesAdapter {
            return slicesCategoriesAdapter
        }

        /**
         * Declared before init, so the delegate exists when init reads it to attach the adapter.
         */
        private val slicesCategoriesAdapter by lazy {
            TwoSlicesAdapter(
                currentLanguage,
                {
                    slugSelectedType?.invoke(
                        it?.objectType?.type,
                        it?.objectType?.id,
                        it?.type,
                        it?.objectType?.url,
                        it?.id.toString()
                    )
                }
            )
        }

        /**
         * Two columns scrolling vertically; for example, 5 banners fill 3 rows with one item in
         * the last row.
         */
        init {
            binding.rvSlicesCategories.apply {
                layoutManager =
                    GridLayoutManager(binding.root.context, 2, RecyclerView.VERTICAL, false)
                adapter = slicesCategoriesAdapter
            }
        }
    }
}

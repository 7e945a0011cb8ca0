/*
 * One callable class serves three roles, chosen by the variant its constructor sets. The list
 * constructor stores items and a click callback for variants 0 and 1. The three-argument
 * constructor fixes variant 2 and stores two boolean states in the same two untyped fields. On
 * invoke, variants 0 and 1 treat the input as a LazyListScope and add one lazy item per list
 * element, drawn by BrandLazyItem or AssetPriceLazyItem with the shared click callback and
 * navController. Variant 2 treats the input as a transaction type string, hides the overlay and
 * then acts on the parsed filter.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.data.model.TransactionsFilter
import net.evtaria.bamanbefrosh.data.model.DataAssetPrice

class HomeRowLambda : (Any?) -> Unit {
    private val itemsOrState: Any? // List for variants 0/1, overlay visibility MutableState<Boolean> for variant 2
    private val clickOrState: Any? // onItemClick (Any?) -> Unit for variants 0/1, auction MutableState<Boolean> for variant 2
    private val navController: NavHostController
    /**
     * Any value other than 0 or 1 falls into the transaction-type branch of invoke, so the list
     * constructor must get 0 or 1 to produce list behaviour.
     */
    private val variant: Int

    // Transaction type selection handler (variant 2)
    constructor(
        navController: NavHostController,
        overlayVisible: MutableState<Boolean>,
        auctionSelected: MutableState<Boolean>
    ) : super() {
        this.variant = 2
        this.navController = navController
        this.itemsOrState = overlayVisible
        this.clickOrState = auctionSelected
    }

    // Horizontal list content: variant 0 for brands, 1 for asset prices
    constructor(items: List<*>, onItemClick: Function1<*, *>, navController: NavHostController, variant: Int) : super() {
        this.variant = variant
        this.itemsOrState = items
        this.clickOrState = onItemClick
        this.navController = navController
    }

    /**
     * If the input or the stored fields do not match the variant, the casts to LazyListScope,
     * List, MutableState, String or the function type throw ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                // Lambda for Brands list (BrandsHorizontalList)
                val brands = itemsOrState as List<Any>
                val onItemClick = clickOrState as (Any) -> Unit
                val lazyScope = input as LazyListScope

                // A null key leaves items identified by position; the content type comes from
                // BrandItemAt, built over the same list.
                lazyScope.items(
                    count = brands.size,
                    key = null,
                    contentType = BrandItemAt(
                        BrandKeyDefault,
                        brands
                    ),
                    itemContent = { BrandLazyItem(brands as List<String>, onItemClick, navController)(this, it) }
                )

            }

            // Unlike variant 0, the items must be an ArrayList here and not just any List, or the
            // cast fails.
            1 -> {
                // Lambda for asset prices list (AssetPricesHorizontalList)
                val assets = itemsOrState as ArrayList<Any>
                val onItemClick = clickOrState as (Any) -> Unit
                val lazyScope = input as LazyListScope

                lazyScope.items(
                    count = assets.size,
                    key = null,
                    contentType = AssetPriceMapper(
                        AssetPriceKeyDefault,
                        assets as List<DataAssetPrice>
                    ),
                    itemContent = { AssetPriceLazyItem(assets as List<DataAssetPrice>, onItemClick, navController)(this, it) }
                )

            }

            else -> {
                // Handles the selected transaction type
                val type = input as String
                val overlayVisible = itemsOrState as MutableState<Boolean>
                val auctionSelected = clickOrState as MutableState<Boolean>

                overlayVisible.value = false  // Hide the overlay after transaction type selected

                // Each branch parses the same string again; a type that matches none of WALLET,
                // AUCTION or AD only hides the overlay.
                when {
                    TransactionsFilter.fromServerValue(type) == TransactionsFilter.WALLET -> {
                        // Wallet opens the profile screen
                        G.transaction = null
                        navController.navigate("profile")
                    }
                    TransactionsFilter.fromServerValue(type) == TransactionsFilter.AUCTION -> {
                        auctionSelected.value = true
                    }
                    TransactionsFilter.fromServerValue(type) == TransactionsFilter.AD -> {
                        // AD clears the global transaction like WALLET does, but it does not
                        // navigate.
                        G.transaction = null
                    }
                }
            }
        }
    }
}

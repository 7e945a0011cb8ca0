/*
 * Navigates to the ads route with the given category slug and the title read from titleRef at call
 * time; the slug is URI-encoded, while the title is inserted as its string form.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.net.Uri
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

// Navigation Helpers
class NavigateToAdsCategory(
    private val navController: NavHostController,
    private val titleRef: Ref.ObjectRef<Any?>
) : (String) -> Unit {
    override fun invoke(categorySlug: String) {
        // Build the route manually with NavHostController
        val route = "ads?categorySlug=${Uri.encode(categorySlug)}&title=${titleRef.element}"
        navController.navigate(route)
    }

}

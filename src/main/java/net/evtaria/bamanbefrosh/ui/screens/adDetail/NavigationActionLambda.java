/*
 * Maps a numeric lambdaId to one navigation action on a stored controller, run as a no-argument
 * Kotlin function that always returns Unit. The id is fixed at construction, and invoke() switches
 * on it to pop the back stack, navigate to a named route or finish the hosting Activity. Routes
 * are plain strings such as "ads" and "login", so they must match routes registered in the
 * controller's graph. Some navigations also pass an options object built from NavigationAction or
 * PostAdNavOptionsHandler.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import android.app.Activity;
import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.evtaria.bamanbefrosh.ui.screens.home.NavigationAction;
import net.evtaria.bamanbefrosh.ui.screens.postad.PostAdNavOptionsHandler;

public final class NavigationActionLambda implements Function0 {
    /**
     * Chosen at construction and never changed. It alone decides what invoke() does, and every id
     * uses the same controller.
     */
    public final int lambdaId;
    public final NavHostController navController;

    public NavigationActionLambda(NavHostController navHostController, int lambdaId) {
        this.lambdaId = lambdaId;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.lambdaId;
        // Starts as null, so the Activity cases finish something only after the instanceof check
        // assigns it.
        Activity activity = null;
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.navController;
        // Ids 0-4, 11, 12, 17, 18, 20, 21 and any unlisted id all run the same single popBackStack() call.
        // They stay separate cases, so editing one leaves the others unchanged.
        switch (id) {
            case 0:
                // popBackStack() returns whether anything was popped. The result is ignored, so on
                // an empty back stack these cases simply do nothing more.
                navHostController.popBackStack();
                return unit;
            case 1:
                navHostController.popBackStack();
                return unit;
            case 2:
                navHostController.popBackStack();
                return unit;
            case 3:
                navHostController.popBackStack();
                return unit;
            case 4:
                navHostController.popBackStack();
                return unit;
            case 5:
                // Navigates by route string with no options, pushing the destination onto the back
                // stack.
                navHostController.navigate("province_selection");
                return unit;
            case 6:
                navHostController.navigate("ads");
                return unit;
            case 7:
                Context context = navHostController.getContext();
                // Finishes the screen only when the controller's context is an Activity. Any
                // other context makes this case a no-op.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activity.finish();
                    return unit;
                }
                return unit;
            // Same Activity-finishing logic as case 7, reading the controller's context again.
            case 8:
                Context hostContext = navHostController.getContext();
                if (hostContext instanceof Activity) {
                    activity = (Activity) hostContext;
                }
                if (activity != null) {
                    activity.finish();
                    return unit;
                }
                return unit;
            case 9:
                // popBackStack() runs before the login navigation here. Id 10 navigates to login directly,
                // with a different NavigationAction argument.
                navHostController.popBackStack();
                // NavigationAction is handed to navigate() as the Function1 that configures the
                // navigation options for this call.
                navHostController.navigate("login", (kotlin.jvm.functions.Function1) new NavigationAction(5));
                return unit;
            case 10:
                navHostController.navigate("login", (kotlin.jvm.functions.Function1) new NavigationAction(7));
                return unit;
            case 11:
                navHostController.popBackStack();
                return unit;
            case 12:
                navHostController.popBackStack();
                return unit;
            // Ids 13 to 16 each push one route with no options.
            case 13:
                navHostController.navigate("bookmarked_ads_screen");
                return unit;
            case 14:
                navHostController.navigate("bookmarked_auctions_screen");
                return unit;
            case 15:
                navHostController.navigate("my_ads_screen");
                return unit;
            case 16:
                navHostController.navigate("transactions_screen");
                return unit;
            case 17:
                navHostController.popBackStack();
                return unit;
            case 18:
                navHostController.popBackStack();
                return unit;
            case 19:
                // Unlike ids 9 and 10, the options object here is built with this same controller
                // and the value 1.
                navHostController.navigate("profile", new PostAdNavOptionsHandler(navHostController, 1));
                return unit;
            case 20:
                navHostController.popBackStack();
                return unit;
            case 21:
                navHostController.popBackStack();
                return unit;
            case 22:
                navHostController.popBackStack();
                // Calls popBackStack() twice in a row, unlike the single call in the other cases.
                navHostController.popBackStack();
                return unit;
            // Unlisted ids do not fail; they fall back to one popBackStack() call.
            default:
                navHostController.popBackStack();
                return unit;
        }
    }
}

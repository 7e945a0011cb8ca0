/*
 * Fetches one page of ads as a cold flow of Resource states for a screen to collect.
 * makeApiCallAds passes the caller's filters to ApiService.getAds along with fixed values, checks
 * the HTTP status, and turns failures into text taken from the NavHostController's context.
 * SessionManager and the NavHostController go to parseErrorMessage only when the server sends an
 * error body. Nothing runs until the flow is collected, and each collection sends a new request.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import app.format.GeneralUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

class AdsRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
    // Emits loading first, then the response body or a readable error message.
    fun makeApiCallAds(
        navController: NavHostController,
        page: Int?,
        auctionId: String,
        categoryId: String?,
        listType: String?,
        transaction: String?,
        masafatMin: String?,
        masafatMax: String?,
        brandId: String?,
        modelId: String?,
        bedroom: String?,
        search: String?,
        cityIds: String?
    ) = flow {
        // Loading is emitted before the request starts, so a collector can show progress even when
        // the call then fails.
        emit(Resource.loading())
        try {
            // Arguments are positional and must follow the order of ApiService.getAds;
            // filters this screen never sets are passed as null.
            val response = apiService.getAds(
                true,
                12,
                page,
                null,
                null,
                auctionId,
                categoryId,
                listType,
                null,
                null,
                null,
                transaction,
                masafatMin,
                masafatMax,
                brandId,
                modelId,
                bedroom,
                search,
                cityIds
            )
            // Any 2xx status counts as success; the body may still be null, and it is wrapped as
            // it is.
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                // If there is no error body, errorMessage stays null and toString() turns it into
                // the text "null".
                val errorMessage = response.errorBody()?.let {
                    parseErrorMessage(it, response.code(), sessionManager, navController)
                }
                emit(Resource.error(errorMessage.toString()))
            }
        } catch (e: Exception) {
            // Each kind of exception maps to its own message. For example, a timeout gives
            // request_over_time, an unreachable host gives no_internet, and any exception not
            // named here gives problem_in_request.
            val errorMessage = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.request_over_time)
                is UnknownHostException -> navController.context.getString(R.string.no_internet)
                is retrofit2.HttpException -> GeneralUtils.concatThreeStrings(
                    e.code(),
                    navController.context.getString(R.string.error_occurred),
                    " "
                )
                else -> navController.context.getString(R.string.problem_in_request)
            }
            emit(Resource.error(errorMessage))
        }
    }
}

/*
 * Fetches a page of transactions, optionally narrowed to one customer, as a cold flow that emits
 * loading and then a typed success or error. A response that is not successful goes through
 * parseErrorMessage with the caller's session manager and navigation controller. A thrown
 * exception becomes a localized message.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.data.model.Transactions
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

class TransactionsRepository @Inject constructor(
    private val apiService: ApiService,
    val sessionManager: SessionManager
) {
    /**
     * The request is sent again each time the flow is collected. The first argument is always true
     * and the last is always null, so callers set only customerId, customerAddressesOnly and page,
     * and each of these may be null.
     */
    fun makeApiCallTransactions(
        navController: NavHostController,
        sessionManager: SessionManager,
        customerId: Int?,
        customerAddressesOnly: Int?,
        page: String?
    ): Flow<Resource<Transactions>> = flow {
        emit(Resource.loading())
        try {
            val response = apiService.getTransactions(
                true,
                customerId,
                customerAddressesOnly,
                page,
                null
            )
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                val errorMessage =
                    response.errorBody()
                        ?.let { parseErrorMessage(it, response.code(), sessionManager, navController) }
                // With no error body, errorMessage is null and the text "null" is emitted.
                emit(Resource.error(errorMessage.toString()))
            }
        } catch (e: Exception) {
            // For example, an HttpException with code 500 gives the server error string followed
            // by " 500".
            val errorMessage = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.error_time_out)
                is UnknownHostException -> navController.context.getString(R.string.error_no_internet)
                is HttpException -> "${navController.context.getString(R.string.server_error)} ${e.code()}"
                else -> navController.context.getString(R.string.error_unknown)
            }
            emit(Resource.error(errorMessage))
        }
    }
}

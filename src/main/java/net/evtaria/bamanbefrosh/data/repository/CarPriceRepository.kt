/*
 * Requests car prices through ApiService with unpaged results and emits the outcome as a cold Flow
 * of Resource values, loading first and then a success or an error. Each collection of the flow
 * sends a new request. The NavHostController supplies the context for localized error texts. When
 * the server answers with a non-2xx status, the NavHostController is handed with SessionManager to
 * parseErrorMessage.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CarPriceRepository @Inject constructor(
    private val apiService: ApiService,
    private val sessionManager: SessionManager
) {
    fun makeApiCallCarPrice(
        navController: NavHostController,
        minPrice: Int?,
        maxPrice : Int?,
        carType: String?
    ): Flow<Resource<Any>> = flow {
        emit(Resource.loading())
        try {
            val response = apiService.getCarPrices(
                paginate = false,
                pageSize = minPrice,
                page = maxPrice,
                brand = carType,
                title = ""
            )
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                emit(Resource.error(response.errorBody()?.let {
                    parseErrorMessage(it, response.code(), sessionManager, navController)
                }.toString()))
            }
        } catch (e: Exception) {
            // Exceptions are mapped to user-facing text by their type. For an HttpException with
            // code 404, the message is the error string, a space, then 404. Any other exception
            // type falls back to the internet error string.
            val errorMessage = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.socket_time_out)
                is UnknownHostException -> navController.context.getString(R.string.unknown_host)
                is HttpException -> {
                    val code = e.code()
                    "${navController.context.getString(R.string.error)} $code"
                }

                else -> navController.context.getString(R.string.internet_error)
            }
            emit(Resource.error(errorMessage))
        }
    }
}

/*
 * Declares the Retrofit contract for the app's backend. Each function is a suspend call whose
 * annotation holds an absolute URL, which Retrofit uses in place of any base URL set on the
 * builder. Every call returns Response<T>, so a non-2xx status does not throw: the caller reads
 * isSuccessful, code() and body(), and body() is null on failure. Network and conversion failures
 * still come out as exceptions from the suspend call. Nullable @Query arguments are left out of
 * the URL when null, while the non-null Boolean paginate flags are always sent as true or false.
 */
package net.evtaria.bamanbefrosh.data.datasourse.remote

import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.AssetPrices
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.data.model.Banners
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.data.model.CarPrice
import net.evtaria.bamanbefrosh.data.model.CarPriceBrands
import net.evtaria.bamanbefrosh.data.model.Categories
import net.evtaria.bamanbefrosh.data.model.Cities
import net.evtaria.bamanbefrosh.data.model.CreateAd
import net.evtaria.bamanbefrosh.data.model.DetailAuctions
import net.evtaria.bamanbefrosh.data.model.Gallery
import net.evtaria.bamanbefrosh.data.model.GetOtp
import net.evtaria.bamanbefrosh.data.model.LoginOrRegister
import net.evtaria.bamanbefrosh.data.model.MyAds
import net.evtaria.bamanbefrosh.data.model.OffersAuction
import net.evtaria.bamanbefrosh.data.model.ParticipateGateway
import net.evtaria.bamanbefrosh.data.model.ParticipateWallet
import net.evtaria.bamanbefrosh.data.model.ProfileUpdate
import net.evtaria.bamanbefrosh.data.model.Properties
import net.evtaria.bamanbefrosh.data.model.Provinces
import net.evtaria.bamanbefrosh.data.model.Recharge
import net.evtaria.bamanbefrosh.data.model.SettingsApp
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.data.model.TransactionOne
import net.evtaria.bamanbefrosh.data.model.Transactions
import net.evtaria.bamanbefrosh.data.model.User
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {


    @Multipart
    @POST("https://backend.example/v1/api/gallery")
    suspend fun uploadGallery(
        @Part("section") section: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<Gallery>

    @GET("https://backend.example/v1/api/region/provinces")
    suspend fun getProvinces(
        @Query("paginate") paginate: Boolean
    ): Response<Provinces>

    /**
     * provinceId fills the path segment. For example, getCities(5, false) requests
     * region/provinces/5/cities?paginate=false.
     */
    @GET("https://backend.example/v1/api/region/provinces/{province_id}/cities")
    suspend fun getCities(
        @Path("province_id") provinceId: Int,
        @Query("paginate") paginate: Boolean
    ): Response<Cities>

    /**
     * Each null argument is left out of the query, so getCategories(true, 20, 1, null, null, null)
     * requests categories?paginate=true&page_size=20&page=1.
     */
    @GET("https://backend.example/v1/api/app/categories")
    suspend fun getCategories(
        @Query("paginate") paginate: Boolean,
        @Query("page_size") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("search") search: String?,
        @Query("parent_id") parentId: String?,
        @Query("parent_slug") parentSlug: String?
    ): Response<Categories>

    /**
     * categorySlug is required in the path. usage is sent under the key usage[] only when
     * non-null, and because it is a single String it carries one value.
     */
    @GET("https://backend.example/v1/api/app/properties/{category_slug}")
    suspend fun getProperties(
        @Path("category_slug") categorySlug: String,
        @Query("usage[]") usage: String?
    ): Response<Properties>

    /**
     * Retrofit sends the body as given, with its own content type and no conversion, for example a
     * JSON body built by PostRequest.toJsonRequestBody.
     */
    @POST("https://backend.example/v1/api/app/ads")
    suspend fun createAd(
        @Body body: RequestBody
    ): Response<CreateAd>

    /**
     * As with createAd, the caller builds the whole body, and Retrofit only parses the reply as
     * ProfileUpdate.
     */
    @PUT("https://backend.example/v1/api/app/user")
    suspend fun updateProfile(
        @Body body: RequestBody
    ): Response<ProfileUpdate>

    /**
     * Returns the raw ResponseBody without conversion. The caller owns it and should close it or
     * read it fully so the connection is released.
     */
    @GET("https://backend.example/v1/api/auth/logout")
    suspend fun logout(): Response<ResponseBody>


    @POST("https://backend.example/v1/api/auth/login-otp")
    suspend fun loginOtp(
        @Body body: RequestBody
    ): Response<LoginOrRegister>

    @POST("https://backend.example/v1/api/auth/get-otp")
    suspend fun requestOtp(
        @Body body: RequestBody
    ): Response<GetOtp>

    @GET("https://backend.example/v1/api/auth/me")
    suspend fun getCurrentUser(): Response<User>

    /**
     * Every optional filter maps one-to-one onto its query key, and only non-null ones are sent.
     * categorySlug goes under category_slug[], but as one String it carries a single value.
     */
    @GET("https://backend.example/v1/api/app/ads")
    suspend fun getAds(
        @Query("paginate") paginate: Boolean,
        @Query("page_size") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("search") search: String?,
        @Query("province") province: Int?,
        @Query("cities") cities: String?,
        @Query("type") type: String?,
        @Query("category_slug[]") categorySlug: String?,
        @Query("user") user: Int?,
        @Query("sort_by") sortBy: String?,
        @Query("property[brand]") propertyBrand: String?,
        @Query("min_price") minPrice: String?,
        @Query("max_price") maxPrice: String?,
        @Query("properties[year][min]") propertiesYearMin: String?,
        @Query("properties[year][max]") propertiesYearMax: String?,
        @Query("properties[mileage][min]") propertiesMileageMin: String?,
        @Query("properties[mileage][max]") propertiesMileageMax: String?,
        @Query("min_down_payment") minDownPayment: String?,
        @Query("max_down_payment") maxDownPayment: String?
    ): Response<Ads>

    @GET("https://backend.example/v1/api/app/ads/{auction_slug}/bookmark")
    suspend fun getAdBookmark(
        @Path("auction_slug") auctionSlug: String?
    ): Response<Bookmarked>

    /**
     * Uses the same filter keys as getAds, minus the mileage and down-payment ranges, and parses
     * the result as Auctions.
     */
    @GET("https://backend.example/v1/api/app/auctions")
    suspend fun getAuctions(
        @Query("paginate") paginate: Boolean,
        @Query("page_size") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("search") search: String?,
        @Query("province") province: Int?,
        @Query("cities") cities: String?,
        @Query("type") type: String?,
        @Query("category_slug[]") categorySlug: String?,
        @Query("user") user: Int?,
        @Query("sort_by") sortBy: String?,
        @Query("property[brand]") propertyBrand: String?,
        @Query("min_price") minPrice: String?,
        @Query("max_price") maxPrice: String?,
        @Query("properties[year][min]") propertiesYearMin: String?,
        @Query("properties[year][max]") propertiesYearMax: String?
    ): Response<Auctions>

    /**
     * A null auctionSlug fails in Retrofit with IllegalArgumentException, as in getAdBookmark.
     */
    @GET("https://backend.example/v1/api/app/auctions/{auction_slug}")
    suspend fun getAuctionDetail(
        @Path("auction_slug") auctionSlug: String?
    ): Response<DetailAuctions>

    /**
     * Parameter order does not matter to Retrofit: auctionSlug fills the path and body is posted
     * unchanged.
     */
    @POST("https://backend.example/v1/api/app/auctions/{auction_slug}/offers")
    suspend fun postAuctionOffer(
        @Body body: RequestBody,
        @Path("auction_slug") auctionSlug: String,
    ): Response<OffersAuction>

    /**
     * This is a POST with no body, so the slug alone names the auction. payAuctionByWallet uses
     * the same path ending in wallet instead and parses ParticipateWallet.
     */
    @POST("https://backend.example/v1/api/app/auctions/{auction_slug}/pay/participate/gateway")
    suspend fun payAuctionByGateway(
        @Path("auction_slug") auctionSlug: String,
    ): Response<ParticipateGateway>

    @POST("https://backend.example/v1/api/app/auctions/{auction_slug}/pay/participate/wallet")
    suspend fun payAuctionByWallet(
        @Path("auction_slug") auctionSlug: String,
    ): Response<ParticipateWallet>

    @GET("https://backend.example/v1/api/app/auctions/{auction_slug}/bookmark")
    suspend fun getAuctionBookmark(
        @Path("auction_slug") auctionSlug: String?
    ): Response<Bookmarked>

    /**
     * Null filters are omitted. cityId is sent under the key cities and provinceId under province.
     */
    @GET("https://backend.example/v1/api/app/banners")
    suspend fun getBanners(
        @Query("paginate") paginate: Boolean,
        @Query("search") search: String?,
        @Query("province") provinceId: Int?,
        @Query("cities") cityId: Int?,
        @Query("category_id") categoryId: Int?,
        @Query("category_slug") categorySlug: Int?
    ): Response<Banners>
    @GET("https://backend.example/v1/api/app/asset-prices")
    suspend fun getAssetPrices(): Response<AssetPrices>

    /**
     * A null brand or title leaves that filter out of the query.
     */
    @GET("https://backend.example/v1/api/app/car-prices")
    suspend fun getCarPrices(
        @Query("paginate") paginate: Boolean,
        @Query("page_size") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("brand") brand: String?,
        @Query("title") title: String?
    ): Response<CarPrice>
    @GET("https://backend.example/v1/api/app/car-prices/brands")
    suspend fun getCarPriceBrands(): Response<CarPriceBrands>
    /**
     * When status is null, the query carries only paginate.
     */
    @GET("https://backend.example/v1/api/app/user/my-ads")
    suspend fun getMyAds(
        @Query("paginate") paginate: Boolean,
        @Query("status") status: String?
    ): Response<MyAds>
    /**
     * Requests the single-ad path ads/{ad_slug} and parses the response as SimilarAds.
     */
    @GET("https://backend.example/v1/api/app/ads/{ad_slug}")
    suspend fun getSimilarAds(
        @Path("ad_slug") adSlug: String
    ): Response<SimilarAds>

    /**
     * The result is parsed into the same Ads type that getAds returns.
     */
    @GET("https://backend.example/v1/api/app/user/bookmarked-ads")
    suspend fun getBookmarkedAds(
        @Query("paginate") paginate: Boolean,
        @Query("page_size") pageSize: Int?,
        @Query("page") page: Int?
    ): Response<Ads>

    /**
     * Sends a PUT with a body built by the caller and parses the response as Recharge.
     */
    @PUT("https://backend.example/v1/api/app/wallet")
    suspend fun rechargeWallet(
        @Body body: RequestBody
    ): Response<Recharge>

    /**
     * status is a Boolean?, so Retrofit writes it as status=true or status=false and leaves it out
     * when null.
     */
    @GET("https://backend.example/v1/api/app/transactions")
    suspend fun getTransactions(
        @Query("paginate") paginate: Boolean,
        @Query("page_size") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("type") type: String?,
        @Query("status") status: Boolean?
    ): Response<Transactions>

    /**
     * transactionId is a non-null Int, so the path is always filled. For example,
     * getTransaction(42) requests transactions/42.
     */
    @GET("https://backend.example/v1/api/app/transactions/{transaction_id}")
    suspend fun getTransaction(
        @Path("transaction_id") transactionId: Int
    ): Response<TransactionOne>

    @GET("https://backend.example/v1/api/app/user/bookmarked-auctions")
    suspend fun getBookmarkedAuctions(
        @Query("paginate") paginate: Boolean,
        @Query("page_size") pageSize: Int?,
        @Query("page") page: Int?
    ): Response<Auctions>

    /**
     * Takes no parameters and parses the result as SettingsApp.
     */
    @GET("https://backend.example/v1/api/app/settings")
    suspend fun getSettings(): Response<SettingsApp>
}

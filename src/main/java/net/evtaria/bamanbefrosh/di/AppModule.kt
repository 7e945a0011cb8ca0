/*
 * Supplies the networking graph as singletons: SessionManager feeds the header interceptor, which
 * goes with the logging interceptor into an OkHttpClient.Builder. Retrofit builds the client from
 * that builder and creates ApiService. An optional system property reroutes backend requests to
 * another server.
 */
package net.evtaria.bamanbefrosh.di

import android.content.Context
import auth.AuthHeaderInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun getApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /** Every ApiService path is an absolute URL, so the base URL only has to be valid. */
    @Provides
    @Singleton
    fun getRetrofitInstance(builder: OkHttpClient.Builder): Retrofit =
        Retrofit.Builder()
            .baseUrl(BACKEND_URL)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideOkHttpClient(logging: HttpLoggingInterceptor, headers: Interceptor): OkHttpClient.Builder {
        // Application interceptors run in the order they are added, so the header interceptor runs
        // first and logging sees its result; the reroute added below runs after logging, which
        // therefore logs the original URL.
        val builder = OkHttpClient.Builder().addInterceptor(headers).addInterceptor(logging)
        // The one setting: the JVM system property backend.url sends the backend's requests to
        // that address instead (the replacement server in stubs/backend for runs and tests).
        val target = System.getProperty("backend.url")?.takeIf { it.isNotBlank() }?.toHttpUrl()
        // An absent or blank property leaves the client without the reroute; a malformed one has
        // already thrown from toHttpUrl above, when this provider runs.
        if (target != null) {
            builder.addInterceptor { chain ->
                val url = chain.request().url
                // Only requests to the backend's host are moved; any other host passes through
                // unchanged.
                if (url.host != BACKEND_URL.toHttpUrl().host) return@addInterceptor chain.proceed(chain.request())
                val moved = url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                chain.proceed(chain.request().newBuilder().url(moved).build())
            }
        }
        return builder
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides
    @Singleton
    fun provideHeaderInterceptor(sessionManager: SessionManager): Interceptor = AuthHeaderInterceptor(sessionManager)

    @Provides
    @Singleton
    fun provideSessionManager(@ApplicationContext context: Context): SessionManager = SessionManager(context)

    companion object {
        // Retrofit needs this base URL to end with a slash.
        const val BACKEND_URL = "https://backend.example/v1/api/"
    }
}

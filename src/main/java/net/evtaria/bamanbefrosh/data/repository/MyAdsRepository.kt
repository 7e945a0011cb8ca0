/*
 * Holds the injected ApiService and SessionManager that the ads extension functions use for their
 * calls.
 */
package net.evtaria.bamanbefrosh.data.repository

import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager

class MyAdsRepository@Inject constructor(val apiService: ApiService, val sessionManager: SessionManager)

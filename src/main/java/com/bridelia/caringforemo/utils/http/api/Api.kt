/*
 * Declares the remote debug endpoint and exposes a client built from the shared Retrofit setup.
 */
package com.bridelia.caringforemo.utils.http.api

import com.bridelia.caringforemo.utils.http.RetrofitUtils
import com.bridelia.caringforemo.utils.http.domain.PageDataBean
import retrofit2.http.GET
import retrofit2.http.Path

interface Api {

  @GET("app/v3/debug/{device_id}")
  suspend fun getDebugInfo(@Path("device_id") deviceId: String): PageDataBean

  companion object {
    /**
     * Each read builds a new Retrofit and a new proxy.
     */
    val api: Api
      get() = RetrofitUtils.getRetrofit().create(Api::class.java)
  }
}

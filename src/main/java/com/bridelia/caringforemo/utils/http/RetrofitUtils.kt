package com.bridelia.caringforemo.utils.http

import com.bridelia.caringforemo.REMOTE_HOST
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

  // Builds a new Retrofit instance on every call
  fun getRetrofit(): Retrofit {
    // Retrofit rejects a base URL that does not end in "/". The remote.host property overrides it.
    return Retrofit.Builder()
      .baseUrl(System.getProperty("remote.host", REMOTE_HOST))
      .addConverterFactory(GsonConverterFactory.create())
      .build()
  }

}

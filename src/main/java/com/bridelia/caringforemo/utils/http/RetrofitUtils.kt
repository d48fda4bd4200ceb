package com.bridelia.caringforemo.utils.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {

  // Builds a new Retrofit instance on every call
  fun getRetrofit(): Retrofit {
    // Retrofit rejects a base URL that does not end in "/".
    return Retrofit.Builder()
      .baseUrl("https://app.vendor.example/")
      .addConverterFactory(GsonConverterFactory.create())
      .build()
  }

}

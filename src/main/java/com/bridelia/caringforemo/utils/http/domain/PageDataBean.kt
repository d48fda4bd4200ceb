/*
 * Gson body of the debug response: a status code, an error message and the page list.
 */
package com.bridelia.caringforemo.utils.http.domain

import com.google.gson.annotations.SerializedName

data class PageDataBean(
  @SerializedName("code")
  var code: Int = 0,
  @SerializedName("errmessage")
  var errmessage: String = "",
  @SerializedName("pageList")
  var pageList: List<Page> = listOf()
)

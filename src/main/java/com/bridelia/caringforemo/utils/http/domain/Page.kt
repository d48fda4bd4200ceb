/*
 * Gson model of one page: its buttons, grid span count, status flag, theme and title.
 */
package com.bridelia.caringforemo.utils.http.domain

import com.google.gson.annotations.SerializedName

data class Page(
  @SerializedName("buttonList")
  var buttonList: List<Button> = listOf(),
  @SerializedName("spanCount")
  var spanCount: Int = 0,
  @SerializedName("status")
  var status: Boolean = false,
  @SerializedName("theme")
  var theme: String = "",
  @SerializedName("title")
  var title: String = ""
)

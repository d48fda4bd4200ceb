/*
 * Gson model for one button: a command number, a style and label text.
 */
package com.bridelia.caringforemo.utils.http.domain

import com.google.gson.annotations.SerializedName

data class Button(
  @SerializedName("cmd")
  var cmd: Int = 0,
  @SerializedName("style")
  var style: String = "",
  @SerializedName("text")
  var text: String = ""
)

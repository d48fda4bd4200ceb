/*
 * Holds one shared page; reading it before assignment throws.
 */
package com.bridelia.caringforemo.utils.http

import com.bridelia.caringforemo.utils.http.domain.Page

object PageBean {
  lateinit var page: Page
}

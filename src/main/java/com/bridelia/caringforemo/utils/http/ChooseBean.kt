/*
 * Holds one shared list of pages; reading it before assignment throws.
 */
package com.bridelia.caringforemo.utils.http

import com.bridelia.caringforemo.utils.http.domain.Page

object ChooseBean {
  lateinit var page: List<Page>
}

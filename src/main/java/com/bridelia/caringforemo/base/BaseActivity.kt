/*
 * Declares an open, empty AppCompatActivity subclass for activities to extend.
 */
package com.bridelia.caringforemo.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

}

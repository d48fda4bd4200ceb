/*
 * Covers app start-up: the launcher screen, the Bluetooth switch-on that follows granted
 * permissions, the refusal without BLE support, the permission request and the app-settings loop
 * taken when permissions are denied, and the base fragment's custom toast. Two helpers answer the
 * last permission request and make a round trip through the app-details settings page, optionally
 * granting permissions there. With them the tests can step through the app's permission flow in
 * the order the app runs it.
 */
package com.bridelia.caringforemo

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bridelia.caringforemo.base.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Phone

class StartTest : AppHarness() {
    /**
     * A getter, so each read reflects the shadow adapter's current enabled state.
     */
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    @Test
    fun launcherOpensConnectScreenWithEmptyList() {
        start()
        assertEquals(R.id.connectFragment, destination)
        assertEquals(string(R.string.start_scan), text(R.id.scanBtn))
        assertEquals(0, view<RecyclerView>(R.id.bleList).adapter!!.itemCount)
    }

    @Test
    fun grantedPermissionsSwitchBluetoothOn() {
        // Bluetooth starts off. With permissions granted at setup, the launch alone must switch it
        // on.
        start(bluetooth = false)
        assertTrue(adapter.isEnabled)
    }

    @Test
    fun withoutBleSupportItToastsAndLeavesBluetoothOff() {
        // The BLE feature is removed in the before hook, so the app's start-up check sees no BLE
        // support.
        start(bluetooth = false, before = {
            shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        })
        assertEquals(string(R.string.low_ble_not_supported), toast())
        assertFalse(adapter.isEnabled)
    }

    private fun answerPermissionRequest(granted: Boolean) {
        // Replies to the latest request with its own request code and the same result for every
        // permission asked.
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /**
     * Also asserts that the dialog is showing, so a test fails here if the app didn't reopen it.
     */
    private fun settingsDialog(): AlertDialog = (dialog() as AlertDialog).also { assertTrue(it.isShowing) }

    /** Taps the dialog's button, which opens the app's settings page, and comes back from it. */
    private fun visitSettings(grantThere: Boolean) {
        settingsDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The settings page must have been started for a result. Its intent is fed back with
        // result code 0 and an empty Intent, which makes the app check permissions again.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // Granting before the result is delivered lets that second check pass.
        if (grantThere) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Phone.permissions)
        shadowOf(activity).receiveResult(settings.intent, 0, Intent())
        idle()
    }

    @Test
    fun deniedPermissionsLeadToSettingsUntilGranted() {
        start(grant = false, bluetooth = false)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        // The request must include at least fine location and BLUETOOTH_SCAN; further permissions
        // may come with them.
        assertTrue(asked.containsAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN)))
        answerPermissionRequest(granted = false)
        visitSettings(grantThere = false)
        // After a trip to settings without granting, the dialog returns and Bluetooth stays off.
        val again = settingsDialog()
        assertFalse(adapter.isEnabled)
        visitSettings(grantThere = true)
        // The dialog from the second round must close once permissions are granted in settings.
        assertFalse(again.isShowing)
        assertTrue("onGranted went on to the Bluetooth check", adapter.isEnabled)
    }

    @Test
    fun permissionsGrantedAtTheSystemRequestGoOnToTheBluetoothCheck() {
        start(grant = false, bluetooth = false)
        // Granting at the shadow first makes the real permission state match the GRANTED result
        // passed to the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Phone.permissions)
        answerPermissionRequest(granted = true)
        assertTrue(adapter.isEnabled)
    }

    @Test
    fun customToastShowsTheTextInItsLayout() {
        start()
        // Takes the nav host's first child fragment and calls showCustomToast on it directly. The
        // toast's custom view must carry the text in its android.R.id.message view.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        (host.childFragmentManager.fragments[0] as BaseFragment).showCustomToast("robot ready")
        val message = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("robot ready", message.text.toString())
    }
}

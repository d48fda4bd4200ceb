package com.bridelia.caringforemo

import android.bluetooth.BluetoothAdapter
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ScanTest : AppHarness() {
    /**
     * A getter, so it reads the rows again on each use; each entry is a row's texts, such as
     * [Robot 02, -40].
     */
    private val listed get() = rows(R.id.bleList).map { texts(it) }

    @Test
    fun scanListsEachRobotOnceStrongestFirstUntilStopped() {
        start(robot("01", rssi = -70), robot("02", rssi = -40))
        click(R.id.scanBtn)
        assertEquals(string(R.string.stop_scan), text(R.id.scanBtn))
        // Robot 02 at -40 is stronger than 01 at -70, so 02 is listed first although 01 was given
        // first, and each robot appears only once.
        assertEquals(listOf(listOf("Robot 02", "-40"), listOf("Robot 01", "-70")), listed)
        click(R.id.scanBtn)
        assertEquals(string(R.string.start_scan), text(R.id.scanBtn))
        // Stopping the scan keeps the rows found so far.
        assertEquals(2, listed.size)
    }

    @Test
    fun stoppingAScanThatFoundNothingStopsIt() {
        start()
        click(R.id.scanBtn)
        click(R.id.scanBtn)
        assertEquals(string(R.string.start_scan), text(R.id.scanBtn))
        // Even a scan that found nothing must leave no scan registered with the shadow scanner
        // after it is stopped.
        assertEquals(0, shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).activeScans.size)
    }

    @Test
    fun aTapOnARowBeforeTheListIsLaidOutAgainIsIgnored() {
        val robot = robot("01")
        start(robot)
        click(R.id.scanBtn)
        click(R.id.scanBtn)
        val row = rows(R.id.bleList).single()
        // This third click starts a new scan. The row from the earlier list is then clicked before
        // relayout, and it must open no dialog and leave the robot unlinked.
        view<View>(R.id.scanBtn).performClick()
        // the tap comes before the next frame lays the rescanned list out
        row.post { row.performClick() }
        idle()
        assertEquals(null, dialog())
        assertFalse(robot.connected)
    }

    @Test
    fun anEmptyScanScansAgainAndAScanEndsAfterTenSeconds() {
        start()
        click(R.id.scanBtn)
        advance(10_000)
        // After 10 s with nothing found, the button still reads stop and one scan is active, so an
        // empty scan is restarted rather than ended.
        assertEquals(string(R.string.stop_scan), text(R.id.scanBtn))
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).activeScans.size)
        robot("01").advertise()
        advance(10_000)
        // The robot that started advertising is listed by the following scan. Because that scan
        // found something, it ends at its ten-second limit and the button returns to start.
        assertEquals(1, listed.size)
        advance(10_000)
        assertEquals(string(R.string.start_scan), text(R.id.scanBtn))
    }

    @Test
    fun scanWithBluetoothOffOnlyToasts() {
        start(robot("01"), grant = false, bluetooth = false)
        click(R.id.scanBtn)
        // With Bluetooth off, the click only toasts; no scan starts and the button keeps its start
        // text.
        assertEquals(string(R.string.please_turn_on_bluetooth), toast())
        assertEquals(string(R.string.start_scan), text(R.id.scanBtn))
    }

    @Test
    fun scanWithLocationOffOffersLocationSettings() {
        start(robot("01"), location = false)
        click(R.id.scanBtn)
        val popup = dialog() as AlertDialog
        // Only the settings_location_turn_on text is compared, so other texts in the dialog don't
        // matter.
        assertEquals(listOf(string(R.string.settings_location_turn_on)), texts(popup.window!!.decorView).filter { it == string(R.string.settings_location_turn_on) })
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The positive button must open the system location-source settings, and no devices are
        // listed meanwhile.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", opened.action)
        assertEquals(0, listed.size)
    }

    @Test
    fun bluetoothOffRebuildsTheConnectScreenAndOnResetsIt() {
        start(robot("01"))
        click(R.id.scanBtn)
        assertEquals(1, listed.size)
        // The back-stack entry is kept so the test can show that the connect screen is rebuilt,
        // not merely cleared.
        val screen = navController.currentBackStackEntry
        BluetoothAdapter.getDefaultAdapter().disable()
        bluetoothTurns(BluetoothAdapter.STATE_OFF)
        assertEquals(string(R.string.bluetooth_is_off_please_turn_it_on), toast())
        assertEquals(R.id.connectFragment, destination)
        assertNotSame(screen, navController.currentBackStackEntry)
        assertEquals(0, listed.size)
        // the scan that was running when Bluetooth went off ends with the old screen
        advance(10_000)
        assertEquals(string(R.string.start_scan), text(R.id.scanBtn))

        BluetoothAdapter.getDefaultAdapter().enable()
        click(R.id.scanBtn)
        assertEquals(1, listed.size)
        // After Bluetooth is back on, a scan lists the robot again. The STATE_ON broadcast then
        // resets the screen: the button returns to start and the list adapter is emptied.
        bluetoothTurns(BluetoothAdapter.STATE_ON)
        assertEquals(string(R.string.start_scan), text(R.id.scanBtn))
        assertEquals(0, view<RecyclerView>(R.id.bleList).adapter!!.itemCount)
    }
}

package com.bridelia.caringforemo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RouteTest : AppHarness() {
    @Test
    fun onePageWithStatusTrueOpensItsThemeScreen() {
        val robot = robot("01")
        connect(robot)
        // With code "01" the connection ends directly on the firmware-update screen. The progress
        // dialog is dismissed, the link is up with notifications on, and the robot's id shows in
        // the device_id view.
        assertEquals(R.id.updateFirmwareFragment, destination)
        assertFalse(dialog()!!.isShowing)
        assertTrue(robot.connected && robot.notifying)
        assertEquals(robot.id, text(R.id.device_id))
    }

    @Test
    fun onePageWithStatusFalseOpensServo() {
        connect(robot("10"))
        assertEquals(R.id.servoFragment, destination)
        assertEquals("Servo", text(R.id.bar_title))
    }

    @Test
    fun severalPagesOpenTheChooserWhoseRowsOpenTheirScreens() {
        // Code "20" stops at the chooser instead of opening a device screen.
        connect(robot("20"))
        assertEquals(R.id.choseFragment, destination)
        val titles = listOf("Servo", "Firmware update", "Offset values", "Voice debug text", "SD card", "Network", "Self-tests")
        // flatMap joins every row's texts, so this equality holds only if each row carries exactly
        // one text, in this order.
        assertEquals(titles, rows(R.id.recy_features_list).flatMap { texts(it) })
        val screens = listOf(R.id.servoFragment, R.id.updateFirmwareFragment, R.id.offsetValueFragment2,
            R.id.queryTextFragment, R.id.scardFragment, R.id.networkFragment, R.id.testingFragment)
        // Row i must open screens[i]. Popping back after each click returns to the chooser, so
        // rows() finds the list again for the next index.
        screens.forEachIndexed { row, screen ->
            rows(R.id.recy_features_list)[row].performClick()
            idle()
            assertEquals(screen, destination)
            if (screen == R.id.servoFragment) assertEquals("Servo", text(R.id.bar_title))
            navController.popBackStack()
            idle()
        }
    }

    @Test
    fun anUnknownRobotIsRefusedAndDisconnected() {
        val robot = robot("99")
        connect(robot)
        // For code "99" the app shows the no_permission toast, stays on the connect screen and
        // drops the link.
        assertEquals(string(R.string.no_permission), toast())
        assertEquals(R.id.connectFragment, destination)
        assertFalse(robot.connected)
    }

    @Test
    fun anUnreachableServerToastsTheErrorAndDisconnects() {
        // The address is saved before closing the server and written back after it. The app
        // therefore still aims at the closed server, and its request fails with a "Failed to
        // connect" toast.
        val address = System.getProperty("remote.host")
        server.close()
        System.setProperty("remote.host", address)
        val robot = robot("01")
        connect(robot)
        assertTrue(toast()!!.startsWith("Failed to connect"))
        assertEquals(R.id.connectFragment, destination)
        assertFalse(robot.connected)
    }

    @Test
    fun refusedConnectionsAreTriedAgain() {
        // Five refused attempts still end on the firmware screen, so the app's retry setting
        // covers at least five reconnects: five refusals, then a sixth attempt that is accepted.
        val robot = robot("01").apply { refusals = 5 }
        connect(robot)
        assertEquals(R.id.updateFirmwareFragment, destination)
    }

    @Test
    fun aRobotThatKeepsRefusingIsGivenUp() {
        val robot = robot("01").apply { refusals = Int.MAX_VALUE }
        connect(robot)
        // With every attempt refused, the retries run out, so the app shows connection_failed and
        // hides its dialog.
        assertEquals(string(R.string.connection_failed), toast())
        assertEquals(R.id.connectFragment, destination)
        assertFalse(dialog()!!.isShowing)
    }

    @Test
    fun leavingADeviceScreenGivenOnePageEndsTheLink() {
        val robot = robot("01")
        connect(robot)
        activity.onBackPressed()
        idle()
        assertEquals(R.id.connectFragment, destination)
        // notifying is false whenever connected is false, so this checks that the link itself was
        // closed.
        assertFalse(robot.notifying || robot.connected)
    }

    @Test
    fun leavingADeviceScreenForTheChooserKeepsTheLinkAndLeavingTheChooserEndsIt() {
        val robot = robot("20")
        connect(robot)
        // Row 0 is Servo. Going back from it keeps the link, and a second back from the chooser
        // ends it.
        rows(R.id.recy_features_list)[0].performClick()
        idle()
        activity.onBackPressed()
        idle()
        assertEquals(R.id.choseFragment, destination)
        assertTrue(robot.notifying && robot.connected)
        activity.onBackPressed()
        idle()
        assertFalse(robot.notifying || robot.connected)
    }
}

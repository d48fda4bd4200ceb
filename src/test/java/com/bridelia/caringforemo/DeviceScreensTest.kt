/*
 * Drives each device screen the app opens after connecting, with the robot number deciding the
 * screen: 10 servo, 02 offset, 03 voice debug text, 04 SD card, 01 firmware, 05 network and 06
 * self-test. Each test connects through AppHarness, clicks views and then checks the byte commands
 * or JSON requests the robot recorded, along with toasts, dialog texts and the navigation
 * destination. Setting a robot silent stops its automatic replies, so a test can send its own
 * reply with sendJson or let a timeout run.
 */
package com.bridelia.caringforemo

import android.bluetooth.BluetoothAdapter
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.Robot

class DeviceScreensTest : AppHarness() {
    private fun connected(nn: String) = robot(nn).also { connect(it) }

    private fun dialogTexts() = texts(dialog()!!.window!!.decorView)

    @Test
    fun servoShowsThePageAndWritesATappedButtonsCommand() {
        val robot = connected("10")
        assertEquals("Servo", text(R.id.bar_title))
        assertEquals(robot.id, text(R.id.device_id))
        // The servo buttons sit in a three-column grid; the button labels and styles come from the
        // config server's page for this robot.
        assertEquals(3, (view<RecyclerView>(R.id.recy_list).layoutManager as GridLayoutManager).spanCount)
        val buttons = rows(R.id.recy_list).map { it as Button }
        assertEquals(listOf("Stand", "Sit", "Walk", "Dance"), buttons.map { it.text.toString() })
        val colours = buttons.map { (it.background.current as GradientDrawable).color!!.defaultColor }
        // success, danger, primary, and the unknown style falls back to primary
        assertEquals(listOf(0xFF2E7D32.toInt(), 0xFFC62828.toInt(), 0xFF1565C0.toInt(), 0xFF1565C0.toInt()), colours)
        // Tapping the second button, Sit, must write exactly one command, 2.
        buttons[1].performClick()
        idle()
        assertEquals(listOf(2), robot.commands)
    }

    @Test
    fun offsetButtonsWaitForDebugModeAndShowTheRedeemRowOnCalibration() {
        val robot = connected("02")
        // Before debug mode, offset buttons only toast and write nothing, which the empty command
        // list checks.
        click(R.id.all_clear)
        assertEquals(string(R.string.into_the_debug_mode_first), toast())
        assertEquals(emptyList<Int>(), robot.commands)
        click(R.id.button_debug)
        click(R.id.button_double_foot_offset)
        // Entering double-foot calibration shows the redeem and test_module rows, and pressing
        // button_double_foot hides them again.
        assertEquals(View.VISIBLE, view<View>(R.id.redeem).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.test_module).visibility)
        click(R.id.left_add_1)
        click(R.id.button_double_foot)
        assertEquals(View.GONE, view<View>(R.id.redeem).visibility)
        assertEquals(View.GONE, view<View>(R.id.grey_line1).visibility)
        click(R.id.button_exit_settings)
        click(R.id.button_reset)
        // Six clicks after debug mode produce five commands, so the list checks both the values
        // and that one click writes none.
        assertEquals(listOf(0x04, 0x33, 0x47, 0x32, 0x09), robot.commands)
    }

    @Test
    fun offsetShutdownGoesBackAfterHalfASecond() {
        val robot = connected("02")
        click(R.id.button_debug)
        click(R.id.button_shut_down)
        assertEquals(listOf(0x04, 0x0A), robot.commands)
        // Shutdown writes 0x04 then 0x0A and leaves the screen between 400 and 500 ms later: still
        // there at 400 ms, gone at 500 ms.
        advance(400)
        assertEquals(R.id.offsetValueFragment2, destination)
        advance(100)
        assertEquals(R.id.connectFragment, destination)
    }

    @Test
    fun voiceDebugTextListsHeardPhrasesNewestFirstAndBackWaitsForTheRobot() {
        val robot = connected("03")
        // Opening this screen writes vc_start straight away, and the robot's reply has already
        // closed the sync dialog.
        assertEquals("""{"data":{"op":"vc_start"},"type":"debug_req"}""", robot.requests.single())
        assertFalse(dialog()!!.isShowing)
        robot.hear("hello")
        robot.hear("walk forward")
        idle()
        // Phrases are numbered in arrival order but listed newest first, so the second phrase
        // heard tops the list as "2. walk forward".
        assertEquals(listOf("2. walk forward", "1. hello"), rows(R.id.recy_query_text_list).flatMap { texts(it) })
        // With the robot silent, back writes vc_end and shows a wait dialog, and the screen is
        // left only when the debug_rsp with result 1 arrives.
        robot.silent = true
        activity.onBackPressed()
        idle()
        assertEquals("""{"data":{"op":"vc_end"},"type":"debug_req"}""", robot.requests.last())
        assertTrue(dialog()!!.isShowing && "wait" in dialogTexts())
        assertEquals(R.id.queryTextFragment, destination)
        robot.sendJson("""{"data":{"result":1},"type":"debug_rsp"}""")
        idle()
        assertEquals(R.id.connectFragment, destination)
    }

    @Test
    fun voiceDebugTextGivesUpWithoutAReplyInFiveSeconds() {
        val robot = robot("03").apply { silent = true }
        connect(robot)
        // With no reply, the sync dialog is still up at 4900 ms, switches to the timeout text at
        // 5000 ms, and 3000 ms later the app is back on Connect.
        advance(4_900)
        assertTrue("sync" in dialogTexts())
        advance(100)
        assertTrue("Timeout, back to previous level" in dialogTexts())
        advance(3_000)
        assertEquals(R.id.connectFragment, destination)
    }

    @Test
    fun voiceDebugTextLeftBeforeAReplyStaysLeft() {
        connect(robot("03").apply { silent = true })
        // Turning Bluetooth off while the reply is pending must leave the app on Connect, and the
        // later timeout, well within 8 s, must neither reopen the dialog nor navigate again.
        bluetoothTurns(BluetoothAdapter.STATE_OFF)
        advance(8_000)
        assertEquals(R.id.connectFragment, destination)
        assertFalse(dialog()!!.isShowing)
    }

    @Test
    fun voiceDebugTextGivesUpOnAFailedReply() {
        val robot = connected("03")
        // A debug_rsp with result 0 shows the timeout text at once instead of waiting out the five
        // seconds.
        robot.sendJson("""{"data":{"result":0},"type":"debug_rsp"}""")
        idle()
        assertTrue(dialog()!!.isShowing && "Timeout, back to previous level" in dialogTexts())
        advance(3_000)
        assertEquals(R.id.connectFragment, destination)
    }

    @Test
    fun sdCardButtonsAndTheTimedAllIn() {
        val robot = connected("04")
        // Single buttons each write one command; the first click, go_to_test, writes 0x13.
        listOf(R.id.go_to_test, R.id.sd_info, R.id.sd_formet, R.id.rebuild_dir, R.id.download_res).forEach { click(it) }
        assertEquals(listOf(0x13, 0x5A, 0x5B, 0x5C, 0x5D), robot.commands)
        robot.commands.clear()
        // Step times are measured from this click: 200, 3200, 93200 and 108200 ms, that is gaps of
        // 3000, 90000 and 15000 ms.
        val clicked = SystemClock.uptimeMillis()
        click(R.id.all_in)
        assertFalse(view<Button>(R.id.all_in).isEnabled)
        val steps = listOf(200L to "sd info", 3_200L to "sd format", 93_200L to "rebuild dir", 108_200L to "download resource")
        steps.forEachIndexed { i, (at, title) ->
            advance(clicked + at - 50 - SystemClock.uptimeMillis())
            // Checked 50 ms before each step: only the earlier commands are written, and 100 ms
            // later the next one is there with its title in the dialog.
            assertEquals(i, robot.commands.size)
            advance(100)
            assertEquals(listOf(0x5A, 0x5B, 0x5C, 0x5D).take(i + 1), robot.commands)
            assertTrue(title in dialogTexts())
        }
        // After the last step the button is enabled again and the robot is still connected, then
        // within 2 s the dialog closes and the robot is disconnected.
        assertTrue(view<Button>(R.id.all_in).isEnabled)
        assertTrue(robot.connected)
        advance(2_000)
        assertFalse(dialog()!!.isShowing)
        assertFalse(robot.connected)
    }

    @Test
    fun firmwareUpdateSucceedsAndGoesBack() {
        val robot = connected("01")
        click(R.id.update_firmware)
        // The only request is the ota JSON with num 999; a reply from the non-silent robot then
        // shows the success toast and goes back to Connect.
        assertEquals("""{"num":999,"type":"ota"}""", robot.requests.single())
        assertEquals(string(R.string.successful_operation), toast())
        assertEquals(R.id.connectFragment, destination)
    }

    @Test
    fun firmwareUpdateFailureStays() {
        val robot = connected("01").apply { silent = true }
        click(R.id.update_firmware)
        // With the robot silent, the test sends a failing ota_rsp itself, which must toast the
        // failure and keep the firmware screen open.
        robot.sendJson("""{"data":{"result":0},"type":"ota_rsp"}""")
        idle()
        assertEquals(string(R.string.operation_failed), toast())
        assertEquals(R.id.updateFirmwareFragment, destination)
    }

    @Test
    fun wifiListPickFillsTheSsidAndSyncReportsTheRobotsAnswer() {
        val robot = connected("05")
        click(R.id.getList)
        val list = (dialog() as AlertDialog).listView
        assertEquals(listOf("home", "lab"), (0 until list.count).map { list.adapter.getItem(it).toString() })
        // Clicking the second item, "lab", copies it into the SSID field and leaves the password
        // to the test.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        idle()
        assertEquals("lab", text(R.id.wifiSsid))
        view<EditText>(R.id.wifiPassword).setText("secret2")
        click(R.id.wifiSync)
        // The robot answers success for password secret2 and failure for "wrong", so the two syncs
        // check both toasts.
        assertEquals("""{"data":{"password":"secret2","ssid":"lab"},"type":"wifi_set"}""", robot.requests.last())
        assertEquals(string(R.string.connection_successful), toast())
        view<EditText>(R.id.wifiPassword).setText("wrong")
        click(R.id.wifiSync)
        assertEquals(string(R.string.connection_failed), toast())
    }

    @Test
    fun aFailedWifiListToastsSyncFailure() {
        val robot = connected("05").apply { silent = true }
        click(R.id.getList)
        // A wifi_list reply with result 0 toasts sync failure even though the list is empty.
        robot.sendJson("""{"data":{"list":[],"result":0},"type":"wifi_list"}""")
        idle()
        assertEquals(string(R.string.sync_failure), toast())
    }

    @Test
    fun wifiSyncWithoutSsidSendsNothing() {
        val robot = connected("05")
        click(R.id.wifiSync)
        assertEquals(string(R.string.ssid_not_empty), toast())
        // An empty SSID is caught before any write, so the robot's request list stays empty.
        assertEquals(emptyList<String>(), robot.requests)
    }

    @Test
    fun networkUpdateStaysAndDeviceIdRequestIsWritten() {
        val robot = connected("05")
        // Update toasts success but, unlike firmware update, stays on the network screen.
        click(R.id.update)
        assertEquals(string(R.string.successful_operation), toast())
        assertEquals(R.id.networkFragment, destination)
        click(R.id.get_device_id)
        assertEquals("""{"data":{"request":[0]},"type":"sta_req"}""", robot.requests.last())
    }

    @Test
    fun selfTestButtonsWriteTheirCommandsInOrder() {
        val robot = connected("06")
        listOf(R.id.go_to_test, R.id.test_mic, R.id.test_camera, R.id.test_laser, R.id.test_sensor,
            R.id.test_touch, R.id.test_imu, R.id.test_exit, R.id.test_off).forEach { click(it) }
        // The nine buttons write nine consecutive commands, 0x13 through 0x1B, in the order
        // clicked.
        assertEquals((0x13..0x1B).toList(), robot.commands)
    }
}

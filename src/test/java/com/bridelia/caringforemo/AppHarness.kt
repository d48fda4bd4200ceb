/*
 * Base for Robolectric tests that drive the real MainActivity against a ConfigServer and simulated
 * robots. Each test calls start (or connect, which calls it), which sets up the phone, puts the
 * robots on the air and launches the activity; the helpers then click views, read texts and run
 * the main looper with a simulated clock. A fresh ConfigServer is made before every test, and
 * teardown destroys the BLE manager before the activity and closes the server last.
 */
package com.bridelia.caringforemo

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ConfigServer
import standin.Phone
import standin.Robot
import java.time.Duration

/** Starts the app as the launcher does, with the config-server stand-in and robots on the air. */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    lateinit var server: ConfigServer
    lateinit var activity: MainActivity
    /**
     * Stays null in a test that never calls start, so teardown skips the activity lifecycle calls.
     */
    private var launched: ActivityController<*>? = null

    @Before
    fun startServer() {
        server = ConfigServer()
    }

    @After
    fun stopAll() {
        // The BLE manager is torn down first and the looper drained, so its pending callbacks run
        // before the activity they may touch is destroyed.
        MyAPP.bleManager.destroy()
        idle()
        launched?.pause()?.stop()?.destroy()
        server.close()
    }

    fun start(
        vararg robots: Robot, grant: Boolean = true, bluetooth: Boolean = true, location: Boolean = true,
        before: () -> Unit = {},
    ): MainActivity {
        // Phone setup, including permission and radio state, comes before the before hook and the
        // launch, so a hook can change the phone before the activity first reads it.
        Phone.setUp(grant, bluetooth, location)
        before()
        // Robots advertise before launch, so they are already visible when the app's first scan
        // runs.
        robots.forEach { it.advertise() }
        launched = Phone.launch()
        activity = launched!!.get() as MainActivity
        idle()
        return activity
    }

    /** A robot whose id in the config server's data is AABBCC0000nn. */
    fun robot(nn: String, rssi: Int = -50) = Robot("Robot $nn", "AA:BB:CC:00:00:$nn", rssi)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets the main thread run until the condition holds; HTTP answers arrive from other threads. */
    fun waitUntil(condition: () -> Boolean) {
        // Checks up to 1000 times, each after 10 ms of simulated main-thread time and a 5 ms real
        // sleep for other threads, so it gives up after about 10 s simulated and at least 5 s real
        // time.
        repeat(1000) {
            advance(10)
            if (condition()) return
            Thread.sleep(5)
        }
        fail("condition not met")
    }

    val navController get() =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    val destination get() = navController.currentDestination?.id

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun string(id: Int) = activity.getString(id)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The rows a list shows once a frame has laid it out. */
    fun rows(id: Int): List<View> {
        // The 20 ms advance gives the list a frame to lay out; only attached children are
        // returned, so rows outside the laid-out area are absent.
        advance(20)
        val list = view<RecyclerView>(id)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun bluetoothTurns(state: Int) {
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        idle()
    }

    fun texts(view: View): List<String> = when {
        // TextView is tested before ViewGroup, so a Button counts as a text, and the result is in
        // depth-first child order.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scans, taps the robot in the list and waits for the app to leave the Connect screen or give up. */
    fun connect(robot: Robot, vararg others: Robot) {
        start(robot, *others)
        click(R.id.scanBtn)
        rows(R.id.bleList).first { texts(it).contains(robot.name) }.performClick()
        // Stops when the app leaves the Connect screen, or when the robot is not connected and no
        // dialog is showing, which covers the app having given up.
        waitUntil { destination != R.id.connectFragment || (!robot.connected && dialog()?.isShowing != true) }
        idle()
    }
}

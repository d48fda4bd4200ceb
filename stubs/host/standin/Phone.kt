// Stand-in for the technician's phone: Robolectric, the app's host here, given Bluetooth LE,
// location and the app's permissions as a phone has them. It starts the app as the launcher does.
package standin

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object Phone {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The permissions that the app's manifest asks for. */
    val permissions: Array<String>
        get() = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!

    fun setUp(grant: Boolean = true, bluetooth: Boolean = true, location: Boolean = true) {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(location)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, location)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, location)
        if (grant) shadowOf(app).grantPermissions(*permissions)
    }

    /** Starts the manifest's launcher activity. */
    @Suppress("UNCHECKED_CAST")
    fun launch(): ActivityController<Activity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(info.packageName, info.name)
        return Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).setup()
    }
}

/*
 * Handles denied runtime permissions for the XXPermissions library. It first reports the denial to
 * the caller's callback, then shows a dialog offering to open the system permission page. When the
 * user comes back, a full grant is reported for all requested permissions. Any permission still
 * denied reopens the dialog with the recomputed denied list. The prompt therefore repeats until
 * everything is granted or the dialog is cancelled.
 */
package com.bridelia.caringforemo

import android.app.Activity
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions

class PermissionInterceptor : IPermissionInterceptor {


    override fun deniedPermissions(
        activity: Activity?,
        allPermissions: List<String?>?,
        deniedPermissions: List<String?>?,
        never: Boolean,
        callback: OnPermissionCallback?
    ) {
        // 权限被拒绝时调用
        callback?.onDenied(deniedPermissions, never)
        // The denial has already been reported, so a later grant from the settings page reaches
        // the same callback as a second, onGranted call.
        showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback)
    }

    /**
     * 弹出提示框，引导用户前往设置页手动授予被拒绝的权限
     *
     * @param activity
     * @param allPermissions
     * @param deniedPermissions
     * @param callback
     */
    fun showPermissionSettingDialog(
        activity: Activity?,
        allPermissions: List<String?>?,
        deniedPermissions: List<String?>?,
        callback: OnPermissionCallback?
    ) {
        // 验证当前页面 activity 的状态，页面已结束或销毁时不弹窗
        if (null == activity || activity.isFinishing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
            // A dialog cannot be shown on a finishing or destroyed activity, so nothing happens.
            // isDestroyed is only checked on API 17 and up.
            return
        }
        AlertDialog.Builder(activity).setTitle("授权提醒")
            .setMessage("获取权限失败，请手动授予权限")
            .setPositiveButton("前往授权") { dialog, _ ->
                dialog.dismiss()
                // 跳转到应用权限设置
                XXPermissions.startPermissionActivity(activity, deniedPermissions,
                    object : OnPermissionPageCallback {
                        override fun onGranted() {
                            // true marks the grant as covering every requested permission.
                            callback?.onGranted(allPermissions, true)
                        }

                        // The still-denied list is computed again from allPermissions, so
                        // permissions granted on the settings page drop out of the next prompt.
                        override fun onDenied() {
                            // 若仍有权限被拒绝，则再次弹出提示框
                            showPermissionSettingDialog(
                                activity, allPermissions,
                                XXPermissions.getDenied(activity, allPermissions), callback
                            )
                        }
                    })
            }.show()
    }
}

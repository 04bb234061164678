/*
 * Checks and requests Android runtime permissions for an activity or fragment and reports the
 * result through a PermissionResultListener. The checkPermissionWithInvoke overloads first test
 * every permission with hasPermissions and report granted at once. Otherwise they pass the list to
 * realRequest, which asks through RxPermissions and reports one combined result. Only the activity
 * path calls showPermissionReasonDialog after a rejection.
 */
package com.zalritia.provider.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions

object PermissionUtil {
    interface PermissionResultListener {
        /**
         * 授权通过
         */
        fun onPermissionGranted()

        /**
         * 拒绝授权回调
         */
        fun onPermissionReject()

        /**
         * 说明原因 -取消
         */
        fun onReasonDialogCancel()

        /**
         * 说明原因 -确认
         */
        fun onReasonDialogConfirm()
    }

    /**
     * Gives every callback an empty body, so callers override only the ones they need. The
     * activity request passes one to the reason dialog when no listener was given.
     */
    open class PermissionResultAdapter : PermissionResultListener {
        override fun onPermissionGranted() {}
        override fun onPermissionReject() {}
        override fun onReasonDialogCancel() {}
        override fun onReasonDialogConfirm() {}
    }

    /**
     * 是否有一组权限
     */
    fun hasPermissions(ac: FragmentActivity, vararg perms: String): Boolean {
        // Before API 23 permissions are granted at install time, so there is nothing to ask at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        // Stops at the first permission not held; an empty list returns true.
        for (perm in perms) {
            if (ContextCompat.checkSelfPermission(ac, perm) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 权限勾选了不再提醒
     */
    fun permissionNeverPromptAgain(
        activity: FragmentActivity,
        perms: List<String>,
    ): Boolean {
        // A permission counts when it is not held and the system would show no rationale. After a
        // denial this means "don't ask again", but it also holds for a permission never requested.
        val neverReject = mutableListOf<String>()
        perms.forEach {
            val shouldRational = ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            val hasPermission = hasPermissions(activity, it)
            if (!hasPermission && !shouldRational) {
                neverReject.add(it)
            }
        }
        return neverReject.size > 0
    }

    /**
     * 是否拒绝过权限
     */
    fun shouldShowRationale(activity: FragmentActivity, vararg perms: String): Boolean {
        // Is false for an empty list.
        return perms.any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    /**
     * 检查权限
     */
    @SuppressLint("CheckResult")
    fun checkPermissionWithInvoke(
        activity: FragmentActivity,
        perms: MutableList<String>,
        listener: PermissionResultListener? = null,
    ) {
        // When everything is already held, the listener is called synchronously and no request is
        // made.
        if (hasPermissions(activity, *perms.toTypedArray())) {
            listener?.onPermissionGranted()
        } else {
            realRequest(activity, perms, listener)
        }
    }

    /**
     * 检查权限
     */
    fun checkPermissionWithInvoke(
        fragment: Fragment,
        perms: MutableList<String>,
        listener: PermissionResultListener? = null,
    ) {
        // requireActivity throws if the fragment is not attached, so call this only while the
        // fragment is added.
        val activity = fragment.requireActivity()

        if (hasPermissions(activity, *perms.toTypedArray())) {
            listener?.onPermissionGranted()
        } else {
            realRequest(fragment, perms, listener)
        }
    }

    /**
     * 真实请求，只针对activity起作用
     */
    @SuppressLint("CheckResult")
    fun realRequest(
        activity: FragmentActivity,
        perms: MutableList<String>,
        listener: PermissionResultListener? = null,
    ) {
        // request emits one boolean that is true only if every permission was granted. The
        // returned Disposable is dropped, which is why CheckResult is suppressed.
        RxPermissions(activity).request(*perms.toTypedArray()).subscribe { granted ->
            if (granted) {
                listener?.onPermissionGranted()
            } else {
                listener?.onPermissionReject()
                showPermissionReasonDialog(activity, listener ?: PermissionResultAdapter())
            }
        }
    }

    /**
     * 真实请求，只针对Fragment起作用
     */
    @SuppressLint("CheckResult")
    fun realRequest(
        fragment: Fragment,
        perms: MutableList<String>,
        listener: PermissionResultListener? = null,
    ) {
        // The fragment-scoped request only notifies the listener on rejection and does not call
        // showPermissionReasonDialog.
        RxPermissions(fragment).request(*perms.toTypedArray()).subscribe { granted ->
            if (granted) {
                listener?.onPermissionGranted()
            } else {
                listener?.onPermissionReject()
            }
        }
    }

    /**
     * 无权限原因的提示，当前不显示任何内容
     */
    fun showPermissionReasonDialog(context: Context, action: PermissionResultListener) {
    }
}

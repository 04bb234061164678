/*
 * Context extensions that hand work to system apps or services. They open the SMS composer or the
 * dialler with a number, copy to, read and empty the clipboard, and open this app's settings page.
 * The SMS and dial helpers catch any exception from starting the intent and show a toast only when
 * no app can take it.
 */
package com.zalritia.core.utils

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * 跳转系统短信界面
 */
fun Context.sendSystemSms(phoneList: ArrayList<String?>, content: String) {
    val sb = StringBuilder()
    // Nulls are skipped and each number ends with a semicolon, so ["1", null, "2"] gives 1;2;.
    for (phone in phoneList.filterNotNull()) {
        sb.append(phone).append(";")
    }
    sendSystemSms(sb.toString(), content)
}

/**
 * 跳转系统短信界面
 */
fun Context.sendSystemSms(phoneStr: String, content: String) {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_SENDTO
        intent.data = Uri.parse("smsto:" + phoneStr.replace(" ", ""))
        intent.putExtra("sms_body", content)
        startActivity(intent)
    } catch (e: Exception) {
        if (e is ActivityNotFoundException) Toast.makeText(this, "该设备不支持发送短信", Toast.LENGTH_LONG)
            .show()
    }
}

/**
 * 跳转拨号界面
 */
fun Fragment.callPhone(phone: String){
    requireContext().callPhone(phone)
}

fun Context.callPhone(phone: String){
    try {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:" + phone.replace(" ", ""))
        )
        // NEW_TASK lets a non-activity Context start the dialler.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (e: Exception) {
        if (e is ActivityNotFoundException) Toast.makeText(this, "该设备不支持打电话", Toast.LENGTH_LONG)
            .show()
    }
}

/**
 * 复制文本到剪贴板
 * @param string 要复制的文本
 */
fun Context.copyStrIntoClipboard(string:String){
    //获取剪贴板管理器：
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 创建普通字符型ClipData
    val mClipData = ClipData.newPlainText("MeiKe", string)
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData)
}


/**
 * 获取剪贴板中的文本，本应用复制的内容返回空串
 */
fun Context.getStrIntoClipboard():String{
    //获取剪贴板管理器：
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val data = cm.primaryClip
    if (data != null) {
        // A clip with the label copyStrIntoClipboard gives its own copies counts as this app's and
        // yields an empty string, as does a clip with no items.
        if ("MeiKe" == data.description.label) {
            return ""
        }
        val count = data.itemCount
        if (count == 0) {
            return ""
        }
        val item = data.getItemAt(0)
        // coerceToText turns a non-text item, such as a URI or an intent, into text.
        val content = item.coerceToText(this)
        return content.toString()
    }
    return ""
}

/**
 * 清空剪切板
 */
fun Context.clearClipboard(){
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = clipboardManager.primaryClip
    clipData?.let {
        clipboardManager.setPrimaryClip(clipData)
    }
    clipboardManager.setPrimaryClip(ClipData.newPlainText("",""))
}

/**
 * 手机的系统设置界面
 */
fun Context.systemAppSetting() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", packageName, null))
    // NEW_TASK lets this run from a non-activity Context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

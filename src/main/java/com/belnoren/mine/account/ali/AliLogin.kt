/*
 * Runs a one-key phone-number login through a single PhoneNumberAuthHelper held by a process-wide
 * singleton. sdkInit must run first: it creates the helper and starts an asynchronous environment
 * check, and a successful check starts number pre-fetching while a failed one clears sdkAvailable.
 * startLogin then configures the authorization page and its custom switch view, registers a token
 * listener and opens the page. A successful token is exchanged through AccountRepository in a
 * coroutine, and the returned user is saved and the page closed before onLoggedIn runs on the main
 * thread. The handled success code and every failure detach the listener from the shared helper.
 */
package com.belnoren.mine.account.ali

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.zalritia.core.utils.ToastUtil
import com.zalritia.provider.repository.AccountRepository
import com.zalritia.provider.user.UserManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Implements CoroutineScope itself so getResultWithToken can call launch directly.
 */
object AliLogin: CoroutineScope {
    private const val TAG = "AliLogin"
    /**
     * Assigned only in sdkInit. Any method touching it earlier throws
     * UninitializedPropertyAccessException, including the else branch of startLogin.
     */
    internal lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    /**
     * Starts true and is set false only when the environment check fails. That check is
     * asynchronous, so a startLogin call made before its result arrives still takes the login
     * path.
     */
    internal var sdkAvailable = true
    internal val accountRepository = AccountRepository()

    /**
     * A fresh Job is built on every access, so each launch gets its own unparented job and nothing
     * here cancels earlier ones. The context has no dispatcher, so launched work runs on
     * Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext
        get() = Job()

    /**
     * onLoggedIn runs on the main thread once a one-key login has saved its user.
     */
    fun startLogin(context: Context, onLoggedIn: () -> Unit) {
        if (sdkAvailable) {
            //配置页面
            configAuthPage(context)
            //用户一键登录
            getLoginToken(context, 5000, onLoggedIn)
        } else {
            //移除单例的回调引用，防止内存泄漏
            mPhoneNumberAuthHelper.setAuthListener(null)
        }
    }

    /**
     * The listener stays attached until a terminal result. The handled token code or any failure
     * clears it, so the singleton helper keeps no reference to this closure and its captured
     * context.
     */
    private fun getLoginToken(context: Context, timeOut: Int, onLoggedIn: () -> Unit) {
        val mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                try {
                    val retToken = TokenRet.fromJson(ret)
                    // Codes other than the two handled here are ignored and leave the listener
                    // attached, so a later callback can still arrive.
                    if ("600001" == retToken.code) {
                        //唤起授权页成功
                        Timber.tag(TAG).i("唤起授权页成功：$ret")
                    }
                    if ("600000" == retToken.code) {
                        //获取token成功
                        Timber.tag(TAG).i("获取token成功：$ret")
                        // The exchange continues asynchronously. The listener is cleared right
                        // away, but the page is closed later by getResultWithToken once the user
                        // is saved.
                        getResultWithToken(retToken.token, onLoggedIn)
                        //移除单例的回调引用，防止内存泄漏
                        mPhoneNumberAuthHelper.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Every failure hides the loading indicator, closes the page and detaches the
            // listener, whatever the code.
            override fun onTokenFailed(ret: String) {
                Timber.tag(TAG).i("获取token失败：$ret")
                //关闭loading
                mPhoneNumberAuthHelper.hideLoginLoading()
                try {
                    val retToken = TokenRet.fromJson(ret)
                    // The safe call tolerates fromJson returning null. A null code differs from
                    // 700000 and still shows the fallback toast, so only code 700000 suppresses
                    // it.
                    if ("700000" != retToken?.code) {
                        //切换其他方式
                        ToastUtil.toastShortMessage("一键登录失败切换到其他登录方式")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //终止页面
                mPhoneNumberAuthHelper.quitLoginPage()
                //移除单例的回调引用，防止内存泄漏
                mPhoneNumberAuthHelper.setAuthListener(null)
            }
        }
        //设置监听器
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener)
        //拉起授权页
        mPhoneNumberAuthHelper.getLoginToken(context, timeOut)
    }

    /**
     * secretInfo is handed to the helper as given. The check result decides sdkAvailable and
     * whether pre-fetching starts.
     */
    fun sdkInit(context: Context, secretInfo: String?) {
        //首先校验当前环境是否符合闪验要求
        val mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                try {
                    Timber.tag(TAG).i("checkEnvAvailable：$ret")
                    val retToken = TokenRet.fromJson(ret)

                    // Only this code triggers pre-fetching; other success results are just logged.
                    if ("600024" == retToken.code) {
                        //环境检查成功
                        //加速拉起授权页
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Nothing in this object sets the flag back to true, so later startLogin calls take
            // the else branch for the rest of the process.
            override fun onTokenFailed(ret: String) {
                //处理失败的结果
                sdkAvailable = false
                Timber.tag(TAG).i("checkEnvAvailable：$ret")
            }
        }
        // Uses the application context so the singleton holds no Activity. The listener passed
        // here receives the result of checkEnvAvailable below.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper
            .getInstance(context.applicationContext, mCheckListener)
        mPhoneNumberAuthHelper.reporter.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper.checkEnvAvailable(2)
    }

    /**
     * Results are only logged, so a failed pre-fetch does not change sdkAvailable.
     */
    internal fun accelerateLoginPage(timeout: Int) {
        //sdk提供预取号接口，提升用户体验
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                //预取号成功
                Timber.tag(TAG).i("预取号成功: $vendor")
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                Timber.tag(TAG).i("预取号失败：, $ret")
            }
        })
    }

    /**
     * 二次校验，一定要放在服务端进行
     * @param token
     */
     internal fun getResultWithToken(token: String, onLoggedIn: () -> Unit) {
        // The toast, quitLoginPage and the callback all wait inside this coroutine until the
        // repository responds.
        launch {
           // first() takes the first emitted user and cancels the flow. If the flow completes
           // without emitting, it throws and the steps below do not run.
           val user = accountRepository.loginWithAli(token).first()
           UserManager.getInstance().saveUserInfo(user)
           ToastUtil.toastShortMessage("登录成功：${user.user}")
           mPhoneNumberAuthHelper.quitLoginPage()
           // Switches to Main because the launch above runs on a background dispatcher, which
           // keeps the main-thread promise in the startLogin doc.
           withContext(Dispatchers.Main) { onLoggedIn() }
        }
    }

    /**
     * 设置授权页
     * @param context
     */
    private fun configAuthPage(context: Context) {
        //自定义控件的事件回调。
        mPhoneNumberAuthHelper.setUIClickListener(AuthUIControlClickListener { code, context, jsonObj ->
            val jsonObject: JSONObject? = try {
                // An empty payload yields null, and malformed JSON yields an empty object, on
                // which optBoolean returns false and optString returns an empty string.
                if (!TextUtils.isEmpty(jsonObj)) {
                    JSONObject(jsonObj)
                } else {
                    null
                }
            } catch (e: JSONException) {
                JSONObject()
            }
            // Only 700000 closes the page. The other listed codes just log or toast, and unknown
            // codes are ignored.
            when (code) {
                "700000" -> {
                    //点击了授权页默认的返回按钮，关闭授权页面
                    Timber.tag(TAG).i("点击了授权页默认返回按钮")
                    mPhoneNumberAuthHelper.quitLoginPage()
                }
                "700001" -> Timber.tag(TAG)
                    .i("点击了授权页默认切换其他登录方式")
                "700002" -> //协议未勾选时提示
                    if (!jsonObject!!.optBoolean("isChecked")) {
                        // Fires when isChecked is false or absent, since optBoolean defaults to
                        // false.
                        ToastUtil.toastShortMessage("同意服务条款才可以登录")
                    }
                "700003" -> //isChecked：true表示被选中，false表示没有被选中
                    Timber.tag(TAG).i("checkbox状态变为%s", jsonObject!!.optBoolean("isChecked"))
                "700004" -> Timber.tag(TAG)
                    .i("点击协议，name: " + jsonObject!!.optString("name") + ", url: "
                            + jsonObject.optString("url"))
                else -> {
                }
            }
        })

        //移除设置
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        // Clearing earlier registrations before adding keeps repeated startLogin calls from
        // stacking duplicate switch views under the same key.
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig()
        //自定义控件1：一键登录切换短信登录
        mPhoneNumberAuthHelper.addAuthRegistViewConfig(
            "switch_msg",
            AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(context, 350))
                .setRootViewId(0)
                //增加一个控件点击回调
                .setCustomInterface {
                    // Only shows a toast and closes the page; nothing in this object opens another
                    // login screen.
                    ToastUtil.toastShortMessage("切换到短信登录方式")
                    mPhoneNumberAuthHelper.quitLoginPage()
                }
                .build())

        //Android 8.0 (API 26) 上使用单独的屏幕方向
        val orientation = if (Build.VERSION.SDK_INT ==
            Build.VERSION_CODES.O)
            // Exactly API 26 gets SCREEN_ORIENTATION_BEHIND; every other level gets sensor
            // portrait.
            ActivityInfo.SCREEN_ORIENTATION_BEHIND else
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Rebuilt on every startLogin call, and the orientation computed above is the only value
        // here that varies at runtime.
        mPhoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("《自定义隐私协议》", "https://privacy.example/user") //一般用于填写隐私政策协议Ⅰ
                .setAppPrivacyTwo("《百度》", "https://www.baidu.com") //一般用于填写隐私政策协议Ⅱ
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00")) //协议文字颜色，两个参数，第一个为协议前缀字体的颜色，第二个为协议名字的颜色
                .setSwitchAccHidden(true) //隐藏设定项.隐藏切换按钮。
                .setLogBtnToastHidden(true) //设定项。true=隐藏，false=不隐藏 (默认)。为true时，点击登录按钮时的toast消息隐藏。
                .setNavColor(Color.parseColor("#026ED2")) //导航栏颜色。
                .setStatusBarColor(Color.parseColor("#026ED2")) //状态栏颜色。
                .setWebViewStatusBarColor(Color.parseColor("#026ED2")) //webview授权页状态栏颜色.
                .setLightColor(false) //设定项。设定状态栏是否亮色。
                .setWebNavTextSizeDp(20) //设定项。webview授权页导航栏标题文字大小单位dp.
                .setAuthPageActIn("in_activity", "out_activity") //授权页进入动画。
                .setAuthPageActOut("in_activity", "out_activity") //授权页退出动画。
                .setProtocolShakePath("protocol_shake") //协议勾选框值为false且隐私栏被点击时的抖动动画。
                .setVendorPrivacyPrefix("《") //协议运营商名开头的符号"《"。
                .setVendorPrivacySuffix("》") //协议运营商名结尾的符号“》”。
                .setPageBackgroundPath("page_background_color") //授权页背景。
                .setLogoImgPath("mytel_app_launcher") //应用logo。
                .setLogBtnBackgroundPath("login_btn_bg") //登录按钮背景。
                .setScreenOrientation(orientation) //屏幕方向。
                .create()
        )
    }

    private fun initSwitchView(context: Context, marginTop: Int): View {
        val tv_switch = TextView(context)
        // Height is fixed at 50dp. With the 350 margin from configAuthPage and a density of 2.0,
        // the top margin is 700px, and the view is centred horizontally.
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dp2px(context, 50F)
        )
        layoutParams.setMargins(0, dp2px(context, marginTop.toFloat()), 0, 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        tv_switch.text = "切换到短信登录页面"
        tv_switch.setTextColor(Color.BLACK)
        tv_switch.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            13F
        ) //单位为SP
        tv_switch.layoutParams = layoutParams
        return tv_switch
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 50dp at density 2.75 gives
     * 137.5 + 0.5 = 138.0, so 138.
     */
    private fun dp2px(context: Context, dipValue: Float): Int {
        var r = dipValue
        try {
            val scale = context.resources.displayMetrics.density
            r = scale * r + 0.5f
        } catch (ignored: Exception) {
        }
        // If reading the density throws, the raw dp value is truncated and returned unscaled, so
        // 50.0 gives 50.
        return r.toInt()
    }

}

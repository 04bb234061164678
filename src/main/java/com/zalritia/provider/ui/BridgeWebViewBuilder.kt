/*
 * Wraps a BridgeWebView, applies fixed WebSettings when constructed, and offers thin helpers for
 * loading, sending messages to JavaScript and destroying. The nested Builder stores named handlers
 * in a map and registers each one with the web view. Each bridge callback looks its handler up in
 * the map at call time, so a one-shot handler can be removed after its first call. initWebView
 * must be called before addRegisterHandler or build, because both read the lateinit web view.
 */
package com.zalritia.provider.ui

import android.webkit.WebSettings
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: H5通用容器
 */
class BridgeWebViewBuilder(private val bridgeWebView: BridgeWebView) {
    /**
     * Assigned in init; getWebSettings returns this same object so callers can change the defaults
     * afterwards.
     */
    private lateinit var webSettings : WebSettings

    init {
        initWebSetting()
    }

    private fun initWebSetting() {
        webSettings = bridgeWebView.settings
        initDefaultSetting()
    }

    /**
     * 默认设置
     * */
    private fun initDefaultSetting() {
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true   //设定支持viewport
        webSettings.loadWithOverviewMode = true  //自适应屏幕
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Every load skips the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
    }

    /**
     * 向H5发送消息
     * */
    fun sendH5Message(handlerName : String?, data: String?, callBack: CallBackFunction?) {
        // The handler name targets a handler on the JavaScript side, and callBack receives its
        // reply.
        bridgeWebView.callHandler(handlerName, data, callBack)
    }


    fun getWebSettings(): WebSettings {
        return webSettings
    }

    fun loadUrl(url : String?) {
        // A null url throws NullPointerException through !!.
        bridgeWebView.loadUrl(url!!)
    }

    fun destroy() {
        bridgeWebView.destroy()
    }


    class Builder {
        /**
         * Registering the same name again replaces the stored handler, and the lookup inside the
         * callback picks up the new one.
         */
        private val handlerHashMap = ConcurrentHashMap<String, H5BridgeHandler>()
        private lateinit var bridgeWebView: BridgeWebView

        fun initWebView(bridgeWebView: BridgeWebView) : Builder {
            this.bridgeWebView = bridgeWebView
            return this
        }
        @JvmOverloads
        fun addRegisterHandler(handlerName : String, handler : H5BridgeHandler, isReceiveOnce : Boolean = false) : Builder {
            handlerHashMap[handlerName] = handler
            bridgeWebView.registerHandler(handlerName) { data, function ->
                handlerHashMap[handlerName]?.run {
                    // A null payload is passed to the handler as an empty string.
                    callHandler(handlerName, data ?: "", function)
                    // After removal, later messages for this name find no entry and are ignored,
                    // though the web view registration stays in place.
                    if(isReceiveOnce) { // 如果需要一次性消费掉
                        handlerHashMap.remove(handlerName)
                    }
                }
            }
            return this
        }

        fun build() : BridgeWebViewBuilder {
            // Handlers are already registered on the web view, so build only wraps it; the
            // constructor applies the default settings.
            return BridgeWebViewBuilder(bridgeWebView)
        }
    }

    interface H5BridgeHandler {
        /**
         * tag is the name the handler was registered under.
         */
        fun callHandler(tag : String, data: String, function: CallBackFunction?)
    }
}

// Stand-in for the JsBridge library (not served by any registry): a WebView that carries named
// calls between a page's JavaScript and app handlers.
//
// The page side of this stand-in:
//   page -> app:  JsBridgeNative.callHandler(handlerName, data, callbackId)
//                 the app's reply, if any, comes back as window.jsBridgeOnResponse(callbackId, data)
//   app -> page:  callHandler(name, data, cb) runs window.jsBridgeHandlers[name](data) and gives
//                 its return value (as a string, or null) to cb
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BridgeWebView extends WebView {
    /** Name of the object the page's JavaScript calls. */
    public static final String JS_OBJECT = "JsBridgeNative";

    private final Map<String, BridgeHandler> handlers = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageCalls(), JS_OBJECT);
    }

    /** The page's calls named handlerName go to handler (a later registration replaces it). */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler == null) {
            handlers.remove(handlerName);
        } else {
            handlers.put(handlerName, handler);
        }
    }

    /** Sends data to the page's handler handlerName; callback gets its answer. Main thread only. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String js = "(function(){var h=window.jsBridgeHandlers&&window.jsBridgeHandlers["
                + JSONObject.quote(handlerName) + "];if(!h)return null;var r=h("
                + quoteOrNull(data) + ");return r==null?null:String(r);})()";
        evaluateJavascript(js, value -> {
            if (callback != null) {
                callback.onCallBack(decode(value));
            }
        });
    }

    private void respond(String callbackId, String data) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        String js = "window.jsBridgeOnResponse&&window.jsBridgeOnResponse("
                + JSONObject.quote(callbackId) + "," + quoteOrNull(data) + ")";
        main.post(() -> evaluateJavascript(js, null));
    }

    private static String quoteOrNull(String s) {
        return s == null ? "null" : JSONObject.quote(s);
    }

    /** evaluateJavascript hands back the value as JSON; a string comes back unquoted. */
    private static String decode(String json) {
        if (json == null || json.equals("null")) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value.toString();
        } catch (JSONException e) {
            return json;
        }
    }

    /** What the page calls; it runs on the WebView's own thread, so the work moves to main. */
    public final class PageCalls {
        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callbackId) {
            main.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler != null) {
                    handler.handler(data, reply -> respond(callbackId, reply));
                }
            });
        }
    }
}

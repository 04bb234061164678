// Stand-in for the JsBridge library (not served by any registry): app code that answers a page's
// call by handler name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

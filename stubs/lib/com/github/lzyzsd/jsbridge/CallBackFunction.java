// Stand-in for the JsBridge library (not served by any registry): a reply channel of a bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}

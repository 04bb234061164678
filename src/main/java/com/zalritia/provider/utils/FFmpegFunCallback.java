package com.zalritia.provider.utils;

/**
 * The end of an FFmpegFunc job: success with the output path, failed with the error, or cancel.
 */
public interface FFmpegFunCallback {
    void success(String info);

    void failed(String info);

    void cancel();
}

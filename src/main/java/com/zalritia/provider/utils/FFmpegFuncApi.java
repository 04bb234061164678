package com.zalritia.provider.utils;

import android.content.Context;

import java.io.Serializable;

/**
 * Video size lookup and overlay compositing. Overlay methods return nothing; their results arrive
 * only through FFmpegFunCallback.
 */
public interface FFmpegFuncApi extends Serializable {
    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 获取指定视频的长，宽 [w,h]
     */
    long[] videoWH(String video);

    /**
     * 给指定视频添加指定文本视频
     * @param inputPath 目标视频
     * @param txtVideoPath 指定的文本视频
     * @param outPath 输出视频地址
     */
    void addTxt(String inputPath, String txtVideoPath, String outPath, FFmpegFunCallback listener);

    /**
     * 给指定视频添加指定图片视频
     * @param inputPath 目标视频
     * @param picVideoPath 指定的图片视频
     * @param outPath 输出视频地址
     * @param marginX 指定视频x轴偏移量，左上方为原点
     * @param marginY 指定视频y轴偏移量，左上方为原点
     */
    void addPic(String inputPath, String picVideoPath, String outPath, int marginX, int marginY, FFmpegFunCallback listener);
}

/*
 * Reads a video's displayed width and height with MediaMetadataRetriever, and overlays a second
 * video onto a target video by running an ffmpeg command asynchronously through RxFFmpegInvoke.
 * addTxt and addPic each build an argument array with one of the two command builders. They then
 * pass the library's finish, cancel and error callbacks on to the caller's FFmpegFunCallback, with
 * outPath as the success value. One shared instance comes from getInstance, and init does nothing,
 * so no call needs to come first.
 */
package com.zalritia.provider.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.IOException;
import java.util.Locale;

public class FFmpegFunc implements FFmpegFuncApi {

    /**
     * The JVM initializes SingleHolder on first access, so the single instance is created once
     * without explicit locking.
     */
    public static FFmpegFunc getInstance(){
        return SingleHolder.mInstance;
    }

    /**
     * Empty body, so nothing must be set up before the other methods run.
     */
    @Override
    public void init(Context context) {}

    @Override
    public long[] videoWH(String realVideoPath) {
        // Stays [0, 0] when the path is null or empty, because the early return hands it back
        // unfilled.
        long[] outPut = new long[2];
        if(TextUtils.isEmpty(realVideoPath)){
            return outPut;
        }
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(realVideoPath);
        long w = Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        long h = Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // All three metadata values are read before release; an IOException from release is only
        // printed and the parsed size is still returned.
        try {
            retr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only a rotation of exactly "90" or "270" swaps. Afterwards width is never larger than
        // height, e.g. 1920x1080 at 90 yields [1080, 1920].
        if("90".equals(rotation) || "270".equals(rotation)){
            // 旋转 90 或 270 度时，宽取较小值，高取较大值
            long min = Math.min(w, h);
            h = Math.max(w, h);
            w = min;
        }
        // Index 0 holds width and index 1 holds height, the [w,h] order the interface documents.
        outPut[0] = w;
        outPut[1] = h;
        return outPut;
    }

    @Override
    public void addTxt(String inputPath, String txtVideoPath, String outPath, FFmpegFunCallback listener) {
        // addTxt always places the overlay at the top-left corner (0,0) and uses the two-thread
        // superfast builder.
        String[] command = executeOverLayVideoFrame(inputPath, txtVideoPath, outPath, 0, 0);
        // runCommandAsync returns at once, and results arrive only through these callbacks; each
        // callback checks for a null listener, so null runs the command without notification.
        RxFFmpegInvoke.getInstance().runCommandAsync(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if(listener!=null){
                    // The reported path is the outPath passed in, not a value produced by ffmpeg.
                    listener.success(outPath);
                }
            }
            @Override
            public void onProgress(int progress, long progressTime) {
                // Progress is only logged and never reaches the listener.
                Log.e("FFmpegFunc addTxt","onProgress："+progress);
            }
            @Override
            public void onCancel() {
                if(listener!=null){
                    listener.cancel();
                }
            }
            @Override
            public void onError(String message) {
                if(listener!=null){
                    listener.failed(message);
                }
            }
        });
    }

    @Override
    public void addPic(String inputPath, String picVideoPath, String outPath, int marginX, int marginY, FFmpegFunCallback listener) {
        // Unlike addTxt, the caller's margins become the overlay position, and the five-thread
        // ultrafast builder is used.
        String[] command = executeOverLayVideoFrameV2(inputPath, picVideoPath, outPath, marginX, marginY);
        RxFFmpegInvoke.getInstance().runCommandAsync(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if(listener!=null){
                    listener.success(outPath);
                }
            }
            @Override
            public void onProgress(int progress, long progressTime) {
                Log.e("FFmpegFunc addTxt","onProgress："+progress);
            }
            @Override
            public void onCancel() {
                if(listener!=null){
                    listener.cancel();
                }
            }
            @Override
            public void onError(String message) {
                if(listener!=null){
                    listener.failed(message);
                }
            }
        });
    }

    /**
     * -y overwrites an existing output, and overlay=x:y draws the second input over the first with
     * its top-left corner at x,y; for example, x=20 and y=40 give "overlay=20:40".
     */
    public String[] executeOverLayVideoFrame(String targetVideoPath , String
            watermarkVideoPath, String outputVideoPath,int x,int y) {
        // 支持设置位置，不支持设置透明度
        String command = String.format(Locale.US,"ffmpeg -y -threads 2 -i %s -i %s -filter_complex " +
                "overlay=%d:%d -preset superfast %s",targetVideoPath,watermarkVideoPath,x,y,outputVideoPath);
        // Splitting on single spaces gives the per-token argument array that runCommandAsync
        // takes.
        return command.split(" ");
    }

    /**
     * Same command as executeOverLayVideoFrame except for five threads and the ultrafast preset.
     */
    public String[] executeOverLayVideoFrameV2(String targetVideoPath , String
            watermarkVideoPath, String outputVideoPath,int x,int y) {
        // 支持设置位置，不支持设置透明度
        String command = String.format(Locale.US,"ffmpeg -y -threads 5 -i %s -i %s -filter_complex " +
                "overlay=%d:%d -preset ultrafast %s",targetVideoPath,watermarkVideoPath,x,y,outputVideoPath);
        return command.split(" ");
    }

    private final static class SingleHolder{
        private final static FFmpegFunc mInstance=new FFmpegFunc();
    }
}

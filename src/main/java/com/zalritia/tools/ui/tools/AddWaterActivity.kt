/*
 * Lets the user overlay movable text and image items on a chosen video and burn them into a new
 * video file. On creation it asks for camera and media permissions, then opens a video picker; the
 * picked path feeds the player and every later size calculation. Text and image items live in a
 * SubtitlesEditView container, and their callbacks track the most recently touched item in shared
 * fields that the bottom editing panel, the colour bar and the alpha seek bar act on. When the
 * user finishes, the whole container is snapshotted, scaled to the video's resolution, saved as a
 * PNG and overlaid on the video by FFmpegFunc.
 */
package com.zalritia.tools.ui.tools

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.divyanshu.colorseekbar.ColorSeekBar
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.utils.FFmpegFunCallback
import com.zalritia.provider.utils.FFmpegFunc
import com.zalritia.provider.utils.LibVideoEditViewUtils
import com.zalritia.provider.utils.PermissionUtil
import com.zalritia.tools.R
import com.zalritia.tools.databinding.ActivityAddWaterBinding
import com.zalritia.tools.ui.tuils.FFmpegUtils
import com.zalritia.tools.ui.widget.SubtitlesEditView
import com.zhihu.matisse.MimeType
import java.io.FileInputStream

/**
 * The base class supplies the picker callbacks (selectedMediaPath, selectedMediaImagePath) and the
 * binding; the complete button does nothing until a video has been picked.
 */
class AddWaterActivity : BaseVideoEditActivity<ActivityAddWaterBinding>() {

    var videoPath = ""
    private var imagePath = ""
    private var addImagePath = ""

    /**
     * Assigned only in selectedMediaPath, so it must not be read before a video has been picked.
     */
    private lateinit var tkVideoController: TkVideoController

    /**
     * The item that edits act on: set when a text item is clicked or added, and when an image item
     * is added or moved; null until the first item exists, which blocks the complete button.
     */
    var subtitlesEditView:SubtitlesEditView? = null

    /**
     * The text view of the last clicked text item; the editor's finish button and the colour bar
     * write to it, and both do nothing while it is null.
     */
    var waterTextView:TextView? = null

    /**
     * Item position converted from container pixels to video pixels, recomputed on each add or
     * move.
     */
    var overX = 0f
    var overY = 0f


    /**
     * Stores the path before anything else because size lookups and the complete guard read
     * videoPath; a new controller is built for each picked video and wired to the duration label
     * and play button before playback starts.
     */
    override fun selectedMediaPath(path: String) {
        videoPath = path
        val mPlayerView = binding.playerView
        mPlayerView.setUrl(path)
        tkVideoController = TkVideoController(this)
        tkVideoController.durationTextView = binding.durationStr
        tkVideoController.playerView = binding.playView
        tkVideoController.addComponent()

        //将控制器添加到播发器中
        mPlayerView.setVideoController(tkVideoController)

        mPlayerView.start()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         videoView = binding.playerView

        initListener()
        // From Android 13 (TIRAMISU) the storage permissions are replaced by READ_MEDIA_IMAGES, so
        // the requested list depends on the SDK level; the video picker opens only after all are
        // granted.
        val permissionCheck = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            arrayListOf(Manifest.permission.CAMERA ,Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            arrayListOf(Manifest.permission.CAMERA,  Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionUtil.checkPermissionWithInvoke(this,permissionCheck,object :PermissionUtil.PermissionResultAdapter(){
            override fun onPermissionGranted() {
                super.onPermissionGranted()
                openMatisse(MimeType.ofVideo())
            }
        })


    }

    private fun initListener() {
        binding.addWaterImage.setOnClickListener {
            openMatisse(MimeType.ofImage())
        }


        binding.waterBottomView.seekRadius.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (subtitlesEditView != null) {
                    Log.d("onProgressChanged","${(10-progress)/10f}")
                    // Higher progress gives lower opacity, e.g. progress 1 gives alpha 1.0 and
                    // progress 6 gives 0.5; nothing happens while no item is current.
                    subtitlesEditView?.alpha = (11-progress)/10f
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // toggleSoftInput shows the keyboard if hidden and hides it if shown, whereas the other
        // button only ever hides it.
        binding.waterBottomView.waterJianpanImage.setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        binding.waterBottomView.waterHuapanImage.setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.waterBottomView.waterHuapanImage.windowToken, 0)
        }

        // Adds a white text item; clicking it makes it current and reveals the bottom panel, whose
        // edits then go to its text view.
        binding.addWaterText.setOnClickListener {
            binding.subeditviewContainer.addItemView( "添加文字", Color.parseColor("#FFFFFF"),
                "#333333",object : SubtitlesEditView.OnContentClickListener {
                    override fun onClick(view: SubtitlesEditView?, textView: TextView?) {
                        subtitlesEditView = view;
                        binding.waterBottomView.constraintBottom.visibility = View.VISIBLE
                        waterTextView = textView

                    }

                    override fun moveEvent(view: SubtitlesEditView?, textView: TextView?) {
                        // Example: a view at x 100 in a 540-wide container over a 1080-wide video
                        // gives overX 200.
                        val videoSize = FFmpegFunc.getInstance().videoWH(videoPath)
                        overX = (view?.x ?: 0f) * videoSize[0]/binding.subeditviewContainer.width
                        overY = (view?.y ?: 0f) * videoSize[1]/binding.subeditviewContainer.height

                        Log.d(
                            "-----location----",
                            "${videoSize[0]}---${videoSize[1]}--${textView?.x}---$overX--$overY--${binding.playerView.width}---${binding.playerView.height}"
                        )
                    }

                    override fun addSuccess(view: SubtitlesEditView?, textView: TextView?) {
                        val videoSize = FFmpegFunc.getInstance().videoWH(videoPath)
                        subtitlesEditView = view;
                        overX = (view?.x ?: 0f) * videoSize[0]/binding.subeditviewContainer.width
                        overY = (view?.y ?: 0f) * videoSize[1]/binding.subeditviewContainer.height

                    }

                })
        }


        // Copies the panel's text into the current text view; INVISIBLE hides the panel but keeps
        // its layout space.
        binding.waterBottomView.finishImage.setOnClickListener {
            val text = binding.waterBottomView.waterEdit.text
            waterTextView?.text = text
            binding.waterBottomView.constraintBottom.visibility  =View.INVISIBLE

            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.waterBottomView.waterHuapanImage.windowToken, 0)
        }

        // Colours only the current text view; image items have no text view assigned here, so they
        // are unaffected.
        binding.waterBottomView.colorBar.setOnColorChangeListener(object :
            ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(colorBarValue: Int) {
                waterTextView?.setTextColor(colorBarValue)
            }

        })

        // Requires both a picked video and at least one added item, because the snapshot and the
        // size lookup depend on them.
        binding.complete.setOnClickListener {

            if (videoPath.isEmpty()){
                return@setOnClickListener
            }
            if (subtitlesEditView == null) {
                return@setOnClickListener
            }
            val closeView = subtitlesEditView?.findViewById<ImageView>(R.id.iv_close)
            // Hides the close and resize handles before the snapshot so they are not burned into
            // the video. They stay hidden afterwards, unless the snapshot fails.
            closeView!!.visibility  = View.INVISIBLE

            val pullView = subtitlesEditView!!.findViewById<ImageView>(R.id.iv_pull)
            pullView!!.visibility = View.INVISIBLE

            DialogFactory.getInstance().showProgressDialog(this,"视频水印处理中...")




                // Snapshots the entire container, so every item's position and size is baked into
                // one full-frame image.
                LibVideoEditViewUtils.viewSnapshot(
                    binding.subeditviewContainer,
                    object : LibVideoEditViewUtils.ViewSnapListener {
                        override fun success(bitmap: Bitmap?) {
                            val matrix = Matrix() // 初始化一个空的变换矩阵

                            val videoSize = FFmpegFunc.getInstance().videoWH(videoPath)

                            // 设置图片缩放的参数
                            matrix.postScale(
                                videoSize[0]*1.0f/(binding.subeditviewContainer.width*1f),videoSize[1]*1.0f/(binding.subeditviewContainer.height*1f)
                            )

                          val newBitmap =  Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)

                            // A millisecond timestamp names each PNG so repeated runs write
                            // separate files under the external cache.
                            val picPath = LibVideoEditViewUtils.saveBitmap(newBitmap,"${externalCacheDir!!.path}/addtext/cover/", "${System.currentTimeMillis()}.png");
                            newFilePath = FFmpegUtils.getNewFilePath(videoPath)

                            // Offset 0,0 places the full-frame overlay at the top-left corner,
                            // since item positions are already in the image; only success closes
                            // the activity, while failure or cancel just dismisses the dialog and
                            // leaves the user on this screen.
                            FFmpegFunc.getInstance().addPic(videoPath,picPath, newFilePath, 0, 0,
                                object : FFmpegFunCallback {
                                    override fun failed(info: String?) {
                                        DialogFactory.getInstance().dismissProgressDialog()
                                    }

                                    override fun success(info: String?) {
                                        DialogFactory.getInstance().dismissProgressDialog()
                                        finish()
                                    }

                                    override fun cancel() {
                                        DialogFactory.getInstance().dismissProgressDialog()
                                    }

                                })
                        }

                        override fun failed() {
                            DialogFactory.getInstance().dismissProgressDialog()
                            closeView.visibility = View.VISIBLE
                            pullView.visibility = View.VISIBLE
                        }

                    })
            }


    }

    /**
     * Called with the picked image path; use closes the stream after decoding.
     */
    override fun selectedMediaImagePath(path: String) {
        val bitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it) }

        // Every picked image is stretched to 100x40 regardless of its aspect ratio.
        var scaledBitmap = zoomBitmap(bitmap, 100, 40);

        // The image item gets a transparent colour, and its click handler does nothing, so it
        // never opens the text panel; only adding or moving it makes it current.
        binding.subeditviewContainer.addItemImageView(
            BitmapDrawable(resources, scaledBitmap), "添加文字", Color.parseColor("#00000000"),
            object : SubtitlesEditView.OnContentClickListener {
                override fun onClick(view: SubtitlesEditView?, textView: TextView?) {
                }

                override fun moveEvent(view: SubtitlesEditView?, textView: TextView?) {
                    subtitlesEditView = view;
                                            val videoSize = FFmpegFunc.getInstance().videoWH(videoPath)
                    overX = (view?.x ?: 0f) * videoSize[0]/binding.subeditviewContainer.width
                    overY = (view?.y ?: 0f) * videoSize[1]/binding.subeditviewContainer.height

                }

                override fun addSuccess(view: SubtitlesEditView?, textView: TextView?) {
                    subtitlesEditView = view;
                                            val videoSize = FFmpegFunc.getInstance().videoWH(videoPath)

                    overX = (view?.x ?: 0f) * videoSize[0]/binding.subeditviewContainer.width
                    overY = (view?.y ?: 0f) * videoSize[1]/binding.subeditviewContainer.height

                }

            })

    }




    /**
     * Stretches to exactly width x height without keeping the aspect ratio. For example, a 500x400
     * image gets sx 0.2 and sy 0.1.
     */
    fun zoomBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        // 获得图片的宽高
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        // 计算缩放比例
        val sx = width.toFloat() / w
        val sy = height.toFloat() / h
        matrix.postScale(sx, sy)
        // The filter flag makes createBitmap smooth the pixels while scaling, instead of taking
        // the nearest source pixel.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }
}

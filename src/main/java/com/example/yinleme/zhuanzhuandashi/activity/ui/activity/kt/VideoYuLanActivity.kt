/*
 * Reads the file path from the intent, puts the file name in the title, and wires back and share.
 * A GIF path hides every player control and lets Glide animate the file; any other path goes to
 * VideoPlayerIJK on a new SurfaceView. Playback follows a fixed order: setVideoPath adds the
 * surface, the surface's size change calls load, and the prepared callback sets the progress range
 * and starts a 100 ms position poll. Completion stops the poll, and completion or an error marks
 * playback ended so the play button reloads instead of resuming.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityVideoYuLanBinding
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.VideoPlayerListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * Preview of one saved file (extras "path" and "type" "video" or "audio"): plays it with VideoPlayerIJK, or shows a
 * GIF, and shares it.
 */
class VideoYuLanActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent = BasePresent()

    lateinit var binding: ActivityVideoYuLanBinding

    /**
     * Null until the first creatDisposable; replaced on every later call.
     */
    var mDisposable: Disposable? = null
    /**
     * True after completion or an error; the play button then calls load, which restarts the file
     * from the beginning.
     */
    var isCompletion = false
    /**
     * Duration in milliseconds from onPrepared: the progress bar maximum and the upper bound for
     * poll updates, 0 before preparation.
     */
    var maxJinDu = 0
    var path = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoYuLanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sizes the spacer to the status bar height, or 0 where the system has no such dimension.
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)

        // A missing extra becomes the text "null" through Kotlin's toString on a null value, so
        // path itself is never null.
        path = intent.getStringExtra("path").toString()
        val file = File(path)
        binding.activityVideoYuLanTitle.text = file.name
        binding.activityVideoYuLanBack.setOnClickListener { finish() }
        binding.activityVideoYuLanFenxiang.setOnClickListener { share(file) }

        // A GIF is shown as an image; the player and its controls are not needed.
        if (path.lowercase(Locale.getDefault()).endsWith(".gif")) {
            binding.videoYuLanView.visibility = View.GONE
            binding.activityVideoYuLanBtn.visibility = View.GONE
            binding.activityVideoYuLanProgressbar.visibility = View.GONE
            binding.activityVideoYuLanNowtime.visibility = View.GONE
            binding.activityVideoYuLanAlltime.visibility = View.GONE
            binding.activityVideoYuLanImage1.visibility = View.VISIBLE
            // The return skips all player setup; stop and release in onDestroy check for a null
            // player, so they do nothing here.
            Glide.with(this).asGif().load(file).into(binding.activityVideoYuLanImage1)
            return
        }
        // Audio only shows an extra view; playback goes through the same player as video.
        if (intent.getStringExtra("type") == "audio") {
            binding.activityVideoYuLanAndio.visibility = View.VISIBLE
        }

        // A fresh surface that fills the player's frame; it is created only once setVideoPath adds
        // it to VideoPlayerIJK.
        val surfaceView = SurfaceView(this)
        surfaceView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        // The file is loaded once the surface has a size.
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {}

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // surfaceChanged can fire more than once, for example on a resize; each call runs
                // load, which releases the current player and starts the file over.
                binding.videoYuLanView.load()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })

        binding.videoYuLanView.setListener(object : VideoPlayerListener() {
            override fun onPrepared(mp: IMediaPlayer?) {
                // The millisecond duration is narrowed to Int; 95000 ms sets the bar maximum to
                // 95000 and the label to 01:35.
                maxJinDu = binding.videoYuLanView.duration.toInt()
                binding.activityVideoYuLanProgressbar.max = maxJinDu
                binding.activityVideoYuLanAlltime.text = MyUtils.stringForTime2(maxJinDu)
                modiflyBtn(true)
                creatDisposable()
                // Cleared here because a load after completion comes back through this callback,
                // so the next press pauses and resumes normally.
                isCompletion = false
            }

            override fun onCompletion(mp: IMediaPlayer?) {
                isCompletion = true
                closeDisposable()
                // Pins the bar at the full duration, whatever the last poll tick read.
                binding.activityVideoYuLanProgressbar.progress = maxJinDu
                modiflyBtn(false)
            }

            override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                // Unlike completion, an error leaves the poll running; it only marks playback
                // ended, so the next press retries the file through load.
                modiflyBtn(false)
                isCompletion = true
                return false
            }

            override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean = false

            override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {}

            override fun onSeekComplete(mp: IMediaPlayer?) {}

            override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sar_num: Int, sar_den: Int) {}
        })
        // Only stores the path and adds the surface; nothing is loaded until the surface reports
        // its size.
        binding.videoYuLanView.setVideoPath(path, surfaceView)

        binding.activityVideoYuLanBtn.setOnClickListener {
            // status is true only while the player is playing, so a paused or ended player takes
            // the else branch.
            if (binding.videoYuLanView.status) {
                binding.videoYuLanView.pause()
                closeDisposable()
                modiflyBtn(false)
            } else {
                modiflyBtn(true)
                // After an end, load restarts the file and onPrepared restarts the poll; otherwise
                // start resumes and the poll is restarted here.
                if (isCompletion) {
                    binding.videoYuLanView.load()
                } else {
                    binding.videoYuLanView.start()
                    creatDisposable()
                }
            }
        }
    }

    /** The same chooser as in My files: a content uri from the app's FileProvider and the file's MIME type. */
    fun share(file: File) {
        val intent = Intent(Intent.ACTION_SEND)
        // From Android N a file uri may not be passed to another app, so the file is wrapped in a
        // content uri from the FileProvider whose authority is the package name plus
        // ".fileprovider".
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = FilesImageManager.getInstance().getType(file.name)
        startActivity(Intent.createChooser(intent, "分享${file.name}到"))
    }

    /** Every 100 ms, copies the playback position into the progress bar and the time label. */
    fun creatDisposable() {
        // Disposing first keeps a single poll alive when this is called again, for example from
        // onPrepared after a reload.
        closeDisposable()
        mDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val position = binding.videoYuLanView.currentPosition
                // Readings past the duration change nothing, so the bar never passes its maximum;
                // with maxJinDu 95000, a reading of 95100 is skipped.
                if (position <= maxJinDu) {
                    binding.activityVideoYuLanProgressbar.progress = position.toInt()
                    binding.activityVideoYuLanNowtime.text = MyUtils.stringForTime2(position)
                }
            }
    }

    fun closeDisposable() {
        // Disposing an already disposed poll does nothing, so pause, completion and onDestroy can
        // all call this.
        mDisposable?.dispose()
    }

    fun modiflyBtn(playNow: Boolean) {
        // true shows the pause icon while playing; false shows the play icon.
        binding.activityVideoYuLanBtn.setImageDrawable(
            ActivityCompat.getDrawable(this, if (playNow) R.drawable.pause_lan else R.drawable.play_lan)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the poll before the player is released, so no later tick reads a released player.
        closeDisposable()
        binding.videoYuLanView.stop()
        binding.videoYuLanView.release()
    }
}

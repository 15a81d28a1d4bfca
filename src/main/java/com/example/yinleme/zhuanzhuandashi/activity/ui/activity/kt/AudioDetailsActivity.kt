/*
 * Plays a chosen audio file in a player view and converts it with FFmpegKit to one of five audio
 * formats picked from a grid, saved under a name the user edits. The path, the title and the "end"
 * value arrive as intent extras in onCreate. A 100 ms Rx interval moves the progress bar while
 * playback runs; it is started after prepare or resume and stopped on pause, completion and
 * destroy. The ok button checks the name and format, then applies trial, login and usage-count
 * rules before goToZhuanHuan runs the conversion on a worker thread. That thread sends message 1
 * to the handler, which updates counters, sends analytics and shows the result. The handler reads
 * saveName, endName, isSuccess and startTime as they were set for that conversion.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.TitleSelectBean
import com.example.yinleme.zhuanzhuandashi.event.HomePageEvent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.VideoPlayerIJK
import com.example.yinleme.zhuanzhuandashi.manager.YouMengManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.example.yinleme.zhuanzhuandashi.widget.VideoPlayerListener
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The player view, the grid adapter and the conversion all share this activity's fields, so
 * nothing here is reusable outside it.
 */
class AudioDetailsActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }


    /**
     * Handle of the progress interval, stored in onSubscribe; closeDisposable disposes it.
     */
    var mDisposable: Disposable? = null
    /**
     * Set true after playback completes or fails; the play button then calls load() instead of
     * start() so the file is prepared again.
     */
    var isCompletion = false
    /**
     * The player's duration, read in onPrepared; it is both the progress bar max and the upper
     * bound checked on each tick. It stays 0 until the first prepare.
     */
    var maxJinDu = 0
    /**
     * Written on the worker thread by startZhuanHuan and read by the handler only after message 1
     * arrives.
     */
    var isSuccess = false
    var isError = false
    private var title = ""
    /**
     * Set when a conversion starts; the handler subtracts it from the current time to report
     * elapsed milliseconds.
     */
    var startTime = 0L

    var surfaceView: SurfaceView? = null

    var path = ""

    /**
     * The target extensions offered; onCreate turns each into a TitleSelectBean in this order, so
     * grid positions match this list.
     */
    var types: MutableList<String?> = ArrayList()

    var list: MutableList<TitleSelectBean> = ArrayList()

    /**
     * Starts as a millisecond timestamp for the default name and is replaced by the edited text
     * when ok is pressed.
     */
    var saveName = ""
    /**
     * "." plus the selected extension, such as ".flac"; it stays empty until a grid item is
     * tapped, and the ok button refuses to run while it is empty.
     */
    var endName = ""
    var type = ""
    /**
     * Lowercased source extension, used only for the analytics "type" entry, e.g. "wav" and ".mp3"
     * give "wav转.mp3".
     */
    var oldEndName = ""

    /**
     * Runs at construction, before onCreate; type is the key passed to the VIP hint, to the
     * analytics call and to the result dialog.
     */
    init {
        types.add("mp3")
        types.add("m4a")
        types.add("aac")
        types.add("flac")
        types.add("wma")
        type = "audioformat"
    }

    /**
     * The "end" intent extra, passed unchanged to showZhOkDialog.
     */
    var end = ""


    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to that thread's looper (the main thread) and the worker thread's message is handled
     * there.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // goToZhuanHuan sends only what == 1.
            if (msg.what == 1) {
                var map = HashMap<String, String>()

                // Elapsed time of the conversion in milliseconds, e.g. startTime 1000 and now 4500
                // gives "3500".
                var useTime: Long = System.currentTimeMillis() - startTime
                map["type"] = oldEndName + "转" + endName
                map["time"] = useTime.toString()
                // The size is that of the source file at path, not of the output.
                map["size"] = FileUtils.getFileLength(path).toString()
                if (isSuccess) { //转换成功
                    MyUtils.saveData(saveName + endName, System.currentTimeMillis(), endName, 2)

                    val token = mApp.token
                    // Success counts are kept apart: a logged-in user raises usercishu, which
                    // getInfor checks, and a guest raises youkecishu, which the ok button compares
                    // with App.youkecishu. Failed conversions raise neither.
                    if (token.isNotEmpty()) {//已登录
                        val userCishu = spUtils.getInt("usercishu", 0) + 1
                        spUtils.put("usercishu", userCishu)
                    } else {//未登录
                        val youkecishu = spUtils.getInt("youkecishu", 0) + 1
                        spUtils.put("youkecishu", youkecishu)
                        spUtils.put("isconvertsuccess", true)

                    }
                    spUtils.put("audioCiShu", 1)

                    // Titles that AdUtils.isShiYong accepts set a flag and post HomePageEvent so
                    // the home page can react.
                    if (AdUtils.isShiYong(title)) {
                        spUtils.put("shiYongTime", 1)
                        EventBus.getDefault().post(HomePageEvent())
                    }
                    map["status"] = "转换成功"
                    MobclickAgent.onEvent(this@AudioDetailsActivity, "audioformat_infor", map)


                    // The path shown here must stay equal to the output path in startZhuanHuan;
                    // both join App.APP_DOWN_PATH, saveName and endName.
                    showZhOkDialog(
                        "2",
                        type,
                        end,
                        "音频格式转换",
                        this@AudioDetailsActivity,
                        App.APP_DOWN_PATH + saveName + endName
                    )
                    MyUtils.updateGallery(
                        this@AudioDetailsActivity,
                        App.APP_DOWN_PATH + saveName + endName
                    )

                } else { //转换失败
                    map["status"] = "转换失败"
                    MyToastUtils.showToast("转换失败!")
                    MobclickAgent.onEvent(this@AudioDetailsActivity, "audioformat_infor", map)
                }
                // Closes the dialog opened by showDialog in goToZhuanHuan, on both the success and
                // the failure branch.
                dismissDialog()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_details)
        // The spacer view takes the status bar's height.
        val layout_status_height = findViewById<View>(R.id.layout_status_height)
        var layoutParams = layout_status_height.layoutParams
        layoutParams.height = MyUtils.getStatusBarHeight(this)

        // A missing extra becomes the text "null", because toString is called on a nullable
        // String.
        path = intent.getStringExtra("path").toString()
        end = intent.getStringExtra("end").toString()
        title = intent.getStringExtra("title").toString()

        MyLogUtils.testLog("path==$path----$title")

        findViewById<ImageView>(R.id.activity_audio_details_back).setOnClickListener {
            finish()
        }

        oldEndName = MyUtils.getFileType(path).lowercase(Locale.getDefault())

        findViewById<TextView>(R.id.activity_audio_details_end).text =
            "原始格式：" + MyUtils.getFileType(path).lowercase(Locale.getDefault())

        // The default file name is the current time in milliseconds, shown in the name field
        // below.
        saveName = System.currentTimeMillis().toString()
        findViewById<TextView>(R.id.activity_audio_details_name_end).text =
            "." + MyUtils.getFileType(path).lowercase(Locale.getDefault())
        findViewById<EditText>(R.id.activity_audio_details_name).setText(saveName)

        for (str in types) {
            val bean = TitleSelectBean()
            bean.title = str
            list.add(bean)
        }

        val gridLayoutManager = AudioDetailsGridLayoutManager(this)
        findViewById<RecyclerView>(R.id.activity_audio_details_rv).layoutManager =
            gridLayoutManager
        findViewById<RecyclerView>(R.id.activity_audio_details_rv).addItemDecoration(
            RecycleGridDivider(
                ConvertUtils.dp2px(10f)
            )
        )

        findViewById<RecyclerView>(R.id.activity_audio_details_rv).adapter =
            object : BaseQuickAdapter<TitleSelectBean, BaseViewHolder>(
                R.layout.item_video_type_list,
                list
            ) {
                // Binds each format cell; the background shows the checked or unchecked state from
                // isCheck.
                override fun convert(holder: BaseViewHolder?, bean: TitleSelectBean?) {
                    val videoTypeListText: TextView =
                        holder?.getView<TextView>(R.id.item_video_type_list_text)!!
                    videoTypeListText.text = bean?.title
                    if (bean?.isCheck!!) {
                        videoTypeListText.background = ActivityCompat.getDrawable(
                            this@AudioDetailsActivity,
                            R.drawable.btn_ddd_yellow_bk_5
                        )
                    } else {
                        videoTypeListText.background = ActivityCompat.getDrawable(
                            this@AudioDetailsActivity,
                            R.drawable.btn_ddd_bk_5
                        )
                    }

                    // Single selection: tapping a checked cell does nothing; otherwise only the
                    // tapped position stays checked. Tapping position 3 ("flac") leaves only
                    // list[3] checked and sets endName to ".flac".
                    holder?.itemView?.setOnClickListener {
                        if (bean?.isCheck!!) return@setOnClickListener
                        list.forEachIndexed { i, item ->
                            item.isCheck = (holder != null && i == holder.layoutPosition)
                        }
                        endName = "." + bean?.title.toString()
                        findViewById<TextView>(R.id.activity_audio_details_name_end).text = endName
                        // RecyclerView rejects notifyDataSetChanged while it is computing layout,
                        // so in that case the refresh is posted to run after the current pass.
                        if (findViewById<RecyclerView>(R.id.activity_audio_details_rv).isComputingLayout) {
                            findViewById<RecyclerView>(R.id.activity_audio_details_rv)?.post(
                                NotifyDataSetChangedRunnable(
                                    this
                                )
                            )
                        } else {
                            notifyDataSetChanged()
                        }
                    }
                }

            }



        // Checks run in order: name not empty, format chosen, extension stripped, then the trial
        // title goes straight to conversion, logged-in users go through getInfor, and guests are
        // checked against their count.
        findViewById<TextView>(R.id.activity_audio_details_ok).setOnClickListener {
            val length = findViewById<EditText>(R.id.activity_audio_details_name).text.toString().length
            if (length == 0) {
                MyToastUtils.showToast("请输入文件名!")
                return@setOnClickListener
            }
            if (endName.isEmpty()) {
                MyToastUtils.showToast("请选择转换类型!")
                return@setOnClickListener
            }
            saveName = findViewById<EditText>(R.id.activity_audio_details_name).text.toString()

            // A name typed with the target extension, in any case, loses that ending alone so the
            // extension is not doubled, e.g. "song.MP3" with ".mp3" becomes "song".
            if (saveName.lowercase(Locale.getDefault()).endsWith(endName)) {
                saveName = saveName.substring(0, saveName.length - endName.length)
            }


            // A trial title skips the login and count checks.
            if (AdUtils.isShiYong(title)) {
                goToZhuanHuan()
                return@setOnClickListener
            }

            val token = mApp.token
            if (token.isNotEmpty()) {//已登录
                // The dialog shown here is closed by getInfor's callbacks; if the rules allow,
                // goToZhuanHuan opens it again for the conversion.
                showDialog()
                getInfor()
            } else {//未登录
                val youkeCishu = spUtils.getInt("youkecishu", 0)
                // With App.youkecishu at 3, a guest with 3 successes sees the VIP hint and one
                // with 2 converts; the count only rises in the handler after a success.
                if (youkeCishu >= App.youkecishu) {
                    YouMengManager.getInstance().sendVipHint(this, type)
                    showVipHintDialog(type)
                } else {
                    goToZhuanHuan()
                }
            }
        }

        surfaceView = SurfaceView(this)

        val layoutParams1 = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        surfaceView?.layoutParams = layoutParams1

        val holder = surfaceView!!.holder
        // Each surfaceChanged calls load() on the player view, which prepares the file again and
        // leads back to onPrepared.
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                MyLogUtils.testLog("VideoPlayerListener surfaceChanged")
                findViewById<VideoPlayerIJK>(R.id.audio_view).load()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }
        })




        findViewById<VideoPlayerIJK>(R.id.audio_view).setListener(object : VideoPlayerListener() {
            override fun onPrepared(mp: IMediaPlayer?) {
                // isFrish flips on every prepare. When it is true, this prepare resizes the
                // surface, sets up the progress bar and starts the ticks, then clears the flag.
                // When it is false, the prepare only sets it back.
                if (isFrish) {
                    MyLogUtils.testLog("audioPlayerListener onPrepared")
                    isFrish = false
                    var videoWidth = mp!!.videoWidth
                    var videoHeight = mp.videoHeight
                    MyLogUtils.testLog("videoWidth==$videoWidth /videoHeight==$videoHeight")
                    // The surface is fitted to its container's height or width while keeping the
                    // aspect ratio, e.g. video height 400 on an 800-high surface gives ratio 2, so
                    // the height becomes 800 and the width doubles.
                    if (videoHeight > surfaceView!!.height) {
                        val ratio = surfaceView!!.height.toFloat() / videoHeight.toFloat()
                        videoHeight = surfaceView!!.height
                        videoWidth = (videoWidth * ratio).toInt()
                    } else if (videoWidth > surfaceView!!.width) {
                        val ratio = surfaceView!!.width.toFloat() / videoWidth.toFloat()
                        videoWidth = surfaceView!!.width
                        videoHeight = (videoHeight * ratio).toInt()
                    } else if (videoHeight < surfaceView!!.height) {
                        val ratio = surfaceView!!.height.toFloat() / videoHeight.toFloat()
                        videoHeight = surfaceView!!.height
                        videoWidth = (videoWidth * ratio).toInt()
                    }
                    val layoutParams1 = surfaceView!!.layoutParams as FrameLayout.LayoutParams
                    layoutParams1.height = videoHeight
                    layoutParams1.width = videoWidth
                    surfaceView!!.layoutParams = layoutParams1

                    // The duration fills both the bar max and the total-time label; the ticks
                    // compare positions against it.
                    maxJinDu = findViewById<VideoPlayerIJK>(R.id.audio_view).duration.toInt()
                    MyLogUtils.testLog("maxJinDu==$maxJinDu")

                    findViewById<ProgressBar>(R.id.activity_audio_details_progressbar).max =
                        maxJinDu
                    findViewById<TextView>(R.id.activity_audio_details_alltime).text =
                        MyUtils.stringForTime2(maxJinDu)
                    // Marks the button as playing, starts the ticks and clears isCompletion so the
                    // next button press uses pause or start.
                    modiflyBtn(true)
                    creatDisposable()
                    isCompletion = false
                } else {
                    isFrish = true
                }

            }

            // Stops the ticks and fills the bar so it reads complete even if the last tick fell
            // short.
            override fun onCompletion(mp: IMediaPlayer?) {
                MyLogUtils.testLog("audioPlayerListener onCompletion")
                isCompletion = true
                closeDisposable()
                findViewById<ProgressBar>(R.id.activity_audio_details_progressbar).progress =
                    maxJinDu
                modiflyBtn(false)
            }

            // A failure marks the player as completed, so the next play press calls load() to
            // prepare the file again.
            override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                MyLogUtils.testLog("audioPlayerListener onError")
                modiflyBtn(false)
                isCompletion = true
                return false
            }

            override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                MyLogUtils.testLog("audioPlayerListener onInfo")
                return false
            }

            override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {
                MyLogUtils.testLog("audioPlayerListener onBufferingUpdate")
            }

            override fun onSeekComplete(mp: IMediaPlayer?) {
                MyLogUtils.testLog("audioPlayerListener onSeekComplete")
            }

            override fun onVideoSizeChanged(
                mp: IMediaPlayer?,
                width: Int,
                height: Int,
                sar_num: Int,
                sar_den: Int
            ) {
                MyLogUtils.testLog("audioPlayerListener onaudioSizeChanged")
            }
        })

        // Passing the path and the surface starts preparation; the listener above then receives
        // onPrepared.
        findViewById<VideoPlayerIJK>(R.id.audio_view).setVideoPath(path, surfaceView)


        // status is true while playing. After completion, load() prepares again and onPrepared
        // starts the ticks, so creatDisposable is called here only for a plain resume.
        findViewById<ImageView>(R.id.activity_audio_details_btn).setOnClickListener {
            if (findViewById<VideoPlayerIJK>(R.id.audio_view).status) {
                findViewById<VideoPlayerIJK>(R.id.audio_view).pause()
                closeDisposable()
                modiflyBtn(false)
            } else {
                modiflyBtn(true)
                if (isCompletion) {
                    findViewById<VideoPlayerIJK>(R.id.audio_view).load()
                } else {
                    findViewById<VideoPlayerIJK>(R.id.audio_view).start()
                    creatDisposable()
                }
            }
        }

        // Creates the cache and output directories so the FFmpeg output path exists before any
        // conversion.
        MyUtils.creatDirectory(App.APP_CACHE_PATH)
        MyUtils.creatDirectory(App.APP_DOWN_PATH)

    }

    /**
     * Declared after onCreate but initialized at construction, so the first onPrepared sees true.
     */
    var isFrish = true

    /**
     * executeWithArguments blocks until FFmpeg finishes, so it runs on a new thread; message 1 is
     * sent only after isSuccess is set. Each call starts its own thread.
     */
    fun goToZhuanHuan() {
        showDialog()
        Thread {
            startZhuanHuan()
            val message = Message()
            message.what = 1
            handler.sendMessage(message)
        }.start()
    }

    /**
     * Ticks every 100 ms on the main thread. Each call subscribes a new interval and replaces
     * mDisposable with its handle.
     */
    fun creatDisposable() {
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onNext(t: Long) {

                    // A position past maxJinDu is ignored, and the bar keeps its last value.
                    if (findViewById<VideoPlayerIJK>(R.id.audio_view).currentPosition <= maxJinDu) {
                        findViewById<ProgressBar>(R.id.activity_audio_details_progressbar).progress =
                            findViewById<VideoPlayerIJK>(R.id.audio_view).currentPosition.toInt()
                        findViewById<TextView>(R.id.activity_audio_details_nowtime).text =
                            MyUtils.stringForTime2(findViewById<VideoPlayerIJK>(R.id.audio_view).currentPosition)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 修改播放按钮
     */
    fun modiflyBtn(playNow: Boolean) {
        if (playNow) {
            findViewById<ImageView>(R.id.activity_audio_details_btn).setImageDrawable(
                ActivityCompat.getDrawable(
                    this,
                    R.drawable.pause_lan
                )
            )
        } else {
            findViewById<ImageView>(R.id.activity_audio_details_btn).setImageDrawable(
                ActivityCompat.getDrawable(
                    this,
                    R.drawable.play_lan
                )
            )
        }
    }

    /**
     * 关闭更新进度的timer
     */
    fun closeDisposable() {
        // Does nothing when no interval exists or it is already disposed, so it can be called more
        // than once.
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
    }

    /**
     * 开始转换
     */
    fun startZhuanHuan(){
        startTime = System.currentTimeMillis()
        // This string is only logged; the run uses the argument array below.
        val command = " -i '$path' -y '${App.APP_DOWN_PATH}${saveName}${endName}'"
        MyLogUtils.testLog("comm==$command")
        // Arguments are passed separately so quotes in file names cannot break the command
        val session = FFmpegKit.executeWithArguments(
            arrayOf("-i", path, "-y", App.APP_DOWN_PATH + saveName + endName)
        )
        // Each conversion's own result; handler reads it once this method returns.
        isSuccess = session.returnCode.value == ReturnCode.SUCCESS

    }


    /**
     * 获取我的信息
     */
    fun getInfor() {
        // Fetches the user's account on the io scheduler and handles the result on the main
        // thread. It copies VIP data into App fields and then decides whether to convert or show
        // the VIP hint.
        val observable = ApiManage.getApi().getMy(mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        observable.onErrorReturn(::GetInforFallback)
            .doOnNext {
                dismissDialog()
                // Every failure path shows a toast and starts no conversion; the dialog has
                // already been dismissed.
                if (it != null) {
                    if (it.code == 1) {
                        if (it.data != null) {
                            App.isVip = it.data.isvip
                            App.vip_type = it.data.vip_type
                            App.vip_times = it.data.vip_times
                            App.free_times = it.data.free_times
                            App.getApp().userId = it.data.user_id
                            App.name = it.data.nickname
                            App.head = it.data.avatar
                            App.buySingPack = it.data.have_singleday_package
                            App.mobile = it.data.mobile

                            spUtils.put("isVip", App.isVip)


                            // A VIP ("1") always converts, whatever the local counts say.
                            if (it.data.isvip == "1") {
                                if (it.data.vip != null && it.data.vip.package_auth != null) {
                                    App.Viplimit = it.data.vip.package_auth.file_maxsize.toInt()
                                    App.VipDayCiShu = it.data.vip.package_auth.file_limit_num.toInt()
                                    App.VipShuiYin = it.data.vip.package_auth.have_watermark.toInt()
                                    App.VipHeBing = it.data.vip.package_auth.table_merge.toInt()
                                    App.VipPiLiang = it.data.vip.package_auth.batch_process.toInt()

                                }
                                // exptime is in seconds and is multiplied by 1000 for millisecond
                                // formatting; other VIP types show their remaining count instead.
                                if (it.data.vip != null && App.vip_type == "1") {
                                    val format = SimpleDateFormat("yyyy-MM-dd")
                                    val time = TimeUtils.millis2String(
                                        (it.data.vip.exptime.toLong() * 1000L),
                                        format
                                    )


                                    App.vipTime = it.data.vip.exptime
                                    App.vipTimeText = "$time" + "到期"

                                } else {
                                    App.vipTimeText = "会员：<font color=\"#FB4F4B\">剩余${App.vip_times}次</font>"

                                }

                                goToZhuanHuan()

                            } else {//非会员


                                // A logged-in non-VIP converts only if usercishu is below
                                // App.usercishu and App.mianfeiwenjian is at most App.youkecishu -
                                // 1. With App.usercishu 5 and usercishu 5, the hint is shown.
                                val userCishu = spUtils.getInt("usercishu", 0)
                                if (userCishu < App.usercishu) {

                                    if (App.mianfeiwenjian <= App.youkecishu - 1) {
                                        goToZhuanHuan()
                                    } else {
                                        showVipHintDialog(type)
                                    }


                                } else {
                                    showVipHintDialog(type)
                                }

                            }

                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }
                    } else {
                        MyToastUtils.showToast(it?.msg)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }

            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")

            }
            .subscribe()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The ticks stop before the player is stopped and released, so no later tick reads a
        // released player.
        closeDisposable()
        findViewById<VideoPlayerIJK>(R.id.audio_view).stop()
        findViewById<VideoPlayerIJK>(R.id.audio_view).release()
        IjkMediaPlayer.native_profileEnd()
    }


}

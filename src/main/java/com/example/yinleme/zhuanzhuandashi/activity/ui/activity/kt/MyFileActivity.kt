/*
 * Shows the user's saved video or audio files, each with a preview, share, rename and delete
 * action. getData reads the chosen list from shared preferences as JSON and drops entries whose
 * files are gone, and sort orders the result. The result goes into the `list` field, which the
 * adapter also shows. Tab switches on the radio group replace `list` and the adapter data. Both
 * dialogs change `list` in place, pass it with selectTab to MyUtils.upData, and then refresh the
 * adapter, so `list` must stay the list the adapter holds.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.MyFilesBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.ThreadManager
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

import java.io.File
import java.util.ArrayList
import java.util.Collections

class MyFileActivity : BaseActivity<BasePresent>() {
    var mAdapter: BaseQuickAdapter<MyFilesBean,BaseViewHolder>? = null

    var delDialog: AlertDialog? = null

    var reNameDialog: AlertDialog? = null

    /**
     * The same list object is handed to the adapter. Delete and rename change it in place, with
     * delete removing by adapter position, so it has to match what is on screen.
     */
    var list: MutableList<MyFilesBean> = ArrayList()

    /**
     * The tab value picks the preference key in getData, thumbnail or audio icon in convert, the
     * preview type, and the list kind passed to MyUtils.upData.
     */
    var selectTab = 1 //1==video 2==audio


    var isVideo = true

    /**
     * Set false after the first window focus so the audio tab is selected only once and later
     * focus changes leave the user's tab choice alone.
     */
    var isFirsh = true

    override fun createPresenter(): BasePresent  = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_file)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // The absolute download path is shown with the SD card root replaced by a readable label.
        findViewById<TextView>(R.id.activity_my_file_pack).text = "存储路径：" + App.APP_DOWN_PATH.replace(SDCardUtils.getSDCardPathByEnvironment(),"手机存储")

        // Missing extra defaults to true, so the screen opens on videos.
        isVideo = intent.getBooleanExtra("isVideo",true)

        findViewById<ImageView>(R.id.activity_my_file_back).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.activity_my_file_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.activity_my_file_rv).addItemDecoration(MyRecyclerViewDivider(this,
            0,
            ConvertUtils.dp2px(10f),
            ContextCompat.getColor(this,R.color.theme_bg)))

        if(isVideo){
            selectTab = 1
            list = getData(1)
        }else{
            selectTab = 2
            list = getData(2)
        }
        sort(list)

        mAdapter = object : BaseQuickAdapter<MyFilesBean,BaseViewHolder>(R.layout.item_files_list4,list) {
            override fun convert(holder: BaseViewHolder?, item: MyFilesBean?) {
                val mSwipeMenuLayout = holder?.getView<SwipeMenuLayout>(R.id.item_files_list4_swipemenu)
                val mDeleteBtn = holder?.getView<Button>(R.id.item_files_list4_delete)
                val mReNameBtn = holder?.getView<Button>(R.id.item_files_list4_gaiming)
                val mShareBtn = holder?.getView<ImageView>(R.id.item_files_list4_fenxiang)
                val image = holder?.getView<ImageView>(R.id.item_files_list4_image)
                val name = holder?.getView<TextView>(R.id.item_files_list4_name)
                val date = holder?.getView<TextView>(R.id.item_files_list4_time)
                val size = holder?.getView<TextView>(R.id.item_files_list4_size)
                val type = holder?.getView<TextView>(R.id.item_files_list4_type)

                name!!.text = item?.name
                date!!.text = item?.date
                size!!.text = item?.daxiao
                type!!.text = item?.end?.replace(".","")

                // On the video tab, GIFs are loaded directly by Glide with a listener, while other
                // files get their thumbnail from a ConvertRunnable on a ThreadManager thread.
                if(selectTab == 1){
                    if(item?.path!!.toLowerCase().endsWith(".gif")){
                        Glide.with(this@MyFileActivity).load(item.path)
                            .listener(ConvertGifListener(image,this@MyFileActivity))
                            .into(image!!)
                    }else {
                        ThreadManager.getInstance().run(ConvertRunnable(item, image, this@MyFileActivity))
                    }
                }else {
                    image!!.setImageDrawable(ActivityCompat.getDrawable(this@MyFileActivity,R.drawable.audio_icon))
                }

                mDeleteBtn!!.setOnClickListener {
                    mSwipeMenuLayout?.quickClose()
                    // layoutPosition is read at click time, not bind time, because it is the index
                    // showDelDialog later removes from `list`.
                    showDelDialog(item?.path!!,holder?.layoutPosition!!)
                }

                mReNameBtn!!.setOnClickListener {
                    mSwipeMenuLayout?.quickClose()
                    showReNameDialog(item!!,holder?.layoutPosition!!)
                }

                mShareBtn!!.setOnClickListener {
                    val intent = Intent(Intent.ACTION_SEND)
                    // The FileProvider authority is built from this package name and must match a
                    // provider declared for the app.
                    val packageName = packageManager.getPackageInfo(packageName, 0).packageName
                    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this@MyFileActivity, "$packageName.fileprovider",
                            File(item?.path))
                    } else {
                        Uri.fromFile(File(item?.path))
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // The MIME type comes from the file name, so a renamed file keeps a type that
                    // matches its extension.
                    intent.type = FilesImageManager.getInstance().getType(item?.name)
                    startActivity(Intent.createChooser(intent, "分享${item?.name}到"))
                }

                holder?.getView<LinearLayout>(R.id.item_files_list4_layout)?.setOnClickListener {
                    val intent = Intent(this@MyFileActivity,VideoYuLanActivity::class.java)
                    intent.putExtra("path",item?.path)
                    if(selectTab == 1) {
                        intent.putExtra("type","video")
                    }else {
                        intent.putExtra("type","audio")
                    }
                    this@MyFileActivity.startActivity(intent)
                }
            }
        }
        findViewById<RecyclerView>(R.id.activity_my_file_rv).adapter = mAdapter

        // Each switch reloads from preferences instead of filtering in memory. It also reassigns
        // `list`, so later dialogs work on the newly shown list.
        findViewById<RadioGroup>(R.id.activity_my_file_rgroup).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.activity_my_file_video -> {
                    selectTab = 1
                    list = getData(1)
                    sort(list)
                    mAdapter?.setNewData(list)
                    mAdapter?.notifyDataSetChanged()
                }

                R.id.activity_my_file_audio -> {
                    selectTab = 2
                    list = getData(2)
                    sort(list)
                    mAdapter?.setNewData(list)
                    mAdapter?.notifyDataSetChanged()
                }
                else -> {}
            }
        }

    }

    /**
     * An empty stored string gives a fresh empty list. Otherwise the JSON is parsed and entries
     * with missing files are filtered out. That filtering only affects the returned list and is
     * not written back to preferences here.
     */
    fun getData(type: Int): MutableList<MyFilesBean> {
        var temp: MutableList<MyFilesBean> = ArrayList()
        val json: String = if(type == 1) spUtils.getString("saveVideoList") else spUtils.getString("saveAudioList")   //typeList(1.videoList,2.audioList)
        if(json.length > 0){
            val listType = object : TypeToken<MutableList<MyFilesBean>>(){}.type
            val t: MutableList<MyFilesBean> = Gson().fromJson(json, listType)

            // drop entries whose files no longer exist
            val it = t.iterator()
            while (it.hasNext()){
                val b = it.next()
                if(!File(b.path).exists()){
                    it.remove()
                }
            }
            temp = t
        }
        return temp
    }

    /**
     * Sorts in place, so the adapter shows the new order of the same list object once it is
     * notified.
     */
    fun sort(list: MutableList<MyFilesBean>){
        Collections.sort(list, FileSortComparator())
    }

    /**
     * For an audio launch, the audio radio button is checked on first focus. This fires the
     * checked-change listener, which loads the audio list again, replacing the one onCreate
     * already set.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus){
            if(isFirsh) {
                isFirsh = false
                if(!isVideo){
                    findViewById<RadioGroup>(R.id.activity_my_file_rgroup).check(R.id.activity_my_file_audio)
                }
            }
        }
    }

    /**
     * The dialog object is reused, but setContentView runs on every call, so the views and click
     * listeners are bound to the bean passed this time.
     */
    fun showReNameDialog(bean: MyFilesBean, pos: Int){ //重命名文件
        if(reNameDialog == null){
            reNameDialog = AlertDialog.Builder(this).create()
        }
        reNameDialog?.show()
        reNameDialog?.setCanceledOnTouchOutside(true)
        reNameDialog?.setCancelable(true)
        val window = reNameDialog?.window!!
        window.setContentView(R.layout.dialog_rename)
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the EditText inside the AlertDialog take focus and bring up
        // the soft keyboard.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        val edit = window.findViewById<EditText>(R.id.dialog_rename_edit)
        val cancel = window.findViewById<TextView>(R.id.dialog_rename_cancel)
        val ok = window.findViewById<TextView>(R.id.dialog_rename_ok)
        // The field is prefilled with the name without its extension, e.g. "clip.mp4" becomes
        // "clip". The extension is re-added from bean.end on confirm.
        edit.setText(bean.name.substring(0,bean.name.lastIndexOf(".")))
        edit.setSelection(edit.text.toString().length)
        ok.setOnClickListener {
            if(edit.text.toString().isNotEmpty()){
                // Another file already holding the target name is deleted first, so the rename
                // can take that name; with the name unchanged that file is this one, and it stays.
                var f = File(App.APP_DOWN_PATH + edit.text + bean.end)
                if(f.exists() && f != File(bean.path))
                    f.delete()
                // The file is renamed within its own directory. The new path is then rebuilt under
                // App.APP_DOWN_PATH, e.g. "clip2" + ".mp4" gives APP_DOWN_PATH + "clip2.mp4".
                FileUtils.rename(bean.path, edit.text.toString() + bean.end)
                bean.name = edit.text.toString() + bean.end
                bean.path = App.APP_DOWN_PATH + bean.name
                // The bean is changed in place inside `list`, so persisting the whole list saves
                // the new name and path.
                MyUtils.upData(selectTab, list)
                mAdapter?.setNewData(list)
                mAdapter?.notifyDataSetChanged()
                reNameDialog?.dismiss()
            }else {
                MyToastUtils.showToast("请输入新文件名")
            }
        }
        cancel.setOnClickListener {
            reNameDialog?.dismiss()
        }
    }

    /**
     * pos must be the entry's current index in `list`, since the confirm handler removes by index.
     */
    fun showDelDialog(path: String, pos: Int){  //删除指定文件
        if(delDialog == null){
            delDialog = AlertDialog.Builder(this).create()
        }
        delDialog?.show()
        delDialog?.setCanceledOnTouchOutside(true)
        delDialog?.setCancelable(true)
        val window = delDialog?.window!!
        window.setContentView(R.layout.dialog_caozuo2_hint)
        window.setBackgroundDrawableResource(R.color.transparency)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        val cancel = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_cancel)
        val ok = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_ok)
        val content = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_content)
        val check = window.findViewById<CheckBox>(R.id.dialog_caozuo2_hint_check)
        // fromHtml turns the <br /> into a line break between the two lines of the warning.
        content.text = Html.fromHtml("确认删除该文件？<br />文件删除后不可恢复")


        cancel.setOnClickListener {
            delDialog?.dismiss()
        }
        ok.setOnClickListener {
            // The entry always leaves the list. The file on disk is deleted only when the checkbox
            // is ticked, so an unticked delete drops just the saved record.
            list.removeAt(pos)
            if(check.isChecked) {
                val file = File(path)
                file.delete()
            }
            // The shortened list is persisted before the adapter refresh, so a later getData for
            // this tab no longer returns the removed entry.
            MyUtils.upData(selectTab,list)
            mAdapter?.setNewData(list)
            mAdapter?.notifyDataSetChanged()
            delDialog?.dismiss()
        }

    }


}

/*
 * Every screen extends this with its presenter type. onCreate takes the App instance, the default
 * SharedPreferences wrapper and the presenter from createPresenter, so subclasses must call
 * super.onCreate before using them. It also owns one reusable loading dialog and builds the alert
 * shown after a conversion and the alert that asks for VIP.
 */
package com.example.yinleme.zhuanzhuandashi.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.MyFileActivity;
import com.example.yinleme.zhuanzhuandashi.databinding.DialogLoadingAppBinding;

/** Base of the app's screens: the app, its stored settings, the presenter and the shared dialogs. */
public abstract class BaseActivity<P extends BasePresent> extends Activity {
    protected App mApp;
    protected SPUtils spUtils;
    protected P mPresenter;

    /**
     * Built on the first showDialog and reused afterwards; it cannot be cancelled by the user, so
     * every showDialog needs a matching dismissDialog.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = App.getApp();
        spUtils = SPUtils.getInstance();
        mPresenter = createPresenter();
    }

    protected abstract P createPresenter();

    /** Shows the loading dialog. */
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(DialogLoadingAppBinding.inflate(getLayoutInflater()).getRoot());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if the dialog was never built or is already hidden, so repeated calls have
        // no effect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tells that a conversion is done and where the file was saved; one button opens My files on the tab of its kind
     * ("1" video, "2" audio).
     */
    public void showZhOkDialog(String kind, String type, String end, String title, Activity activity, String path) {
        // The dialog is built on the activity that is passed in, not on this one.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("转换成功，文件已保存到：" + path)
                .setPositiveButton("查看文件", (dialog, which) -> {
                    Intent intent = new Intent(activity, MyFileActivity.class);
                    // Any kind other than "1" sends isVideo false, which opens the audio tab.
                    intent.putExtra("isVideo", "1".equals(kind));
                    activity.startActivity(intent);
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    /** Tells that the free conversions are used up and VIP is needed. */
    public void showVipHintDialog(String type) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("免费转换次数已用完，开通会员后可继续使用")
                .setNegativeButton("关闭", null)
                .show();
    }
}

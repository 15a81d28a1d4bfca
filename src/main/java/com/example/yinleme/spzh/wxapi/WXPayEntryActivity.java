/*
 * Receives the WeChat SDK's payment result and turns it into app state and events. onStart and
 * onNewIntent hand the launching intent to the shared IWXAPI taken from mApp, which calls back
 * onResp. For a pay response, onResp shows a toast. On success it also sets App.isVip and posts
 * four EventBus events built from the amount and goods fields held statically in App, then always
 * finishes. onDestroy zeroes App.payMoney, so the amount has to be read in onResp before the
 * screen is destroyed.
 */
package com.example.yinleme.spzh.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.example.yinleme.spzh.R;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity;
import com.example.yinleme.zhuanzhuandashi.base.BasePresent;
import com.example.yinleme.zhuanzhuandashi.event.MainEvent;
import com.example.yinleme.zhuanzhuandashi.event.MyEvent;
import com.example.yinleme.zhuanzhuandashi.event.OpenVipEvent;
import com.example.yinleme.zhuanzhuandashi.event.OrderRecordEvent;
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity<BasePresent> implements IWXAPIEventHandler {

    /**
     * Assigned in onStart, not onCreate; onNewIntent dereferences it, so it depends on onStart
     * having already run.
     */
    private  IWXAPI api;
    ImageView pay_result_back;

    /**
     * Starts at -3 and is overwritten with resp.errCode on every pay response.
     */
    private int StatusCode = -3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        pay_result_back=findViewById(R.id.pay_result_back);
        pay_result_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        api=mApp.getMsgApi();
        // handleIntent reads the SDK extras from the intent and dispatches them to onReq or onResp
        // on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so a later getIntent, such as in onStart after a restart, sees the newest intent
        // rather than the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; responses of any other type leave the screen open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            StatusCode=resp.errCode;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                MyToastUtils.showToast("支付成功");
                App.isVip= "1";
                EventBus.getDefault().post(new OpenVipEvent("exit"));
                EventBus.getDefault().post(new OrderRecordEvent("pay"));
                // Sends the amount as a string, the channel "wx", and the goods id, name and
                // number from App statics. These must be set before payment starts, and payMoney
                // is read here before onDestroy resets it.
                EventBus.getDefault().post(new MainEvent("updata",App.payMoney.toString(),"wx",App.goodsId,App.goodsName,App.goodsNumber));
                EventBus.getDefault().post(new MyEvent("pay",App.goodsName));
            } else {
                // Separates a user cancel from every other non-OK error code.
                if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    MyToastUtils.showToast("取消支付");
                } else {
                    MyToastUtils.showToast("支付失败!");
                }
            }
            // Runs for success, cancel and failure alike.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared amount after this screen closes, which is after the success event has
        // already carried it.
        App.payMoney = BigDecimal.ZERO;
    }
    /**
     * Consumes every key, including back. The screen therefore closes only through the back image
     * or a pay response.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //直接return true即可
        return true;
    }
}

/*
 * Shows the about screen, with the installed version name prefixed by "v" and three rows that open
 * a contact dialog or a web page. AboutActivity_ViewBinding fills tvCode and routes clicks to
 * onClickBack and onViewClicked. tvCode must therefore be bound before initViewAndData reads the
 * version.
 */
package com.fendara.ziv.gossip.home.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendara.appcomm.base.presenter.IPresenter;
import com.fendara.ziv.gossip.R;
import com.fendara.ziv.gossip.app.web.WebActivity;
import com.fendara.ziv.gossip.base.activity.AppActivity;

public class AboutActivity extends AppActivity {


    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected IPresenter.Presenter initPresenter() {
        // Returns no presenter, because all the work here stays inside the activity.
        return null;
    }

    @Override
    protected void initViewAndData() {
        initVersionCode();
    }

    @BindView(R.id.tv_version)
    TextView tvCode;

    /**
     * Looks up this app's own package with flags 0, which is enough for versionName. For example,
     * versionName "1.2.0" is shown as "v1.2.0".
     */
    private void initVersionCode() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            tvCode.setText("v" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick({R.id.layout_fra_contact_us, R.id.layout_fra_user_privacy_protocol, R.id.layout_fra_user_protocol})
    public void onViewClicked(View view) {
        // One handler serves all three rows and tells them apart by view id. Each web row passes
        // WebActivity a title and a page address.
        switch (view.getId()) {
            case R.id.layout_fra_contact_us:
                showDialog(ContactUsDialog.newInstance());
                break;
            case R.id.layout_fra_user_privacy_protocol:
                WebActivity.start(this, "隐私政策", "https://h5.app.example/h5/index.html#/privacy");
                break;
            case R.id.layout_fra_user_protocol:
                WebActivity.start(this, "用户协议", "https://h5.app.example/h5/index.html#/userAmt");
                break;
        }
    }
}

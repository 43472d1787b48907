/*
 * Shows the signed-in user's name, email and avatar from App.getUserInfo() and sends taps on the
 * profile rows to other screens or dialogs. initView binds the layout and fills the header, and
 * onResume fills it again so it matches the current user whenever the screen comes back. The
 * log-out row opens a dialog whose callbacks exit the app, cancel, or clear the session and open
 * LoginActivity. The email row opens a copy-to-clipboard dialog. Both dialogs are kept in fields
 * because their own button listeners dismiss them through those fields.
 */
package com.pribenex.thermometer.UI.home.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.UserInfoBean;
import com.pribenex.thermometer.UI.login.LoginActivity;
import com.pribenex.thermometer.UI.mine.activity.AboutMeActivity;
import com.pribenex.thermometer.UI.mine.activity.DealerCeterActviity;
import com.pribenex.thermometer.UI.mine.activity.PersonalInformationActivity;
import com.pribenex.thermometer.Utils.GlideUtils.GlideUtils;
import com.pribenex.thermometer.Utils.SPUtil;
import com.pribenex.thermometer.Utils.ToastUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.app.HYLifecycleHandle;
import com.pribenex.thermometer.base.fragment.BaseFrament;
import com.pribenex.thermometer.databinding.FragmentMineBinding;
import com.pribenex.thermometer.view.dialog.LogOutDailog;

public class MineFragment extends BaseFrament  implements View.OnClickListener {
    private FragmentMineBinding binding;
    private LogOutDailog logOutDailog;
    private AlertDialog copyEmailDailog;
    private UserInfoBean userInfo;
    @Override
    public int getContentResId() {
        return R.layout.fragment_mine;
    }

    /**
     * Every registered row reports to onClick below. binding is assigned in initView, so this must
     * run after initView, or the first call dereferences null.
     */
    @Override
    public void setListener(View mRootView) {
        binding.mineHead.setOnClickListener(this);
        binding.mineProfile.setOnClickListener(this);
        binding.mineUserManual.setOnClickListener(this);
        binding.mineKnowledgebase.setOnClickListener(this);
        binding.mineDeaterCenter.setOnClickListener(this);
        binding.mineOffcialEmail.setOnClickListener(this);
        binding.mineAboutUs.setOnClickListener(this);
        binding.mineLogOut.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding = (FragmentMineBinding) getBindView();
        userInfo = App.getUserInfo();
        binding.mineName.setText(userInfo.getName());
        binding.mineEmail.setText(userInfo.getEmail());
        // The avatar URL is built by plain string concatenation of the server URL and the user's
        // image path, with no separator inserted. icon_default_head is passed alongside as the
        // default image resource.
        GlideUtils.loadImg(mActivity, App.getService().getServerUrl()+userInfo.getImage(), R.mipmap.icon_default_head, binding.mineHead);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats initView's header filling on every resume. Any change to App.getUserInfo() made
        // while another screen was open then shows once this one is visible again.
        userInfo = App.getUserInfo();
        binding.mineName.setText(userInfo.getName());
        binding.mineEmail.setText(userInfo.getEmail());
        GlideUtils.loadImg(mActivity, App.getService().getServerUrl()+userInfo.getImage(), R.mipmap.icon_default_head, binding.mineHead);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by resource id. A clicked view whose id has no case here falls through
        // the switch and nothing happens.
        switch (v.getId()){
            case R.id.mine_about_us:
                startActivity(new Intent(mActivity,AboutMeActivity.class));
                break;
            case R.id.mine_deater_center:
                startActivity(new Intent(mActivity, DealerCeterActviity.class));
                break;
            case R.id.mine_log_out:
                // The dialog is held in logOutDailog because each of the three callbacks below
                // dismisses it through that field before doing anything else.
                logOutDailog = LogOutDailog.getInstance(mActivity, new LogOutDailog.OnClickListener() {
                    @Override
                    public void exitApp() {
                        logOutDailog.dismiss();
                        HYLifecycleHandle.exit();
                    }
                    @Override
                    public void exitAccount() {
                        // Session state is cleared before LoginActivity starts: the in-memory user
                        // becomes null and the stored token becomes an empty string. This
                        // fragment's own screen is finished too, as it needs a user to show.
                        App.setUserInfo(null);
                        SPUtil.getInstance().putString("token","");
                        logOutDailog.dismiss();
                        startActivity(new Intent(mActivity, LoginActivity.class).putExtra("source",2));
                        mActivity.finish();
                    }
                    @Override
                    public void cancel() {
                        logOutDailog.dismiss();
                    }
                });
                logOutDailog.show();
                break;
            case R.id.mine_offcial_email:
                copyEmailDailog();
                break;
            case R.id.mine_profile:
                startActivity(new Intent(mActivity, PersonalInformationActivity.class));
                break;
        }
    }

    /**
     * Builds a fresh AlertDialog on each tap and replaces copyEmailDailog with it. The buttons'
     * listeners read that field, and it is assigned just before show, so it is set before any
     * click can reach them.
     */
    private void copyEmailDailog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity,R.style.dialog_theme);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_copy_email,null);
        builder.setView(dialogView);
        // The copied text is whatever dialog_email displays from the layout; nothing in this
        // method writes to it.
        TextView email = dialogView.findViewById(R.id.dialog_email);
        TextView cancel = dialogView.findViewById(R.id.dialog_cancle);
        TextView copy = dialogView.findViewById(R.id.dialog_copy);
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                copyEmailDailog.dismiss();
            }
        });
        copy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // A NullPointerException, for example when getActivity() returns null after the
                // fragment is detached, is printed and swallowed. The dialog is dismissed either
                // way, but the success toast only appears when setText was reached.
                try {
                    //获取粘贴板管理类
                    ClipboardManager cmb = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    //复制
                    cmb.setText(email.getText().toString());
                    ToastUtils.show("Copy success");
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                copyEmailDailog.dismiss();
            }
        });
        copyEmailDailog = builder.create();
        copyEmailDailog.show();
    }
}

/*
 * Edits the profile in two ways that end in the same observer. Save posts the token and the
 * trimmed name to updateUserInfo. Picking an image reads its bytes and uploads them, with the
 * token, as multipart parts to upLoadHead. userObserver replaces the stored user with the server's
 * answer, reloads the avatar and hides the loading dialog that each request shows. Both places
 * that need the avatar build its URL as the server URL followed by the user's image path.
 */
package com.pribenex.thermometer.UI.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenex.thermometer.HttpInterface.DefaultObserver;
import com.pribenex.thermometer.R;
import com.pribenex.thermometer.UI.BigImageActivity;
import com.pribenex.thermometer.UI.UserInfoBean;
import com.pribenex.thermometer.Utils.GlideUtils.GlideUtils;
import com.pribenex.thermometer.Utils.JsonUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.Utils.ToastUtils;
import com.pribenex.thermometer.app.App;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityPersionalInformationBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * The user's profile: the name, edited and saved with "Save", and the avatar, replaced by an image
 * the user picks. The stored user follows each change, so the profile tab shows it.
 */
public class PersonalInformationActivity extends BaseActivity {
    /**
     * Request code that ties onActivityResult to the picker started from the change-avatar row;
     * results with any other code are ignored.
     */
    private static final int PICK_IMAGE = 1;
    private ActivityPersionalInformationBinding binding;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_persional_information;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = (ActivityPersionalInformationBinding) getBindView();
        binding.titleBar.titlebarName.setText("Personal information");
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setText("Save");
        // Both fields start from the stored user, but only the name is sent back on Save; the
        // email is shown only.
        UserInfoBean userInfo = App.getUserInfo();
        binding.infoName.setText(userInfo.getName());
        binding.infoEmail.setText(userInfo.getEmail());
        showHead(userInfo);
    }

    private void showHead(UserInfoBean userInfo) {
        // The URL is the user's image path appended to the server URL; icon_default_head is passed
        // to GlideUtils as the default image.
        GlideUtils.loadImg(mActivity, App.getService().getServerUrl() + userInfo.getImage(), R.mipmap.icon_default_head, binding.infoHead);
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.infoHead.setOnClickListener(this);
        binding.infoChangeHead.setOnClickListener(this);
    }

    /** Keeps the server's answer as the stored user, with the token it had. */
    private final DefaultObserver userObserver = new DefaultObserver() {
        @Override
        public void onSuccess(int code, JsonElement value, JsonObject jsonObject) {
            UserInfoBean userInfo = JsonUtils.fromJson(value, UserInfoBean.class);
            // This runs for both name saves and avatar uploads, so both end with the same
            // stored-user update and the same Saved toast.
            App.setUserInfo(userInfo);
            showHead(userInfo);
            ToastUtils.show("Saved");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideLoadingDialog();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.titlebar_right_tv:
                Map<String, Object> map = new HashMap<>();
                map.put("token", App.getToken());
                // The name is trimmed, so spaces around it are never sent; an empty field sends an
                // empty name as it is.
                map.put("name", binding.infoName.getText().toString().trim());
                showLoadingDialog();
                App.getService().getNetApiService().updateUserInfo(convertMapToBody(map), userObserver);
                break;
            case R.id.info_head:
                // Opens the full-size avatar, using the same URL form that showHead uses.
                startActivity(new Intent(mActivity, BigImageActivity.class)
                        .putExtra("image_url", App.getService().getServerUrl() + App.getUserInfo().getImage()));
                break;
            case R.id.info_change_head:
                // Any app that offers image content can answer; its pick comes back through
                // onActivityResult under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on another request code, a cancelled pick or a result without a URI, so only an
        // actual picked image is read.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        byte[] bytes;
        // Reads the whole picked image into memory; the stream closes when the block ends, and a
        // read failure shows a toast and uploads nothing.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        } catch (IOException | NullPointerException e) {
            ToastUtils.show("The image cannot be read");
            return;
        }
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), bytes);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "head.jpg", image);
        MultipartBody.Part info = MultipartBody.Part.createFormData("token", App.getToken());
        // The dialog is hidden in userObserver's onFinish.
        showLoadingDialog();
        App.getService().getNetApiService().upLoadHead(file, info, userObserver);
    }
}

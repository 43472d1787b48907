/*
 * Full-screen image viewer that shows either a drawable resource from the "image_id" extra or a
 * remote image loaded through GlideUtils from the "image_url" extra, and closes when the image is
 * tapped.
 */
package com.pribenex.thermometer.UI;

import android.text.TextUtils;
import android.view.View;

import com.pribenex.thermometer.R;
import com.pribenex.thermometer.Utils.GlideUtils.GlideUtils;
import com.pribenex.thermometer.Utils.StatusBarUtil;
import com.pribenex.thermometer.base.activity.BaseActivity;
import com.pribenex.thermometer.databinding.ActivityBigImageBinding;

public class BigImageActivity extends BaseActivity {
    private ActivityBigImageBinding binding;
    private  int image_id;
    private String imageUrl;
    @Override
    public void setListener() {
        super.setListener();
        binding.biImage.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding= (ActivityBigImageBinding) getBindView();
        // 0 is the default when no id extra was sent and means there is no resource to show; if
        // both extras are present, the resource is set first and Glide then loads the URL into the
        // same view.
        image_id=getIntent().getIntExtra("image_id",0);
        imageUrl=getIntent().getStringExtra("image_url");
        if(image_id!=0){
            binding.biImage.setImageResource(image_id);
        }
        if(!TextUtils.isEmpty(imageUrl)){
            GlideUtils.loadImg(mContext,imageUrl,binding.biImage);
        }

    }

    @Override
    public void onClick(View v) {
         // Any tap on the image finishes the activity and returns to the screen that opened it.
         if(v.getId()==R.id.bi_image){
             finish();
         }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_big_image;
    }
}

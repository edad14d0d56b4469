package com.cs.bd.dalnetro.core.activity.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.lib.func.BiCallback;
import com.cs.bd.dalnetro.core.activity.RewardPage;
import com.cs.bd.dalnetro.core.util.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import app.action.ImgUploadAction;
import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import base.android.util.function.AdCallback;
import lib.frame.proxy.ActivityResultHandler;

/**
 * The feedback page, opened from the cash-out and gift-card pages: the user's words, email and up
 * to four pictures, picked from the device; submitting uploads each picture.
 */
public class FeedbackPage extends RewardPage implements ActivityResultHandler {

    public static final int PICK_PICTURE = 4001;
    public ImgFlowLayout pictures;
    public EditText content;
    public EditText email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        useClientParams(activity);
        activity.setContentView(Layout.activity_feedback);
        activityResultHandler = this;
        onClick(Id.imageView_Opinion_back, finish);
        content = find(Id.ld_editText_opinion_content);
        email = find(Id.editText_Opinion_email);
        pictures = find(Id.pictureFlowLayout_Opinion);
        pictures.setImageLoader(new BiCallback<ImageView, File>() {
            @Override
            public void onCall(ImageView view, File file) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                try (InputStream in = new FileInputStream(file)) {
                    view.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
                } catch (Exception e) {
                    AppLog.e("FeedbackPage", "load: ", e);
                }
            }
        });
        pictures.setSelectPictureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
            }
        });
        onClick(Id.textView_Opinion_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** A picked picture is copied into the cache and added to the row. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_PICTURE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(activity.getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            AppLog.e("FeedbackPage", "onActivityResult: ", e);
            toast(activity.getString(app.dalnetro.resources.String.dalnetro_opinion_submit_fail));
            return;
        }
        pictures.addPicture(file);
    }

    public void submit() {
        if (TextUtils.isEmpty(content.getText().toString().trim())) {
            content.setError(content.getHint());
            return;
        }
        load(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (File picture : pictures.getPictureList()) {
                    new ImgUploadAction(picture).request();
                }
                return true;
            }
        }, new AdCallback<Boolean>() {
            @Override
            public void onCallback(Boolean sent) {
                if (sent != null) {
                    toast(activity.getString(app.dalnetro.resources.String.dalnetro_opinion_submit_success));
                    activity.finish();
                } else {
                    toast(activity.getString(app.dalnetro.resources.String.dalnetro_opinion_submit_fail));
                }
            }
        });
    }
}

package com.cs.bd.dalnetro.core.ui.feedback;

import android.view.View;

import com.cs.bd.dalnetro.core.activity.feedback.ImgFlowLayout;

import java.io.File;

/** Takes one picture out of the row and its list, and updates the "n/4" count. */
public class PictureDeleteListener implements View.OnClickListener {

    public final ImgFlowLayout layout;
    public final View item;
    public final File img;

    public PictureDeleteListener(ImgFlowLayout layout, View item, File img) {
        this.layout = layout;
        this.item = item;
        this.img = img;
    }

    @Override
    public void onClick(View v) {
        layout.pictures.remove(img);
        layout.removeView(item);
        layout.countText.setText(layout.pictures.size() + "/4");
    }
}

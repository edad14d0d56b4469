/*
 * Keeps a row of square picture tiles followed by an add tile, hiding the add tile once five
 * children (four pictures plus the tile) are attached. onFinishInflate inflates the add tile and
 * its counter, then posts the tile's attachment. onMeasure sets squareSize to a quarter of the
 * usable width. addPicture inflates an item, hands its ImageView and file to imageLoader, and
 * inserts it before the last child while recording the file and refreshing the counter.
 * onViewAdded and onViewRemoved toggle the add tile's visibility from the child count.
 */
package com.cs.bd.dalnetro.core.activity.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import com.cs.bd.dalnetro.core.ui.feedback.PictureDeleteListener;

import com.base.lib.func.BiCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgFlowLayout extends LinearLayout {

    /**
     * Optional. When set, it is called once per added picture with that item's ImageView and file;
     * when null, the tile is left as inflated.
     */
    public BiCallback<ImageView, File> imageLoader;

    /**
     * Side length in pixels for every tile. It stays 0 until the first onMeasure, so params built
     * before then are 0 by 0.
     */
    public int squareSize;

    public LayoutInflater inflater = LayoutInflater.from(getContext());

    /**
     * Files in the order they were added; getPictureList hands out copies, never this list.
     */
    public List<File> pictures = new ArrayList<>();
    public TextView countText;
    public View addButton;

    public ImgFlowLayout(Context context) {
        this(context, null);
    }

    public ImgFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPicture(File img) {
        View pictureItem = inflater.inflate(Layout.layout_picture_item, this, false);
        ImageView pictureView = pictureItem.findViewById(Id.iv_picture);

        if (imageLoader != null) {
            imageLoader.onCall(pictureView, img);
        }

        pictureItem.findViewById(Id.iv_delete).setOnClickListener(new PictureDeleteListener(this, pictureItem, img));

        // With no children (the posted add button is not attached yet) the picture goes first.
        // Otherwise the picture is placed just before the last child, which keeps the add button
        // at the end.
        int index = getChildCount() == 0 ? 0 : getChildCount() - 1;
        // The file is recorded before addView, so onViewAdded and the counter below already see
        // the new size.
        pictures.add(img);

        addView(pictureItem, index, getSquareParams());

        // countText is created in onFinishInflate, so addPicture relies on inflation having
        // finished; after a second picture the counter reads "2/4".
        countText.setText(pictures.size() + "/4");
    }

    @NonNull
    public List<File> getPictureList() {
        // A copy, so callers cannot change the internal list.
        return new ArrayList<>(pictures);
    }

    public int getPictureSize() {
        return pictures.size();
    }

    private ViewGroup.LayoutParams getSquareParams() {
        return new ViewGroup.LayoutParams(squareSize, squareSize);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is false, so the tile is not a child yet; the posted runnable below adds
        // it.
        addButton = inflater.inflate(Layout.layout_picture_add, this, false);
        countText = addButton.findViewById(Id.textView_Opinion_picture_count);

        // Posting defers the attachment until after the current message, and the counter is set
        // again then so it counts any pictures added in between.
        post(new Runnable() {
            @Override
            public void run() {
                countText.setText(pictures.size() + "/4");
                addView(addButton, getSquareParams());
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division drops the remainder; for a 1000 px width with 20 px padding on each
        // side, (1000 - 40) / 4 = 240.
        squareSize = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) / 4;

    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // The add tile still counts as a child while GONE, so four pictures plus the tile make
        // five and hide it.
        if (getChildCount() >= 5 && addButton.getVisibility() == View.VISIBLE) {
            addButton.setVisibility(GONE);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Any removal while the tile is hidden brings it back, so another picture can be chosen.
        if (getChildCount() <= 5 && addButton.getVisibility() == View.GONE) {
            addButton.setVisibility(VISIBLE);
        }
    }

    public void setImageLoader(BiCallback<ImageView, File> imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setSelectPictureListener(OnClickListener listener) {
        // addButton exists only after onFinishInflate; before that this call fails on null.
        addButton.setOnClickListener(listener);
    }
}

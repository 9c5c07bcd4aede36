/*
 * Crop screen. The image Uri in the intent's data loads into the CropImageView in the background,
 * and with no data the view stays empty. The rotate button's listener receives this activity and
 * the crop view it acts on.
 */
package com.zaltavex.NotesKeyboard.launcher;

import android.net.Uri;
import android.os.Bundle;

import com.canhub.cropper.CropImageView;
import com.zaltavex.NotesKeyboard.R;

import app.gallery.CropClickListener;
import base.BaseActivity;

/**
 * Shows the image given as the intent's data in a crop view, with a button that rotates it.
 */
public class EditImageChoseCropAct extends BaseActivity {
    public static int defaultResult;
    public CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image_crop);
        cropView = findViewById(R.id.cropImageView);
        Uri image = getIntent().getData();
        if (image != null) cropView.setImageUriAsync(image);
        findViewById(R.id.tvRotate).setOnClickListener(new CropClickListener(this, cropView));
    }
}

/*
 * Runs a file gallery screen that browses folders under an app root and stores incoming images,
 * GIFs, PDFs and text. onCreate builds a horizontal breadcrumb strip and a three-column file grid,
 * shows the root or a requested folder inside it, and then routes any shared intent. Text and
 * multi-image shares wait for a tap on the save bar, a single shared image opens the crop panel,
 * and any other single stream goes through the PDF copy. onActivityResult sends camera, picker and
 * crop results by request code into the same crop panel or save paths. The folder on screen is
 * held in currentFolder, which the JPEG, PDF and GIF saves use as their target, and each save
 * replaces outputFile with its own file.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.zaltavex.NotesKeyboard.R;

import base.BaseActivity;
import app.files.FileHelper;
import app.files.RecentImages;
import app.gallery.CropClickListener;
import app.gallery.GalleryActionClick;
import app.gallery.GalleryClickListener;
import app.gallery.NewFileChooserClickListener;
import app.gallery.NewFolderClickListener;
import app.gallery.PdfPickClickListener;
import app.gallery.RotateHideClickListener;
import app.gallery.SaveResultCallback;
import app.gallery.SelectedFileHolder;
import imaging.BitmapScaler;
import processing.ImageProcessor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;
import java.util.Objects;

public class ImageGalleryAct extends BaseActivity {

    // ── Root folder ───────────────────────────────────────
    public File rootFolder;
    /**
     * Absolute path of rootFolder, set in onCreate; onBackPressed compares currentFolder's
     * absolute path with it to stop climbing at the root, so it must stay in step with rootFolder.
     */
    public String rootPath = "";
    /**
     * Set in onCreate when the intent carries EXTRA_TEXT but no EXTRA_STREAM; otherwise it stays
     * empty.
     */
    public String sharedText = "";
    // ── State ─────────────────────────────────────────────────────────────
    public File currentFolder;
    /**
     * Set in onCreate, then replaced by each save method with its own target before copying, so it
     * holds only the most recent file.
     */
    public File outputFile;
    // ── App-private camera temp file ──────────────────────────────────────
    public File cameraFile;     // raw capture — used as crop source
    public File cropFile;       // cropped output
    public Uri pendingImageUri; // holds URI between image picker and save
    public Uri pendingPdfUri;   // holds URI between PDF picker and save

    // ── Views ─────────────────────────────────────────────────────────────
    public View galleryContent;
    public View dpSettingsPanel;
    public View pdfContentPanel;
    public RecyclerView folderList;
    public RecyclerView imageGrid;
    public TextView folderLabel;
    public View saveHereLayout;

    /**
     * Both adapters start with empty lists; showFolder swaps in new lists and notifies them, so
     * they must exist before the first showFolder call.
     */
    public FolderAdapter folderAdapter;
    public ImageGalleryAdapter imageAdapter;

    /**
     * These request codes must stay distinct from 123, 143 and 163, which onActivityResult also
     * dispatches on. pickPdfRequest is started through FragmentActivity, which takes only 16-bit codes.
     */
    public int pickCropRequest = 2345233;
    public int pickPdfRequest  = 24537;

    // ─────────────────────────────────────────────────────────────────────
    // LIFECYCLE
    // ─────────────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_gallery);

        FileHelper.ensureDirs(appContext);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Files Gallery 📁");
        }
        ((TextView) findViewById(R.id.tvSaveDp)).setText("Set this image ✅😊");

        // cameraFile is given to the camera as EXTRA_OUTPUT and read back for request codes 143
        // and pickCropRequest; cropFile's path is what the image processing task receives.
        outputFile = FileHelper.newCameraFile(appContext);
        cameraFile = FileHelper.newCameraFile(appContext);
        cropFile   = FileHelper.newTempFile(appContext);
        // Browsing starts at the root; isInsideRoot and onBackPressed both measure against this
        // folder.
        rootFolder    = FileHelper.getRootFolder(appContext);
        currentFolder = rootFolder;
        rootPath = rootFolder.getAbsolutePath();

        File notesDir = new File(appContext.getFilesDir(), "images/gallery/notes/");
        if (!notesDir.exists()) notesDir.mkdirs();

        // ── Bind views ──────────────────────────────────────
        galleryContent   = findViewById(R.id.rlGalleryContent);
        dpSettingsPanel  = findViewById(R.id.rlDpSettings);
        pdfContentPanel = findViewById(R.id.rlPdfContent);
        folderLabel      = findViewById(R.id.tvCurrentFolder);
        saveHereLayout = findViewById(R.id.rlSaveHere);

        // The crop panel starts hidden; the intent handling below or a picker result shows it.
        dpSettingsPanel.setVisibility(View.GONE);
        galleryContent.setVisibility(View.VISIBLE);

        // ── Folder RecyclerView ──────────────────────────────
        folderList = findViewById(R.id.rvImageGalleryFolders);
        LinearLayoutManager folderLm =
            new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        folderList.setLayoutManager(folderLm);
        folderAdapter = new FolderAdapter(appContext, new ArrayList<>(),new SaveResultCallback(this,0));
        folderList.setAdapter(folderAdapter);

        // ── Image RecyclerView ───────────────────────────────
        imageGrid = findViewById(R.id.rvImageGallery);
        // Three columns of files per row.
        GridLayoutManager gm = new GridLayoutManager(appContext, 3);
        imageGrid.setLayoutManager(gm);
        imageAdapter = new ImageGalleryAdapter(
            appContext, new ArrayList<>(), new ImageClickListener(this));
        imageGrid.setAdapter(imageAdapter);

        // ── Folder action buttons ────────────────────────────
        findViewById(R.id.tvClosePre).setOnClickListener(new GalleryActionClick(this , 0));
        findViewById(R.id.tvNewFolder).setOnClickListener(new NewFolderClickListener(this));
        findViewById(R.id.tvNewFile).setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.tvNewText).setOnClickListener(new NewFileChooserClickListener(this));
        findViewById(R.id.tvNewPdf).setOnClickListener(new PdfPickClickListener(this));

        // showFolder fills both adapters and builds breadcrumbs relative to rootFolder, so it
        // needs the adapters and the root set above.
        showFolder(currentFolder);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // The requested folder is used only if it resolves inside rootFolder. A path naming a file
        // is replaced by its parent. Nothing changes unless the result is an existing directory,
        // so the root shown just above stays on screen otherwise: the checks work on a local, and
        // only showFolder sets the field.
        if(intent.getStringExtra("path")!=null ) {
            File requestedFolder = new File(intent.getStringExtra("path"));
            if (isInsideRoot(requestedFolder)) {
                File currentFolder = requestedFolder;
                if(currentFolder.exists() && !currentFolder.isDirectory()) {
                    currentFolder =currentFolder.getParentFile();
                }
                if (currentFolder != null && currentFolder.isDirectory() && currentFolder.exists()) {
                    showFolder(currentFolder);
                }
            }
        }

        // Text counts only when no stream is attached; a share carrying both a stream and text
        // takes the else branch and is handled as a file.
        if (getIntent()!=null && getIntent().getStringExtra(Intent.EXTRA_TEXT)!=null && getIntent().getParcelableExtra(Intent.EXTRA_STREAM)==null) {
            sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            dialogs.showToast("Text Received ..",1);
            if (sharedText!=null) {
                dialogs.showToast("Chose Folder",1);
                // The text is not written yet: the user browses to a folder and taps the save bar,
                // whose listener is GalleryActionClick built with 1.
                setSaveVisible(true);

                saveHereLayout.setOnClickListener(new GalleryActionClick(this , 1));
            }
        } else {


            // A single shared stream: image MIME types open the crop panel, and every other type,
            // not only PDF, goes through savePdfFile's copy.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                pendingImageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                Log.i("notesApp :", "File received : getType = " + type);
                if (type.startsWith("image/")) {
                    galleryContent.setVisibility(View.GONE);      // hide folder/image grid
                    dpSettingsPanel.setVisibility(View.VISIBLE);  // show image panel
                    pendingImageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    dpSettingsPanel.setVisibility(View.VISIBLE);
                    galleryContent.setVisibility(View.GONE);
                    dpSettingsPanel.bringToFront(); // keeps it on top
                    ((CropImageView) findViewById(R.id.ivDpSet)).setImageUriAsync(pendingImageUri);
                    showDpSettings();
                } else {
                    // A missing stream leaves pendingPdfUri null, and savePdfFile then returns
                    // without showing anything.
                    pendingPdfUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    savePdfFile();
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                // getParcelableArrayListExtra returns null when the extra is absent, which
                // saveImages treats as nothing to do.
                ArrayList<Uri> sharedImages = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                saveImages(sharedImages);
            }
        }
    }
    // ─────────────────────────────────────────────────────────────────────
    // IMAGE SOURCE
    // ─────────────────────────────────────────────────────────────────────

    public final void showSourceDialog() {
        // Item index 0 starts the camera with request 143 and index 1 a multi-select content
        // picker with 163; Cancel only closes the dialog. Cancelled results for 123, 143, 163 and
        // pickCropRequest reopen this dialog.
        String[] options = {"📷 Camera", "🖼 Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle("Image From")
            .setIcon(R.mipmap.ic_launcher)
            .setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        // Camera Action
                        try {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the full image into cameraFile through a
                            // FileProvider URI; getUriForFile throws when the authority or path is
                            // not configured, and the catch then falls back to the gallery picker
                            // with code 123.
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile( getApplicationContext(), "com.zaltavex.NotesKeyboard.provider", cameraFile));
                            // Grants the camera app write access to that content URI.
                            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivityForResult(cameraIntent, 143);
                        } catch (Exception e) {
                            dialogs.showToast("Camera not available",1);
                            // Fallback to Gallery
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(galleryIntent, 123);
                        }
                    } else if (which == 1) {
                        // Gallery Action
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Allowing several picks means the result may arrive as ClipData with no
                        // single data URI, which the 163 branch handles.
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent.setType("image/*");
                        startActivityForResult(intent, 163);
                    }
                }
            })
            .setNegativeButton("Cancel", null)
            .create()
            .show();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent selectedData){
        super.onActivityResult(requestCode,resultCode,selectedData);

        // Result from the ACTION_PICK fallback: GIFs skip cropping and are copied as they are,
        // other images open the crop panel.
        if (requestCode == 123) {
            // Any result other than RESULT_CANCELED that carries data is accepted, so RESULT_OK is
            // not required here.
            if (resultCode != Activity.RESULT_CANCELED && selectedData != null) {
                Uri selectedImageUri =selectedData.getData();
                // The GIF test looks only for ".gif" anywhere in the lowercased URI string; a
                // content URI without that text is treated as a still image.
                if (selectedImageUri.toString().toLowerCase().contains(".gif")) {
                    saveGif(selectedImageUri);
                } else {
                    dpSettingsPanel.setVisibility(View.VISIBLE);
                    galleryContent.setVisibility(View.GONE);
                    CropImageView ivDpSet = findViewById(R.id.ivDpSet);
                    ivDpSet.setImageUriAsync(selectedData.getData());
                    showDpSettings();
                }
            } else {
                dialogs.showToast("Cancelled !!",1);
                showSourceDialog();
            }
        }
        else if (requestCode == pickCropRequest) {
            if (resultCode == Activity.RESULT_OK) {
                CropImageView ivDpSet = findViewById(R.id.ivDpSet);
                ivDpSet.setImageUriAsync(Uri.fromFile(cameraFile));
                ArrayList<View> views = new ArrayList<>();
                views.add(ivDpSet);
                if (ImageProcessor.instance == null) {
                    ImageProcessor.instance = new ImageProcessor();
                }
                // The callback is an empty anonymous ProcessCallback, so nothing here reacts when
                // the task ends.
                new ImageProcessor.ProcessTask(views, cropFile.getAbsolutePath(), new ImageProcessor.ProcessCallback() {}).execute();
                dialogs.showToast("data received",1);

            } else {
                dialogs.showToast("Cancelled !!",1);
                showSourceDialog();
            }

        }
        else if (requestCode == 143) {
            if (resultCode == Activity.RESULT_OK) {
                dpSettingsPanel.setVisibility(View.VISIBLE);
                galleryContent.setVisibility(View.GONE);
                CropImageView ivDpSet = findViewById(R.id.ivDpSet);
                ivDpSet.setImageUriAsync(Uri.fromFile(cameraFile));
                showDpSettings();

            } else {
                dialogs.showToast("Cancelled !!",1);
                showSourceDialog();
            }
        }
        else if (requestCode == 163) {
            if (resultCode == Activity.RESULT_CANCELED || selectedData == null) {
                // User cancelled
                dialogs.showToast("Cancelled !!",1);
                showSourceDialog();
                return;
            }

            // With several picks getData is null and the URIs come in ClipData; a single pick
            // comes back through getData.
            if (selectedData.getData() == null) {
                // Multiple image were selected.
                if (selectedData.getClipData() != null) {
                    ArrayList<Uri> images = new ArrayList<Uri>();
                    ClipData mClipData = selectedData.getClipData();
                    // Each item's URI is collected in pick order.
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        images.add(uri);

                        String path = uri.getPath();
                        Context context = appContext;
                        String extension = "";
                        if (Objects.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
                            MimeTypeMap mime = MimeTypeMap.getSingleton();
                            extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
                        } else {
                            //If scheme is a File
                            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());

                        }


                    }
                    // An empty selection skips saveImages, so the save bar is not shown.
                    if (!images.isEmpty()) {
                        saveImages(images);
                    }
                    Log.v("LOG_TAG", "Selected Images" + images.size());
                }
            } else {
                // A single image was selected.
                Uri selectedImageUri =selectedData.getData();
                if (selectedImageUri.toString().toLowerCase().contains(".gif")) {
                    saveGif(selectedImageUri);
                } else {
                    dpSettingsPanel.setVisibility(View.VISIBLE);
                    galleryContent.setVisibility(View.GONE);
                    CropImageView ivDpSet = findViewById(R.id.ivDpSet);
                    ivDpSet.setImageUriAsync(selectedData.getData());
                    showDpSettings();
                }
            }
        }

        else if (requestCode == pickPdfRequest) {
            if (resultCode == Activity.RESULT_CANCELED || selectedData == null) {
                // User cancelled
                dialogs.showToast("Cancelled !!",1);
                // Cancelling the PDF picker returns without reopening the source dialog, unlike
                // the image results.
                return;
            }
            pendingPdfUri = selectedData.getData();
            savePdfFile();
        }
    }



// ─────────────────────────────────────────────────────────────────────
// SAVE FILES
// ─────────────────────────────────────────────────────────────────────

    /** Save cropped bitmap as a .jpg file in the current folder. */
    public final boolean saveBitmapAsJpg(Bitmap bitmap) {
        // The image is written into the folder being shown as a full-quality JPEG, then passed to
        // RecentImages.
        outputFile = new File(currentFolder, dialogs.getTimestamp()+".jpg");
        boolean saved = false;
        try {
            OutputStream fos = new BufferedOutputStream(new FileOutputStream(outputFile));
            // compress writes through the buffer at quality 100, and close flushes it before the
            // file is recorded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // Reached only after the stream is closed, so a write that throws is never remembered.
            RecentImages.remember(appPrefs,outputFile,null);
            saved = true;
        } catch (IOException e) {
            dialogs.showAlert(e.getMessage());
        }
        return saved;
    }

    /** Save PDF to the current folder. */
    public static boolean savePdf(ImageGalleryAct act, Uri uri) {
        // Copies from the given URI, not from the temp file savePdfFile made, into a timestamped
        // .pdf in the folder shown.
        act.outputFile = new File(act.currentFolder, act.dialogs.getTimestamp()+".pdf");
        boolean saved = false;
        try {
            try (InputStream in = act.getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream(act.outputFile)) {
                // Bytes move in 1 KB chunks; read returns -1 at end of stream, and only the len
                // bytes actually read are written.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            // On success the save bar is hidden and pendingPdfUri cleared here, before the caller
            // sees true.
            act.setSaveVisible(false);

            act.pendingPdfUri = null;
            saved = true;
        } catch (Exception e) {
            // Any exception becomes an alert with its message and a false return.
            act.dialogs.showAlert(e.getMessage());
        }
        return saved;
    }


    /** Copy a picked GIF to internal storage, then ask for a folder to save it in. */
    public final void saveGif(Uri netGif) {
        Context context = appContext;
        // The GIF is first copied to a fixed name under files/images/dp, so each pick overwrites
        // the previous temporary copy.
        File destination = new File(context.getFilesDir(), "images/dp/");
        if (!destination.exists()) destination.mkdirs();
        outputFile = new File(destination, "temporary.gif");
        boolean success = false;
        try {
            try (InputStream in = getContentResolver().openInputStream(netGif);
                 FileOutputStream out = new FileOutputStream(outputFile)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            success = true;
        } catch (Exception e) {
            dialogs.showAlert(e.getMessage());
            success = false;
        }
        // Success only brings the grid back into view; the save bar and its listener are set below
        // either way.
        if (success) {
            galleryContent.setVisibility(View.VISIBLE);
            dialogs.showToast("Chose Folder",1);
        } else {
            dialogs.showToast("No Gif type found",1);
        }


        setSaveVisible(true);

        saveHereLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap copies again from the original URI netGif, not from temporary.gif, into
                // a timestamped .gif in whatever folder is shown at that moment.
                outputFile = new File(currentFolder, dialogs.getTimestamp() + ".gif");
                boolean s = false;
                try {
                    try (InputStream in = getContentResolver().openInputStream(netGif);
                         FileOutputStream out = new FileOutputStream(outputFile)) {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                    }
                    setSaveVisible(false);
                    // pendingPdfUri is cleared here and pendingImageUri just after, so later back
                    // presses no longer treat a PDF or image as pending.
                    pendingPdfUri = null;
                    s = true;
                } catch (Exception e) {
                    dialogs.showAlert(e.getMessage());
                }
                if (s) {
                    dialogs.showToast("Saved",1);
                    pendingImageUri = null;
                    showFolder(currentFolder);
                    setSaveVisible(false);
                } else {
                    dialogs.showToast("Something went wrong",1);
                }
            }
        });
    }

    public final void saveImages(ArrayList<Uri> sharedImages) {
        if (sharedImages == null) {
            return;
        }
        // t is a running index appended to the timestamp, so files made within one timestamp still
        // get distinct names ending _0, _1 and so on.
        int t = 0;
        for (Uri uri : sharedImages) {
            String timestamp = "t_" + dialogs.getTimestamp() + "_" + t++;
            Context context = appContext;
            // The extension comes from FileHelper for this URI and decides below whether the bytes
            // are decoded and possibly scaled.
            String extension = FileHelper.getExtension(context,uri);
            File imagesFolder = FileHelper.getCopyFolder(context);
            // Shared images are written into FileHelper.getCopyFolder, not into currentFolder.
            File outFile = new File(imagesFolder, timestamp + "." + extension);
            InputStream imageStream = null;
            try {
                imageStream = getContentResolver().openInputStream(uri);
                // Only these four extensions are decoded; any other extension, gif included, is
                // copied byte for byte.
                String[] arr = {".jpg", ".png", ".bmp", ".jpeg"};
                boolean isImage = false;
                String name = outFile.getName().toLowerCase();
                for (String ext : arr) {
                    if (name.endsWith(ext)) {
                        isImage = true;
                        break;
                    }
                }
                if (isImage) {
                    // decodeStream returns null for data it cannot decode; getHeight then throws,
                    // the catch alerts for this URI, and the loop goes on to the next one.
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                    // Decoding read the stream to its end, so the copy below reads the image anew.
                    imageStream.close();
                    imageStream = getContentResolver().openInputStream(uri);
                    int h = bitmap.getHeight();
                    int w = bitmap.getWidth();

                    // Scaling keeps the aspect ratio and caps one side at 900, and height wins
                    // when both sides exceed 1000. For 1500 wide by 2000 high, nh = 900 and nw =
                    // 1500 * 900 / 2000 = 675.
                    if (h > 1000 || w > 1000) {
                        if (h > 1000) {
                            int MAX_HEIGHT = 900;
                            int nh = MAX_HEIGHT;
                            // Integer division truncates: 1001 wide by 1201 high gives nw = 1001 *
                            // 900 / 1201 = 750.
                            int nw = w * MAX_HEIGHT / h;
                            Bitmap scaledBitmap = BitmapScaler.scale(bitmap, nw, nh, 2);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            // The scaled image is re-encoded as JPEG at quality 100 and replaces
                            // the stream, so the copy below writes these bytes even when the name
                            // ends in .png or .bmp.
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            imageStream.close();
                            imageStream = new ByteArrayInputStream(os.toByteArray());
                        } else if (w > 1000) {
                            int MAX_LENGTH = 900;
                            int nh = h * MAX_LENGTH / w;
                            int nw = MAX_LENGTH;
                            Bitmap scaledBitmap = BitmapScaler.scale(bitmap, nw, nh, 2);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            imageStream.close();
                            imageStream = new ByteArrayInputStream(os.toByteArray());
                        }
                    }
                }

                // Copies whichever stream is current: the reopened original, or the scaled JPEG
                // bytes.
                try (FileOutputStream out = new FileOutputStream(outFile)) {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = imageStream.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
            } catch (Exception e) {
                Log.i("notesApp :", e.getMessage());
                dialogs.showAlert(e.getMessage());
            } finally {
                // Closes the last stream opened for this URI whether or not the copy ran.
                try {
                    if (imageStream != null) imageStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // After the loop the save bar is shown, with GalleryActionClick built with 2 as its
        // listener for the next step.
        setSaveVisible(true);

        saveHereLayout.setOnClickListener(new GalleryActionClick(this , 2));
    }

    /**
     * Nothing happens without a pending URI, so callers must set pendingPdfUri first.
     */
    public final void savePdfFile() {
        Uri uri = pendingPdfUri;
        if (uri == null) {
            return;
        }
        boolean success = false;
        Context context = appContext;
        // Copy into internal storage first, then ask for a folder
        outputFile = FileHelper.newTempFile(context);
        try {
            try (InputStream in = getContentResolver().openInputStream(uri);
                 FileOutputStream out = new FileOutputStream(outputFile)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            success = true;
        } catch (Exception e) {
            dialogs.showAlert(e.getMessage());
        }
        // On success the PDF panel is hidden and the grid shown so a folder can be chosen; the
        // save bar appears either way.
        if (success) {
            pdfContentPanel.setVisibility(View.GONE);
            galleryContent.setVisibility(View.VISIBLE);
            dialogs.showToast("Chose Folder",1);
        } else {
            dialogs.showToast("No Pdf type found",1);
        }


        setSaveVisible(true);

        saveHereLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap saves into the folder shown at that moment, reading pendingPdfUri again
                // through savePdf.
                if (savePdf(ImageGalleryAct.this, pendingPdfUri)) {
                    dialogs.showToast("Saved", 1);
                    showFolder(currentFolder);
                    pendingPdfUri = null;
                    setSaveVisible(false);
                } else {
                    dialogs.showToast("Something went wrong",1);
                }
            }
        });
    }

    // ─────────────────────────────────────────────────────────────────────
    // FOLDER BROWSING
    // ─────────────────────────────────────────────────────────────────────
    public final void showFolder(File folder) {
        // currentFolder is set before anything else, so the folder becomes the save target even if
        // listing it fails.
        currentFolder = folder;

        // Load files from internal storage
        File[] files = folder.listFiles();
        ArrayList<File> fileList = new ArrayList<>();
        if (files != null) {
            fileList.addAll(Arrays.asList(files));
        }

        // The adapter's list is replaced, not updated in place; any error from notifying is caught
        // and ignored.
        imageAdapter.files = fileList;
        try {
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        String path = folder.getAbsolutePath();
        // Breadcrumbs: the path is rebuilt part by part, and each prefix that contains the root's
        // path becomes a crumb. With root /r/files/root and folder /r/files/root/a/b the crumbs
        // are root/, root/a/ and root/a/b/, and a folder outside the root gives none.
        String[] parts = path.split("/");

        ArrayList<SelectedFileHolder> finalList = new ArrayList<>();

        // Each add on this iterator inserts after the previous one, so crumbs stay in root-to-leaf
        // order.
        ListIterator<SelectedFileHolder> sLI = finalList.listIterator();
        StringBuilder finalPaths = new StringBuilder();
        for (String part : parts) {
            finalPaths.append(part).append("/");
            if (finalPaths.toString().contains(rootFolder.getAbsolutePath())) {
                // toSelectedFile comes from the FileHelper in this package, not from the imported
                // app.files.FileHelper.
                sLI.add(com.zaltavex.NotesKeyboard.images.gallery.FileHelper.toSelectedFile(new File(finalPaths.toString())));
            }
        }
        folderLabel.setText("Showing 📁 :" + folder.getName());
        // Update folder pane
        folderAdapter.folders = finalList;
        folderAdapter.notifyDataSetChanged();
        try {
            if (folderAdapter.recyclerView != null) {
                // Scrolls to the last crumb, which is the folder now shown; with an empty list
                // this asks for position -1, and any error is caught.
                folderAdapter.recyclerView.scrollToPosition(finalList.size()-1);
            }
        } catch (Exception e) {

        }
    }




// ─────────────────────────────────────────────────────────────────────
// DP / CROP PANEL
// ─────────────────────────────────────────────────────────────────────


    public final void showDpSettings() {
        // The button label is reset on each call, and the arrow form is used only when a shared
        // image is pending.
        View dpFrame = findViewById(R.id.rlDpSettings);
        TextView saveBtn = findViewById(R.id.tvSaveDp);
        saveBtn.setText("Save to Folder >");
        dpFrame.setVisibility(View.VISIBLE);
        dpFrame.bringToFront();

        if (pendingImageUri !=null) {
            saveBtn.setText("✔ Save to Folder ->");
        }

        CropImageView ivDpSet = findViewById(R.id.ivDpSet);
        // Listeners are bound again on every call, replacing earlier ones on the same views;
        // rotate gets the crop view and cancel gets the whole panel.
        findViewById(R.id.tvRotateDp).setOnClickListener(new RotateHideClickListener(this,ivDpSet));
        findViewById(R.id.tvSaveDp).setOnClickListener(new CropClickListener(this,ivDpSet));
        findViewById(R.id.tvCancel).setOnClickListener(new RotateHideClickListener(this,dpFrame));
    }

    /**
     * Showing the bar starts the blink animation on every call with true; hiding only sets it to
     * GONE.
     */
    public final void setSaveVisible(boolean b) {
        if (b) {
            saveHereLayout.setVisibility(View.VISIBLE);
            dialogs.animateView(saveHereLayout, R.anim.blink_fav);
        } else {
            saveHereLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow runs the back logic, so it climbs folders before it closes the
        // screen.
        if (menuItem.getItemId()==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // ─────────────────────────────────────────────────────────────────────
    // BACK BUTTON — go up the folder tree
    // ─────────────────────────────────────────────────────────────────────
    @Override
    public void onBackPressed() {
        // Checks run in a fixed order and only the first match acts: the rlClosePr1 view, the PDF
        // panel, climbing out of a subfolder, the save bar, then pending PDF and image URIs, and
        // finally the default back.
        View rlDpSettings = findViewById(R.id.rlClosePr1);
        if (rlDpSettings.getVisibility() == View.VISIBLE) {
            rlDpSettings.setVisibility(View.GONE);

        } else if (pdfContentPanel.getVisibility() == View.VISIBLE) {
            pdfContentPanel.setVisibility(View.GONE);
            galleryContent.setVisibility(View.VISIBLE);

        } else if (!currentFolder.getAbsolutePath().equals(rootPath) && galleryContent.getVisibility() == View.VISIBLE) {

            File parent = currentFolder.getParentFile();
            if (parent != null) {
                showFolder(parent);
            } else {
                // A folder with no parent ends the activity.
                finish();
            }
        } else if (findViewById(R.id.rlSaveHere).getVisibility() == View.VISIBLE) {
            // Hiding the save bar also drops both pending URIs, abandoning the save in progress.
            findViewById(R.id.rlSaveHere).setVisibility(View.GONE);
            pendingImageUri = null;
            pendingPdfUri = null;
        } else if (pendingPdfUri != null) {
            pdfContentPanel.setVisibility(View.GONE);
            galleryContent.setVisibility(View.VISIBLE);
            pendingPdfUri = null;

        }
        else if (pendingImageUri != null) {
            dpSettingsPanel.setVisibility(View.GONE);
            galleryContent.setVisibility(View.VISIBLE);
            pendingImageUri = null;

        }
        else {
            super.onBackPressed();
        }

    }


    // ─────────────────────────────────────────────────────────────────────
    // STATIC HELPER
    // ─────────────────────────────────────────────────────────────────────

    private boolean isInsideRoot(File file) {
        try {
            // Canonical paths resolve .. and symbolic links, so a path like root/../x is judged by
            // where it really points. Appending the separator stops a sibling such as /data/root2
            // from matching the root /data/root.
            String base = rootFolder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the file counts as outside the root.
            return false;
        }
    }

    public static void launch(Context ctx, File startFolder) {
        Intent i = new Intent(ctx, ImageGalleryAct.class);
        // onCreate reads this extra and opens the folder only if it lies inside the root.
        i.putExtra("path", startFolder.getAbsolutePath());
        // NEW_TASK lets a context that is not an activity, such as the application, start this
        // screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    /** Holds the gallery for a "save here" click that copies the picked PDF into the folder shown. */
    public static final class SaveListener {
        /**
         * Set once in the constructor and final, so each holder stays tied to one gallery
         * instance.
         */
        public final ImageGalleryAct owner;

        public SaveListener(ImageGalleryAct owner) {
            this.owner = owner;
        }
    }
}

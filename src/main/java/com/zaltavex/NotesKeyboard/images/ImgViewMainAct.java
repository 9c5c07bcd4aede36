/*
 * Full-screen image viewer. The static start method filters a file list to existing image files,
 * shifts the requested index to match, and launches the activity with the paths as intent extras.
 * onCreate builds a swipeable pager of zoomable photos and a horizontal thumbnail strip over the
 * same path list. It then registers PageChangeListener, which updates the page counter, the
 * highlighted thumbnail and currentPosition on each swipe. Tapping a thumbnail moves the pager
 * through ThumbnailClickListener, and long-pressing a photo offers it to other apps through a
 * share intent.
 */
package com.zaltavex.NotesKeyboard.images;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.zaltavex.NotesKeyboard.FzUtils.HackyViewPager;
import com.zaltavex.NotesKeyboard.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.files.FileTypes;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgViewMainAct extends BaseActivity {
    /**
     * Index of the page shown before the latest change; PageChangeListener compares the new page
     * against it to tell forward from backward moves, then overwrites it.
     */
    public int currentPosition = 0;
    public HackyViewPager viewPager;

    public PhotoPagerAdapter pagerAdapter;
    public ThumbnailAdapter thumbnailAdapter;
    public RecyclerView thumbnailList;
    public ArrayList<String> imageFiles;
    public TextView pageNumText;
    public TextView totalPageText;
    public ImageView previewImage;
    public int startPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_img_view_main);
        imageFiles = new ArrayList<>();
        viewPager = findViewById(R.id.vpPhoto);

        ImageView mainImage = findViewById(R.id.rlMainGcViewPic);

        TextView closeBtn = findViewById(R.id.tvHiddenAdmin);
        pageNumText = findViewById(R.id.tvPageNo);
        totalPageText = findViewById(R.id.tvTotalPage);

        previewImage = findViewById(R.id.ivPreviews);
        ImageView nextImage = findViewById(R.id.ivNext);
        nextImage.bringToFront();
        previewImage.bringToFront();

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Image Viewer");

        // Without the image_files extra, neither view gets an adapter and thumbnailList stays
        // null; only the ads below are loaded.
        if (getIntent().getStringArrayListExtra("image_files") != null) {
            imageFiles = getIntent().getStringArrayListExtra("image_files");
            startPosition = getIntent().getIntExtra("position", 0);


            pagerAdapter = new PhotoPagerAdapter(context, imageFiles);
            // The counter reads as page number plus total: starting at index 0 of 5 images shows
            // "1" and "/5".
            totalPageText.setText("/" + imageFiles.size());
            pageNumText.setText(Integer.toString(startPosition + 1));

            viewPager.setAdapter(pagerAdapter);
            // The jump to the start page happens before the listener is added, so it triggers no
            // onPageSelected; that is why currentPosition is set by hand on the next line.
            viewPager.setCurrentItem(startPosition);
            currentPosition = startPosition;
            viewPager.addOnPageChangeListener(new PageChangeListener(this));

            thumbnailList = findViewById(R.id.rvPhotosTN);
            thumbnailList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Built only after currentPosition is set, because the constructor copies it into
            // selectedPosition to highlight the starting thumbnail.
            thumbnailAdapter = new ThumbnailAdapter(context, R.layout.row_images_, imageFiles);
            thumbnailList.setAdapter(thumbnailAdapter);
            thumbnailList.scrollToPosition(currentPosition);
        }

        adLoader.loadNativeAd(findViewById(R.id.my_template));
        adLoader.loadBanner(findViewById(R.id.adView));
    }

    // Opens the viewer on the existing image files; the start position moves back for every skipped file before it.
    public static void start(final Context context, final List<File> files, int position) {
        final Intent intent = new Intent(context, ImgViewMainAct.class);
        int selected = position;
        final ArrayList<String> images = new ArrayList<>();
        // Worked example: files [a, b missing, c, d] with position 3 give images [a, c, d] and
        // selected 2, still pointing at d. If the file at position itself is skipped, the index
        // lands on the next kept image.
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (file.exists() && file.isFile() && FileTypes.isImage(file)) {
                images.add(file.getAbsolutePath());
            } else if (i < position) {
                selected--;
            }
        }
        // An index past the last kept image falls back to 0; with no images left, images.size() -
        // 1 is -1, so any non-negative index becomes 0.
        selected = selected > images.size() - 1 ? 0 : selected;
        intent.putStringArrayListExtra("image_files", images);
        intent.putExtra("position", selected);
        // NEW_TASK lets startActivity work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * The pager asks for one page per path and removes the pages it no longer keeps. Each page
     * object is the inflated view itself, which isViewFromObject relies on.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public Context context;
        public LayoutInflater inflater;
        public ArrayList<String> filePaths;


        public PhotoPagerAdapter(Context contextrc , ArrayList <String> files) {
            context = contextrc;
            filePaths = files;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // The cast requires the root view of item_photo_large to be a RelativeLayout.
            container.removeView((RelativeLayout) view);
        }

        @Override
        public int getCount() {
            return filePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Returns null without adding a page if the system gives no inflater.
            if (inflater == null) return null;

            final File imageFile = new File(filePaths.get(position));
            View view = inflater.inflate(R.layout.item_photo_large, container, false);
            final PhotoView imageView = view.findViewById(R.id.ivPhoto);
            imageView.setActivated(true);
            TextView imgDes = view.findViewById(R.id.tvDesPhotoView);
            imgDes.setText(imageFile.getName());
            // Glide loads the file off the main thread, showing the loading drawable meanwhile and
            // error_image if loading fails. DiskCacheStrategy.ALL caches both the source and the
            // resized result.
            Glide
                    .with(ImgViewMainAct.this.context)
                    .asDrawable()
                    .load(imageFile)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.error_image)
                    .into(imageView);

            Drawable resizedDrawable = AppCompatResources.getDrawable(ImgViewMainAct.this.context, R.drawable.loading);
            try {
                ThumbnailAdapter.ThumbnailHolder vh = (ThumbnailAdapter.ThumbnailHolder) thumbnailList.findViewHolderForAdapterPosition(position);
                Drawable x = new BitmapDrawable(getResources(), ((BitmapDrawable) vh.thumbnailImage.getDrawable()).getBitmap());
            } catch (Exception e) {
            }

            // Long press shares the shown file through the app's FileProvider.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context shareContext = ImgViewMainAct.this.context;
                    String message = "fileUtilixe : file " + imageFile.exists();
                    Log.i("notesLog :", message);
                    // The authority must match a FileProvider declared for this app, and
                    // getUriForFile throws IllegalArgumentException for a file outside that
                    // provider's configured paths.
                    Uri uri = FileProvider.getUriForFile(shareContext.getApplicationContext(), "com.zaltavex.NotesKeyboard.provider", imageFile);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType(imageFile.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "image/*");
                    // Without this grant the receiving app could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        // With no app able to handle ACTION_SEND, control lands in the catch and
                        // the long press is still reported as handled.
                        shareContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.i("notesLog :", e.getLocalizedMessage());
                    }
                    return true;
                }
            });
            container.addView(view, 0);
            return view;
        }
    }


    /**
     * Thumbnail strip over the same paths. selectedPosition marks the highlighted item; the page
     * and click listeners change it and call notifyItemChanged on the old and new index so both
     * rows rebind with the right background.
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter {
        public Context context;
        public int itemLayout;
        public ImgViewMainAct owner = ImgViewMainAct.this;
        public List<String> filePaths;
        public int selectedPosition;
        public ArrayList<ThumbnailHolder> holders;

        public ThumbnailAdapter(Context contextrc ,int itemLayout, ArrayList <String> files) {
            selectedPosition = currentPosition;
            holders = new ArrayList<>();
            this.filePaths = files;
            this.context = contextrc;
            this.itemLayout = itemLayout;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent,int viewType){
            View view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            return new ThumbnailHolder(view);
        }

        @Override
        public int getItemCount() {
            return filePaths.size();
        }


        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final ThumbnailHolder vh = (ThumbnailHolder) holder;
            // The layout position, captured once, serves as the page index for the click listener
            // and for the highlight test below.
            final int POS = vh.getLayoutPosition();

            final File file = new File(filePaths.get(vh.getAdapterPosition()));
            try {
                RequestCreator loadImg = Picasso.get().load(file);
                loadImg.centerCrop(1);
                // If building or starting the Picasso request throws, loadThumbnail retries the
                // same file with the launcher-icon placeholder and the error image.
                loadImg.into(vh.thumbnailImage, new ThumbnailLoadCallback(this, vh, file));
            } catch (Exception e) {
                loadThumbnail(vh.thumbnailImage, file);
            }

            vh.container.setOnClickListener(new ThumbnailClickListener(this, POS));
            holders.add(vh);
            // The selected item gets white and the others opaque light grey 0xFFDDDDDD. Because
            // this runs on every bind, notifyItemChanged is enough to repaint.
            vh.container.setBackgroundColor(selectedPosition == POS ? Color.WHITE : 0xFFDDDDDD);
        }

        public class ThumbnailHolder extends RecyclerView.ViewHolder {
            public RelativeLayout container;
            public ImageView thumbnailImage;

            public ThumbnailHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.rlMainTopMenu);
                thumbnailImage = itemView.findViewById(R.id.imgPhotoList);
                TextView pageNo = itemView.findViewById(R.id.tvPgNoEdit);
            }
        }

        public final void loadThumbnail(ImageView im, File file) {
            RequestCreator loadImg = Picasso.get().load(file);
            loadImg.placeholder(R.mipmap.ic_launcher);
            loadImg.error(R.drawable.error_image);
            loadImg.into(im, null);
        }
    }

    /**
     * The single View parameter fits the signature Android requires for an android:onClick
     * handler.
     */
    public void showThumbnail(View view) {
        findViewById(R.id.cvPhotosTN).setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume(){
        super.onResume();
        adManager.resume();
    }
}

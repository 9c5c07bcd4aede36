package app.gallery;

import android.graphics.Bitmap;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAdapter;

import cache.CachePolicy;
import functions.BiCallback;
import requests.LoadOptions;

public final class ThumbnailLoader implements BiCallback {
   public final ImageGalleryAdapter gallery;
   public final ImageGalleryAdapter.PhotoHolder item;

   public ThumbnailLoader(ImageGalleryAdapter gallery, ImageGalleryAdapter.PhotoHolder item) {
      this.gallery = gallery;
      this.item = item;
   }

   @Override
   public final Object apply(Object bitmap, Object index) {
      ImageGalleryAdapter gallery = this.gallery;
      ImageGalleryAdapter.PhotoHolder item = this.item;
      ((com.bumptech.glide.h_2)((com.bumptech.glide.h_2)((com.bumptech.glide.h_2)((com.bumptech.glide.h_2)com.bumptech.glide.b_2.d(gallery.context).k().z((Bitmap)bitmap).a(LoadOptions.forCachePolicy(CachePolicy.STANDARD)).j(R.drawable.loading)).e(R.drawable.error_image)).g()).d(CachePolicy.THUMBNAIL)).y(item.imageView);
      return null;
   }
}

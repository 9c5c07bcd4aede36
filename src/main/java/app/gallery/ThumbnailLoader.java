/*
 * Callback that receives a rendered bitmap and a page number, and shows the bitmap center-cropped
 * in the holder's preview view through Glide. A loading placeholder appears until the load
 * finishes, and an error image replaces it on failure. The page number is not used.
 */
package app.gallery;

import android.graphics.Bitmap;

import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.images.gallery.ImageGalleryAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThumbnailLoader implements Function2<Bitmap, Integer, Unit> {
   public final ImageGalleryAdapter gallery;
   public final ImageGalleryAdapter.FileItemHolder item;

   public ThumbnailLoader(ImageGalleryAdapter gallery, ImageGalleryAdapter.FileItemHolder item) {
      this.gallery = gallery;
      this.item = item;
   }

   @Override
   public final Unit invoke(Bitmap bitmap, Integer pageNo) {
      // Glide applies options in call order, so the later diskCacheStrategy(RESOURCE) replaces the
      // AUTOMATIC strategy set through RequestOptions.
      Glide.with(gallery.context).asDrawable().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.loading).error(R.drawable.error_image).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(item.preview);
      // Function2 is a Kotlin interface, so a Java implementation has to return Unit.INSTANCE
      // explicitly.
      return Unit.INSTANCE;
   }
}

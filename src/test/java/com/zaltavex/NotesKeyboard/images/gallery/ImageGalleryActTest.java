/*
 * Exercises the file gallery activity against the app's real files folder under Robolectric's
 * native graphics. Helpers write text or PNG files, build the activity, idle the looper to fetch
 * the latest dialog, find a file's grid cell and list a folder's plain files. The tests cover
 * folder navigation, creating folders and text files, taking or picking images, cropping and
 * rotating, saving shared content, opening viewers by file type, deleting and renaming on long
 * press, and sharing through the app's FileProvider. Asserting on files(root)[0] works because
 * files() skips directories such as the "notes" folder that the gallery creates.
 */
package com.zaltavex.NotesKeyboard.images.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.dialogs.NotesDialogsTest.confirm;
import static app.dialogs.NotesDialogsTest.press;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.canhub.cropper.CropImageView;
import com.rajat.pdfviewer.PdfViewerActivity;
import com.zaltavex.NotesKeyboard.R;
import com.zaltavex.NotesKeyboard.TextViewActivity;
import com.zaltavex.NotesKeyboard.images.ImgViewMainAct;
import com.zaltavex.NotesKeyboard.notes.TextFileEditorForGalleryAct;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.AppPrefs;
import app.files.FileHelper;
import app.files.RecentImages;
import app.tabs.TabsTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageGalleryActTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Resolved per test instance against that test's application, so each test starts from its own
     * empty root.
     */
    final File root = FileHelper.getRootFolder(ctx);

    /**
     * What a device gives the app and Robolectric doesn't: FileProvider's path cache is emptied, as
     * each test has its own files folder, and the cropper gets a texture limit, which it would ask
     * the GPU for.
     */
    @Before
    public void device() throws Exception {
        // The cache is a private static field, so reflection with setAccessible is needed;
        // getDeclaredField throws if the field name is absent.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Static field, so null stands in for the instance when the value of 2048 is written.
        java.lang.reflect.Field max = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        max.setAccessible(true);
        max.setInt(null, 2048);
    }

    ImageGalleryAct open(Intent intent) {
        return Robolectric.buildActivity(ImageGalleryAct.class, intent).setup().get();
    }

    ImageGalleryAct open() {
        return open(new Intent(ctx, ImageGalleryAct.class));
    }

    static File write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    /**
     * Default image is 40 by 30 pixels.
     */
    static File png(File f) throws Exception {
        return png(f, 40);
    }

    /**
     * The width parameter lets one test make a wide image, 1200 pixels, that is expected to be
     * scaled down when staged.
     */
    static File png(File f, int width) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static AlertDialog dialog() {
        // Idling first lets a dialog whose show call was posted to the main looper appear before
        // it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The grid row of the named file. */
    static View row(ImageGalleryAct act, String name) {
        // indexOf returns -1 when the file is not listed, and no holder exists at -1, so .itemView
        // then throws NullPointerException.
        return TabsTest.row(act.imageGrid, act.imageAdapter.files.indexOf(new File(act.currentFolder, name))).itemView;
    }

    static File[] files(File dir) {
        // listFiles returns null for a missing folder, which becomes an empty array; the filter
        // keeps only plain files.
        File[] f = dir.listFiles(File::isFile);
        return f == null ? new File[0] : f;
    }

    /** Waits until the crop view has loaded the image and laid out its crop window. */
    static CropImageView waitForCrop(ImageGalleryAct act) throws Exception {
        CropImageView crop = act.findViewById(R.id.ivDpSet);
        // Polls up to 200 times, sleeping 5 ms of real time for background decoding and advancing
        // the main looper by 20 ms, until the crop rectangle is non-empty; that is at most about
        // one second of sleeping before the assertion fails.
        for (int i = 0; i < 200 && (crop.getCropRect() == null || crop.getCropRect().isEmpty()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(crop.getCropRect().isEmpty());
        return crop;
    }

    @Test
    public void showsTheRootAsAGridAndOpensAndLeavesFolders() throws Exception {
        write(new File(root, "trips/day.txt"), "x");
        ImageGalleryAct act = open();
        // Opening the root must set this title, use a three-column grid and create a "notes"
        // folder.
        assertEquals("Files Gallery 📁", act.getSupportActionBar().getTitle());
        assertEquals(3, ((GridLayoutManager) act.imageGrid.getLayoutManager()).getSpanCount());
        assertTrue(new File(root, "notes").isDirectory());
        // Opening "trips" makes it the current folder, shows only day.txt, and leaves two entries
        // in the folder adapter.
        row(act, "trips").findViewById(R.id.rlMain).performClick();
        assertEquals(new File(root, "trips"), act.currentFolder);
        assertEquals(Arrays.asList(new File(root, "trips/day.txt")), act.imageAdapter.files);
        assertEquals(2, act.folderAdapter.folders.size());
        act.findViewById(R.id.tvClosePre).performClick();
        // Back goes up one level, here from trips to the root.
        act.onBackPressed();
        assertEquals(root, act.currentFolder);
    }

    @Test
    public void launchOpensAtAFilesFolderAndIgnoresAMissingPath() throws Exception {
        File day = write(new File(root, "trips/day.txt"), "x");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A file path opens the gallery at its parent folder, while a path that does not exist
        // falls back to the root.
        ImageGalleryAct.launch(host, day);
        assertEquals(new File(root, "trips"), open(shadowOf(host).getNextStartedActivity()).currentFolder);
        ImageGalleryAct.launch(host, new File(root, "gone"));
        assertEquals(root, open(shadowOf(host).getNextStartedActivity()).currentFolder);
    }

    @Test
    public void makesANewFolder() {
        ImageGalleryAct act = open();
        act.findViewById(R.id.tvNewFolder).performClick();
        confirm("trips");
        assertTrue(new File(root, "trips").isDirectory());
        // The new folder must appear in the adapter's list without reopening the activity.
        assertTrue(act.imageAdapter.files.contains(new File(root, "trips")));
    }

    @Test
    public void makesTextFilesFromTheClipboardOrEmpty() throws Exception {
        ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("l", "Buy milk"));
        ImageGalleryAct act = open();
        act.findViewById(R.id.tvNewText).performClick();
        // Two positive answers and the name "list" produce list.txt holding the clipboard text; a
        // negative answer instead produces an empty file.
        press(AlertDialog.BUTTON_POSITIVE);
        press(AlertDialog.BUTTON_POSITIVE);
        confirm("list");
        assertEquals("Buy milk", new String(Files.readAllBytes(new File(root, "list.txt").toPath())));
        act.findViewById(R.id.tvNewText).performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        confirm("blank");
        assertEquals(0, new File(root, "blank.txt").length());
    }

    @Test
    public void picksAnImageThenRotatesAndSavesItAsJpeg() throws Exception {
        File pic = png(new File(ctx.getCacheDir(), "pick.png"));
        ImageGalleryAct act = open();
        act.findViewById(R.id.tvNewFile).performClick();
        // Item 0 starts a camera activity for result with an "output" URI from the app's
        // FileProvider; item 1 starts a picker with request code 163.
        dialog().getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("com.zaltavex.NotesKeyboard.provider", ((Uri) camera.getParcelableExtra("output")).getAuthority());
        act.findViewById(R.id.tvNewFile).performClick();
        dialog().getListView().performItemClick(null, 1, 1);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(163, pick.requestCode);
        // Delivering the picked file shows the crop panel; rotating once gives 90 degrees, and
        // saving hides the panel and writes a .jpg into the root.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        assertEquals(View.VISIBLE, act.dpSettingsPanel.getVisibility());
        CropImageView crop = waitForCrop(act);
        act.findViewById(R.id.tvRotateDp).performClick();
        assertEquals(90, crop.getRotatedDegrees());
        act.findViewById(R.id.tvSaveDp).performClick();
        assertEquals(View.GONE, act.dpSettingsPanel.getVisibility());
        assertTrue(files(root)[0].getName().endsWith(".jpg"));
    }

    @Test
    public void picksAPdfAndSavesItOnTap() throws Exception {
        File pdf = write(new File(ctx.getCacheDir(), "a.pdf"), "%PDF-1.4");
        ImageGalleryAct act = open();
        act.findViewById(R.id.tvNewPdf).performClick();
        // The picked PDF's result is delivered straight back, and tapping "save here" copies its
        // bytes unchanged under a .pdf name.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        act.saveHereLayout.performClick();
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(files(root)[0].toPath())));
        assertTrue(files(root)[0].getName().endsWith(".pdf"));
    }

    @Test
    public void savesSharedTextWhereTheUserTaps() throws Exception {
        // Shared plain text shows the save target at once, and a tap writes it to a file whose
        // name starts with "text_file_".
        ImageGalleryAct act = open(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared words"));
        assertEquals(View.VISIBLE, act.saveHereLayout.getVisibility());
        act.saveHereLayout.performClick();
        assertTrue(files(root)[0].getName().startsWith("text_file_"));
        assertEquals("shared words", new String(Files.readAllBytes(files(root)[0].toPath())));
    }

    @Test
    public void aSharedImageIsCroppedThenSavedInTheChosenFolder() throws Exception {
        new File(root, "trips").mkdirs();
        // The shared image is given as a FileProvider content URI, so reading it goes through the
        // provider whose cache the setup cleared.
        Uri pic = androidx.core.content.FileProvider.getUriForFile(ctx, "com.zaltavex.NotesKeyboard.provider", png(new File(ctx.getFilesDir(), "s.png")));
        ImageGalleryAct act = open(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, pic));
        waitForCrop(act);
        act.findViewById(R.id.tvSaveDp).performClick();
        // After cropping, the user opens "trips" and saves there; the .jpg must land in trips and
        // become the only recent file.
        row(act, "trips").findViewById(R.id.rlMain).performClick();
        act.saveHereLayout.performClick();
        File saved = files(new File(root, "trips"))[0];
        assertTrue(saved.getName().endsWith(".jpg"));
        assertEquals(Arrays.asList(saved), RecentImages.getRecentFiles(new AppPrefs(ctx)));
    }

    @Test
    public void anotherSharedFileIsSavedAsPdf() throws Exception {
        // A shared stream that is not an image is saved with a .pdf extension.
        Uri doc = Uri.fromFile(write(new File(ctx.getCacheDir(), "d.pdf"), "%PDF"));
        ImageGalleryAct act = open(new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, doc));
        act.saveHereLayout.performClick();
        assertTrue(files(root)[0].getName().endsWith(".pdf"));
    }

    ImageGalleryAct shareTwo() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(
                Uri.fromFile(png(new File(ctx.getCacheDir(), "a.png"))), Uri.fromFile(png(new File(ctx.getCacheDir(), "b.png"), 1200))));
        return open(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
    }

    @Test
    public void severalSharedFilesAreStagedWideOnesScaledThenMovedIntoTheFolder() throws Exception {
        ImageGalleryAct act = shareTwo();
        // Opening the activity stages both images in the copy folder; sorting by path gives a
        // fixed order, with the 40-pixel copy expected first and the 1200-pixel one scaled to 900.
        File[] staged = files(FileHelper.getCopyFolder(ctx));
        Arrays.sort(staged);
        assertEquals(40, android.graphics.BitmapFactory.decodeFile(staged[0].getPath()).getWidth());
        assertEquals(900, android.graphics.BitmapFactory.decodeFile(staged[1].getPath()).getWidth());
        act.saveHereLayout.performClick();
        // Saving moves both staged files into the root and leaves the copy folder empty.
        assertEquals(2, files(root).length);
        assertEquals(0, files(FileHelper.getCopyFolder(ctx)).length);
    }

    @Test
    public void sharedFilesThatCannotBeMovedStayStaged() throws Exception {
        new File(root, "trips").mkdirs();
        ImageGalleryAct act = shareTwo();
        row(act, "trips").findViewById(R.id.rlMain).performClick();
        // The target folder is deleted after it is opened (it is empty, so delete succeeds),
        // making the move fail, and both staged copies must stay in the copy folder.
        new File(root, "trips").delete();
        act.saveHereLayout.performClick();
        assertEquals(2, files(FileHelper.getCopyFolder(ctx)).length);
    }

    @Test
    public void tappingAFileOpensItsViewer() throws Exception {
        File pic = png(new File(root, "p.png"));
        write(new File(root, "doc.pdf"), "%PDF");
        write(new File(root, "note.txt"), "some text");
        ImageGalleryAct act = open();
        // An image opens ImgViewMainAct with just its own path and is recorded as the only recent
        // file.
        row(act, "p.png").findViewById(R.id.rlMain).performClick();
        Intent viewer = shadowOf(act).getNextStartedActivity();
        assertEquals(ImgViewMainAct.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList(pic.getAbsolutePath()), viewer.getStringArrayListExtra("image_files"));
        assertEquals(Arrays.asList(pic), RecentImages.getRecentFiles(new AppPrefs(ctx)));
        // A PDF opens PdfViewerActivity, while a text file opens a dialog: item 1 edits it, item 0
        // views it, and the neutral button shares it.
        row(act, "doc.pdf").findViewById(R.id.rlMain).performClick();
        assertEquals(PdfViewerActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        row(act, "note.txt").findViewById(R.id.rlMain).performClick();
        dialog().getListView().performItemClick(null, 1, 1);
        Intent editor = shadowOf(act).getNextStartedActivity();
        assertEquals(TextFileEditorForGalleryAct.class.getName(), editor.getComponent().getClassName());
        assertEquals(new File(root, "note.txt").getAbsolutePath(), editor.getStringExtra("filePath"));
        row(act, "note.txt").findViewById(R.id.rlMain).performClick();
        dialog().getListView().performItemClick(null, 0, 0);
        assertEquals(TextViewActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        row(act, "note.txt").findViewById(R.id.rlMain).performClick();
        press(AlertDialog.BUTTON_NEUTRAL);
        // The started intent carries the share intent under EXTRA_INTENT, as a chooser does, and
        // the text file's contents go in EXTRA_TEXT.
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("some text", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void longPressDeletesAFullFolderAndRenamesAFileKeepingItsExtension() throws Exception {
        write(new File(root, "trips/day.txt"), "x");
        write(new File(root, "old.txt"), "x");
        ImageGalleryAct act = open();
        row(act, "trips").findViewById(R.id.rlMain).performLongClick();
        // Two positive answers delete "trips" even though it still contains day.txt.
        press(AlertDialog.BUTTON_POSITIVE);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(root, "trips").exists());
        row(act, "old.txt").findViewById(R.id.rlMain).performLongClick();
        // Renaming takes the negative button and then the bare name "new"; the original .txt
        // extension is kept.
        press(AlertDialog.BUTTON_NEGATIVE);
        confirm("new");
        assertTrue(new File(root, "new.txt").exists());
        assertFalse(new File(root, "old.txt").exists());
    }

    @Test
    public void theShareButtonSendsTheFileThroughTheProvider() throws Exception {
        png(new File(root, "p.png"));
        ImageGalleryAct act = open();
        row(act, "p.png").findViewById(R.id.tvShare).performClick();
        Intent send = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("com.zaltavex.NotesKeyboard.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}

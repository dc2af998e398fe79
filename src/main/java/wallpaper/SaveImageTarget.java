/*
 * Writes a loaded bitmap as a PNG into a Wallpapers folder under Pictures and reports the result
 * to an RxJava CompletableEmitter. On Android Q and later the file is created through MediaStore
 * with a relative path. Earlier versions write it straight to public external storage. After
 * writing, a media scan broadcast lets galleries find the file. A failed or cleared load ends the
 * completable with an error.
 */
package wallpaper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zendedor.wallpaper.application.MainApplication;

import io.reactivex.CompletableEmitter;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveImageTarget extends CustomTarget {
    public final boolean cropToScreen;
    public final String fileName;
    public final CompletableEmitter callback;

    public SaveImageTarget(boolean cropToScreen, String fileName, CompletableEmitter callback) {
        this.cropToScreen = cropToScreen;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Object o, Transition transition) {
        Bitmap bitmap = (Bitmap) o;
        // With cropToScreen the saved image is exactly the screen's size; otherwise it keeps its
        // loaded size.
        Bitmap resource = cropToScreen ? BitmapCropper.centerCrop(bitmap) : bitmap;
        Uri imageUri;
        OutputStream fos;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                String relativePath = Environment.DIRECTORY_PICTURES + File.separator + "Wallpapers";
                // Places the file in a Wallpapers subfolder relative to Pictures.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);

                final ContentResolver resolver = MainApplication.getAppContext().getContentResolver();
                 imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                 fos = resolver.openOutputStream(imageUri);
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "Wallpapers";
                File file = new File(imagesDir);
                if (!file.exists()) {
                    // mkdirs also creates any missing parent directories.
                    file.mkdirs();
                }
                File image = new File(imagesDir, fileName);
                // createNewFile does nothing if the file exists, and FileOutputStream then
                // overwrites its contents.
                image.createNewFile();
                imageUri = Uri.fromFile(image);
                fos = new FileOutputStream(image);
            }
            // PNG is lossless, so the quality value 0 is ignored.
            resource.compress(Bitmap.CompressFormat.PNG, 0, fos);
            // The stream is closed before the scan broadcast, so the scanner sees the finished
            // file.
            fos.close();

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(imageUri);
            MainApplication.getAppContext().sendBroadcast(mediaScanIntent);
            // Completes only after the write and the broadcast; an IOException in this block ends
            // the completable with that error instead.
            callback.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A plain Throwable with a message, since the load gives no exception here.
        callback.onError(new Throwable("load failed"));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        callback.onError(new Throwable("load cleared"));
    }
}

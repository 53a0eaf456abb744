/*
 * Loads one bitmap in the background for a RoundImageView and shows it only if that view is still
 * bound to this task in ImageLoader. The source depends on loadMode: a MediaStore thumbnail, a
 * local file, or an HTTP download saved to a private cache file and then decoded, usually
 * downscaled. On completion it stores the bitmap in the owner's cache keyed by imageUrl, then
 * starts queued loads from the owner's pending list, so each finished task drives the queue
 * onward. A failed or cancelled load falls back to a bitmap from a drawable resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client2715364.component.RoundImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

final class ImageDownloadTask extends AsyncTask {
	/**
	 * Set in loadBitmap after a mode 1 URL has been resolved, so the cache key is the resolved URL
	 * rather than the one passed in.
	 */
	String imageUrl;
	/**
	 * Also set in loadBitmap and read later in onPostExecute. It can differ from the requested
	 * mode, because loadBitmap may change it to 2.
	 */
	private int loadMode;
	private ImageLoader owner;
	private final WeakReference viewRef;

    /**
     * Expects six arguments in this order: Context, URL or path, tag, width, height and load mode,
     * the same order onPostExecute builds for queued loads.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        return loadBitmap(params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        // A cancelled task drops its result and takes the fallback branch below.
        if(isCancelled())
            bitmap = null;
        if(bitmap != null) {
            // Mode 4 thumbnails are never added to the cache. The cache is locked because it is
            // shared through the owner.
            if(loadMode != 4) {
                synchronized(owner.cache) {
                    owner.cache.put(imageUrl, bitmap);
                }
            }
            // start queued downloads that are not running yet
            int i = 0;
            // i only advances past skipped entries, because removing entry i shifts the next entry
            // into i. For example, with [A running, B waiting, C waiting], A is skipped, B starts
            // and is removed, then C moves to index 1 and starts too. Any exception ends the loop
            // and leaves the rest queued for the next finished task.
            while(i < owner.pending.size()) {
                PendingImageLoad pendingimageload = (PendingImageLoad)owner.pending.get(i);
                try {
                    if(pendingimageload.task.getStatus() != AsyncTask.Status.RUNNING && pendingimageload.task.getStatus() != AsyncTask.Status.FINISHED) {
                        ImageDownloadTask imagedownloadtask = pendingimageload.task;
                        Object args[] = new Object[6];
                        args[0] = pendingimageload.context;
                        args[1] = pendingimageload.imageUrl;
                        args[2] = pendingimageload.tag;
                        args[3] = Integer.valueOf(pendingimageload.width);
                        args[4] = Integer.valueOf(pendingimageload.height);
                        args[5] = Integer.valueOf(pendingimageload.loadMode);
                        imagedownloadtask.execute(args);
                        owner.pending.remove(i);
                        continue;
                    }
                    i++;
                }
                catch(RejectedExecutionException e) {
                    e.printStackTrace();
                    break;
                }
                catch(IllegalStateException e) {
                    e.printStackTrace();
                    break;
                }
                catch(Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        } else {
            ApiClient.logDebug("ImageDownload ERROR", "bitmap = null");
            ApiClient.logDebug("ImageDownload ERROR", (new StringBuilder()).append("bitmapURL =").append(imageUrl).toString());
            try {
                // Falls back to a drawable resource. If even that runs out of memory, the view is
                // given null.
                bitmap = ((BitmapDrawable)owner.context.getResources().getDrawable(2130837656)).getBitmap();
            }
            catch(OutOfMemoryError e) {
            }
        }
        if(viewRef != null) {
            RoundImageView imageview = (RoundImageView)viewRef.get();
            // Sets the image only when the view's current task is still this one, so a view reused
            // for another URL does not show a stale result.
            if(this == ImageLoader.getTask(imageview))
                imageview.setImageBitmap(bitmap);
        }
    }

    public ImageDownloadTask(ImageLoader imageloader, RoundImageView roundimageview) {
        super();
        owner = imageloader;
        viewRef = new WeakReference(roundimageview);
    }

    private Bitmap loadBitmap(Object aobj[]) {
        Bitmap bitmap = null;
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inDither = false;
        // RGB_565 needs 2 bytes per pixel instead of 4, which halves memory for decoded images.
        options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
        Context context = (Context)aobj[0];
        imageUrl = (String)aobj[1];
        String tag = (String)aobj[2];
        if(aobj.length > 2) {
            ((Integer)aobj[3]).intValue();
        }
        if(aobj.length > 3) {
            ((Integer)aobj[4]).intValue();
        }
        loadMode = ((Integer)aobj[5]).intValue();
        // A URL outside that image host with a mode below 4 is forced to mode 2, which decodes the
        // full file without sampling. An empty URL skips all loading and returns null.
        if(imageUrl.indexOf("img.imagehost.example") < 0 && loadMode < 4)
            loadMode = 2;
        if(!imageUrl.equals("")) {
            if(loadMode == 1)
                imageUrl = ApiClient.resolveImageUrl(context, imageUrl, tag);
            String fileName;
            try {
                switch(loadMode) {
                case 4:
                case 5:
                    // Modes 4 and 5 treat imageUrl as a MediaStore image id, and kind 1 is
                    // MINI_KIND.
                    return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(imageUrl), 1, options);
                case 6:
                    return BitmapFactory.decodeFile(imageUrl);
                default:
                    // The cache file sits in the app's private files directory and is named with a
                    // fixed prefix plus DensityUtil.md5 of the URL. Mode 0 is MODE_PRIVATE, which
                    // truncates an existing file.
                    fileName = "ZHUI_ICONCACHE_" + DensityUtil.md5(imageUrl);
                    if(context == null) {
                        ApiClient.logDebug("ImageDownload ERROR", "UrlMD5FileName = " + fileName);
                        ApiClient.logDebug("ImageDownload ERROR", "context = null");
                    }
                    FileOutputStream fileoutputstream = context.openFileOutput(fileName, 0);
                    try {
                        HttpClient.download(context, imageUrl, fileoutputstream);
                    }
                    catch(Exception e) {
                        // retry up to three times, then drop the cache file
                        boolean downloaded = false;
                        int retries = 0;
                        while(!downloaded && retries < 3) {
                            try {
                                ApiClient.logDebug("ImageDownload ERROR", "retry");
                                ApiClient.logDebug("ImageDownload ERROR", (new StringBuilder()).append("retry imageUrl = ").append(imageUrl).toString());
                                // Each try writes the file afresh, so no part of a failed try stays in it.
                                fileoutputstream.close();
                                fileoutputstream = context.openFileOutput(fileName, 0);
                                HttpClient.download(context, imageUrl, fileoutputstream);
                                downloaded = true;
                            }
                            catch(Exception e1) {
                                retries++;
                            }
                        }
                        // After three failed retries the partial file is deleted, so decoding
                        // below finds no file and yields null.
                        if(!downloaded) {
                            context.deleteFile(fileName);
                            fileoutputstream.close();
                        }
                    }
                    if(loadMode == 2)
                        return BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), options);
                    // read only the bounds first to pick a sample size
                    options.inJustDecodeBounds = true;
                    bitmap = BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), options);
                    break;
                }
            }
            catch(OutOfMemoryError e) {
                return null;
            }
            catch(Exception e) {
                ApiClient.logDebug("ImageDownload ERROR", (new StringBuilder()).append("imageUrl = ").append(imageUrl).toString());
                e.printStackTrace();
                return null;
            }
            try {
                // The sample size is the larger of width/200 and height/200. A 1000x600 image
                // gives 5 and 3, so it decodes at 5, about 200x120. An image under 200 pixels on
                // both sides gives 0, which BitmapFactory treats as 1.
                int widthRatio = options.outWidth / 200;
                int heightRatio = options.outHeight / 200;
                options.inSampleSize = widthRatio <= heightRatio ? heightRatio : widthRatio;
                options.inJustDecodeBounds = false;
                return BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getAbsolutePath(), options);
            }
            catch(OutOfMemoryError e) {
                // If the full decode fails, whatever the bounds-only pass produced is returned
                // instead.
                return bitmap;
            }
            catch(Exception e) {
                ApiClient.logDebug("ImageDownload ERROR", (new StringBuilder()).append("imageUrl = ").append(imageUrl).toString());
                e.printStackTrace();
                return bitmap;
            }
        }
        return bitmap;
    }
}

/*
 * Loads the advertising image off the UI thread and then shows it on the UI thread. doInBackground
 * turns the URL into a bitmap, using a per-URL cache file or a download. onPostExecute sets the
 * bitmap on the image view, adds a tap handler when displayType is 0 and marks the ad as shown. It
 * counts down the image latch that AdvPopupTask awaits, whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2715364.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask
{

    final PhoneGap gap;
    private Context context;
    /**
     * Handed to AdImageClickListener, which dispatches only the first entry.
     */
    ArrayList<ActionItem> actions;
    private ImageView imageView;

    protected final Object doInBackground(Object params[])
    {
        return loadBitmap((String[])params);
    }

    protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(gap.advConfig.displayType == 0)
                imageView.setOnClickListener(new AdImageClickListener(this));
            PhoneGap.setAdvShown(gap, true);
        }
        // Counted down on both branches, so a failed load does not leave the waiting startup
        // thread blocked.
        PhoneGap.getImageLatch().countDown();
    }

    public AdImageLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList<ActionItem> actionList)
    {
        super();
        this.gap = gap;
        this.context = context;
        this.imageView = imageView;
        actions = actionList;
    }

    // Loads the image from the local cache, or downloads it, scales it to 60% of the screen width and caches it
    private Bitmap loadBitmap(String urls[])
    {
        Bitmap bitmap = null;
        try
        {
            String url = urls[0];
            // The file name is a fixed prefix plus the md5 of the URL plus .png, so one URL maps
            // to one cache file across launches.
            String fileName = "ZHUI_ICONCACHE_" + DensityUtil.md5(url) + ".png";
            if(gap.getFileStreamPath(fileName).exists())
            {
                bitmap = BitmapFactory.decodeFile(gap.getFileStreamPath(fileName).getAbsolutePath());
            } else
            {
                Bitmap source = HttpClient.getBitmap(context, url);
                int height = source.getHeight();
                int width = source.getWidth();
                // Example: on a 720-pixel-wide display the target width is 720*60/100 = 432. A
                // 1000x500 source then becomes 432 by 500*432/1000 = 216, keeping the aspect ratio
                // with integer arithmetic.
                int scaledWidth = (gap.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                bitmap = Bitmap.createScaledBitmap(source, scaledWidth, (height * scaledWidth) / width, true);
                // The cache file is written from the scaled copy, so later launches decode it
                // directly and skip both the download and the scaling.
                source.recycle();
                FileOutputStream stream = gap.openFileOutput(fileName, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.close();
            }
        }
        catch(Exception exception)
        {
            // A failure before scaling returns null. A failure while writing the cache file still
            // returns the already scaled bitmap.
            exception.printStackTrace();
        }
        return bitmap;
    }
}

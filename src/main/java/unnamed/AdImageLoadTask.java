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
    ArrayList<ActionItem> actions;
    private ImageView imageView;

    protected final Object doInBackground(Object aobj[])
    {
        return loadBitmap((String[])aobj);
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
        PhoneGap.getImageLatch().countDown();
    }

    public AdImageLoadTask(PhoneGap phonegap, Context context1, ImageView imageview, ArrayList<ActionItem> actionList)
    {
        super();
        gap = phonegap;
        context = context1;
        imageView = imageview;
        actions = actionList;
    }

    // Loads the image from the local cache, or downloads it, scales it to 60% of the screen width and caches it
    private Bitmap loadBitmap(String as[])
    {
        Bitmap bitmap = null;
        try
        {
            String s = as[0];
            String s1 = "ZHUI_ICONCACHE_" + DensityUtil.md5(s) + ".png";
            if(gap.getFileStreamPath(s1).exists())
            {
                bitmap = BitmapFactory.decodeFile(gap.getFileStreamPath(s1).getAbsolutePath());
            } else
            {
                Bitmap source = HttpClient.getBitmap(context, s);
                int j = source.getHeight();
                int k = source.getWidth();
                int i = (gap.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                bitmap = Bitmap.createScaledBitmap(source, i, (j * i) / k, true);
                source.recycle();
                FileOutputStream stream = gap.openFileOutput(s1, 0);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.close();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return bitmap;
    }
}

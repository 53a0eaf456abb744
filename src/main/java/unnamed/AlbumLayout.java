/*
 * Builds the album screen. It inflates the layout, reads the picture paths from the launching
 * intent, and stores the gallery, counter view and adapter on the activity through its static
 * setters. The gallery then draws through the adapter, and a listener updates the counter on each
 * selection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.AlbumActivity;
import unnamed.R;

/**
 * 图册布局
 */
public final class AlbumLayout extends RelativeLayout{
	final AlbumActivity albumActivity;
	
	/** 构建围绕图册活动的应用图册布局 */
	public AlbumLayout(final AlbumActivity activity, Context context){
		super(context);
		this.albumActivity = activity;
		
		// 加载应用布局
		inflate(context, R.layout.activity_albums, this);
		
		// 设置初始化图册视图参数
		Intent intent = activity.getIntent();
		// The intent is assumed to carry a "piclist" string array; if it is absent, the length
		// calls below throw.
		AlbumActivity.setPicList(activity, intent.getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.albums_element_gallery));
		AlbumActivity.setPageNumView(activity, (TextView)findViewById(R.id.albums_currentpage_num));
		// The counter starts at the first picture, because no selection event has arrived yet.
		AlbumActivity.getPageNumView(activity).setText("1/" + AlbumActivity.getPicList(activity).length);
		AlbumActivity.setAlbumAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPicList(activity)));
		// 向图册加载图片元素
		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAlbumAdapter(activity));
		// The listener reaches the activity through this layout's albumActivity field, so that
		// field must be set before any selection is reported.
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemSelectListener(this, activity));
		
		activity.setTitleText(null, null);
	}
}

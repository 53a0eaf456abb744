/*
 * Reacts to a gallery selection by updating the page counter. Touch swiping on the content layout
 * is allowed only while the first image is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2715364.AlbumActivity;

final class AlbumItemSelectListener implements AdapterView.OnItemSelectedListener{
	private AlbumLayout albumLayout;
	
	AlbumItemSelectListener(AlbumLayout albumLayout, AlbumActivity albumActivity){
		this.albumLayout = albumLayout;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id){
		// 仅第一张图片时允许触摸滑动
		if(position == 0){
			albumLayout.albumActivity.contentLayout.setTouchable(true);
		} else{
			albumLayout.albumActivity.contentLayout.setTouchable(false);
		}
		// The counter is one-based: selecting position 2 in a list of five pictures shows "3/5".
		AlbumActivity.getPageNumView(albumLayout.albumActivity).setText((position + 1) + "/" + AlbumActivity.getPicList(albumLayout.albumActivity).length);
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> arg0){
		
	}
}

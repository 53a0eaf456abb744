/*
 * Reacts to selection changes in the gallery. The activity's content layout accepts touches only
 * while the first item is selected. When the selection reaches the last item loaded so far, the
 * next page starts loading.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2715364.view.CListGalleryView;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener
{
   private CListGalleryView view;
   private ListInfo adapterData;

   public GallerySelectionListener(CListGalleryView view, ListInfo info)
   {
	   this.view = view;
	   this.adapterData = info;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View itemView, int position, long id)
   {
	   if(position == 0){
		   CListGalleryView.getActivity(view).contentLayout.setTouchable(true);
       }else{
    	   CListGalleryView.getActivity(view).contentLayout.setTouchable(false);
       }

       // Load the next page once the last item of the current page is selected
       if(((adapterData.items.size()) * CListGalleryView.getPage(view) - 1 == position) && 
    		   CListGalleryView.getPage(view) < CListGalleryView.getPageCount(view) && 
    		   !CListGalleryView.isLoading(view)){
    	   // The page size comes from the list info given at construction. With 10 items per page
    	   // on page 2, selecting position 10 * 2 - 1 = 19 starts a load if 2 is below the page
    	   // count and no load is running. Reset is cleared so the new page is appended.
    	   CListGalleryView.setReset(view, false);
       	
    	   CListGalleryView.showLoading(view);
       	
    	   new Thread(CListGalleryView.getLoader(view)).start();
       }
   }

   @Override
   public final void onNothingSelected(AdapterView parent)
   {
   }
}

package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopShopHomeView;

import java.util.ArrayList;

final class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private CategoryPanel panel;
	private ArrayList groups;
	
	CategoryGroupClickListener(CategoryPanel paramCategoryPanel,ArrayList paramArrayList){
		this.panel = paramCategoryPanel;
		this.groups = paramArrayList;
	}
	@Override
	public final boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong) {
		CategoryGroup categoryGroups = (CategoryGroup)this.groups.get(paramInt);
		// A group with no children is a direct choice: it clears the search box, hides the panel,
		// stores the group's id and searches with an empty tag and keyword.
		if(categoryGroups.children.size()==0){
			WeShopShopHomeView.getKeywordView(this.panel.owner).setText("");
			this.panel.hide();
			WeShopShopHomeView.setCategoryId(this.panel.owner,categoryGroups.id);
			WeShopShopHomeView.setKeyword(this.panel.owner,"");
			panel.owner.loadItems(WeShopShopHomeView.getCategoryId(this.panel.owner), "", "");
		}
		// The list toggles only after this returns, so this tests the state before the click. An
		// expanded group gets shop_show_group as it collapses.
		if(panel.categoryList.isGroupExpanded(paramInt)){
			((ImageView) paramView.findViewById(R.id.arrow)).setImageResource(R.drawable.shop_show_group);
		} else {
			((ImageView) paramView.findViewById(R.id.arrow)).setImageResource(R.drawable.shop_hide_group);
		}
		// false lets the list perform its default expand or collapse.
		return false;
	}
}

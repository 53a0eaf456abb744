/*
 * When a category row is tapped, hides the category panel and clears both the keyword field and
 * the stored keyword. It then stores the category id and reloads the shop items for that category
 * with two empty arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.view.WeShopShopHomeView;

/**
 * 分类条目点击事件处理
 */
final class ShopCategoryItemClickListener implements View.OnClickListener {
    private CategoryExpandableAdapter adapter;
    private CategoryItem item;

    ShopCategoryItemClickListener(CategoryExpandableAdapter adapter, CategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.host.hide();
        // Both the visible field and the stored keyword are cleared, so an earlier search does not
        // carry over into the new category.
        WeShopShopHomeView.getKeywordView(this.adapter.host.owner).setText("");
        WeShopShopHomeView.setCategoryId(this.adapter.host.owner, item.id);
        WeShopShopHomeView.setKeyword(this.adapter.host.owner, "");
        // The id is read back through getCategoryId, so the reload uses whatever setCategoryId
        // just stored.
        this.adapter.host.owner.loadItems
               (WeShopShopHomeView.getCategoryId(this.adapter.host.owner),
                "",
                "");
    }
}

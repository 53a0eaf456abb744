/*
 * Feeds a two-level category list to an expandable list: each entry of groups is a CategoryGroup
 * whose children list holds CategoryItem entries. Group rows show a name, plus an arrow only when
 * the group has children. Child rows show a name and get a click listener that reaches the shop
 * home through the host panel. Rows are inflated once, and their child views are reused through
 * holders kept in each row's tag. Positions serve as IDs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;

import java.util.ArrayList;

/**
 * 分类的可扩展adapter
 */
final class CategoryExpandableAdapter extends BaseExpandableListAdapter {
    /** 分类控制 */
    final CategoryPanel host;

    /** 分类数据 */
    private ArrayList groups = new ArrayList();

    /** Activity */
    private BaseActivity activity;

    /** Inflater */
    private LayoutInflater inflater;

    /**
     * The list is kept by reference and replaces the empty list from the field initializer. Later
     * changes the caller makes to it change what this adapter reports.
     */
    public CategoryExpandableAdapter(CategoryPanel categoryPanel, BaseActivity activity, ArrayList groups) {
        this.host = categoryPanel;
        this.activity = activity;
        this.groups = groups;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Elements are cast without a check, so every element of groups must be a CategoryGroup,
        // and every element of its children list must be a CategoryItem.
        return ((CategoryGroup) this.groups.get(groupPosition)).children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child ID is only its index inside its group. IDs repeat across groups and shift when a
        // list changes, and hasStableIds reports false to match.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((CategoryGroup) this.groups.get(groupPosition)).children.size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // A new row is inflated without a parent and its holder is stored in the tag. A recycled
        // row gets its holder back from the tag, so the layout must contain a view with id title.
        if (convertView == null) {
            holder = new ChildViewHolder(this.host);
            convertView = this.inflater.inflate(R.layout.category_child_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        CategoryItem cur = (CategoryItem) ((CategoryGroup) this.groups.get(groupPosition)).children.get(childPosition);
        // A null or empty name sets "" explicitly. Otherwise a recycled row would still show the
        // name of the item it held before.
        if (cur.name != null && !cur.name.equals("")) {
            holder.title.setText(cur.name);
        } else {
            holder.title.setText("");
        }
        
        // 添加点击事件
        convertView.setOnClickListener(new ShopCategoryItemClickListener(this, cur));

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder(this.host);
            convertView = this.inflater.inflate(R.layout.category_group_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        CategoryGroup cur = (CategoryGroup) this.groups.get(groupPosition);
        // INVISIBLE keeps the arrow's space in the layout, so group titles stay aligned whether or
        // not a group has children. The else branch is needed because a recycled row may have had
        // its arrow hidden.
        if (cur.children.size() == 0) {
            holder.arrow.setVisibility(View.INVISIBLE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
        }
        if (cur.name != null && !cur.name.equals("")) {
            holder.title.setText(cur.name);
        } else {
            holder.title.setText("");
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}

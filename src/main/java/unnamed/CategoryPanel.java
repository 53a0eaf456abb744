/*
 * Builds the sliding category panel for the shop home view. It holds an expandable list with a
 * tappable title header and a toggle view. setCategories installs the adapter, expands every group
 * that has children and attaches the group click listener, so it must run before a category can be
 * picked. The animating and shown flags gate show() and hide(), so a request made during an
 * animation or in the wrong state is dropped; CategoryShowAnimationListener sets both flags.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class CategoryPanel extends RelativeLayout {
    /**
     * The shop home view this panel serves. The group click listener reads it to reset the
     * keyword, store the chosen category id and call loadItems.
     */
    final WeShopShopHomeView owner;
    LinearLayout toggleView;
    ExpandableListView categoryList;
    CategoryExpandableAdapter adapter;
    
    /**
     * These flags are package-private so the animation listeners can write them. Both start false,
     * so hide() does nothing until a show animation has finished.
     */
    boolean animating = false;
    boolean shown = false;
    
    private Animation hideAnimation;
    private Animation showAnimation;

    public CategoryPanel(WeShopShopHomeView owner, Context context) {
        super(context);
        this.owner = owner;
        inflate(context,R.layout.activity_category_panel, this);
        this.categoryList = ((ExpandableListView)findViewById(R.id.actcat_categories)); //初始化展开型ListView
        TextView title = new TextView(context);
		title.setBackgroundColor(context.getResources().getColor(R.color.shortline));
		title.setPadding(20, 15, 5, 5);
		title.setTextSize(20);
		title.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		title.setText(context.getResources().getString(R.string.categories));
		// The header is added here, before setCategories calls setAdapter, because older Android
		// versions reject addHeaderView once an adapter is set.
		categoryList.addHeaderView(title);
        this.toggleView = ((LinearLayout)findViewById(R.id.actcat_toggle_category));
        this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left_func);
        this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
        // 400 ms matches the delay that CategoryShowAnimationListener posts when this animation
        // starts.
        this.showAnimation.setDuration(400L);
        this.showAnimation.setAnimationListener(new CategoryShowAnimationListener(this));
        this.hideAnimation.setAnimationListener(new CategoryHideAnimationListener(this));
        this.toggleView.setOnClickListener(new CategoryToggleClickListener(this));
        title.setOnClickListener(new CategoryHeaderClickListener(this));
    }
    public final void setCategories(BaseActivity activity, ArrayList groups){
    	// Each call builds a new adapter and replaces the old one, so calling it again swaps the
    	// whole category list.
    	this.adapter = new CategoryExpandableAdapter(this,activity, groups);
    	this.categoryList.setAdapter(adapter);
    	// Only groups with children are expanded; childless groups act as direct choices in
    	// CategoryGroupClickListener. For example, child counts [3, 0, 2] expand groups 0 and 2.
    	// An empty list expands nothing.
    	for(int i =0;i<groups.size();i++){
    		if(((CategoryGroup) groups.get(i)).children.size()!=0){
    			categoryList.expandGroup(i);
    		}
    	}
    	// The listener gets the same list reference as the adapter, so a group position resolves
    	// to the group the adapter shows.
    	categoryList.setOnGroupClickListener(new CategoryGroupClickListener(this,groups));
    }
    /**
     * Plays showAnimation, whose listener sets shown when it ends. Ignored while already shown or
     * animating.
     */
    public final void show() {
    	if (!this.shown && !this.animating) {
    		this.categoryList.setVisibility(View.VISIBLE);
    		this.categoryList.startAnimation(this.showAnimation);
    	}
    }

    /**
     * Both views go GONE immediately, then hideAnimation plays. Ignored unless the panel is shown
     * and idle.
     */
    public final void hide() {
    	if (this.shown && !this.animating) {
    		this.toggleView.setVisibility(View.GONE);
    		this.categoryList.setVisibility(View.GONE);
    		this.categoryList.startAnimation(this.hideAnimation);
    	}
    }
}

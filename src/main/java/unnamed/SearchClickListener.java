/*
 * On a click, turns the search bar's text into a URL by substituting it into the configured
 * template and dispatches it as a URL action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2715364.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener
{
  private ModulePageLayout layout;
  private SearchBarLayout searchBar;
  private ModuleConfig config;

  public SearchClickListener(ModulePageLayout layout, SearchBarLayout searchBar, ModuleConfig config)
  {
    this.layout = layout;
    this.searchBar = searchBar;
    this.config = config;
  }
  public final void onClick(View view)
  {
    try
    {
      // Form encoding turns spaces into plus signs, so red shoes becomes red+shoes; String.replace
      // then swaps every {zhuiword} in the template.
      String keyword = URLEncoder.encode(searchBar.input.getText().toString());
      String url = config.searchUrl.replace("{zhuiword}", keyword);
      UrlAction urlAction = new UrlAction(url);
      ActionItem action = new ActionItem(urlAction);
      ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), action, null);
      return;
    }
    catch (Exception e)
    {
      // Any failure, such as a null template, is printed and the click is dropped.
      e.printStackTrace();
    }
  }
}

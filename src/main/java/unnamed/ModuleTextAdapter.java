/*
 * Adapter that shows ModuleEntry items as rows with an optional icon, title and description. The
 * constructor turns the configured icon size code into a pixel width; getView reuses a row's
 * holder when one is tagged, then shows or hides each part depending on whether the entry has data
 * for it, colouring text from the config.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleTextAdapter extends BaseAdapter
{
  private ModulePageLayout layout;
  private ArrayList items;
  private Context context;
  private LayoutInflater inflater;
  private ModuleConfig config;
  private int iconWidth;

  public ModuleTextAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config)
  {
    this.layout = layout;
    this.context = context;
    this.items = items;
    inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    this.config = config;
    // Codes 1, 2 and 3 map to 32, 64 and 96 dp; any other code also gives 96 dp, converted to
    // pixels for this screen's density.
    switch (config.iconSize)
    {
    case 1:
      iconWidth = DensityUtil.dipToPx(this.context, 32.0F);
      break;
    case 2:
      iconWidth = DensityUtil.dipToPx(this.context, 64.0F);
      break;
    case 3:
      iconWidth = DensityUtil.dipToPx(this.context, 96.0F);
      break;
    default:
      iconWidth = DensityUtil.dipToPx(this.context, 96.0F);
    }
  }

  public final int getCount()
  {
    return items.size();
  }

  public final Object getItem(int position)
  {
    return items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ModuleEntry entry = (ModuleEntry)items.get(position);
    TextItemHolder holder;
    // A recycled row without a holder tag is replaced by a fresh inflation rather than cast.
    if ((convertView == null) || (convertView.getTag() == null))
    {
      holder = new TextItemHolder(this);
      convertView = inflater.inflate(2130903090, null);
      holder.title = ((TextView)convertView.findViewById(2131296341));
      holder.description = ((TextView)convertView.findViewById(2131296507));
      holder.icon = ((ImageView)convertView.findViewById(2131296506));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TextItemHolder)convertView.getTag();
    }
    // imageUrl must be non-null; an empty one hides the icon, and the loader gets the icon width
    // with a height of 0.
    if (!entry.imageUrl.equals(""))
    {
      holder.icon.setVisibility(0);
      ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient.getImageUrl(context, entry.imageUrl, iconWidth), holder.icon, ModulePageLayout.getDefaultImage(layout), iconWidth, 0, null, 0);
    }
    else
    {
      holder.icon.setVisibility(8);
    }
    // Each text part is hidden when null or empty, so a reused row never shows the previous
    // entry's text.
    if ((entry.title != null) && (!entry.title.equals("")))
    {
      holder.title.setVisibility(0);
      holder.title.setText(entry.title);
      holder.title.setTextColor(config.titleColor);
    }
    else
    {
      holder.title.setVisibility(8);
    }
    if ((entry.description != null) && (!entry.description.equals("")))
    {
      holder.description.setVisibility(0);
      holder.description.setText(entry.description);
      holder.description.setTextColor(config.descriptionColor);
    }
    else
    {
      holder.description.setVisibility(8);
    }
    return convertView;
  }
}

/*
 * Adapter that shows ModuleEntry items as image cells with optional titles. The constructor fixes
 * one cell size for all items from the page content width, the column count and an aspect-ratio
 * code; getView inflates a cell once per recycled view, applies that size and the style's title
 * visibility, then on every call picks an image URL and asks the page's image loader to fetch it
 * at the cell size.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleImageAdapter extends BaseAdapter
{
  private ModulePageLayout layout;
  private ArrayList items;
  private Context context;
  private LayoutInflater inflater;
  private ModuleConfig config;
  private int itemWidth;
  private int itemHeight;
  private int style = 0;

  public ModuleImageAdapter(ModulePageLayout layout, Context context, ArrayList items, int style, ModuleConfig config)
  {
    this.layout = layout;
    this.items = items;
    this.context = context;
    inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.config = config;

    // A column count of zero or less means one column filling the whole content width; a width of
    // 960 with 2 columns gives cells 480 wide.
    if (config.columnCount > 0)
      itemWidth = (ModulePageLayout.getContentWidth(layout) / config.columnCount);
    else
      itemWidth = ModulePageLayout.getContentWidth(layout);

    // item height from the configured aspect ratio
    switch (config.imageRatio)
    {
      // With integer division, a 480-wide cell is 296 high for codes 0 and 5, 480 for code 1, and
      // 360 for code 2 or any unknown code.
      case 0:
      case 5:
        this.itemHeight = (1000 * itemWidth / 1618);
        break;
      case 1:
        this.itemHeight = itemWidth;
        break;
      case 2:
        itemHeight = (3 * itemWidth / 4);
        break;
      case 3:
        itemHeight = (itemWidth / 2);
        break;
      case 4:
        itemHeight = (9 * itemWidth / 16);
        break;
      case 6:
        itemHeight = (itemWidth / 6);
        break;
      case 7:
        itemHeight = (itemWidth / 3);
        break;
      default:
        itemHeight = (3 * itemWidth / 4);
        break;
    }
    this.style = style;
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

  public final int getItemWidth()
  {
    return itemWidth;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ModuleEntry entry = (ModuleEntry)items.get(position);
    ImageItemHolder holder;
    if (convertView == null)
    {
      // Size and title visibility are set only here, when a cell is inflated; recycled cells keep
      // what they got, since size and style do not change per item.
      holder = new ImageItemHolder(this, (byte)0);
      convertView = this.inflater.inflate(2130903114, null);
      holder.image = ((ImageView)convertView.findViewById(2131296332));
      holder.image.getLayoutParams().width = itemWidth;
      holder.image.getLayoutParams().height = itemHeight;
      holder.title = ((TextView)convertView.findViewById(2131296341));
      // Styles 0, 1 and 3 show the title unless the config hides it, style 2 always hides it, and
      // other styles keep the inflated layout's setting.
      switch (this.style)
      {
      case 0:
      case 1:
      case 3:
        if (!config.hideTitle)
        {
          holder.title.setVisibility(0);
          holder.title.getLayoutParams().width = itemWidth;
          break;
        }
        holder.title.setVisibility(8);
        break;
      case 2:
        holder.title.setVisibility(8);
        break;
      default:
        break;
      }
      convertView.setTag(holder);
    }
    else
    {
      holder = (ImageItemHolder)convertView.getTag();
    }
    String imageUrl;
    // For a source of type 2 with content and no image of its own, the entry borrows the content's
    // cover thumbnail if a cover exists, else the content's image; these fields must be non-null
    // strings.
    if ((entry.source.type == 2) && (entry.source.content != null) && (entry.imageUrl.equals("")))
    {
      if (entry.source.content.cover != null)
      {
        if (!entry.source.content.cover.thumbUrl.equals(""))
          imageUrl = entry.source.content.cover.thumbUrl;
        else
          imageUrl = "";
      }
      else if (!entry.source.content.imageUrl.equals(""))
        imageUrl = entry.source.content.imageUrl;
      else
        imageUrl = "";
    }
    else
    {
      imageUrl = entry.imageUrl;
    }
    if (!imageUrl.equals(""))
    {
      ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient.getImageUrl(context, imageUrl, itemWidth, itemHeight), holder.image, ModulePageLayout.getDefaultImage(layout), itemWidth, itemHeight, null, 0);
    }
    // Title text is only set for styles 0 and 1.
    if ((this.style <= 1) && (!config.hideTitle))
    {
      if (!entry.title.equals(""))
      {
        holder.title.setVisibility(0);
        holder.title.setText(Html.fromHtml(entry.title));
      }
      else
      {
        holder.title.setVisibility(8);
      }
    }
    return convertView;
  }
}

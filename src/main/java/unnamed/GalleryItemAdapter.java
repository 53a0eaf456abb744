/*
 * Supplies gallery cells from the item list that the gallery view holds, in one of two layouts.
 * getView uses a product layout when an item's extra has type 1, filling in the image, title,
 * price and struck-through original price. Every other item gets a carousel layout with an image,
 * title and description. Each layout keeps its child views in a holder stored as the row's tag,
 * and a recycled row is reused only when its tag is the matching holder class. Image sizes come
 * from the gallery view, and images load through the activity's image loader.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryItemAdapter extends BaseAdapter
{
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * This field is package-visible so that GalleryRefreshRunnable can point the adapter at the
     * gallery's current list before calling notifyDataSetChanged.
     */
    ArrayList items;
    private CListGalleryView view;

    /**
     * The adapter takes its list reference from the gallery view, so items appended to that same
     * list appear after a data-set change notification.
     */
    GalleryItemAdapter(CListGalleryView view, BaseActivity activity)
    {
    	this.view = view;
        items = CListGalleryView.getItems(view);
        this.activity = activity;
        // The string is the standard name of the layout inflater system service.
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Row ids are positions, so an item's id shifts if earlier items are removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ListItem item = (ListItem)items.get(position);
        int itemType = 0;

        // Only type 1 has its own layout. A null extra, type 0 or any other type falls through
        // with itemType still 0 and gets the carousel layout.
        if(item.extra != null && item.extra.type != 0)
        {
            switch(item.extra.type)
            {
            case 1: // '\001'
            {
                ProductHolder holder = null;

                // The instanceof check is needed because rows of both layouts are recycled through
                // the same convertView. A carousel row arriving here fails the check, and a
                // product row is inflated instead.
                if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ProductHolder))
                {
                    holder = (ProductHolder)convertView.getTag();
                }else
                {
                    holder = new ProductHolder(this, (byte)0);
                    convertView = inflater.inflate(2130903095, null);
                    holder.image = (ImageView)convertView.findViewById(2131296515);
                    holder.title = (TextView)convertView.findViewById(2131296464);
                    holder.price = (TextView)convertView.findViewById(2131296369);
                    holder.originalPrice = (TextView)convertView.findViewById(2131296370);
                    // The title width is three fifths of the screen in integer arithmetic; for
                    // example, 720 px gives 720 * 3 / 5 = 432 px.
                    holder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
                    convertView.setTag(holder);
                }

                // An empty field hides its view with GONE (8) so no stale text or image stays from
                // a recycled row, and a non-empty field sets VISIBLE (0).
                if(!item.extra.product.image.equals(""))
                {
                    holder.image.setVisibility(0);
                    // The product image is square, with both sides set to the gallery's image
                    // width. It is requested at that width with a height of 0.
                    holder.image.getLayoutParams().width = CListGalleryView.getImageWidth(view);
                    holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(view);
                    activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.extra.product.image, CListGalleryView.getImageWidth(view), 0), holder.image, activity.placeholderImage, CListGalleryView.getImageWidth(view), 0, null, 0);
                }else
                {
                    holder.image.setVisibility(8);
                }

                if(!item.extra.product.title.equals(""))
                {
                    holder.title.setVisibility(0);
                    holder.title.setText(Html.fromHtml(item.extra.product.title));
                }else
                {
                    holder.title.setVisibility(8);
                }

                if(!item.extra.product.price.equals(""))
                {
                    holder.price.setVisibility(0);

                    // A string resource picks the price style. With "0" the raw price gets a
                    // prefix string resource. With "2" the price is formatted and a fixed suffix
                    // character is appended. Any other value puts the prefix before the formatted
                    // price.
                    if(activity.getString(2131165684).equals("0"))
                    {
                        holder.price.setText(activity.getString(2131165212) + item.extra.product.price);
                    }else if(activity.getString(2131165684).equals("2"))
                    {
                        String price = PriceFormatter.format(item.extra.product.price);
                        holder.price.setText(price + "\u5186");
                    }else
                    {
                        String price = PriceFormatter.format(item.extra.product.price);
                        holder.price.setText(activity.getString(2131165212) + price);
                    }
                }else
                {
                    holder.price.setVisibility(8);
                }

                // The original price is shown only when it is neither "0" nor empty. It then
                // always carries the prefix string and the unformatted value.
                if(!item.extra.product.originalPrice.equals("0") && !item.extra.product.originalPrice.equals(""))
                {
                    holder.originalPrice.setVisibility(0);
                    // setFlags below adds the strike-through flag to the paint's other flags.
                    holder.originalPrice.setText(activity.getString(2131165212) + item.extra.product.originalPrice);
                    // strike through the original price
                    holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | 16);
                }else
                {
                    holder.originalPrice.setVisibility(8);
                }

                itemType = 1;
            }break;

            default:
                break;
            }
        }

        // Every item that did not take the product branch ends up here, including items whose
        // extra is null.
        if(itemType == 0)
        {
            ApiClient.log("\u5927\u56FE\u8F6E\u64AD\u5217\u8868 view new");
            CarouselHolder holder = null;

            // This is the same tag check as in the product branch, so a recycled product row is
            // replaced by a newly inflated carousel row.
            if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof CarouselHolder))
            {
                holder = (CarouselHolder)convertView.getTag();
            }else
            {
                holder = new CarouselHolder(this, (byte)0);
                convertView = inflater.inflate(2130903143, null);
                holder.image = (ImageView)convertView.findViewById(2131296515);
                // The minimum height and width both use the image width, while the loader below is
                // asked for the image width and the image height.
                holder.image.setMinimumHeight(CListGalleryView.getImageWidth(view));
                holder.image.setMinimumWidth(CListGalleryView.getImageWidth(view));
                holder.title = (TextView)convertView.findViewById(2131296613);
                holder.description = (TextView)convertView.findViewById(2131296614);
                convertView.setTag(holder);
            }

            (activity).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.image, CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view)), holder.image, (activity).placeholderImage, CListGalleryView.getImageWidth(view), CListGalleryView.getImageHeight(view), null, 0);

            // The title and description are rendered as HTML and hidden when empty, so a reused
            // row never keeps the previous item's text.
            if(item.title.equals("")){
                holder.title.setVisibility(8);
            }else
            {
                holder.title.setVisibility(0);
                holder.title.setText(Html.fromHtml(item.title));
            }
            
            if(item.description.equals("")){
                holder.description.setVisibility(8);
            }else
            {
                holder.description.setVisibility(0);
                holder.description.setText(Html.fromHtml(item.description));
            }
        }
        
        // The result is either the recycled row or a newly inflated one, bound to this position.
        return convertView;
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import cn.zhui.client2715364.MapCardActivity;
import cn.zhui.client2715364.R;

@RunWith(RobolectricTestRunner.class)
public class MapsTest extends ServerTest {

	private static MapItem place(String xml) throws Exception {
		return new MapItem(ResponseNode.parse(new ByteArrayInputStream(("<MapItem>" + xml + "</MapItem>").getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	public void mapCardShowsThePlaceItsStaticMapAndDialsItsPhone() throws Exception {
		Intent intent = new Intent().putExtra("isExtends", true).putExtra("mapitem", place("<Title>Harbour Cafe</Title><Latitude>31.2304</Latitude>"
				+ "<Longitude>121.4737</Longitude><Address>1 Quay Road</Address><Summary>Coffee by the water</Summary><Phone>021-5550123</Phone>"));
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		waitFor(() -> ((TextView) card.findViewById(R.id.item_title)).getText().length() > 0);
		assertEquals("Harbour Cafe", ((TextView) card.findViewById(R.id.item_title)).getText().toString());
		assertEquals("1 Quay Road", ((TextView) card.findViewById(R.id.map_address)).getText().toString());
		assertEquals("Coffee by the water", ((TextView) card.findViewById(R.id.map_summary)).getText().toString());
		assertEquals("021-5550123", ((TextView) card.findViewById(R.id.map_phone)).getText().toString());
		assertEquals("Harbour Cafe", ((TextView) card.findViewById(R.id.title_text)).getText().toString());

		ImageView map = (ImageView) card.findViewById(R.id.map_image);
		waitFor(() -> server.requests.contains("/map/StaticMap.aspx") && ((BitmapDrawable) map.getDrawable()).getBitmap().getHeight() == card.screenWidth / 2);
		assertEquals(card.screenWidth, ((BitmapDrawable) map.getDrawable()).getBitmap().getWidth());

		card.findViewById(R.id.map_dial).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5550123", dial.getData().toString());
	}
}

/*
 * Robolectric tests of the receiver screens against the stub server: the list, the detail, the add
 * and edit form and the three-level region picker. @Before registers through the home activity,
 * then puts this test's receivers list into the server under the registered user's login string.
 * That way seed adds entries the server will return, and the assertions read the server's copies
 * after each save. Screens are followed by taking the activity each click started. Results are not
 * passed back on their own, so hand delivers a finished screen's result to its parent. Each step's
 * result code is compared with the expected number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;
import stub.ZhuiServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ServerTest {
	private main home;
	/**
	 * The same list object the stub server serves for the user; tests seed it before opening the
	 * list and inspect it after saves.
	 */
	private List<ZhuiServer.Receiver> receivers = new ArrayList<ZhuiServer.Receiver>();

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
		// The first key of server.users is the registered account's login string.
		server.receivers.put(server.users.keySet().iterator().next(), receivers);
	}

	/**
	 * Ids start at 100 and rise by one per seeded receiver, so the first is 100 and the second
	 * 101, and each address is "Road " plus the id. The province is fixed at 11; city and district
	 * come from the caller.
	 */
	private ZhuiServer.Receiver seed(String name, int city, int district, boolean isDefault) {
		ZhuiServer.Receiver r = new ZhuiServer.Receiver();
		r.id = 100 + receivers.size();
		r.province = 11;
		r.city = city;
		r.district = district;
		r.address = "Road " + r.id;
		r.name = name;
		r.mobile = "13800138000";
		r.postCode = "510000";
		r.isDefault = isDefault;
		receivers.add(r);
		return r;
	}

	/** Clicks the start page's Receivers item and opens the list it loads. */
	private Activity openReceivers() throws Exception {
		clickStartItem(home, "Receivers");
		Activity list = startedScreen(home);
		waitFor(() -> ((ListView) list.findViewById(R.id.receiver_list)).getAdapter() != null);
		return list;
	}

	/** Hands the finished screen's result to the screen that started it. */
	private static void hand(Activity child, Activity parent) {
		// Passes the child's starting intent, result code and result intent to the parent. It then
		// idles the main looper so the parent's handling finishes before the next step.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	private static View row(Activity screen, int listId, int position) {
		ListView list = screen.findViewById(listId);
		// The row is built straight from the adapter with no recycled view, so it is a fresh view
		// carrying the listeners the adapter sets.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Opens the picker from the add form and picks province 0, its city cityRow and that city's district districtRow. */
	private void pickRegion(Activity form, int cityRow, int districtRow) throws Exception {
		// Levels 1 and 2 of the picker begin with step-back rows, one at level 1 and two at level
		// 2. So cityRow 1 is the first city and districtRow 3 the second district.
		form.findViewById(R.id.receiver_region).performClick();
		Activity provinces = startedScreen(form);
		row(provinces, R.id.city_list, 0).performClick();
		Activity cities = startedScreen(provinces);
		row(cities, R.id.city_list, cityRow).performClick();
		Activity districts = startedScreen(cities);
		row(districts, R.id.city_list, districtRow).performClick();
		// The district screen must finish with 10000. Its result is then handed up through the
		// cities and provinces to the form.
		assertEquals(10000, shadowOf(districts).getResultCode());
		hand(districts, cities);
		hand(cities, provinces);
		hand(provinces, form);
	}

	@Test
	public void theListShowsTheReceiversAndPicksOne() throws Exception {
		seed("Ann", 1101, 110101, true);
		ZhuiServer.Receiver bob = seed("Bob", 1102, 110202, false);
		Activity list = openReceivers();
		assertEquals(2, ((ListView) list.findViewById(R.id.receiver_list)).getAdapter().getCount());
		View second = row(list, R.id.receiver_list, 1);
		assertEquals("Bob", text(second, R.id.receiver_item_name));
		// The second seeded receiver has id 101, so its address line ends in "Road 101" after the
		// region names.
		assertEquals("Guangdong Shenzhen Nanshan Road 101", text(second, R.id.receiver_item_address));
		// Only the default receiver shows the default marker.
		assertEquals(View.GONE, second.findViewById(R.id.receiver_item_default).getVisibility());
		assertEquals(View.VISIBLE, row(list, R.id.receiver_list, 0).findViewById(R.id.receiver_item_default).getVisibility());

		second.findViewById(R.id.receiver_item_select).performClick();
		assertTrue(list.isFinishing());
		// Picking a row finishes the list with 10002 and the chosen receiver as a serializable
		// extra.
		assertEquals(10002, shadowOf(list).getResultCode());
		ReceiverInfo picked = (ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(bob.id, picked.id);
		assertEquals(110202, picked.districtId);
	}

	@Test
	public void addingThroughTheCityPickerStoresTheReceiver() throws Exception {
		Activity list = openReceivers();
		list.findViewById(R.id.receiver_add).performClick();
		Activity form = startedScreen(list);
		// Picks the first city of province row 0 and that city's second district; the form then
		// shows that district's name.
		pickRegion(form, 1, 3);
		assertEquals("Yuexiu", ((TextView) form.findViewById(R.id.receiver_district)).getText().toString());
		// The ampersand checks that the address reaches the server unchanged.
		type(form, R.id.receiver_address, "Road 1 & 2");
		type(form, R.id.receiver_name, "Cai");
		type(form, R.id.receiver_mobile, "13900139000");
		type(form, R.id.receiver_phone, "88886666");
		type(form, R.id.receiver_post_code, "510030");
		form.findViewById(R.id.receiver_save).performClick();
		waitFor(form::isFinishing);
		assertEquals(10003, shadowOf(form).getResultCode());

		ZhuiServer.Receiver saved = receivers.get(0);
		assertEquals(110102, saved.district);
		assertEquals("Road 1 & 2", saved.address);
		assertEquals("Cai", saved.name);
		assertEquals("88886666", saved.phone);
		// The first receiver saved for the user comes back as the default.
		assertTrue(saved.isDefault);
		assertEquals(saved.id, ((ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).id);

		// Handing the result back makes the list reload; waitFor covers the asynchronous load.
		hand(form, list);
		waitFor(() -> ((ListView) list.findViewById(R.id.receiver_list)).getAdapter().getCount() == 1);
		assertEquals("Guangdong Guangzhou Yuexiu Road 1 & 2", text(row(list, R.id.receiver_list, 0), R.id.receiver_item_address));
	}

	@Test
	public void aMissingFieldShowsItsToastAndSendsNothing() throws Exception {
		Activity list = openReceivers();
		list.findViewById(R.id.receiver_add).performClick();
		Activity form = startedScreen(list);
		type(form, R.id.receiver_address, "Road 1");
		type(form, R.id.receiver_name, "Cai");
		type(form, R.id.receiver_mobile, "13900139000");
		type(form, R.id.receiver_post_code, "510030");
		// Every field but the region is filled here, so the region toast comes first, and the
		// request count must stay at this value.
		int sent = server.requests.size();
		form.findViewById(R.id.receiver_save).performClick();
		assertEquals(form.getString(R.string.receiver_region_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.requests.size());

		// After a region is picked, clearing the mobile and then the address each give their own
		// toast. The 200 ms sleep lets any stray request arrive before the count is compared.
		pickRegion(form, 2, 2);
		sent = server.requests.size();
		type(form, R.id.receiver_mobile, "");
		form.findViewById(R.id.receiver_save).performClick();
		assertEquals(form.getString(R.string.receiver_mobile_empty), ShadowToast.getTextOfLatestToast());
		type(form, R.id.receiver_mobile, "13900139000");
		type(form, R.id.receiver_address, "");
		form.findViewById(R.id.receiver_save).performClick();
		assertEquals(form.getString(R.string.receiver_address_empty), ShadowToast.getTextOfLatestToast());
		Thread.sleep(200);
		assertEquals(sent, server.requests.size());
		assertFalse(form.isFinishing());
		assertTrue(receivers.isEmpty());
	}

	@Test
	public void editingFromTheDetailChangesTheReceiver() throws Exception {
		ZhuiServer.Receiver ann = seed("Ann", 1101, 110101, true);
		Activity list = openReceivers();
		row(list, R.id.receiver_list, 0).findViewById(R.id.receiver_item_detail).performClick();
		Activity detail = startedScreen(list);
		// The seeded receiver's address is "Road 100" because its id is 100.
		assertEquals("Tianhe", ((TextView) detail.findViewById(R.id.receiver_district)).getText().toString());
		assertEquals("Road 100", ((TextView) detail.findViewById(R.id.receiver_address)).getText().toString());

		detail.findViewById(R.id.receiver_edit).performClick();
		Activity form = startedScreen(detail);
		assertEquals("Ann", ((EditText) form.findViewById(R.id.receiver_name)).getText().toString());
		type(form, R.id.receiver_name, "Anna");
		type(form, R.id.receiver_address, "Road 7");
		form.findViewById(R.id.receiver_save).performClick();
		waitFor(form::isFinishing);
		assertEquals(10001, shadowOf(form).getResultCode());
		assertEquals("Anna", ann.name);
		assertEquals("Road 7", ann.address);
		// Editing only the name and address leaves the district as seeded and adds no receiver.
		assertEquals(110101, ann.district);
		assertEquals(1, receivers.size());

		hand(form, detail);
		// The detail screen refreshes its fields from the form's result.
		assertEquals("Anna", ((TextView) detail.findViewById(R.id.receiver_name)).getText().toString());
		assertEquals("Road 7", ((TextView) detail.findViewById(R.id.receiver_address)).getText().toString());
	}

	@Test
	public void makingDefaultMovesTheDefault() throws Exception {
		ZhuiServer.Receiver ann = seed("Ann", 1101, 110101, true);
		ZhuiServer.Receiver bob = seed("Bob", 1102, 110202, false);
		Activity list = openReceivers();
		row(list, R.id.receiver_list, 1).findViewById(R.id.receiver_item_detail).performClick();
		Activity detail = startedScreen(list);
		// Making the second receiver default finishes the detail with 10003 and moves the flag on
		// the server from the first to the second.
		detail.findViewById(R.id.receiver_set_default).performClick();
		waitFor(detail::isFinishing);
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertTrue(bob.isDefault);
		assertFalse(ann.isDefault);

		hand(detail, list);
		// Waits for the reloaded list, where Ann has lost the default.
		waitFor(() -> row(list, R.id.receiver_list, 0).findViewById(R.id.receiver_item_default).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, row(list, R.id.receiver_list, 1).findViewById(R.id.receiver_item_default).getVisibility());
	}

	@Test
	public void thePickerDrillsDownAndStepsBack() throws Exception {
		Activity list = openReceivers();
		list.findViewById(R.id.receiver_add).performClick();
		Activity form = startedScreen(list);
		form.findViewById(R.id.receiver_region).performClick();
		Activity provinces = startedScreen(form);
		// Level 0 lists provinces only, so row 1 is the second province.
		assertEquals("Zhejiang", text(row(provinces, R.id.city_list, 1), R.id.city_name));

		// Level 1 lists Guangdong's cities after a row for Guangdong, which steps back.
		row(provinces, R.id.city_list, 0).performClick();
		Activity cities = startedScreen(provinces);
		// Level 1 starts with a row for the province itself.
		assertEquals("Guangdong", text(row(cities, R.id.city_list, 0), R.id.city_name));
		assertEquals("Dongguan", text(row(cities, R.id.city_list, 3), R.id.city_name));
		row(cities, R.id.city_list, 0).performClick();
		// That step-back row only finishes the cities screen.
		assertTrue(cities.isFinishing());

		// A city without districts says so and opens nothing.
		row(provinces, R.id.city_list, 0).performClick();
		cities = startedScreen(provinces);
		// Row 3 is a city without districts.
		row(cities, R.id.city_list, 3).performClick();
		// The loading dialog shows until the lookup is over; then the message comes.
		String none = cities.getString(R.string.no_lower_region);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && none.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// No district screen was started for it.
		assertEquals(null, shadowOf(cities).peekNextStartedActivity());

		// At level 2 the city row steps back to the cities, the province row to the provinces.
		row(cities, R.id.city_list, 2).performClick();
		Activity districts = startedScreen(cities);
		// Rows 0 and 1 step back at level 2, so row 2 is the first district.
		assertEquals("Futian", text(row(districts, R.id.city_list, 2), R.id.city_name));
		row(districts, R.id.city_list, 1).performClick();
		assertTrue(districts.isFinishing());
		assertFalse(cities.isFinishing());
		// Handing the step-back result to the cities screen leaves it open.
		hand(districts, cities);
		assertFalse(cities.isFinishing());

		row(cities, R.id.city_list, 2).performClick();
		districts = startedScreen(cities);
		// The province row finishes with 10001. Handed back, it also closes the cities screen
		// while the provinces screen stays.
		row(districts, R.id.city_list, 0).performClick();
		assertEquals(10001, shadowOf(districts).getResultCode());
		hand(districts, cities);
		assertTrue(cities.isFinishing());
		assertFalse(provinces.isFinishing());
	}
}

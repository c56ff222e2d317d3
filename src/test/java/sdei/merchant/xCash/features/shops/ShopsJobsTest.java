package sdei.merchant.xCash.features.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weigan.loopview.LoopView;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.dev.DeviceGeocoder;
import sdei.merchant.xCash.dev.Screen;
import sdei.merchant.xCash.dev.Session;
import sdei.merchant.xCash.dev.StandInServer;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.pinLocation.MapPinActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.EnterShopDetailsActivity;
import sdei.merchant.xCash.features.questionary.businessContact.BusinessContactPhoneQuestionsActivity;
import sdei.merchant.xCash.features.shops.shopPreview.ShopPreviewActivity;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSelectionActivity;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BusinessContactModel;
import sdei.merchant.xCash.widgets.PinviewG;

/** The Shops tab jobs from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class ShopsJobsTest {

    /**
     * Runs before every test, so each one starts from a freshly seeded server and a signed-in
     * session, not from the previous test's data.
     */
    @Before
    public void freshServerSignedInWithALocationFix() throws IOException {
        // the merchant starts with its first shop only
        JsonObject parts = new JsonObject();
        parts.add("shops", seedShops());
        // Drops index 1 of the seeded shops array before the server is built from it.
        parts.getAsJsonArray("shops").remove(1);
        // Only a "shops" part is passed here, while twoShops passes "merchants" too.
        StandInServer.fresh(parts.toString());
        // Signing in comes after the server is rebuilt, so the session talks to the new data.
        Session.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Permission, an enabled network provider and a last known location together give the
        // screens a fix, which map and address steps can use.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(13.7400);
        here.setLongitude(100.5400);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Each shop is a row with its map; the default shop is the one the Home picker shows. */
    @Test
    public void listShops() throws IOException {
        twoShops();
        openShops();
        assertTrue(Screen.text(), Screen.text().contains("Somchai Noodles Silom\nShop ID: 1\n12 Silom Road\nSilom\n"
                + "Bang Rak\n10500"));
        // The first row's map camera sits at the first shop's stored position, the same value
        // editShopThroughEveryStep checks on the server.
        assertAt(13.7262, 100.5234, camera(rowMap("Shop ID: 1")));
        // The second row is only checked after the list is scrolled to its end.
        scrollShops();
        assertTrue(Screen.text().contains("Somchai Noodles Surawong\nShop ID: 2\n88 Surawong Road"));
        assertAt(13.7290, 100.5280, camera(rowMap("Shop ID: 2")));
        // twoShops sets the merchant's default_shop_id to "2", so the picker is expected to show
        // the second shop rather than the first in the list.
        assertEquals("Somchai Noodles Surawong", Screen.find(Spinner.class).getSelectedItem());
    }

    /** No shops, or a first shop without a map position, show the add-shop state. */
    @Test
    public void noShopsShowAddState() {
        // Each server reset is followed by a new sign-in, as in the setup.
        StandInServer.fresh("{\"shops\": []}");
        Session.signIn();
        openShops();
        assertTrue(Screen.text(), Screen.text().contains("No shops yet\n+ Add new shop\n"));
        // Here a shop exists but its latitude is given as an empty string, and the list must treat
        // it like having no shops.
        StandInServer.fresh("{\"shops\": [{\"id\": \"1\", \"merchant_id\": \"1\", \"shop_name\": \"Somchai Noodles\", "
                + "\"latitude\": \"\"}]}");
        Session.signIn();
        openShops();
        assertTrue(Screen.text().contains("No shops yet\n+ Add new shop\n"));
        assertFalse(Screen.text().contains("Shop ID: 1"));
    }

    /** Name, address lists, map pin, contact, hours and PIN make a shop the server holds. */
    @Test
    public void addShop() {
        openShops();
        Screen.click("+ Add new shop");
        // Next stays disabled until a branch name is typed.
        assertFalse(Screen.find("Next").isEnabled());
        Screen.type("Branch name", "Somchai Noodles Lumphini");
        Screen.type("Partner branch ID", "LP-02");
        Screen.click("Next");
        Screen.click("Province");
        Screen.click("Bangkok/กรุงเทพมหานคร");
        Screen.click("District");
        Screen.click("Pathum Wan/ปทุมวัน");
        Screen.click("Sub-district");
        Screen.click("Lumphini/ลุมพินี");
        Screen.type("Address", "99 Rama I Road");
        // The geocoder only knows this exact string: address, district, postal code and province
        // joined by commas with no spaces, which the form has to build to get a position; the same
        // string comes back as the full address.
        DeviceGeocoder.knows("99 Rama I Road,Pathum Wan,10330,Bangkok", 13.7466, 100.5393);
        Screen.click("Next");
        // the fix found, the map starts at the address found; the user drags the pin into place
        MapView map = Screen.find(MapView.class);
        assertAt(13.7466, 100.5393, camera(map));
        // Dragging the map moves its camera, and the camera's centre is where the pin lands.
        Screen.drag(map, -40, 30);
        LatLng pin = camera(map);
        // Checks the drag really moved the target more than 0.0001 degrees away from the geocoded
        // latitude.
        assertNotEquals(13.7466, pin.latitude, 0.0001);
        // The floating button confirms the pin and leads to the contact page.
        Screen.click(Screen.find(FloatingActionButton.class));
        Screen.type("Mobile or landline number", "0891234567");
        Screen.type("E-mail address (optional)", "lumphini@shop.example");
        Screen.click("Next");
        Screen.type("Website", "lumphini.example");
        Screen.click("Next");
        // Each wheel step is half an hour, so 18 steps give 09:00 and 42 give 21:00, the times
        // checked in the saved hours below.
        addHours(18, 42, "Mon", "Fri");
        Screen.click("Next");
        Screen.find(PinviewG.class).setValue("4321");
        Screen.click("Next");

        // Index 1 is the new shop, coming after the seeded one in the server's list.
        BusinessAddressModel shop = serverShops().get(1);
        assertEquals("4", shop.getId());
        assertEquals("Somchai Noodles Lumphini", shop.getShopName());
        assertEquals("LP-02", shop.getPartnerBranchId());
        assertEquals("99 Rama I Road,Pathum Wan,10330,Bangkok", shop.getFullAddress());
        assertEquals("Lumphini", shop.getSubDistrict().getDisplayName());
        assertEquals(pin.latitude + "," + pin.longitude, shop.getLatitude() + "," + shop.getLongitude());
        assertEquals("0891234567", shop.getContact_number());
        assertEquals("lumphini@shop.example", shop.getOfficial_email());
        assertEquals("lumphini.example", shop.getCompany_website());
        // The hours are stored on the model as one JSON string, so the test reads the
        // operation_hours field as a string through a Gson tree instead of as a list.
        assertEquals("[{\"dayRange\":\"Mon, Fri\",\"startTime\":\"09:00\",\"endTime\":\"21:00\"}]",
                new com.google.gson.Gson().toJsonTree(shop).getAsJsonObject().get("operation_hours").getAsString());
        assertEquals("4321", shop.getPin());
        // a first contact page without a shop's own contact saves the merchant's business contact
        BusinessContactModel contact = api().getBusinessContact().blockingFirst().getData();
        assertEquals("0891234567", contact.getContact_number());
        scrollShops();
        assertTrue(Screen.text(), Screen.text().contains("Somchai Noodles Lumphini\nShop ID: 4\n99 Rama I Road\n"
                + "Lumphini\nPathum Wan\n10330"));
        // Home's and More's shop pickers offer the new shop
        Screen.click("Home");
        // Both Home and More must list the seeded shop and the new one, two entries each.
        assertEquals(2, Screen.find(Spinner.class).getCount());
        Screen.click("More");
        assertEquals(2, Screen.find(Spinner.class).getCount());
    }

    /** The row menu's edit renames the shop, saved from the toolbar. */
    @Test
    public void editShop() {
        openShops();
        // The first Edit opens the row's menu and the second picks that menu's Edit item.
        Screen.click("Edit");
        Screen.click("Edit");
        Screen.type("Branch name", "Somchai Noodles Silom Soi 2");
        Screen.type("Partner branch ID", "SL-02");
        Screen.click("Save");
        assertTrue(Screen.text().contains("Somchai Noodles Silom Soi 2\nShop ID: 1\n12 Silom Road"));
        BusinessAddressModel shop = serverShops().get(0);
        assertEquals("Somchai Noodles Silom Soi 2", shop.getShopName());
        assertEquals("SL-02", shop.getPartnerBranchId());
        // The PIN was not touched, so the seeded value stays.
        assertEquals("1234", shop.getPin());
    }

    /** The row menu's PIN change opens the shop's PIN and sends the new one. */
    @Test
    public void changeShopPin() {
        openShops();
        Screen.click("Edit");
        Screen.click("Change PIN");
        // The PIN page opens filled with the shop's current PIN.
        assertEquals("1234", Screen.find(PinviewG.class).getValue());
        Screen.find(PinviewG.class).setValue("5555");
        Screen.click("Next");
        assertTrue(Screen.text().contains("The shop's PIN is changed"));
        assertEquals("5555", serverShops().get(0).getPin());
        // Reopening the PIN page checks that it now shows the saved new value.
        Screen.click("Edit");
        Screen.click("Change PIN");
        assertEquals("5555", Screen.find(PinviewG.class).getValue());
    }

    /** A confirmed delete removes the shop on the server and from the list. */
    @Test
    public void deleteShop() throws IOException {
        twoShops();
        openShops();
        Screen.click("Edit");
        Screen.click("Delete");
        // The confirmation text comes from the app's string resources, so this check holds
        // whatever the text is.
        assertTrue(Screen.text().contains(string(R.string.are_sure_delete_shop)));
        // Nothing is deleted until the dialog is confirmed.
        Screen.confirm();
        // The toast names the shop that was deleted, here the first one.
        assertEquals("The shop Somchai Noodles Silom is deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(Screen.text().contains("Shop ID: 1"));
        assertTrue(Screen.text().contains("Shop ID: 2"));
        assertEquals(1, serverShops().size());
        // the last shop offers no delete
        Screen.click("Edit");
        // With one shop left, the row menu no longer offers Delete.
        assertFalse(Screen.text().contains("Delete"));
    }

    /** A tap on a row shows the shop with its hours and its map. */
    @Test
    public void previewShop() throws IOException {
        twoShops();
        openShops();
        scrollShops();
        // Tapping the second row's text opens that shop's preview.
        Screen.click("Shop ID: 2");
        assertEquals(ShopPreviewActivity.class, AppHost.top().getClass());
        assertTrue(Screen.text(), Screen.text().contains("88 Surawong Road\nSomchai Noodles Surawong\nBang Rak\nSilom\n"
                + "10500\nsurawong@xcash.example\n021234568\n"));
        // The preview lists each hours slot as its day range, start and end, in stored order, with
        // the day range text kept as stored, such as "Mon - Fri".
        assertTrue(Screen.text().contains("Mon - Fri\n10:00\n20:00\nSat, Sun\n08:00\n22:00"));
        assertAt(13.7290, 100.5280, camera(Screen.find(MapView.class)));
    }

    /**
     * The shop preview at 320dp (measured under native graphics): the toolbar's Back word, the shop's name and
     * the Edit word show whole, left to right with a gap between them, and the Edit button beside.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewToolbarOnANarrowScreen() {
        // Launches the main tabs directly, relying on the sign-in already done in the setup.
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainTabsActivity.class));
        Screen.click(" Shops");
        Screen.click("Shop ID: 1");
        Toolbar bar = Screen.find(Toolbar.class);
        // The required gap is 8dp converted to pixels, for example 16 pixels at a density of 2.0.
        float gap = 8 * bar.getResources().getDisplayMetrics().density;
        Rect last = null;
        for (String text : new String[] {"Back", "Somchai Noodles Silom", "Edit"}) {
            TextView word = Screen.word(bar, text);
            Rect shown = new Rect();
            word.getGlobalVisibleRect(shown);
            // Text that is measured no wider than its visible area has not been cut off.
            assertTrue(text, word.getPaint().measureText(text) <= shown.width());
            // Each word must start at least one gap to the right of where the previous one ended;
            // the first has nothing to compare with.
            assertTrue(text, last == null || shown.left - last.right >= gap);
            last = shown;
        }
        Rect edit = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen.
        assertTrue(bar.findViewById(R.id.btnEdit).getGlobalVisibleRect(edit));
        // The Edit button must start after the last word and be visible at its full width.
        assertTrue(edit.left >= last.right && edit.width() == bar.findViewById(R.id.btnEdit).getWidth());
    }

    /**
     * An edit from the preview through every step: each comes filled with the shop's values, and what
     * is not changed stays; the merchant's own business contact is left as it was.
     */
    @Test
    public void editShopThroughEveryStep() {
        openShops();
        Screen.click("Shop ID: 1");
        Screen.click("Edit");
        Screen.type("Branch name", "Somchai Noodles Silom Soi 2");
        Screen.click("Next");
        // The address page opens filled with the shop's postal code, address, province, district
        // and sub-district.
        assertTrue(Screen.text().contains("10500\n12 Silom Road\nBangkok\nBang Rak\nSilom"));
        Screen.type("Address", "14 Silom Road");
        Screen.click("Next");
        // The map starts at the shop's stored position, even though the address changed.
        assertAt(13.7262, 100.5234, camera(Screen.find(MapView.class)));
        Screen.click(Screen.find(FloatingActionButton.class));
        // The contact page opens with the shop's own phone and e-mail.
        assertTrue(Screen.text().contains("021234567\nWhat is your business e-mail address?\nsilom@xcash.example"));
        Screen.click("Next");
        // Two taps pass the contact page and then the website page.
        Screen.click("Next");
        assertTrue(Screen.text().contains("Mon - Sat\n09:00\n21:00"));
        Screen.click("Next");
        assertEquals("1234", Screen.find(PinviewG.class).getValue());
        Screen.click("Next");
        assertTrue(Screen.text().contains("Somchai Noodles Silom Soi 2\nShop ID: 1\n14 Silom Road\nSilom"));
        BusinessAddressModel shop = serverShops().get(0);
        assertEquals("14 Silom Road", shop.getAddress());
        // The pin was confirmed without dragging, so the stored position is unchanged.
        assertEquals("13.7262,100.5234", shop.getLatitude() + "," + shop.getLongitude());
        assertEquals("silom@xcash.example", shop.getOfficial_email());
        assertEquals(1, shop.getOperationHours().size());
        assertEquals("1234", shop.getPin());
        // Unlike the first contact page when adding a shop, an edit leaves the merchant's business
        // e-mail as it was.
        assertEquals("hello@somchai.example", api().getBusinessContact().blockingFirst().getData().getOfficial_email());
    }

    /** The lists go province, district, sub-district; a new province clears the two below it. */
    @Test
    public void addressListsGoInOrder() {
        openShops();
        // An empty partner branch ID is allowed on the name page.
        toShopAddress("Somchai Noodles Old Town", "");
        Screen.click("District");
        // Opening District before a province is chosen shows an error instead of a list.
        assertTrue(Screen.text().contains(string(R.string.please_select_province_first)));
        Screen.click("Province");
        // The whole screen text is compared, so this pins the picker to exactly three provinces in
        // this order.
        assertEquals("Close\nSelect Province\nBangkok/กรุงเทพมหานคร\nChiang Mai/เชียงใหม่\nPhuket/ภูเก็ต\n", Screen.text());
        Screen.click("Chiang Mai/เชียงใหม่");
        Screen.click("Sub-district");
        assertTrue(Screen.text().contains(string(R.string.please_select_district_first)));
        Screen.click("District");
        Screen.click("Mueang Chiang Mai/เมืองเชียงใหม่");
        Screen.click("Sub-district");
        // The sub-district list always begins with Add Custom, above the sub-districts of the
        // chosen district.
        assertEquals("Close\nSelect Sub-district\nAdd Custom\nSi Phum/ศรีภูมิ\nChang Khlan/ช้างคลาน\n", Screen.text());
        Screen.click("Si Phum/ศรีภูมิ");
        // Choosing a sub-district fills in its postal code, here 50200.
        assertTrue(Screen.text().contains("50200\nChiang Mai\nMueang Chiang Mai\nSi Phum"));
        Screen.click("Province");
        Screen.click("Phuket/ภูเก็ต");
        // After a new province is chosen, the old postal code is still shown while the district
        // and sub-district are cleared.
        assertTrue(Screen.text().contains("50200\nPhuket\n"));
        assertFalse(Screen.text().contains("Si Phum"));
        Screen.click("Sub-district");
        assertTrue(Screen.text().contains(string(R.string.please_select_district_first)));
        Screen.click("District");
        Screen.click("Mueang Phuket/เมืองภูเก็ต");
        Screen.click("Sub-district");
        Screen.click("Talat Yai/ตลาดใหญ่");
        Screen.click("Next");
        // Every list is chosen but the address is empty, so Next shows an error and stays on the
        // address page.
        assertTrue(Screen.text().contains(string(R.string.please_enter_address)));
        assertEquals(EnterShopDetailsActivity.class, AppHost.top().getClass());
    }

    /** A custom sub-district needs a name and a 5-digit postal code; it is then listed and picked. */
    @Test
    public void customSubDistrictChecks() {
        openShops();
        toShopAddress("Somchai Noodles Siam", "");
        Screen.click("Province");
        Screen.click("Bangkok/กรุงเทพมหานคร");
        Screen.click("District");
        Screen.click("Pathum Wan/ปทุมวัน");
        Screen.click("Sub-district");
        Screen.click("Add Custom");
        // Saving an empty custom form first asks for the name, then the postal code, one check at
        // a time.
        Screen.click("Save");
        assertTrue(Screen.text().contains(string(R.string.enter_sub_distrct_name)));
        Screen.type("Sub-district name", "Siam Square");
        Screen.click("Save");
        assertTrue(Screen.text().contains(string(R.string.enter_postal_code)));
        // Four digits are refused as a postal code; five are accepted.
        Screen.type("Postal code", "1033");
        Screen.click("Save");
        assertTrue(Screen.text().contains(string(R.string.enter_valid_postal_code)));
        Screen.type("Postal code", "10331");
        Screen.click("Save");
        assertTrue(Screen.text().contains("10331\nBangkok\nPathum Wan\nSiam Square"));
        Screen.click("Sub-district");
        // The custom sub-district is added at the end of the list, with its name on both sides of
        // the slash.
        assertTrue(Screen.text().endsWith("Rong Mueang/รองเมือง\nSiam Square/Siam Square\n"));
    }

    /** The contact page: Next needs 9 digits, takes at most 10, and a given e-mail must be one. */
    @Test
    public void contactPhoneAndEmailChecks() {
        openShops();
        toMapPin();
        Screen.click(Screen.find(FloatingActionButton.class));
        assertEquals(BusinessContactPhoneQuestionsActivity.class, AppHost.top().getClass());
        // Eight digits leave Next disabled.
        Screen.type("Mobile or landline number", "08912345");
        assertFalse(Screen.find("Next").isEnabled());
        // Twelve digits are typed, but only the first ten are kept.
        Screen.type("Mobile or landline number", "089123456789");
        assertTrue(Screen.text().contains("0891234567\n"));
        Screen.type("E-mail address (optional)", "lumphini@shop");
        Screen.click("Next");
        assertTrue(Screen.text().contains(string(R.string.enter_email)));
        // Clearing the e-mail is accepted because the field is optional.
        Screen.type("E-mail address (optional)", "");
        Screen.click("Next");
        assertTrue(Screen.text().contains("What is your branch's website?"));
    }

    /**
     * Hours: a slot needs a ticked day and Next needs a slot; the PIN needs 4 digits. The hours go
     * to the server as the JSON string the preview reads back.
     */
    @Test
    public void hoursAndPinRules() {
        openShops();
        toMapPin();
        Screen.click(Screen.find(FloatingActionButton.class));
        Screen.click("Next");
        Screen.click("Next");
        // On the hours page, Next stays disabled while no slot is listed.
        assertFalse(Screen.find("Next").isEnabled());
        Screen.click("Add opening hours");
        // Done with no day ticked leaves the time selection page open.
        Screen.click("Done");
        assertEquals(TimeSelectionActivity.class, AppHost.top().getClass());
        // No "Add opening hours" tap here, since the time selection page is already open.
        pickHours(20, 36, "Sat", "Sun");
        // Two steps give 01:00 and 46 give 23:00.
        addHours(2, 46, "Tue");
        Screen.click(Screen.find("Select"));
        // The whole screen text pins down that the list shows a single Tue slot at this point.
        assertEquals("Back\nAdd opening hours\nTue\n01:00\n23:00\nNext\n", Screen.text());
        Screen.click("Select");
        // After the second Select, the list is left with no slot, so Next is disabled again.
        assertFalse(Screen.find("Next").isEnabled());
        addHours(20, 36, "Sat", "Sun");
        // Sixteen steps give 08:00; 48 steps make 24 hours, which shows as 00:00.
        addHours(16, 48, "Mon", "Tue", "Wed");
        Screen.click("Next");
        // Three digits leave Next disabled; the PIN needs four.
        Screen.find(PinviewG.class).setValue("432");
        assertFalse(Screen.find("Next").isEnabled());
        Screen.find(PinviewG.class).setValue("4320");
        Screen.click("Next");
        BusinessAddressModel shop = serverShops().get(1);
        assertEquals("4320", shop.getPin());
        // The two slots are saved in the order they were added.
        assertEquals("[{\"dayRange\":\"Sat, Sun\",\"startTime\":\"10:00\",\"endTime\":\"18:00\"},"
                + "{\"dayRange\":\"Mon, Tue, Wed\",\"startTime\":\"08:00\",\"endTime\":\"00:00\"}]",
                new com.google.gson.Gson().toJsonTree(shop).getAsJsonObject().get("operation_hours").getAsString());
        scrollShops();
        Screen.click("Shop ID: 4");
        // The preview reads back the same JSON string it was saved as.
        assertTrue(Screen.text().contains("Sat, Sun\n10:00\n18:00\nMon, Tue, Wed\n08:00\n00:00"));
    }

    private static void openShops() {
        AppHost.launch();
        // The tab's label starts with a space, so the text must match that exactly.
        Screen.click(" Shops");
    }

    /** The add-shop path up to the address form. */
    private static void toShopAddress(String name, String partnerId) {
        Screen.click("+ Add new shop");
        Screen.type("Branch name", name);
        Screen.type("Partner branch ID", partnerId);
        Screen.click("Next");
        // Fails at once if the name page did not lead on to the address form.
        assertEquals(EnterShopDetailsActivity.class, AppHost.top().getClass());
    }

    /** The add-shop path up to the map pin, in Bang Rak. */
    private static void toMapPin() {
        toShopAddress("Somchai Noodles Si Phraya", "");
        Screen.click("Province");
        Screen.click("Bangkok/กรุงเทพมหานคร");
        Screen.click("District");
        Screen.click("Bang Rak/บางรัก");
        Screen.click("Sub-district");
        Screen.click("Si Phraya/สี่พระยา");
        Screen.type("Address", "7 Si Phraya Road");
        // The geocoder is taught this address before Next so the map page can open at it.
        DeviceGeocoder.knows("7 Si Phraya Road,Bang Rak,10500,Bangkok", 13.7301, 100.5163);
        Screen.click("Next");
        // Every test that continues from here starts on the map pin page.
        assertEquals(MapPinActivity.class, AppHost.top().getClass());
    }

    /** Adds a slot from the hours list: these days, the two wheels turned to these half hours. */
    private static void addHours(int start, int end, String... days) {
        Screen.click("Add opening hours");
        pickHours(start, end, days);
    }

    private static void pickHours(int start, int end, String... days) {
        for (String day : days) {
            // Each named day is tapped once; tapping an already ticked day would untick it.
            Screen.click(day);
        }
        List<View> wheels = new ArrayList<>();
        // Wheels are gathered depth-first from the window's root, so the first one found is the
        // start time and the second is the end time.
        collect(AppHost.top().getWindow().getDecorView(), LoopView.class, wheels);
        // Dragging up 36 pixels moves a wheel one half hour; for example start 20 is a 720-pixel
        // drag, which gives 10:00.
        Screen.drag(wheels.get(0), 0, -36 * start);
        Screen.drag(wheels.get(1), 0, -36 * end);
        Screen.click("Done");
    }

    /** The seeded shop and a second one, the default, with two slots of hours. */
    /** The data file's shops: merchant 1's Silom and Sathorn shops, then merchant 3's. */
    private static JsonArray seedShops() throws IOException {
        // The path is relative to the directory the tests run from.
        try (FileReader in = new FileReader("stubs/server/seed.json")) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("shops");
        }
    }

    private static void twoShops() throws IOException {
        JsonObject seed;
        try (FileReader in = new FileReader("stubs/server/seed.json")) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Drops the second seeded shop, like the setup does.
        seed.getAsJsonArray("shops").remove(1);
        // A deep copy, so changing the new shop's fields leaves the first shop as it is.
        JsonObject second = seed.getAsJsonArray("shops").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "2");
        second.addProperty("shop_name", "Somchai Noodles Surawong");
        second.addProperty("address", "88 Surawong Road");
        second.addProperty("latitude", "13.7290");
        second.addProperty("longitude", "100.5280");
        second.addProperty("official_email", "surawong@xcash.example");
        second.addProperty("contact_number", "021234568");
        second.addProperty("operation_hours", "[{\"dayRange\":\"Mon - Fri\",\"startTime\":\"10:00\",\"endTime\":"
                + "\"20:00\"},{\"dayRange\":\"Sat, Sun\",\"startTime\":\"08:00\",\"endTime\":\"22:00\"}]");
        seed.getAsJsonArray("shops").add(second);
        // Makes the new shop the first merchant's default, which the pickers are expected to
        // select.
        seed.getAsJsonArray("merchants").get(0).getAsJsonObject().addProperty("default_shop_id", "2");
        JsonObject parts = new JsonObject();
        parts.add("merchants", seed.get("merchants"));
        parts.add("shops", seed.get("shops"));
        // Replaces the data the setup seeded, then signs in again against it.
        StandInServer.fresh(parts.toString());
        Session.signIn();
    }

    /** Scrolls the shops list to its end, as a user's swipe up does. */
    private static void scrollShops() {
        View list = Screen.find("Shop ID: 1");
        // Climbs from the first row's text up to the RecyclerView that holds it.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // A 600-pixel drag upward scrolls the list toward its end.
        Screen.drag(list, 0, -600);
    }

    /** The map of the shops list row showing this text. */
    private static MapView rowMap(String label) {
        View row = Screen.find(label);
        // Stops one level below the RecyclerView, so row is the whole list item that contains the
        // label.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        List<View> maps = new ArrayList<>();
        collect(row, MapView.class, maps);
        // The first map found in that row is taken; the call fails if the row has none.
        return (MapView) maps.get(0);
    }

    private static void assertAt(double latitude, double longitude, LatLng at) {
        // A tolerance of 1e-9 means the camera must point at these exact coordinates.
        assertEquals(latitude, at.latitude, 1e-9);
        assertEquals(longitude, at.longitude, 1e-9);
    }

    /** Where the map's camera looks. */
    private static LatLng camera(MapView view) {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        LatLng[] target = new LatLng[1];
        view.getMapAsync(map -> target[0] = map.getCameraPosition().target);
        // Settling lets the map callback run before the result is read; if it has not run, null is
        // returned.
        AppHost.settle();
        return target[0];
    }

    /**
     * Walks the tree depth-first, adding a parent before its children, so views come back in
     * layout order.
     */
    private static void collect(View view, Class<? extends View> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static List<BusinessAddressModel> serverShops() {
        // blockingFirst waits for the first response and returns its data.
        return api().getBUSINESS_ADDRESSES().blockingFirst().getData();
    }

    private static QuestionaryAPI api() {
        // Builds a service from the app's Retrofit instance on each call, so it uses the same
        // server as the screens.
        return ApplicationClass.getRetrofit().create(QuestionaryAPI.class);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

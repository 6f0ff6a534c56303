/*
 * Exercises the me tab, the profile editors (name, gender, birthday, avatar), the address book and
 * its form checks, and place autocomplete in the simulated app, comparing what the screens show
 * with what the server's Store and RequestLog record. Most tests create a fresh account with
 * AccountTest.newUser, sign in through signedIn, open screens by tapping rows, and use follow to
 * get the activity that was started. fill and choose set the address form, save taps its create
 * button and returns the toast, and select drags a WheelView with touch events until the wanted
 * item is centred. Native graphics mode gives the avatar test real bitmap encoding and decoding.
 */
package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopapp.AccountTest.back;
import static shopapp.AccountTest.newUser;
import static shopapp.AccountTest.signedIn;
import static shopapp.AppRun.tap;
import static shopapp.AccountTest.toast;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.RequestLog;
import shopserver.store.Address;
import shopserver.store.Order;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.WheelView;
import tlz.com.app.ericdress.custom.ctrl.ctrlbanner.YEditText;
import tlz.com.app.ericdress.mvvm.view.activity.AddAddressActivity;
import tlz.com.app.ericdress.mvvm.view.activity.BirthdayActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CropActivity;
import tlz.com.app.ericdress.mvvm.view.activity.GenderActivity;
import tlz.com.app.ericdress.mvvm.view.activity.HeadActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyAddressActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyProfileActivity;
import tlz.com.app.ericdress.mvvm.view.activity.NameActivity;
import tlz.com.app.ericdress.mvvm.view.activity.PlaceAutocompleteActivity;
import tlz.com.app.ericdress.mvvm.view.activity.ShippingActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;

/**
 * The me tab and the profile (name, gender, birthday, avatar), the address book.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest {

    /**
     * Runs after every test, pass or fail, handing teardown to AppRun.finish.
     */
    @After
    public void finish() throws Exception {
        AppRun.finish();
    }

    /** The signed-in me tab shows the user's name and the counts of the user centre. */
    @Test
    public void meTabShowsTheUserCentre() throws Exception {
        // Expected values for user 1 are worked out from the Store before signing in; coupons
        // count only if valid at the current time.
        Store store = AppRun.server().store();
        long awaiting = store.ordersOf(1).stream().filter(o -> o.status == Order.AWAITING_PAYMENT).count();
        long shipping = store.ordersOf(1).stream().filter(o -> o.status == Order.AWAITING_SHIPMENT).count();
        int coupons = store.validCouponsOf(1, System.currentTimeMillis()).size();
        TabMainActivity main = signedIn("ada@example.com", "secret123");

        // Waits, for up to 10 s, for the user-centre request and for the coupon figure to equal
        // the Store's count.
        assertTrue(AppRun.idleUntil(() -> AppRun.server().log().last("/api/UserCenter/GetUserCenter") != null
                && String.valueOf(coupons).equals(((TextView) main.findViewById(R.id.coupons)).getText().toString()), 10000));
        assertTrue(AppRun.texts(main.findViewById(R.id.ll_login)).contains("Lovelace"));
        // A badge is shown only if the user has at least one order in that state: two
        // awaiting-payment orders give VISIBLE, none gives GONE.
        assertEquals(awaiting > 0 ? View.VISIBLE : View.GONE, badge(main, R.id.awaitingPayment).getVisibility());
        assertEquals(shipping > 0 ? View.VISIBLE : View.GONE, badge(main, R.id.awaitingShipped).getVisibility());
    }

    /** The profile's name and gender screens return their choice; the profile sends it. An empty name stays. */
    @Test
    public void profileNameAndGender() throws Exception {
        String email = newUser("secret123", true);
        User user = AppRun.server().store().userByEmail(email);
        MyProfileActivity profile = openProfile(email);

        profile.findViewById(R.id.rl_my_profile_name).performClick();
        NameActivity name = AppRun.follow(NameActivity.class, 5000);
        // The name screen opens holding the new account's current name.
        assertEquals("Tess", ((TextView) name.findViewById(R.id.et_name)).getText().toString());
        ((TextView) name.findViewById(R.id.et_name)).setText("");
        // An empty name is refused with the name_cannot_empty toast.
        name.findViewById(R.id.iv_name_done).performClick();
        assertEquals(name.getString(R.string.name_cannot_empty), toast());
        ((TextView) name.findViewById(R.id.et_name)).setText("Nora Quill");
        name.findViewById(R.id.iv_name_done).performClick();
        back(profile, name);
        // The server's copy changes asynchronously, so lastName is polled for up to 10 s.
        assertTrue(AppRun.idleUntil(() -> "Nora Quill".equals(user.lastName), 10000));
        assertEquals("Nora Quill", ((TextView) profile.findViewById(R.id.tv_my_profile_name)).getText().toString());

        profile.findViewById(R.id.rl_my_profile_gender).performClick();
        GenderActivity gender = AppRun.follow(GenderActivity.class, 5000);
        ((View) gender.findViewById(R.id.iv_gender_female).getParent()).performClick();
        // The gender screen is left with back after the female row is tapped; the Store must then
        // hold sex 1.
        gender.onBackPressed();
        back(profile, gender);
        assertTrue(AppRun.idleUntil(() -> user.sex == 1, 10000));
        assertEquals(profile.getString(R.string.female), ((TextView) profile.findViewById(R.id.tv_my_profile_gender)).getText().toString());
        // Saving the gender must leave the name saved earlier in place.
        assertEquals("Nora Quill", user.lastName);
    }

    /**
     * An account without a birthday shows an empty birthday row and screen; the picker offers
     * the last 100 years and the days of the month on its wheels (29 in February 2000, 28 in
     * February 2001); the chosen day goes back to the profile, which shows and sends it, and the
     * picker opens on it next time.
     */
    @Test
    public void birthdayPicker() throws Exception {
        String email = newUser("secret123", true);
        User user = AppRun.server().store().userByEmail(email);
        MyProfileActivity profile = openProfile(email);
        // Waits for the app to settle before reading the empty birthday row.
        assertTrue(AppRun.idleUntil(AppRun::settled, 10000));
        assertEquals("", text(profile, R.id.tv_my_profile_birthday));
        profile.findViewById(R.id.rl_my_profile_birthday).performClick();
        BirthdayActivity birthday = AppRun.follow(BirthdayActivity.class, 5000);
        assertEquals("", text(birthday, R.id.tv_birthday_date));
        birthday.findViewById(R.id.rl_birthday_date).performClick();
        // The picker is found through the root of its finish button rather than through the
        // activity.
        View picker = birthday.findViewById(R.id.tv_finish).getRootView();
        WheelView years = picker.findViewById(R.id.year);
        WheelView months = picker.findViewById(R.id.month);
        WheelView days = picker.findViewById(R.id.day);

        // The year wheel runs from thisYear - 101 at its first item to thisYear at its last.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(String.valueOf(thisYear - 101), years.getAdapter().getItem(0));
        assertEquals(String.valueOf(thisYear), years.getAdapter().getItem(years.getAdapter().getItemsCount() - 1));

        select(years, "2000");
        select(months, "Feb");
        // February 2000 is a leap month with 29 days; moving to 2001 cuts the day wheel to 28 and
        // the chosen 29 becomes 28.
        assertEquals(29, days.getAdapter().getItemsCount());
        select(days, "29");
        select(years, "2001");
        assertEquals(28, days.getAdapter().getItemsCount());
        assertEquals("28", days.getAdapter().getItem(days.getCurrentItem()));
        // 2000 and 29 are chosen again before finishing, so 02/29/2000 is the date that is saved.
        select(years, "2000");
        select(days, "29");
        picker.findViewById(R.id.tv_finish).performClick();
        // The screen shows MM/dd/yyyy, while the Store holds the same day as yyyy/MM/dd.
        assertEquals("02/29/2000", text(birthday, R.id.tv_birthday_date));

        birthday.onBackPressed();
        back(profile, birthday);
        assertEquals("02/29/2000", text(profile, R.id.tv_my_profile_birthday));
        assertTrue(AppRun.idleUntil(() -> "2000/02/29".equals(user.birthday), 10000));

        profile.findViewById(R.id.rl_my_profile_birthday).performClick();
        BirthdayActivity again = AppRun.follow(BirthdayActivity.class, 5000);
        again.findViewById(R.id.rl_birthday_date).performClick();
        WheelView yearsAgain = again.findViewById(R.id.tv_finish).getRootView().findViewById(R.id.year);
        // When the picker opens again, the year wheel rests on 2000.
        assertEquals("2000", yearsAgain.getAdapter().getItem(yearsAgain.getCurrentItem()));
    }

    /**
     * The avatar: a photo picked from the gallery (900x600) is cropped square by the crop
     * screen, compressed and uploaded as multipart; the profile then sends the uploaded picture's
     * address, which becomes the account's picture. The account's bust, waist and hips stay as they were.
     */
    @Test
    public void avatarPickedCroppedAndUploaded() throws Exception {
        String email = newUser("secret123", true);
        User user = AppRun.server().store().userByEmail(email);
        // Body measures are set before the upload so the test can check that saving the avatar
        // leaves them unchanged.
        user.bust = 34;
        user.waist = 28;
        user.hip = 38;
        MyProfileActivity profile = openProfile(email);
        profile.findViewById(R.id.rl_my_profile_head).performClick();
        HeadActivity head = AppRun.follow(HeadActivity.class, 5000);
        // Storage permission is granted before the album tap, so the pick intent is started.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        head.findViewById(R.id.tv_head_album).performClick();
        // The pick intent is recorded rather than run; a result is sent back to the head screen
        // below.
        ShadowActivity.IntentForResult pick = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // Writes a 900x600 single-colour PNG to the cache directory, to be returned as the picked
        // photo's file Uri.
        File photo = new File(head.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 40, 90));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(head).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        CropActivity crop = AppRun.follow(CropActivity.class, 5000);
        crop.findViewById(R.id.tv_crop_done).performClick();
        back(head, crop);
        head.findViewById(R.id.iv_head_done).performClick();

        // The avatar counts as saved once headImage holds the server's "upload-" name; the upload
        // and the save can take up to 15 s.
        assertTrue(AppRun.idleUntil(() -> user.headImage.startsWith("upload-"), 15000));
        assertEquals(Arrays.asList(34, 28, 38), Arrays.asList(user.bust, user.waist, user.hip));
        assertTrue(AppRun.server().log().last("/api/Upload/SaveUserUpLoadFiles").headers.get("content-type").startsWith("multipart/"));
        // The stored upload decodes to 512x512: square, although the photo was 900x600.
        byte[] uploaded = AppRun.server().store().uploads.get(user.headImage);
        Bitmap sent = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(512, sent.getWidth());
        assertEquals(512, sent.getHeight());
    }

    /**
     * The me tab's address book: an address added (the country chosen from the phone's
     * country, the state from the server's list), shown in the list, edited and deleted.
     */
    @Test
    public void addressBookAddEditDelete() throws Exception {
        String email = newUser("secret123", true);
        // The account id is used to read the Store's addresses for this user.
        int id = AppRun.server().store().userByEmail(email).id;
        TabMainActivity main = signedIn(email, "secret123");
        ((View) main.findViewById(R.id.address).getParent()).performClick();
        MyAddressActivity book = AppRun.follow(MyAddressActivity.class, 5000);
        book.findViewById(R.id.rl_settings_manage_shopping_address).performClick();
        ShippingActivity list = AppRun.follow(ShippingActivity.class, 5000);
        ListView rows = list.findViewById(R.id.lv_shipping_address);
        // A new account starts with an empty list once the adapter exists.
        assertTrue(AppRun.idleUntil(() -> rows.getAdapter() != null, 10000));
        assertEquals(0, rows.getAdapter().getCount());

        list.findViewById(R.id.btn_wrea_review).performClick();
        AddAddressActivity add = AppRun.follow(AddAddressActivity.class, 5000);
        // The country defaults to United States before the form is filled.
        assertTrue(AppRun.idleUntil(() -> "United States".equals(text(add, R.id.tv_address_country)), 10000));
        fill(add, "Tess Walker", "1 Main St", "Springfield", "62701", "5551234");
        choose(add, R.id.iv_address_province, "Illinois");
        save(add);
        assertTrue(AppRun.idleUntil(add::isFinishing, 10000));
        back(list, add);
        assertTrue(AppRun.idleUntil(() -> rows.getAdapter().getCount() == 1, 10000));
        // The first address saved is the default; its request carries the "+1" country area code.
        Address stored = AppRun.server().store().addressesOf(id, Address.SHIPPING).get(0);
        assertEquals("Illinois", stored.province);
        assertEquals("+1", AppRun.server().log().last("/api/shopcart/AddAddress").body.get("countryAreaCode").getAsString());
        assertTrue(stored.isDefault);

        // getView(0, null, rows) builds a fresh row from the adapter, so the test does not depend
        // on the rows being laid out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertTrue(AppRun.texts(row).get(0).contains("Springfield"));
        row.findViewById(R.id.shipping_address_item_edit_image).performClick();
        AddAddressActivity edit = AppRun.follow(AddAddressActivity.class, 5000);
        // The edit form opens holding the saved city.
        assertEquals("Springfield", ((YEditText) edit.findViewById(R.id.et_address_city)).getYDText());
        ((YEditText) edit.findViewById(R.id.et_address_city)).setYDText("Chicago");
        save(edit);
        assertTrue(AppRun.idleUntil(edit::isFinishing, 10000));
        back(list, edit);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(rows.getAdapter().getView(0, null, rows)).get(0).contains("Chicago"), 10000));
        assertEquals("Chicago", AppRun.server().store().addressesOf(id, Address.SHIPPING).get(0).city);

        // Deleting asks for confirmation; after ok, both the list and the Store must be empty.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ftv_date_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(AppRun.idleUntil(() -> rows.getAdapter().getCount() == 0, 10000));
        assertTrue(AppRun.server().store().addressesOf(id, Address.SHIPPING).isEmpty());
    }

    /**
     * The address form's checks (name, postal code and phone length, the state where the
     * country has states) and the country choice: Brazil asks for the CPF number.
     */
    @Test
    public void addressFormChecks() throws Exception {
        RequestLog log = AppRun.server().log();
        TabMainActivity main = signedIn(newUser("secret123", true), "secret123");
        ((View) main.findViewById(R.id.address).getParent()).performClick();
        AppRun.follow(MyAddressActivity.class, 5000).findViewById(R.id.rl_settings_manage_shopping_address).performClick();
        ShippingActivity list = AppRun.follow(ShippingActivity.class, 5000);
        list.findViewById(R.id.btn_wrea_review).performClick();
        AddAddressActivity add = AppRun.follow(AddAddressActivity.class, 5000);
        assertTrue(AppRun.idleUntil(() -> "United States".equals(text(add, R.id.tv_address_country)), 10000));
        // Counting here lets the final check show that none of the refused saves sent a request.
        int sent = log.find("/api/shopcart/AddAddress").size();

        // Each fill gets past the earlier checks and breaks one more rule: the name is checked
        // first, then the state, then a 3-character postal code ("627", four needed), then a
        // 6-digit phone ("555123", seven needed).
        fill(add, "", "1 Main St", "Springfield", "62701", "5551234");
        assertEquals(String.format(add.getString(R.string.can_not_empty), add.getString(R.string.full_name)), save(add));
        fill(add, "Tess Walker", "1 Main St", "Springfield", "62701", "5551234");
        assertEquals(add.getString(R.string.please_select_state), save(add));
        choose(add, R.id.iv_address_province, "Texas");
        fill(add, "Tess Walker", "1 Main St", "Springfield", "627", "5551234");
        assertEquals(String.format(add.getString(R.string.at_least), add.getString(R.string.postal_code), 4), save(add));
        fill(add, "Tess Walker", "1 Main St", "Springfield", "62701", "555123");
        assertEquals(String.format(add.getString(R.string.at_least), add.getString(R.string.phone_number), 7), save(add));

        // Choosing Brazil shows the CPF field, and saving with it empty is refused.
        choose(add, R.id.iv_address_country, "Brazil");
        assertEquals(View.VISIBLE, add.findViewById(R.id.et_address_cnp).getVisibility());
        fill(add, "Tess Walker", "1 Main St", "Sao Paulo", "01310", "5551234");
        assertEquals(String.format(add.getString(R.string.can_not_empty), "CPF NO. /  CNPJ NO. "), save(add));
        assertEquals(sent, log.find("/api/shopcart/AddAddress").size());
    }

    /**
     * Place autocomplete. Nothing in the app opens this screen, so the test opens it by name;
     * the typed text is looked up: the places the maps service (the stand-in) finds are listed;
     * none shows the no-results text.
     */
    @Test
    public void placeAutocomplete() throws Exception {
        // The app is launched first so the place screen can be started from the main screen.
        AppRun.launch();
        TabMainActivity main = AppRun.follow(TabMainActivity.class, 20000);
        PlaceAutocompleteActivity place = (PlaceAutocompleteActivity) AppRun.start(new Intent(main, PlaceAutocompleteActivity.class));
        RecyclerView list = place.findViewById(R.id.recycler_view);
        TextView input = place.findViewById(R.id.fet_input_place);
        input.setText("street, USA");
        assertEquals(View.VISIBLE, place.findViewById(R.id.ftv_clear).getVisibility());
        assertTrue(AppRun.idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null, 10000));
        // Measuring and laying out the RecyclerView at 720x2000 makes it create its rows, without
        // which texts would find none.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        assertEquals(Arrays.asList("12 Example Street, Springfield, IL, USA", "120 Main Street, Boston, MA, USA",
                "1 Market Street, San Francisco, CA, USA"), AppRun.texts(list));
        // The request reached the local server with the maps service's host recorded in its
        // x-original-host header.
        assertEquals("maps.googleapis.com", AppRun.server().log().last("/maps/api/place/autocomplete/json").headers.get("x-original-host"));

        input.setText("baker street");
        // The list is laid out again inside the poll because the adapter's data changes after the
        // new text is looked up.
        assertTrue(AppRun.idleUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 2000);
            return AppRun.texts(list).equals(Arrays.asList("10 Baker Street, London, UK"));
        }, 10000));

        input.setText("Atlantis");
        // Text with no matches shows the no-results view and hides the list.
        assertTrue(AppRun.idleUntil(() -> place.findViewById(R.id.ll_no_input_text).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Returns the text of the TextView with that id in the activity.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the five text fields of the address form; an empty string leaves a field blank.
     */
    static void fill(AddAddressActivity add, String name, String street, String city, String code, String phone) {
        ((YEditText) add.findViewById(R.id.et_address_firstName)).setYDText(name);
        ((YEditText) add.findViewById(R.id.et_address_address)).setYDText(street);
        ((YEditText) add.findViewById(R.id.et_address_city)).setYDText(city);
        ((YEditText) add.findViewById(R.id.et_address_code)).setYDText(code);
        ((YEditText) add.findViewById(R.id.et_address_phone)).setYDText(phone);
    }

    /** Taps save (after the form's half-second guard against double taps); the toast it shows. */
    static String save(AddAddressActivity add) throws Exception {
        // Clearing the toasts first means toast() reports only what this save shows; the wait's
        // result is ignored, so a save that shows no toast does not fail here.
        ShadowToast.reset();
        tap(add.findViewById(R.id.btn_address_create));
        AppRun.idleUntil(() -> toast() != null || add.isFinishing(), 2000);
        return toast();
    }

    /** Opens the form's country or state list and picks the item. */
    static void choose(AddAddressActivity add, int button, String item) throws Exception {
        // The tap opens a dialog holding the wheel; the final idleUntil never succeeds and only
        // idles 100 ms so the choice can take effect.
        tap(add.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        select(dialog.findViewById(R.id.wheel), item);
        dialog.findViewById(R.id.complete).performClick();
        AppRun.idleUntil(() -> false, 100);
    }

    /** The dot beside an order state's icon on the me tab. */
    static View badge(TabMainActivity main, int icon) {
        // The badge is the last child of the icon's parent.
        ViewGroup row = (ViewGroup) main.findViewById(icon).getParent();
        return row.getChildAt(row.getChildCount() - 1);
    }

    /**
     * Signs in with the password "secret123", so the account must have been created with it, then
     * opens the profile through the avatar.
     */
    static MyProfileActivity openProfile(String email) throws Exception {
        TabMainActivity main = signedIn(email, "secret123");
        tap(main.findViewById(R.id.civ_head));
        return AppRun.follow(MyProfileActivity.class, 5000);
    }

    /** Drags the wheel until the item with the text rests in the middle, as a finger would. */
    static void select(WheelView wheel, String text) throws Exception {
        // Finds the first item whose text matches, failing the test if there is none.
        int target = -1;
        for (int i = 0; i < wheel.getAdapter().getItemsCount() && target < 0; i++) {
            target = text.equals(String.valueOf(wheel.getAdapter().getItem(i))) ? i : -1;
        }
        assertTrue("no " + text + " on the wheel", target >= 0);
        // itemHeight is read by reflection to turn a number of rows into a drag distance.
        Field row = WheelView.class.getDeclaredField("itemHeight");
        row.setAccessible(true);
        // Dragging up from y 500 moves the wheel forward: with current 0, target 3 and an
        // itemHeight of 40 the finger ends at 380, 120 px and three rows up.
        float y = 500 - (target - wheel.getCurrentItem()) * row.getFloat(wheel);
        long t = SystemClock.uptimeMillis();
        // The down, move and up events are a second apart, so the drag is slow; the final check
        // confirms that the item now centred has the text.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 0, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 0, y, 0));
        assertEquals(text, String.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem())));
    }
}

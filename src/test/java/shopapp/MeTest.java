package shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopapp.AccountTest.back;
import static shopapp.AccountTest.newUser;
import static shopapp.AccountTest.signedIn;
import static shopapp.AccountTest.toast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import shopserver.store.Order;
import shopserver.store.Store;
import shopserver.store.User;
import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.custom.ctrl.CtrlPicker.WheelView;
import tlz.com.app.ericdress.mvvm.view.activity.BirthdayActivity;
import tlz.com.app.ericdress.mvvm.view.activity.CropActivity;
import tlz.com.app.ericdress.mvvm.view.activity.GenderActivity;
import tlz.com.app.ericdress.mvvm.view.activity.HeadActivity;
import tlz.com.app.ericdress.mvvm.view.activity.MyProfileActivity;
import tlz.com.app.ericdress.mvvm.view.activity.NameActivity;
import tlz.com.app.ericdress.mvvm.view.activity.TabMainActivity;

/**
 * J15-J16: the me tab and the profile (name, gender, birthday, avatar), the address book.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest {

    /** J15: the signed-in me tab shows the user's name and the counts of the user centre. */
    @Test
    public void meTabShowsTheUserCentre() throws Exception {
        Store store = AppRun.server().store();
        long awaiting = store.ordersOf(1).stream().filter(o -> o.status == Order.AWAITING_PAYMENT).count();
        long shipping = store.ordersOf(1).stream().filter(o -> o.status == Order.AWAITING_SHIPMENT).count();
        int coupons = store.validCouponsOf(1, System.currentTimeMillis()).size();
        TabMainActivity main = signedIn("ada@example.com", "secret123");

        assertTrue(AppRun.idleUntil(() -> AppRun.server().log().last("/api/UserCenter/GetUserCenter") != null
                && String.valueOf(coupons).equals(((TextView) main.findViewById(R.id.coupons)).getText().toString()), 10000));
        assertTrue(AppRun.texts(main.findViewById(R.id.ll_login)).contains("Lovelace"));
        assertEquals(awaiting > 0 ? View.VISIBLE : View.GONE, badge(main, R.id.awaitingPayment).getVisibility());
        assertEquals(shipping > 0 ? View.VISIBLE : View.GONE, badge(main, R.id.awaitingShipped).getVisibility());
    }

    /** J15: the profile's name and gender screens return their choice; the profile sends it. An empty name stays. */
    @Test
    public void profileNameAndGender() throws Exception {
        String email = newUser("secret123", true);
        User user = AppRun.server().store().userByEmail(email);
        MyProfileActivity profile = openProfile(email);

        profile.findViewById(R.id.rl_my_profile_name).performClick();
        NameActivity name = AppRun.follow(NameActivity.class, 5000);
        assertEquals("Tess", ((TextView) name.findViewById(R.id.et_name)).getText().toString());
        ((TextView) name.findViewById(R.id.et_name)).setText("");
        name.findViewById(R.id.iv_name_done).performClick();
        assertEquals(name.getString(R.string.name_cannot_empty), toast());
        ((TextView) name.findViewById(R.id.et_name)).setText("Nora Quill");
        name.findViewById(R.id.iv_name_done).performClick();
        back(profile, name);
        assertTrue(AppRun.idleUntil(() -> "Nora Quill".equals(user.lastName), 10000));
        assertEquals("Nora Quill", ((TextView) profile.findViewById(R.id.tv_my_profile_name)).getText().toString());

        profile.findViewById(R.id.rl_my_profile_gender).performClick();
        GenderActivity gender = AppRun.follow(GenderActivity.class, 5000);
        ((View) gender.findViewById(R.id.iv_gender_female).getParent()).performClick();
        gender.onBackPressed();
        back(profile, gender);
        assertTrue(AppRun.idleUntil(() -> user.sex == 1, 10000));
        assertEquals(profile.getString(R.string.female), ((TextView) profile.findViewById(R.id.tv_my_profile_gender)).getText().toString());
        assertEquals("Nora Quill", user.lastName);
    }

    /**
     * J15 (issue 5): the birthday picker opens on the stored birthday, offers the last 100 years
     * and the days of the month on its wheels (29 in February 2000, 28 in February 2001), and the
     * chosen day goes back to the profile, which sends it.
     */
    @Test
    public void birthdayPicker() throws Exception {
        String email = newUser("secret123", true);
        User user = AppRun.server().store().userByEmail(email);
        user.birthday = "1990/12/10";
        MyProfileActivity profile = openProfile(email);
        profile.findViewById(R.id.rl_my_profile_birthday).performClick();
        BirthdayActivity birthday = AppRun.follow(BirthdayActivity.class, 5000);
        birthday.findViewById(R.id.rl_birthday_date).performClick();
        View picker = birthday.findViewById(R.id.tv_finish).getRootView();
        WheelView years = picker.findViewById(R.id.year);
        WheelView months = picker.findViewById(R.id.month);
        WheelView days = picker.findViewById(R.id.day);

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(String.valueOf(thisYear - 101), years.getAdapter().getItem(0));
        assertEquals(String.valueOf(thisYear), years.getAdapter().getItem(years.getAdapter().getItemsCount() - 1));
        assertEquals("1990", years.getAdapter().getItem(years.getCurrentItem()));
        assertEquals("10", days.getAdapter().getItem(days.getCurrentItem()));

        select(years, "2000");
        select(months, "Feb");
        assertEquals(29, days.getAdapter().getItemsCount());
        select(days, "29");
        select(years, "2001");
        assertEquals(28, days.getAdapter().getItemsCount());
        assertEquals("28", days.getAdapter().getItem(days.getCurrentItem()));
        select(years, "2000");
        select(days, "29");
        picker.findViewById(R.id.tv_finish).performClick();
        assertEquals("02/29/2000", ((TextView) birthday.findViewById(R.id.tv_birthday_date)).getText().toString());

        birthday.onBackPressed();
        back(profile, birthday);
        assertTrue(AppRun.idleUntil(() -> "2000/02/29".equals(user.birthday), 10000));
    }

    /**
     * J15: the avatar: a photo picked from the gallery (900x600) is cropped square by the crop
     * screen, compressed and uploaded as multipart; the profile then sends the uploaded picture's
     * address, which becomes the account's picture.
     */
    @Test
    public void avatarPickedCroppedAndUploaded() throws Exception {
        String email = newUser("secret123", true);
        User user = AppRun.server().store().userByEmail(email);
        MyProfileActivity profile = openProfile(email);
        profile.findViewById(R.id.rl_my_profile_head).performClick();
        HeadActivity head = AppRun.follow(HeadActivity.class, 5000);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        head.findViewById(R.id.tv_head_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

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

        assertTrue(AppRun.idleUntil(() -> user.headImage.startsWith("upload-"), 15000));
        assertTrue(AppRun.server().log().last("/api/Upload/SaveUserUpLoadFiles").headers.get("content-type").startsWith("multipart/"));
        byte[] uploaded = AppRun.server().store().uploads.get(user.headImage);
        Bitmap sent = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(512, sent.getWidth());
        assertEquals(512, sent.getHeight());
    }

    /** The dot beside an order state's icon on the me tab. */
    static View badge(TabMainActivity main, int icon) {
        ViewGroup row = (ViewGroup) main.findViewById(icon).getParent();
        return row.getChildAt(row.getChildCount() - 1);
    }

    static MyProfileActivity openProfile(String email) throws Exception {
        TabMainActivity main = signedIn(email, "secret123");
        main.findViewById(R.id.civ_head).performClick();
        return AppRun.follow(MyProfileActivity.class, 5000);
    }

    /** Drags the wheel until the item with the text rests in the middle, as a finger would. */
    static void select(WheelView wheel, String text) throws Exception {
        int target = -1;
        for (int i = 0; i < wheel.getAdapter().getItemsCount() && target < 0; i++) {
            target = text.equals(String.valueOf(wheel.getAdapter().getItem(i))) ? i : -1;
        }
        assertTrue("no " + text + " on the wheel", target >= 0);
        Field row = WheelView.class.getDeclaredField("itemHeight");
        row.setAccessible(true);
        float y = 500 - (target - wheel.getCurrentItem()) * row.getFloat(wheel);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 0, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 0, y, 0));
        assertEquals(text, String.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem())));
    }
}

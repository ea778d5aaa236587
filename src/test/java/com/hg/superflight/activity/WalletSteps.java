package com.hg.superflight.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hg.superflight.R;
import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.AddPaymentOrderApi;
import com.hg.superflight.easyapi.api.BalancePaymentApi;
import com.hg.superflight.fragment.MyFragment;
import com.hg.superflight.util.viewutil.PayUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** The "my" tab of the main screen as a member opens it, the wallet screens reached from it, and a payment from the balance. */
public final class WalletSteps {

    private WalletSteps() {
    }

    static MyFragment open() {
        return open(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Taps the "my" tab of the main screen. */
    public static MyFragment open(MainActivity main) {
        main.nvPersonalPage.setSelectedItemId(R.id.menu_pp_my);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return (MyFragment) fragment;
            }
        }
        throw new AssertionError("no MyFragment");
    }

    /** Taps the menu row (R.array.rv_person, below the header) and builds the screen it opens. */
    public static <T extends Activity> T row(MyFragment my, int position, Class<T> type) {
        RecyclerView rows = my.getView().findViewById(R.id.rv_person);
        rows.scrollToPosition(position + 1);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        return next(my.getActivity(), type);
    }

    /** Scans the code from the "my" tab: row 1 opens the scanner, whose result the test hands back as a camera would read it. */
    static <T extends Activity> T scan(MyFragment my, String code, Class<T> type) {
        ScanItActivity scanner = row(my, 1, ScanItActivity.class);
        shadowOf(my.getActivity()).receiveResult(scanner.getIntent(), Activity.RESULT_OK, new Intent().putExtra("result", code));
        return next(my.getActivity(), type);
    }

    /** The text of the QR code the image view shows ("" while it shows none). */
    static String qr(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return "";
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (ReaderException e) {
            return "";
        }
    }

    /** Builds the screen that the screen started last, which must be of the type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) {
            // a permission request
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // ButterKnife takes one click a frame
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Sets the pay password through the account centre (PayManageActivity, SetUpPaymentPwdActivity). */
    static void setPayPassword(String password) throws Exception {
        PayManageActivity manage = row(open(), 8, PayManageActivity.class);
        manage.findViewById(R.id.si_set_up_payment_password).performClick();
        SetUpPaymentPwdActivity set = next(manage, SetUpPaymentPwdActivity.class);
        ((EditText) set.findViewById(R.id.et_payment_password)).setText(password);
        ((EditText) set.findViewById(R.id.et_pay_password_again)).setText(password);
        set.findViewById(R.id.bt_submit_payment_password).performClick();
        TestSupport.await(set::isFinishing);
        shadowOf(manage).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
    }

    /** Creates an order and pays it from the balance, as the balance payers (DynamicUtil, AddKeywordsActivity) do; the reply's msg. */
    static String payOrder(String desc, String money, String password) throws Exception {
        String paySn = send(new AddPaymentOrderApi(desc, money, "3", PayUtil.PAY_BY_YU_E, "", "")).getMsg();
        return send(new BalancePaymentApi(paySn, password)).getMsg();
    }

    public static BeanPublic send(IRequestApi api) throws Exception {
        BeanPublic[] reply = new BeanPublic[1];
        EasyHttp.post(TestSupport.screen()).api(api).request(new HttpCallback<BeanPublic>(null) {
            @Override
            public void onSucceed(BeanPublic result) {
                reply[0] = result;
            }
        });
        TestSupport.await(() -> reply[0] != null);
        return reply[0];
    }

    /** The balance the wallet (MoneyActivity, menu row 5) shows to the member logged in. */
    static String balance(MyFragment my) throws Exception {
        MoneyActivity money = row(my, 5, MoneyActivity.class);
        TextView balance = money.findViewById(R.id.tv_ye);
        TestSupport.await(() -> balance.length() > 0);
        return balance.getText().toString();
    }

    /** A tap, then the frame ButterKnife waits for before it takes the next one. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture of a transfer receipt, as the gallery has it. */
    static File proof() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A field the screen keeps to itself (what the member sees elsewhere, such as an SMS code); null until set. */
    static Object kept(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

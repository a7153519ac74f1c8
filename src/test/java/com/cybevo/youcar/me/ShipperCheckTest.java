/*
 * Covers the shipper real-name check. fromMePage opens the form through the Me page's real-name
 * entry and waits for the stored name, and submit uploads both ID card photos and sends. One test
 * runs submit, the under-review state, a refusal, a resubmit and a pass. The other walks the
 * missing-item toasts.
 */
package com.cybevo.youcar.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.ui.MainActivity;
import com.cybevo.youcar.ui.auth.HuozhuActivity;
import com.cybevo.youcar.ui.auth.SelectActivity;

import org.junit.Test;

import java.io.IOException;
import java.time.Duration;

import host.Device;

public class ShipperCheckTest extends MeTest {

    /** The shipper check screen as the Me page's real-name entry opens it. */
    private HuozhuActivity fromMePage() {
        tap(mePage("13800000003"), R.id.fg_ucenter_mine1);
        HuozhuActivity h = Device.next();
        // The form loads the stored check from the server, so the test waits until the name field
        // is filled.
        Device.await(() -> !text(h, R.id.name_edt).isEmpty());
        return h;
    }

    private static void submit(HuozhuActivity h) throws IOException {
        upload(h, R.id.front, "frontCard");
        upload(h, R.id.back, "backCard");
        // The form's submit button has the id next.
        tap(h, R.id.next);
        Device.await(() -> "提交成功，请等待审核".equals(toast()));
    }

    @Test
    public void aShipperCheckIsReviewedRefusedAndPassed() throws IOException {
        loginAs("13800000003");
        tap(mePage("13800000003"), R.id.fg_ucenter_mine1);
        SelectActivity select = Device.next();
        tap(select, R.id.huozhu);
        tap(select, R.id.next);
        HuozhuActivity h = Device.next();
        type(h, R.id.name_edt, "赵六");
        type(h, R.id.id_edt, "370102198808081111");
        submit(h);
        Device.run(Duration.ofSeconds(1));
        assertTrue(Device.next() instanceof MainActivity);

        HuozhuActivity review = fromMePage();
        assertEquals("赵六", text(review, R.id.name_edt));
        // During review the button shows the in-review text and is disabled.
        assertEquals("审核中", text(review, R.id.next));
        TextView button = review.findViewById(R.id.next);
        assertFalse(button.isEnabled());
        Drawable fill = button.getBackground().getCurrent();
        assertTrue(fill instanceof GradientDrawable);
        // The text colour must differ from the button's fill colour, so the label stays readable
        // on it.
        assertNotEquals(button.getCurrentTextColor(), ((GradientDrawable) fill).getColor().getDefaultColor());

        review("13800000003", false, "");
        // After a refusal the form opens editable, with the failure toast, and can be submitted
        // again.
        HuozhuActivity refused = fromMePage();
        assertEquals("审核失败，请重新认证", toast());
        assertTrue(refused.findViewById(R.id.name_edt).isEnabled());
        submit(refused);

        review("13800000003", true, "");
        // Once passed, the submit button is gone.
        assertEquals(View.GONE, fromMePage().findViewById(R.id.next).getVisibility());
    }

    @Test
    public void commitNeedsNameNumberAndBothPhotos() throws IOException {
        loginAs("13800000003");
        HuozhuActivity h = open(HuozhuActivity.class);
        tap(h, R.id.next);
        // Name is the first item checked. With name, number and the front photo in place, the back
        // photo is the one reported missing.
        assertEquals("请输入您的姓名", toast());
        type(h, R.id.name_edt, "赵六");
        type(h, R.id.id_edt, "370102198808081111");
        upload(h, R.id.front, "frontCard");
        tap(h, R.id.next);
        assertEquals("请上传身份证背面照片", toast());
    }
}

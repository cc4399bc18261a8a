package com.brilanex.yutang.activity.four;

import static com.brilanex.yutang.activity.four.Accounts.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Switch;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.SetActivity;
import com.brilanex.yutang.manager.NetworkService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen and what it opens (nickname, sex, real name), settings and about us. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        loggedIn("demo01", "123456");
    }

    @After
    public void tearDown() {
        restore();
    }

    @Test
    public void profileShowsUserSwitchesSmsAndLogsOut() {
        ActivityController<EditActivity> c = Robolectric.buildActivity(EditActivity.class).setup();
        EditActivity a = c.get();
        assertEquals("演示玩家", text(a, R.id.nickname));
        assertEquals("13800000001", text(a, R.id.phone));
        assertEquals("男", text(a, R.id.xingbie));
        ((android.widget.CompoundButton) a.findViewById(R.id.SMS_status)).setChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        c.pause();
        await(() -> user("demo01").has("sms_status"));
        assertEquals(0, user("demo01").get("sms_status").getAsInt());
        c.resume();
        click(a, R.id.tuichu);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ok).performClick();
        assertNull(AppUtils2.getUserInfo());
    }

    /** The avatar popup's camera choice: the photo the camera hands back is uploaded and becomes the user's head image. */
    @Test
    public void avatarFromCameraIsUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditActivity a = Robolectric.buildActivity(EditActivity.class).setup().get();
        click(a, R.id.touxiang);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.paizhao).performClick();
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent photo = new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888));
        shadowOf(a).receiveResult(camera, android.app.Activity.RESULT_OK, photo);
        await(() -> !user("demo01").get("head_img").getAsString().isEmpty());
        await(() -> user("demo01").get("head_img").getAsString().equals(AppUtils2.getUserInfo().tou));
    }

    @Test
    public void changeNickname() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        click(edit, R.id.XG_nickname);
        ModifyNickName a = Robolectric.buildActivity(ModifyNickName.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        type(a, R.id.edt_name, "新名字");
        click(a, R.id.Save);
        await(a::isFinishing);
        assertEquals("新名字", user("demo01").get("nickname").getAsString());
        assertEquals("新名字", AppUtils2.getUserInfo().nickname);
    }

    @Test
    public void changeSex() {
        ModifySexActivity a = Robolectric.buildActivity(ModifySexActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.check_girl)).setChecked(true);
        click(a, R.id.ok);
        await(a::isFinishing);
        assertEquals(1, user("demo01").get("sex").getAsInt());
        assertEquals(1, AppUtils2.getUserInfo().sex);
    }

    @Test
    public void realNameVerification() {
        RenZhengActivity a = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_idcard, "123");
        click(a, R.id.ok);
        assertEquals("身份证号码格式有误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_idcard, "110105194912310021"); // the right form, a wrong check digit: the stand-in refuses it
        click(a, R.id.ok);
        await(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_idcard, "11010519491231002X");
        click(a, R.id.ok);
        await(a::isFinishing);
        assertEquals("张三", user("demo01").get("real_name").getAsString());
        assertEquals(2, AppUtils2.getUserInfo().age_status);
    }

    @Test
    public void unbindWeChat() throws Exception {
        com.brilanex.bean.UserInfo u = AppUtils2.getUserInfo();
        u.is_bind_wx = true;
        com.brilanex.Tools.DbHelper.getDb().saveOrUpdate(u);
        EditActivity a = Robolectric.buildActivity(EditActivity.class).setup().get();
        click(a, R.id.wx_authorization);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await(() -> "解除授权成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("去授权", text(a, R.id.authorization_state));
        assertFalse(AppUtils2.getUserInfo().is_bind_wx);
    }

    @Test
    public void settingsSwitchesAreSaved() {
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        ((Switch) a.findViewById(R.id.anzhuang)).setChecked(true);
        assertEquals(1, AppUtils2.getSettingInfo().tan);
        ((Switch) a.findViewById(R.id.wangluo)).setChecked(true);
        assertEquals(1, AppUtils2.getSettingInfo().wlti);
        Intent started = shadowOf(a).getNextStartedService();
        assertEquals(NetworkService.class.getName(), started.getComponent().getClassName());
        // the started service watches the network: going to mobile data is announced
        Robolectric.buildService(NetworkService.class, started).create().startCommand(0, 1);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) a.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        a.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("当前使用移动网络，请注意流量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsServerData() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        await(() -> !text(a, R.id.version).isEmpty());
        assertTrue(text(a, R.id.version).startsWith("V"));
        assertFalse(text(a, R.id.app_name).isEmpty());
        assertTrue(StubServer.store().requests().contains("http://portal.example/app.php/Base/about_us_h5"));
    }
}

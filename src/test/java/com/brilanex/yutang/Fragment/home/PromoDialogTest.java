package com.brilanex.yutang.Fragment.home;

import static com.brilanex.yutang.activity.StartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilanex.stub.server.StubServer;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.dialog.PromoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home page's promotion popup, switched on by the server, shows its image, which opens the promoted game. */
@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {

    private static MainActivity main() {
        StubServer.start();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void promotionPopupOpensThePromotedGame() throws Exception {
        MainActivity m = main();
        Dialog d = await(() -> ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof PromoDialog).findFirst().orElse(null));
        View image = await(() -> d.findViewById(R.id.mm).hasOnClickListeners() ? d.findViewById(R.id.mm) : null);
        assertNotNull("the promoted image shows", await(() -> image.getHeight() > 0));
        image.performClick();
        Intent game = shadowOf(m).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("340", game.getStringExtra("id"));
        GameDetActivity det = Robolectric.buildActivity(GameDetActivity.class, game).setup().get();
        assertNotNull(await(() -> ((TextView) det.findViewById(R.id.home_game_name)).getText().toString().equals("神域战纪")));
    }
}

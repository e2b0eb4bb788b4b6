package com.pelvetra.intelligentcouplet.home.ui.workorder.process;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvetra.intelligentcouplet.home.ui.workorder.WorkOrderStandIn;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.main.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The stand-in back end for the processing tests (as for the work-order screens), and taps on their views. */
public final class ProcessingStandIn extends WorkOrderStandIn {

    public ProcessingStandIn() throws Exception {
        super();
    }

    /** Confirms the latest dialog (its positive button). */
    public static void confirmLatestDialog() {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && (shown instanceof AlertDialog || shown instanceof android.app.AlertDialog)) {
                dialog = shown;
            }
        }
        assertNotNull(dialog);
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and clicks the view that shows the text (false if none does). */
    public static boolean clickText(View list, String text) {
        View view = laidOutText(list, text);
        if (view == null) {
            return false;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private static View laidOutText(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return StandIn.findText(list, text);
    }

    /** Lays the list out and clicks the row that shows the text (false if none does). */
    public static boolean clickRow(View list, String text) {
        View view = laidOutText(list, text);
        if (view == null) {
            return false;
        }
        while (view.getParent() instanceof View && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Opens the order's detail screen, taps its button and starts the screen it leads to. */
    public static Activity tapOnDetail(int workId, String button) throws Exception {
        final WorkOrderInfoActivity detail = Robolectric.buildActivity(WorkOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderInfoActivity.class)
                        .putExtra("type", 1).putExtra("workOrderId", String.valueOf(workId))).setup().get();
        waitUntil(() -> clickText(detail.getWindow().getDecorView(), button));
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }
}

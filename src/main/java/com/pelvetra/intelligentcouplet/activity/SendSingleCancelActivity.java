/*
 * Runs a dispatch form where the user picks one of four reason buttons, types an opinion, may pick
 * an album image and submits from the toolbar item. Submitting builds an OrderAcitonSendSing from
 * the opinion, sendee and picarr fields. It hands this, with actionId and workId read from the
 * launching Intent, to the repository created in initViews. The outcome is handled when a
 * SEND_SINGLE_COMMIT event reaches onEventBusCome on the main thread. Success posts LOAD_AGAIN and
 * closes the screen, while failure shows a toast. Reason selection is purely visual: every click
 * clears all four buttons, then selects the clicked one.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAcitonSendSing;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dispatch-operation screen with four reason buttons, an opinion text, an album image and a
 * toolbar submit item that goes through OrderActionRepository.
 */
public class SendSingleCancelActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.noTaskBtn)
    Button noTaskBtn;
    @BindView(R.id.notCompleteBtn)
    Button notCompleteBtn;
    @BindView(R.id.resetBtn)
    Button resetBtn;
    @BindView(R.id.otherReasonBtn)
    Button otherReasonBtn;
    @BindView(R.id.suggestionsEt)
    EditText suggestionsEt;
    @BindView(R.id.iv)
    ImageView iv;
    private int userId;//用户ID
    private int actionId;
    private int workId;
    /**
     * Must be above zero for the submit check to pass.
     */
    private int sendee;
    private String opinion;
    /**
     * Passed to the request object as is, which may be null.
     */
    private List<String> picarr;
    OrderActionRepository controller;
    private HandleOrderResp handleOrderResp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_single_cancel;
    }

    /**
     * Reads the Intent ids and sets up the toolbar first, then creates the repository that submit
     * uses.
     */
    @Override
    protected void initViews() {

        initView();
        initVar();
    }

    private void initVar() {
        controller = new OrderActionRepository(this);
    }

    private void initView() {

        setupToolbar(toolbar, toolbarTitle, "派单操作");
        // A missing extra defaults to 0, which fails the greater-than-zero check in
        // onOptionsItemSelected, so nothing is sent.
        actionId = getIntent().getIntExtra("actionId", 0);
        workId = getIntent().getIntExtra("workId", 0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the right-hand toolbar item triggers submission; other items fall through to return
        // true.
        if (item.getItemId() == R.id.actionRightTv) {
            // Trimming makes a whitespace-only opinion count as empty.
            opinion = suggestionsEt.getText().toString().trim();

            // All four values are required; for example actionId 5, workId 9 and opinion "ok" with
            // sendee 0 sends nothing and shows no progress.
            if (actionId > 0 && workId > 0 && !TextUtils.isEmpty(opinion) && sendee > 0) {
                // The progress indicator opened here is closed in onEventBusCome when any event
                // arrives.
                showCommitProgress();
                OrderAcitonSendSing orderAcitonSendSing = new OrderAcitonSendSing();
                orderAcitonSendSing.setPicarr(picarr);
                orderAcitonSendSing.setOpinion(opinion);
                orderAcitonSendSing.setSendee(sendee);
                controller.submitAction(actionId, workId, orderAcitonSendSing);
            }

            // This toast shows on every press of the item, whether or not a request was made.
            ToastUtil.setToatBytTime(this,"点击了提交",2 * 1000);
        }
        // Returning true for every item marks it handled, so the superclass handler is never
        // called.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        // The base handler runs first, and the progress indicator closes for every event, not only
        // the commit result.
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {

                case MsgConstant.SEND_SINGLE_COMMIT:
                    try {
                        // This expects an HttpResult whose data is a HandleOrderResp. A failure
                        // status shows the failure tip, as a mismatched or null payload does
                        // through the catch, and the screen stays open.
                        HttpResult httpResult = (HttpResult) event.getData();
                        if (!httpResult.isSuccess()) {
                            showShortToast(getResources().getString(R.string.operation_failure));
                            break;
                        }
                        // The response is kept in a field before the screen finishes.
                        handleOrderResp = (HandleOrderResp) httpResult.data;
                        // LOAD_AGAIN is posted before finish() so listening screens can refresh
                        // their data.
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_failure));
                    }
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 3 that succeeded and carry data are handled.
        if (requestCode == 3 && resultCode == RESULT_OK && null != data) {
            try {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Resolves the picked content Uri to a file path through the media DATA column.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String picturePath;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    // The finally block closes the cursor even if reading the path throws.
                    cursor.close();
                }


                // BitmapFactory returns null when the file cannot be decoded, and
                // setImageBitmap(null) then clears the image.
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);

                iv.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                showShortToast("Exception");
            }

        }
    }

    @OnClick({R.id.noTaskBtn, R.id.notCompleteBtn, R.id.resetBtn, R.id.otherReasonBtn})
    public void onViewClicked(View view) {
        // Clearing first keeps at most one reason button selected at a time.
        resetBtnBg();
        switch (view.getId()) {
            case R.id.noTaskBtn:
                noTaskBtn.setSelected(true);
                break;
            case R.id.notCompleteBtn:
                notCompleteBtn.setSelected(true);
                break;
            case R.id.resetBtn:
                resetBtn.setSelected(true);
                break;
            case R.id.otherReasonBtn:
                otherReasonBtn.setSelected(true);
                break;
        }
    }

    @OnClick(R.id.iv)
    public void onViewClicked1(View view) {
        // Opens the album; the chosen image comes back through onActivityResult.
        CameraUtil.openAlbum(this);
    }

    /**
     * Deselects all four reason buttons.
     */
    private void resetBtnBg(){
        noTaskBtn.setSelected(false);
        notCompleteBtn.setSelected(false);
        resetBtn.setSelected(false);
        otherReasonBtn.setSelected(false);

    }
}

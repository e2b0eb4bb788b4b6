package com.pelvetra.intelligentcouplet.home.ui.workorder.process.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion.SuggestionActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PayOrder;
import com.pelvetra.intelligentcouplet.main.data.bean.PayResult;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import java.util.HashMap;
import java.util.Hashtable;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds PayActivity's views and click handlers by id (the layout must hold every one of them).
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = Utils.castView(view, R.id.tv_cost, "field 'tvCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivw_code, "field 'ivwCode'");
    target.ivwCode = Utils.castView(view, R.id.ivw_code, "field 'ivwCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = Utils.castView(view, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvCost = null;
    target.ivwCode = null;
    target.tvOrderNo = null;
  }
}

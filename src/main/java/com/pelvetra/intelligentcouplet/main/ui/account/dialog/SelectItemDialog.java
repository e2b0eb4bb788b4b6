/*
 * Bottom popup that shows dataList on a non-cyclic wheel and returns the chosen item through the
 * callback. The wheel's selection listener stores the index in position, and confirm reads
 * dataList at that index before dismissing. Cancel only dismisses. Companion.show builds the popup
 * and shows it in one call.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.byd.lib_base.ResultCallback;
import com.contrarywind.view.WheelView;
import com.pelvetra.intelligentcouplet.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public final class SelectItemDialog<T> extends BottomPopupView {
   public static final SelectItemDialog.Companion Companion = new SelectItemDialog.Companion();
   private final List<T> dataList;
   private final ResultCallback<T> callback;
   /**
    * Starts at 0, so confirming without moving the wheel returns the first item.
    */
   private int position;

   public SelectItemDialog(Context c, List<T> dataList, ResultCallback<T> callback) {
      super(c);
      this.dataList = dataList;
      this.callback = callback;
   }

   public final List<T> getDataList() {
      return this.dataList;
   }

   public final ResultCallback<T> getCallback() {
      return this.callback;
   }

   public final int getPosition() {
      return this.position;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   protected void onCreate() {
      super.onCreate();
      WheelView wheelView = (WheelView)this.findViewById(R.id.wheel);
      ((TextView)this.findViewById(R.id.tv_title)).setVisibility(View.INVISIBLE);
      this.findViewById(R.id.btn_cancel).setOnClickListener((view)-> {
         this.dismiss();
      });
      this.findViewById(R.id.btn_confirm).setOnClickListener((view)-> {
         List<T> items = this.getDataList();
         // With an empty list callback is skipped and the popup only dismisses.
         if (items.size() != 0) {
            this.getCallback().onResult(this.getDataList().get(this.getPosition()));
         }

         this.dismiss();
      });
      wheelView.setTextColorCenter(this.getResources().getColor(R.color.colorPrimary));
      wheelView.setTextColorOut(1207959552);
      wheelView.setTextSize(20.0F);
      wheelView.setCyclic(false);
      // The divider colour is set to 0.
      wheelView.setDividerColor(0);
      // Only a selection event updates position, which is why the initial item relies on position
      // starting at 0.
      wheelView.setOnItemSelectedListener((index)-> {
         this.setPosition(index);
      });
      wheelView.setAdapter(new ArrayWheelAdapter<>(this.dataList));
   }

   protected int getImplLayoutId() {
      return R.layout.dialog_select_item;
   }

   public static final class Companion {
      /**
       * Unlike BindStaffDialog.show, this leaves XPopup's own outside-touch handling in place and
       * returns nothing, so the caller cannot dismiss the popup itself.
       */
      public final <T> void show(Context c, List<T> dataList, ResultCallback<T> callback) {
         (new XPopup.Builder(c)).asCustom((BasePopupView)(new SelectItemDialog<T>(c, dataList, callback))).show();
      }

      private Companion() {
      }
   }
}

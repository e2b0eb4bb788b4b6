package com.pelvetra.intelligentcouplet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.pelvetra.intelligentcouplet.databinding.OrderListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's binding mapper as the list screens reach it through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void bindingLayoutInflatesToTheScreensBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        Object binding = DataBindingUtil.inflate(inflater, R.layout.activity_todo_order_list, null, false);

        assertTrue(binding instanceof OrderListBinding);
        OrderListBinding list = (OrderListBinding) binding;
        assertNotNull(list.viewPager);
        assertSame(list, DataBindingUtil.getBinding(list.getRoot()));
    }

    @Test
    public void tagsAndUnknownLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(R.layout.fragment_main, mapper.getLayoutId("layout/fragment_main_0"));
        assertEquals(0, mapper.getLayoutId("layout/no_such_layout_0"));

        View untagged = new FrameLayout(RuntimeEnvironment.getApplication());
        assertNull(mapper.getDataBinder(null, untagged, android.R.layout.simple_list_item_1));
        try {
            mapper.getDataBinder(null, untagged, R.layout.fragment_main);
            fail("a binding layout's root without a tag");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
    }
}

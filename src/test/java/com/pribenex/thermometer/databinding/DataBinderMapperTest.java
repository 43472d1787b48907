/*
 * Robolectric tests inflate generated layouts through DataBindingUtil and check that each binding
 * is the generated Impl class with its view fields wired to the layout's ids, including the
 * binding for an included title bar. They also call DataBinderMapperImpl.getDataBinder directly
 * with views whose root tag is missing or names another layout, to pin down the exceptions it
 * throws.
 */
package com.pribenex.thermometer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.thermometer.DataBinderMapperImpl;
import com.pribenex.thermometer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inflates without a parent and without attaching. The return type follows the variable it is
     * assigned to, so a wrong binding class fails with ClassCastException at the caller.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    @Test
    public void activityLayoutBindsItsViewsAndTitleBar() {
        ActivityDeviceNameBinding binding = inflate(R.layout.activity_device_name);
        assertTrue(binding instanceof ActivityDeviceNameBindingImpl);
        assertEquals(R.id.device_name, binding.deviceName.getId());
        assertEquals(R.id.device_confirm, binding.deviceConfirm.getId());
        // The included title bar gets its own binding, reached through titleBar.
        assertTrue(binding.titleBar instanceof TitlebarLayoutBindingImpl);
        assertEquals(R.id.titlebar_right_tv, binding.titleBar.titlebarRightTv.getId());
    }

    @Test
    public void fragmentAndItemLayoutsBindTheirViews() {
        FragmentHomeBinding home = inflate(R.layout.fragment_home);
        assertTrue(home instanceof FragmentHomeBindingImpl);
        assertEquals(R.id.recycle_view, home.recycleView.getId());
        assertNotNull(home.refreshLayout);

        ItemDeviceBinding item = inflate(R.layout.item_device);
        assertTrue(item instanceof ItemDeviceBindingImpl);
        assertEquals(R.id.item_cell_pro, item.itemCellPro.getId());
        assertEquals(R.id.item_temperature, item.itemTemperature.getId());
    }

    @Test
    public void wrongRootTagThrows() {
        View view = new View(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A view with no tag is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.item_device));
        // A tag for a different layout gives an IllegalArgumentException whose message names the
        // requested item_device layout.
        view.setTag("layout/item_searched_devcie_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.item_device));
        assertTrue(e.getMessage().contains("item_device"));
    }
}

package com.ellaren.ui.renderers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import br.com.virtualcamera.R;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.MenuItem;
import com.ellaren.ui.renderers.camera.MenuRendererFactory;
import com.github.ppamorim.recyclerrenderers.adapter.MultiRendererAdapter;
import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The drawer list as BaseActivity.onMenuLoaded builds it: each menu item is inflated from its own
 * layout by the renderer the factory picks, and its holder shows the item's name and icon.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuRowsTest {

    @Test
    public void drawerRowShowsItsMenuItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<Renderable> items = new ArrayList<>();
        items.add(new MenuItem(0, "Câmeras", R.mipmap.ic_home, 4));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new MultiRendererAdapter(items,
                new RendererBuilder(new MenuRendererFactory()), LayoutInflater.from(activity)));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View row = list.getChildAt(0);
        assertNotNull(row);
        assertEquals("Câmeras", ((FontText) row.findViewById(R.id.name)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
    }
}

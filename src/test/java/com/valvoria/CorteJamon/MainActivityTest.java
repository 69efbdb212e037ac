package com.valvoria.CorteJamon;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startShowsMenu() {
		MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
		RelativeLayout container = act.findViewById(R.id.viewContainer);
		assertEquals(1, container.getChildCount());
		assertNotNull(container.findViewById(R.id.btnAprenderACortar));
		assertEquals(View.GONE, act.findViewById(R.id.backButton).getVisibility());
	}
}

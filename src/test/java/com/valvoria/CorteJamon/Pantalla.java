package com.valvoria.CorteJamon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;

/** MainActivity started as the host starts it, with the taps and waits that the tests share. */
public abstract class Pantalla {
	MainActivity act;

	@Before
	public void arrancar() {
		act = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Lets animations (the longest is 600 ms plus offsets) run to their end. */
	void pasar() {
		for (int i = 0; i < 20; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
	}

	void tocar(int id) {
		act.findViewById(id).performClick();
		pasar();
	}

	/** Waits for work on background threads, such as the backend's answers. */
	void esperar(BooleanSupplier hecho) throws InterruptedException {
		for (int i = 0; i < 100 && !hecho.getAsBoolean(); i++) {
			Thread.sleep(50);
			pasar();
		}
		assertTrue(hecho.getAsBoolean());
	}

	boolean visible(int id) {
		return act.findViewById(id).getVisibility() == View.VISIBLE;
	}

	int imagen(int id) {
		return shadowOf(((ImageView) act.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	String abierto() {
		Intent i = shadowOf(act).getNextStartedActivity();
		return i == null ? null : i.getDataString();
	}
}

/*
 * Drives MainActivity by hand under Robolectric against a local ServidorBackend. After the start,
 * and after each tap named in the toques property, it prints the shown views under rltMain as
 * text. Each step first runs esperar, so answers and downloads that finished on background threads
 * are posted and shown before printing. The backend is stopped in finally, which frees its port
 * even when a tap throws.
 */
package com.valvoria.CorteJamon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import backend.ServidorBackend;

/**
 * The start, not a test: runs MainActivity under Robolectric with the backend replacement and
 * prints what the screen shows; -Didioma=es starts it in Spanish. -Dtoques=id,id,... taps those buttons in turn (a list row as
 * listviewcontests:N, the device Back key as back) and prints the screen after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {
	MainActivity act;

	@Test
	public void arrancar() throws Exception {
		ServidorBackend backend = new ServidorBackend(ServidorBackend.DATOS);
		try {
			if (System.getProperty("idioma") != null) {
				// The + adds the language to the current qualifiers. The default Locale is set
				// too, for code that reads Locale.getDefault.
				RuntimeEnvironment.setQualifiers("+" + System.getProperty("idioma"));
				Locale.setDefault(new Locale(System.getProperty("idioma")));
			}
			act = Robolectric.buildActivity(MainActivity.class).setup().get();
			esperar();
			imprimir("inicio");
			// With no property, split gives one empty string, which is skipped, so no taps run.
			for (String toque : System.getProperty("toques", "").split(",")) {
				if (toque.isEmpty())
					continue;
				String[] partes = toque.split(":");
				if (partes[0].equals("back"))
					act.onBackPressed();
				else {
					// For listviewcontests:1, the id comes from the name listviewcontests and
					// partes[1] is row 1.
					View v = act.findViewById(act.getResources().getIdentifier(partes[0], "id", act.getPackageName()));
					if (partes.length > 1) {
						ListView lv = (ListView) v;
						int fila = Integer.parseInt(partes[1]);
						// performItemClick needs a row view, so the adapter builds one; the row
						// number serves as both position and id.
						lv.performItemClick(lv.getAdapter().getView(fila, null, lv), fila, fila);
					} else
						v.performClick();
				}
				esperar();
				imprimir(toque);
			}
		} finally {
			backend.stop();
		}
	}

	private void esperar() throws InterruptedException {
		// 20 rounds give 2 s of looper time and about 1 s of real time.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	private void imprimir(String paso) {
		System.out.println("== " + paso + " ==");
		imprimir(act.findViewById(R.id.rltMain));
		System.out.println();
	}

	private void imprimir(View v) {
		if (!v.isShown())
			return;
		String nombre = v.getId() > 0 ? act.getResources().getResourceEntryName(v.getId()) : "";
		// Button extends TextView, so it is tested first.
		if (v instanceof Button)
			System.out.println("  [" + nombre + ": " + ((Button) v).getText() + "]");
		else if (v instanceof TextView)
			System.out.println("  " + ((TextView) v).getText());
		else if (v instanceof ImageButton)
			System.out.println("  [" + nombre + "]");
		else if (v instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) v);
			System.out.println("  page " + (web.getLastLoadedUrl() != null ? web.getLastLoadedUrl()
					: web.getLastLoadDataWithBaseURL().data.replaceAll("<style.*</style>|<[^>]+>", "")));
		} else if (v instanceof VideoView)
			System.out.println("  video " + shadowOf((VideoView) v).getVideoURIString());
		else if (v instanceof WebImageView)
			System.out.println("  picture " + (((WebImageView) v).getDrawable() == null ? "loading"
					: ((WebImageView) v).getDrawable().getIntrinsicWidth() + "x" + ((WebImageView) v).getDrawable().getIntrinsicHeight()));
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				imprimir(((ViewGroup) v).getChildAt(i));
	}
}

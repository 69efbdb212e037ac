/*
 * Checks the two tips pagers: the asset page each WebView in PAGINAS loads, and the arrows, which
 * must show only where a move is possible. flechas and deslizar drive the arrows and swipes.
 * General tips have four pages and security tips three, so flechas is given the last index, 3 or
 * 2.
 */
package com.valvoria.CorteJamon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tips: general and security pages in their pagers, moved by arrows and swipes, and the blog. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest extends Pantalla {
	/**
	 * The WebViews in page order. paginas compares only as many as it is given names, so three for
	 * security.
	 */
	static final int[] PAGINAS = {R.id.webView1, R.id.webView2, R.id.webView3, R.id.webView4};

	void paginas(String... nombres) {
		for (int i = 0; i < nombres.length; i++)
			assertEquals("file:///android_asset/data/" + nombres[i] + ".html", shadowOf((WebView) act.findViewById(PAGINAS[i])).getLastLoadedUrl());
	}

	/** Steps right to the last page and left back to the first, checking the arrows at each. */
	void flechas(int derecha, int izquierda, int ultima) {
		// Going right, the left arrow shows on every page but the first, and the right arrow on
		// every page but the last.
		for (int p = 0; p < ultima; p++) {
			assertEquals(p > 0, visible(izquierda));
			assertTrue(visible(derecha));
			tocar(derecha);
		}
		assertFalse(visible(derecha));
		for (int p = ultima; p > 0; p--) {
			assertTrue(visible(izquierda));
			tocar(izquierda);
			assertTrue(visible(derecha));
		}
		assertFalse(visible(izquierda));
	}

	/**
	 * A synthetic horizontal drag at y 100, with a midpoint move, spread over 90 ms. From 250 to
	 * 40 moves to the next page; from 40 to 250 moves to the previous one.
	 */
	void deslizar(int pager, float desde, float hasta) {
		View v = act.findViewById(pager);
		long t = SystemClock.uptimeMillis();
		// All events share the same downTime t, which marks them as one gesture.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, desde, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (desde + hasta) / 2, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, hasta, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, hasta, 100, 0));
		pasar();
	}

	@Test
	public void tipsPagersMoveByArrowsAndTheBlogOpens() {
		tocar(R.id.btnConsejos);
		assertEquals(R.drawable.icono3_on, imagen(R.id.ic3));
		tocar(R.id.btnGeneralTips);
		paginas("generalOne-en", "generalTwo-en", "generalThree-en", "generalFour-en");
		flechas(R.id.btnflechadchageneral, R.id.btnflechaizdageneral, 3);

		tocar(R.id.backButtonMarron);
		tocar(R.id.btnSecurityTips);
		paginas("securityOne-en", "securityTwo-en", "securityThree-en");
		flechas(R.id.btnflechadchasecurity, R.id.btnflechaizdasecurity, 2);

		tocar(R.id.backButtonMarron);
		tocar(R.id.btnExpertBlog);
		assertEquals("http://www.blog.example/", abierto());
	}

	@Test
	public void icon3OpensTips() {
		tocar(R.id.btnConcursos);
		tocar(R.id.upDownItem);
		tocar(R.id.ic3);
		assertTrue(visible(R.id.btnGeneralTips));
		assertEquals(R.drawable.icono3_on, imagen(R.id.ic3));
	}

	@Test
	public void swipesMoveThePagesAndTheArrowsFollow() {
		tocar(R.id.btnConsejos);
		tocar(R.id.btnSecurityTips);
		deslizar(R.id.horizontal_pagersecurity, 250, 40);
		assertTrue(visible(R.id.btnflechaizdasecurity));
		// The second swipe reaches the third and last security page, hiding the right arrow.
		deslizar(R.id.horizontal_pagersecurity, 250, 40);
		assertFalse(visible(R.id.btnflechadchasecurity));
		// Back to page 2, then a rightward swipe reaches page 1.
		tocar(R.id.btnflechaizdasecurity);
		deslizar(R.id.horizontal_pagersecurity, 40, 250);
		assertFalse(visible(R.id.btnflechaizdasecurity));
		assertTrue(visible(R.id.btnflechadchasecurity));

		tocar(R.id.backButtonMarron);
		tocar(R.id.btnGeneralTips);
		deslizar(R.id.horizontal_pagergeneral, 250, 40);
		assertTrue(visible(R.id.btnflechaizdageneral));
		// From page 2 the left arrow returns to the first page, where it hides.
		tocar(R.id.btnflechaizdageneral);
		assertFalse(visible(R.id.btnflechaizdageneral));
	}

	@Test
	@Config(qualifiers = "es")
	public void spanishPages() {
		tocar(R.id.btnConsejos);
		tocar(R.id.btnGeneralTips);
		paginas("generalOne", "generalTwo", "generalThree", "generalFour");
		tocar(R.id.backButtonMarron);
		tocar(R.id.btnSecurityTips);
		paginas("securityOne", "securityTwo", "securityThree");
	}
}

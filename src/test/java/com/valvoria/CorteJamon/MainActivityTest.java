/*
 * Checks MainActivity's navigation. It covers the single child kept in viewContainer, which of the
 * six back buttons shows in each area, the top panel opened by upDownItem, and what Back does at
 * each level. The game and shop tests read the intent the activity starts: a store page while the
 * game is absent, and a launch of the game's entry activity once the package manager holds it.
 */
package com.valvoria.CorteJamon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The start and the navigation: Back, the top panel, the game and the shop. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Pantalla {
	static final String JUEGO = "com.valvoria.juegonavidul";
	static final String TIENDA_JUEGO = "https://play.google.com/store/apps/details?id=" + JUEGO;

	RelativeLayout contenedor() {
		return act.findViewById(R.id.viewContainer);
	}

	/**
	 * True when the given back button shows and the other five are hidden; 0 matches none of them,
	 * so soloVisible(0) means all are hidden.
	 */
	boolean soloVisible(int boton) {
		int[] botones = {R.id.backButton, R.id.backButtonBlanco, R.id.backButtonMarron, R.id.backButton2, R.id.backButtonBlanco2, R.id.backButtonMarron2};
		for (int b : botones)
			if (visible(b) != (b == boton))
				return false;
		return true;
	}

	@Test
	public void startShowsTheMenuWithoutBackButton() {
		assertEquals(1, contenedor().getChildCount());
		for (int id : new int[] {R.id.btnAprenderACortar, R.id.btnPracticaJugando, R.id.btnConsejos, R.id.btnConcursos, R.id.btnCompra})
			assertTrue(visible(id));
		assertTrue(soloVisible(0));
		assertFalse(visible(R.id.upDownItem));
	}

	@Test
	public void practiceOpensTheStorePageWithoutTheGameAndLaunchesItWhenInstalled() {
		tocar(R.id.btnPracticaJugando);
		assertEquals(TIENDA_JUEGO, abierto());

		// Registers the game as installed, with a MAIN/LAUNCHER filter on Inicio. After this, the
		// same tap starts Inicio instead of the store page.
		PackageInfo juego = new PackageInfo();
		juego.packageName = JUEGO;
		ShadowPackageManager pm = shadowOf(act.getPackageManager());
		pm.installPackage(juego);
		ComponentName inicio = new ComponentName(JUEGO, JUEGO + ".Inicio");
		pm.addActivityIfNotPresent(inicio);
		IntentFilter filtro = new IntentFilter(Intent.ACTION_MAIN);
		filtro.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(inicio, filtro);

		tocar(R.id.btnPracticaJugando);
		assertEquals(inicio, shadowOf(act).getNextStartedActivity().getComponent());
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.ic2);
		// Icon 2 also launches the installed game.
		assertEquals(inicio, shadowOf(act).getNextStartedActivity().getComponent());
	}

	@Test
	public void topIcon2OpensTheStorePageWithoutTheGame() {
		tocar(R.id.btnConsejos);
		tocar(R.id.ic2);
		assertEquals(TIENDA_JUEGO, abierto());
	}

	@Test
	public void shopOpensFromTheMenuAndFromIcon5() {
		tocar(R.id.btnCompra);
		assertEquals("http://www.shop.example/", abierto());
		tocar(R.id.btnConcursos);
		tocar(R.id.ic5);
		assertEquals("http://www.shop.example/", abierto());
	}

	@Test
	public void backGoesDownEveryLevelThenLeaves() {
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.btnUtensiliosCorte);
		tocar(R.id.button1);
		assertTrue(visible(R.id.cuttingToolsDetails));

		tocar(R.id.backButton);
		assertFalse(visible(R.id.cuttingToolsDetails));
		assertTrue(visible(R.id.button1));

		// The second Back leaves the tool list for the learn-to-cut menu, which shows the plain
		// back button.
		tocar(R.id.backButton);
		assertEquals(1, contenedor().getChildCount());
		assertNotNull(act.findViewById(R.id.btnUtensiliosCorte));
		assertTrue(soloVisible(R.id.backButton));

		act.onBackPressed();
		pasar();
		assertEquals(1, contenedor().getChildCount());
		assertNotNull(act.findViewById(R.id.btnCompra));
		assertTrue(soloVisible(0));
		assertFalse(visible(R.id.upDownItem));

		// Back at the main menu finishes the activity.
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}

	@Test
	public void backDuringASlideInIsIgnored() {
		tocar(R.id.btnAprenderACortar);
		// performClick runs without pasar, so Back arrives while the explanation is still sliding
		// in; it must be ignored, and the explanation stays.
		act.findViewById(R.id.btnCorteMaza).performClick();
		act.onBackPressed();
		pasar();
		assertEquals(1, contenedor().getChildCount());
		assertNotNull(act.findViewById(R.id.imagenExplanation));
		tocar(R.id.backButtonMarron);
		assertEquals(1, contenedor().getChildCount());
		assertNotNull(act.findViewById(R.id.btnCorteMaza));
		// No animation is left on the shown view after the brown back button's return.
		assertNull(contenedor().getChildAt(0).getAnimation());
	}

	@Test
	public void backButtonTakesTheAreaColour() {
		tocar(R.id.btnConcursos);
		// Contests take the white back button, tips the plain one, and a tips page the brown one.
		assertTrue(soloVisible(R.id.backButtonBlanco));
		tocar(R.id.backButtonBlanco);
		tocar(R.id.btnConsejos);
		assertTrue(soloVisible(R.id.backButton));
		tocar(R.id.btnGeneralTips);
		assertTrue(soloVisible(R.id.backButtonMarron));
		tocar(R.id.backButtonMarron);
		assertNotNull(act.findViewById(R.id.btnGeneralTips));
		assertTrue(soloVisible(R.id.backButton));
	}

	@Test
	public void toggleOpensAndClosesThePanel() {
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.upDownItem);
		assertTrue(visible(R.id.panelSuperior));
		assertTrue(visible(R.id.upDownItemOpened));
		// With the panel open, the back button moves to its second copy, backButton2.
		assertTrue(soloVisible(R.id.backButton2));
		tocar(R.id.upDownItemOpened);
		assertFalse(visible(R.id.panelSuperior));
		assertFalse(visible(R.id.upDownItemOpened));
		assertTrue(soloVisible(R.id.backButton));
	}

	@Test
	public void panelClosesGoingForwardAndBack() {
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.upDownItem);
		tocar(R.id.ic4);
		assertFalse(visible(R.id.panelSuperior));
		assertEquals(R.drawable.icono4_on, imagen(R.id.ic4));
		assertEquals(R.drawable.icono1_off, imagen(R.id.ic1));
		assertTrue(soloVisible(R.id.backButtonBlanco));

		tocar(R.id.upDownItem);
		// Back from inside the open panel closes it and returns to the menu.
		tocar(R.id.backButtonBlanco2);
		assertFalse(visible(R.id.panelSuperior));
		assertNotNull(act.findViewById(R.id.btnCompra));
		assertTrue(soloVisible(0));

		tocar(R.id.btnAprenderACortar);
		tocar(R.id.btnPrimerCorte);
		tocar(R.id.upDownItem);
		tocar(R.id.backButtonMarron2);
		assertFalse(visible(R.id.panelSuperior));
		assertTrue(soloVisible(R.id.backButton));
	}

	@Test
	public void iconOfTheCurrentAreaIsIgnored() {
		tocar(R.id.btnConsejos);
		tocar(R.id.btnSecurityTips);
		tocar(R.id.upDownItem);
		// Icon 3 while in tips does nothing: the security pager stays and the panel stays open.
		tocar(R.id.ic3);
		assertNotNull(act.findViewById(R.id.horizontal_pagersecurity));
		assertTrue(visible(R.id.panelSuperior));
		tocar(R.id.ic1);
		assertNotNull(act.findViewById(R.id.btnUtensiliosCorte));
		assertEquals(R.drawable.icono1_on, imagen(R.id.ic1));
		assertEquals(R.drawable.icono3_off, imagen(R.id.ic3));
	}
}

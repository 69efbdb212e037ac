/*
 * Checks the contests area against a ServidorBackend that each test starts and the @After stops.
 * Tests wait with esperar for the list adapter, because Service answers on a background thread.
 * The failure test tries three states in turn, each expected to leave no list: no backend running,
 * one serving an empty folder, and one with an English file holding a single row.
 */
package com.valvoria.CorteJamon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ServidorBackend;

/** Contests from the backend replacement: list, details, pictures, links, and a backend that fails. */
@RunWith(RobolectricTestRunner.class)
public class ContestsTest extends Pantalla {
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	ServidorBackend backend;

	@After
	public void parar() {
		if (backend != null)
			backend.stop();
	}

	ListView lista() {
		return act.findViewById(R.id.listviewcontests);
	}

	/**
	 * Reads the title from the ContestData the adapter returns, not from the row view.
	 */
	String fila(int i) {
		return ((ContestData) lista().getAdapter().getItem(i)).titulo;
	}

	void abrirFila(int i) {
		shadowOf(lista()).performItemClick(i);
		pasar();
	}

	/**
	 * True only when every child holds a drawable and the count matches, so it stays false while
	 * any download is pending.
	 */
	boolean imagenesCargadas(int cuantas) {
		LinearLayout imagenes = act.findViewById(R.id.contestImages);
		for (int i = 0; i < imagenes.getChildCount(); i++)
			if (((ImageView) imagenes.getChildAt(i)).getDrawable() == null)
				return false;
		return imagenes.getChildCount() == cuantas;
	}

	@Test
	public void listAndDetailsComeFromTheBackend() throws Exception {
		backend = new ServidorBackend(ServidorBackend.DATOS);
		tocar(R.id.btnConcursos);
		assertTrue(visible(R.id.backButtonBlanco));
		assertEquals(R.drawable.icono4_on, imagen(R.id.ic4));
		esperar(() -> lista().getAdapter() != null);
		assertEquals(2, lista().getAdapter().getCount());
		assertEquals("Carvers contest", fila(0));
		assertEquals("Ham stand offer", fila(1));
		// Builds a row view to check that getView puts the title into contestrowtext.
		assertEquals("Ham stand offer", ((TextView) lista().getAdapter().getView(1, null, lista()).findViewById(R.id.contestrowtext)).getText());
		tocar(R.id.facebook);
		assertEquals("http://www.facebook.com/examplepage", abierto());

		abrirFila(0);
		assertEquals("Carvers contest", ((TextView) act.findViewById(R.id.contestTitle)).getText());
		assertTrue(shadowOf((WebView) act.findViewById(R.id.contestDetails)).getLastLoadDataWithBaseURL().data.contains("<p>Send a photo"));
		esperar(() -> imagenesCargadas(2));
		tocar(R.id.iconofacebook);
		assertEquals("http://www.facebook.com/examplepage", abierto());
		tocar(R.id.iconotwitter);
		assertEquals("http://twitter.com/examplepage", abierto());
		tocar(R.id.iconopinterest);
		assertEquals("http://pinterest.com/examplepage", abierto());

		tocar(R.id.backButtonBlanco);
		esperar(() -> lista().getAdapter() != null);
		abrirFila(1);
		// The second contest shows only the first social icon; the other two are hidden.
		assertTrue(visible(R.id.iconofacebook));
		assertFalse(visible(R.id.iconotwitter));
		assertFalse(visible(R.id.iconopinterest));
		esperar(() -> imagenesCargadas(1));
	}

	@Test
	@Config(qualifiers = "es")
	public void spanishLocaleAsksForTheSpanishList() throws Exception {
		backend = new ServidorBackend(ServidorBackend.DATOS);
		tocar(R.id.btnConcursos);
		esperar(() -> lista().getAdapter() != null);
		assertEquals("Concurso de cortadores", fila(0));
	}

	/** Gives Service time to answer, then checks that no list came. */
	void sinLista() throws Exception {
		tocar(R.id.btnConcursos);
		// Real sleeps let the request thread finish, and pasar after each lets its result be
		// posted on the main looper.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			pasar();
		}
		assertNull(lista().getAdapter());
		tocar(R.id.backButtonBlanco);
	}

	@Test
	public void failingBackendGivesNoListAndNoCrash() throws Exception {
		sinLista();

		// An empty temporary folder: the backend runs but has no concursos-en.tsv, so it answers
		// 404.
		backend = new ServidorBackend(carpeta.getRoot());
		sinLista();

		String cabecera = "titulo\tsubtitulo1\tsubtitulo2\tenlaceFacebook\tenlaceTwitter\tenlacePinterest\timagenes\n";
		// The header names seven keys and the row has seven values. Splitting with -1 keeps the
		// four trailing empty values, so the imagenes array comes out empty.
		Files.writeString(new File(carpeta.getRoot(), "concursos-en.tsv").toPath(), cabecera + "T\tS1\tS2\t\t\t\t\n");
		sinLista();
	}
}

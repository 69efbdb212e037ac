/*
 * Walks the learn-to-cut area through the shared Pantalla helpers. It checks, by resource id,
 * which drawable each image was made from, and which asset page or video URL each WebView and
 * VideoView got. Parallel arrays drive the tool and explanation tests, one index per button.
 * English names carry an -en or _EN suffix, while the Spanish runs (qualifier es) carry none. The
 * explanation tests also check how the arrows show and hide as the step changes, and how the video
 * panel closes on completion or Back.
 */
package com.valvoria.CorteJamon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/** Learn to cut: its screen, the cutting tools, the parts of the ham and the explanations. */
@RunWith(RobolectricTestRunner.class)
public class LearnToCutTest extends Pantalla {
	/**
	 * Base of the asset pages that the WebViews load; page names are appended to it.
	 */
	static final String DATA = "file:///android_asset/data/";
	/**
	 * Base of the video URLs; each test appends a file name.
	 */
	static final String VIDEOS = "http://www.videos.example/service/PARAANDROID/";

	String texto(int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	String pagina(int id) {
		return shadowOf((WebView) act.findViewById(id)).getLastLoadedUrl();
	}

	ShadowVideoView video() {
		return shadowOf((VideoView) act.findViewById(R.id.videoview));
	}

	/** The alpha that a view's fill-after animation leaves it at. */
	float alfa(int id) {
		// Asking for the transformation 10 s ahead puts it past the end of these fades, so a
		// fill-after animation reports its final alpha.
		Transformation t = new Transformation();
		act.findViewById(id).getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis() + 10000, t);
		return t.getAlpha();
	}

	@Test
	public void menuAndIcon1OpenLearnToCut() {
		tocar(R.id.btnAprenderACortar);
		int[] botones = {R.id.btnUtensiliosCorte, R.id.btnPartesJamon, R.id.btnEmpezarlo, R.id.btnPrimerCorte, R.id.btnComoLimpiarlo, R.id.btnCorteMaza, R.id.btnCorteBabilla, R.id.btnRemateJamon};
		for (int id : botones)
			assertTrue(visible(id));
		assertEquals(R.drawable.icono1_on, imagen(R.id.ic1));
		assertTrue(visible(R.id.backButton));

		// Opens the top panel and moves to tips with icon 3, then opens the panel again to come
		// back through icon 1.
		tocar(R.id.upDownItem);
		tocar(R.id.ic3);
		tocar(R.id.upDownItem);
		tocar(R.id.ic1);
		assertTrue(visible(R.id.btnRemateJamon));
		assertEquals(R.drawable.icono1_on, imagen(R.id.ic1));
		assertTrue(visible(R.id.backButton));
	}

	@Test
	public void eachCuttingToolShowsItsDetailsAndLargeImage() {
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.btnUtensiliosCorte);
		int[] botones = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6};
		String[] titulos = {"BONING KNIFE", "TRIMMING KNIFE", "HAM KNIFE", "SHARPENING STEEL", "HAM STAND", "SHARPENING STONE"};
		String[] paginas = {"cuchilloDeshuese", "cuchilloDescortezar", "cuchilloJamonero", "chaira", "jamonero", "piedraAfilar"};
		int[] imagenes = {R.drawable.cuchillodeshuese, R.drawable.cuchillodescortezar, R.drawable.cuchillojamonero, R.drawable.chaira, R.drawable.jamonero, R.drawable.piedradeafilar};
		int[] grandes = {R.drawable.cuchillodeshuesemasgrande, R.drawable.cuchillodescortezarmasgrande, R.drawable.cuchillojamoneromasgrande, R.drawable.chairamasgrande, R.drawable.jamoneromasgrande, R.drawable.piedraafilarmasgrande};
		// Each round opens a tool, opens and closes its large picture, then leaves the details
		// with Back, so the tool list is showing for the next button.
		for (int i = 0; i < 6; i++) {
			tocar(botones[i]);
			assertTrue(visible(R.id.cuttingToolsDetails));
			assertEquals(titulos[i], texto(R.id.txtTituloGeneralCuttingTools));
			assertEquals(imagenes[i], imagen(R.id.btnAbrirCuttingTool));
			assertEquals(DATA + paginas[i] + "-en.html", pagina(R.id.webViewDetallesCuttingTools));

			tocar(R.id.btnAbrirCuttingTool);
			assertTrue(visible(R.id.relativecuttingtooldetail));
			assertEquals(grandes[i], imagen(R.id.btnimagengrandecuttingtools));
			tocar(R.id.btnimagengrandecuttingtools);
			assertFalse(visible(R.id.relativecuttingtooldetail));

			// Back from the details returns to the tool list; pasar lets the closing animation
			// end.
			act.onBackPressed();
			pasar();
			assertFalse(visible(R.id.cuttingToolsDetails));
		}
	}

	@Test
	public void backClosesTheLargeImageThenTheDetails() {
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.btnUtensiliosCorte);
		tocar(R.id.button4);
		tocar(R.id.btnAbrirCuttingTool);
		// The first Back closes only the large picture; the details stay until the second Back.
		act.onBackPressed();
		pasar();
		assertFalse(visible(R.id.relativecuttingtooldetail));
		assertTrue(visible(R.id.cuttingToolsDetails));
		act.onBackPressed();
		pasar();
		assertFalse(visible(R.id.cuttingToolsDetails));
		// The tool buttons are still there under the details.
		assertNotNull(act.findViewById(R.id.button4));
	}

	@Test
	@Config(qualifiers = "es")
	public void spanishToolsAndExplanations() {
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.btnUtensiliosCorte);
		tocar(R.id.button3);
		assertEquals("CUCHILLO JAMONERO", texto(R.id.txtTituloGeneralCuttingTools));
		// Spanish pages take no language suffix.
		assertEquals(DATA + "cuchilloJamonero.html", pagina(R.id.webViewDetallesCuttingTools));
		// Two back taps return to the learn-to-cut menu.
		tocar(R.id.backButton);
		tocar(R.id.backButton);

		tocar(R.id.btnEmpezarlo);
		assertEquals("POR DÓNDE", texto(R.id.txtSuperiorExplanation));
		assertEquals("EMPEZARLO", texto(R.id.txtInferiorExplanation));
		assertEquals(R.drawable.imagennuevopaso, imagen(R.id.imagenExplanation));
		// In Spanish the first step's page has the step number but no suffix, and the picture is
		// imagennuevopaso rather than the _en one.
		assertEquals(DATA + "ExplanationOne-1.html", pagina(R.id.webViewExplanation));
		tocar(R.id.btnvervideo);
		assertEquals(VIDEOS + "1PORDONDEEMPEZARLO.mp4", video().getVideoURIString());
	}

	@Test
	public void partsAndBonesButtonsCrossFadeTheImages() {
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.btnPartesJamon);
		// Before any tap, the bones image is fully faded out.
		assertEquals(0f, alfa(R.id.img_jamonHuesos), 0.01);
		tocar(R.id.btn_jamonHuesos);
		assertEquals(1f, alfa(R.id.img_jamonHuesos), 0.01);
		assertEquals(0f, alfa(R.id.img_jamonPartes), 0.01);
		tocar(R.id.btn_jamonPartes);
		assertEquals(0f, alfa(R.id.img_jamonHuesos), 0.01);
		assertEquals(1f, alfa(R.id.img_jamonPartes), 0.01);
	}

	@Test
	public void eachExplanationShowsItsTitlesFirstStepAndVideo() {
		tocar(R.id.btnAprenderACortar);
		int[] botones = {R.id.btnEmpezarlo, R.id.btnPrimerCorte, R.id.btnComoLimpiarlo, R.id.btnCorteMaza, R.id.btnCorteBabilla, R.id.btnRemateJamon};
		String[][] titulos = {{"WHERE TO", "START"}, {"THE FIRST", "CUT"}, {"HOW TO", "TRIM IT"}, {"SLICING THE", "THICK SIDE"}, {"SLICING THE", "NARROW SIDE"}, {"FINISHING OFF", "THE HAM"}};
		int[] imagenes = {R.drawable.imagennuevopaso_en, R.drawable.elprimercorterecortada, R.drawable.comolimpiarlorecortada, R.drawable.elcortedelamazarecortada, R.drawable.elcortedelababilla, R.drawable.elrematedeljamon};
		String[] paginas = {"One", "Two", "Three", "Four", "Five", "Six"};
		String[] videos = {"1PORDONDEEMPEZARLO", "3ELCORTEDELJAMON", "4COMOLIMPIARLO", "6ELCORTEDELAMAZA_1", "5ELCORTEDELABABILLA", "7REMATEJAMON"};
		// Only the last three explanations have more than one step, so only they show the right
		// arrow at step 1.
		boolean[] variosPasos = {false, false, false, true, true, true};
		for (int i = 0; i < 6; i++) {
			tocar(botones[i]);
			assertEquals(titulos[i][0], texto(R.id.txtSuperiorExplanation));
			assertEquals(titulos[i][1], texto(R.id.txtInferiorExplanation));
			assertEquals(imagenes[i], imagen(R.id.imagenExplanation));
			// For i = 3 this is DATA + ExplanationFour-1-en.html.
			assertEquals(DATA + "Explanation" + paginas[i] + "-1-en.html", pagina(R.id.webViewExplanation));
			assertFalse(visible(R.id.btnflechaizdaexplanation));
			assertEquals(variosPasos[i], visible(R.id.btnflechadchaexplanation));
			tocar(R.id.btnvervideo);
			assertTrue(visible(R.id.relativevideo));
			assertEquals(VIDEOS + videos[i] + "_EN.mp4", video().getVideoURIString());
			// Calls the VideoView's completion listener by hand, as if the video ended, which is
			// expected to close the video panel.
			video().getOnCompletionListener().onCompletion(null);
			pasar();
			assertFalse(visible(R.id.relativevideo));
			// Returns to the menu for the next button.
			tocar(R.id.backButtonMarron);
		}
	}

	@Test
	public void arrowsStepThroughTheStepsAndHideAtTheEnds() {
		tocar(R.id.btnAprenderACortar);
		tocar(R.id.btnCorteMaza);
		tocar(R.id.btnflechadchaexplanation);
		// Step 2 of the thick-side explanation, where both arrows show.
		assertEquals(R.drawable.elcortedelamazarabadilla, imagen(R.id.imagenExplanation));
		assertEquals(DATA + "ExplanationFour-2-en.html", pagina(R.id.webViewExplanation));
		assertTrue(visible(R.id.btnflechaizdaexplanation));
		assertTrue(visible(R.id.btnflechadchaexplanation));

		// The arrow hides with the tap, before the fade ends, so a second tap can't pass the last step.
		act.findViewById(R.id.btnflechadchaexplanation).performClick();
		assertFalse(visible(R.id.btnflechadchaexplanation));
		// After the fade, step 3 is the last one, so the right arrow stays hidden.
		pasar();
		assertEquals(R.drawable.elcortedelamazaperone, imagen(R.id.imagenExplanation));
		assertFalse(visible(R.id.btnflechadchaexplanation));
		tocar(R.id.btnvervideo);
		assertEquals(VIDEOS + "6ELCORTEDELAMAZA_2_EN.mp4", video().getVideoURIString());
		// Back while the video shows closes the video and hides the VideoView, leaving the
		// explanation on screen.
		act.onBackPressed();
		pasar();
		assertFalse(visible(R.id.relativevideo));
		assertEquals(View.GONE, act.findViewById(R.id.videoview).getVisibility());
		assertNotNull(act.findViewById(R.id.imagenExplanation));

		// Two left taps go from the last step back to step 1, where the left arrow hides.
		tocar(R.id.btnflechaizdaexplanation);
		tocar(R.id.btnflechaizdaexplanation);
		assertEquals(R.drawable.elcortedelamazarecortada, imagen(R.id.imagenExplanation));
		assertEquals(DATA + "ExplanationFour-1-en.html", pagina(R.id.webViewExplanation));
		assertFalse(visible(R.id.btnflechaizdaexplanation));
	}
}

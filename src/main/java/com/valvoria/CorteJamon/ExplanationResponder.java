/*
 * Shows one of six ham-cutting areas as a series of steps, where each step pairs an image, an HTML
 * page from the app assets and a video file name. The constructor fills parallel tables for the
 * device language, indexed first by area and then by step, and _posicion picks the step within the
 * chosen area. Callers use SetResponder, then Init, then RegisterEvents once the returned layout
 * is showing. RegisterEvents sets the title and first step and wires the arrows, which move
 * _posicion and reload through LoadData, ChangeData and ShowArrows. The video button hands the
 * current step's video name to the callback.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class ExplanationResponder implements IFirstResponder {
	/**
	 * Set by Init; every view lookup in this class goes through it, so it must be the activity
	 * showing the explanation layout.
	 */
	Activity act;
	IExplanationResponderCallback callback;
	/**
	 * Row index into every table below and must be 0 to 5; any other value throws on the first
	 * lookup in RegisterEvents.
	 */
	int _area; 
	/**
	 * Current step within the area; the arrow handlers change it, and ShowArrows keeps it between
	 * 0 and the _contenidos row length minus one.
	 */
	int _posicion;
	String[] _nombreAreas;
	String[] _subnombreAreas; 
	/**
	 * The _contenidos, _videos and _imagenes rows have the same length per area (1, 1, 1, 3, 3, 2)
	 * because one _posicion indexes all three; the _contenidos length alone sets how many steps
	 * the arrows allow.
	 */
	ArrayList<String[]> _contenidos;
	ArrayList<String[]> _videos;
	ArrayList<Integer[]> _imagenes;
	
	public ExplanationResponder(int area) {
		_area=area;
		_posicion=0;
		
		// Any language other than Spanish gets the English titles and the -en assets; the two
		// image tables differ only in the first area.
		if (Locale.getDefault().getLanguage().equals("es")) {
			_nombreAreas = new String[] {
					"POR DÓNDE",
					"EL PRIMER",
					"CÓMO",
					"EL CORTE DE",
					"EL CORTE DE",
					"EL REMATE DEL"};
			
			_subnombreAreas = new String[] {
					"EMPEZARLO",
					"CORTE",
					"LIMPIARLO",
					"LA MAZA",
					"LA BABILLA",
					"JAMÓN"};
			
			_contenidos = new ArrayList<String[]>();
			_contenidos.add(new String[]{"ExplanationOne-1.html"});
			_contenidos.add(new String[]{"ExplanationTwo-1.html"});
			_contenidos.add(new String[]{"ExplanationThree-1.html"});
			_contenidos.add(new String[]{"ExplanationFour-1.html","ExplanationFour-2.html","ExplanationFour-3.html",});
			_contenidos.add(new String[]{"ExplanationFive-1.html","ExplanationFive-2.html","ExplanationFive-3.html"});
			_contenidos.add(new String[]{"ExplanationSix-1.html","ExplanationSix-2.html"});
			
			_videos = new ArrayList<String[]>();
			_videos.add(new String[]{"1PORDONDEEMPEZARLO.mp4"});
			_videos.add(new String[]{"3ELCORTEDELJAMON.mp4"});
			_videos.add(new String[]{"4COMOLIMPIARLO.mp4"});
			// Several steps share one video file, so the video button can open the same clip from
			// different steps.
			_videos.add(new String[]{"6ELCORTEDELAMAZA_1.mp4","6ELCORTEDELAMAZA_1.mp4","6ELCORTEDELAMAZA_2.mp4"});
			_videos.add(new String[]{"5ELCORTEDELABABILLA.mp4","5ELCORTEDELABABILLA.mp4","5ELCORTEDELABABILLA.mp4"});
			_videos.add(new String[]{"7REMATEJAMON.mp4","7REMATEJAMON.mp4"});
			
			_imagenes = new ArrayList<Integer[]>();
			_imagenes.add(new Integer[]{R.drawable.imagennuevopaso});
			_imagenes.add(new Integer[]{R.drawable.elprimercorterecortada});
			_imagenes.add(new Integer[]{R.drawable.comolimpiarlorecortada});
			_imagenes.add(new Integer[]{R.drawable.elcortedelamazarecortada,R.drawable.elcortedelamazarabadilla,R.drawable.elcortedelamazaperone});
			_imagenes.add(new Integer[]{R.drawable.elcortedelababilla,R.drawable.elcortedelababillarotula,R.drawable.elcortedelababillacuatro});
			_imagenes.add(new Integer[]{R.drawable.elrematedeljamon,R.drawable.remateprofesional});
		} else {
			
			_nombreAreas = new String[] {
					"WHERE TO",
					"THE FIRST",
					"HOW TO",
					"SLICING THE",
					"SLICING THE",
					"FINISHING OFF"};
			
			_subnombreAreas = new String[] {
					"START",
					"CUT",
					"TRIM IT",
					"THICK SIDE",
					"NARROW SIDE",
					"THE HAM"};
			
			_contenidos = new ArrayList<String[]>();
			_contenidos.add(new String[]{"ExplanationOne-1-en.html"});
			_contenidos.add(new String[]{"ExplanationTwo-1-en.html"});
			_contenidos.add(new String[]{"ExplanationThree-1-en.html"});
			_contenidos.add(new String[]{"ExplanationFour-1-en.html","ExplanationFour-2-en.html","ExplanationFour-3-en.html",});
			_contenidos.add(new String[]{"ExplanationFive-1-en.html","ExplanationFive-2-en.html","ExplanationFive-3-en.html"});
			_contenidos.add(new String[]{"ExplanationSix-1-en.html","ExplanationSix-2-en.html"});
			
			_videos = new ArrayList<String[]>();
			_videos.add(new String[]{"1PORDONDEEMPEZARLO_EN.mp4"});
			_videos.add(new String[]{"3ELCORTEDELJAMON_EN.mp4"});
			_videos.add(new String[]{"4COMOLIMPIARLO_EN.mp4"});
			_videos.add(new String[]{"6ELCORTEDELAMAZA_1_EN.mp4","6ELCORTEDELAMAZA_1_EN.mp4","6ELCORTEDELAMAZA_2_EN.mp4"});
			_videos.add(new String[]{"5ELCORTEDELABABILLA_EN.mp4","5ELCORTEDELABABILLA_EN.mp4","5ELCORTEDELABABILLA_EN.mp4"});
			_videos.add(new String[]{"7REMATEJAMON_EN.mp4","7REMATEJAMON_EN.mp4"});
			
			_imagenes = new ArrayList<Integer[]>();
			_imagenes.add(new Integer[]{R.drawable.imagennuevopaso_en});
			_imagenes.add(new Integer[]{R.drawable.elprimercorterecortada});
			_imagenes.add(new Integer[]{R.drawable.comolimpiarlorecortada});
			_imagenes.add(new Integer[]{R.drawable.elcortedelamazarecortada,R.drawable.elcortedelamazarabadilla,R.drawable.elcortedelamazaperone});
			_imagenes.add(new Integer[]{R.drawable.elcortedelababilla,R.drawable.elcortedelababillarotula,R.drawable.elcortedelababillacuatro});
			_imagenes.add(new Integer[]{R.drawable.elrematedeljamon,R.drawable.remateprofesional});
		}
	}

	@Override
	public void SetResponder(Object callback) {
		if (callback instanceof IExplanationResponderCallback) {
			this.callback = (IExplanationResponderCallback)callback;
		}
	}

	@Override
	public int Init(Activity act) {
		this.act = act;
		
		return R.layout.explanation;
	}
	
	/**
	 * With false, the step is swapped at once, as on first display; with true, both views fade
	 * over 250 ms each way around the swap.
	 */
	private void LoadData(Boolean animation) {
		
		if (!animation) {
			ChangeData();
		} else {
			// The arrows follow the new step at once, so no tap during the fade leaves the range.
			ShowArrows();
			
			final ImageView imagenExplanation = (ImageView)act.findViewById(R.id.imagenExplanation);
			final WebView webViewExplanation = (WebView)act.findViewById(R.id.webViewExplanation);
			
			// Fade out, swap the content, then fade back in
			AlphaAnimation animationStart = new AlphaAnimation(1.0f,0.0f);
			animationStart.setDuration(250);
			// Fill after keeps both views transparent once the fade-out ends, so the old step does
			// not flash back at full opacity before the fade-in starts.
			animationStart.setFillAfter(true);
			animationStart.setFillEnabled(true);
			animationStart.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// The swap happens only here, after the views are invisible, and it reads
					// _posicion as it is now rather than as it was when the arrow was tapped.
					ChangeData();
					
					AlphaAnimation animationEnd = new AlphaAnimation(0.0f,1.0f);
					animationEnd.setDuration(250);
					animationEnd.setFillAfter(true);
					animationEnd.setFillEnabled(true);
					
					imagenExplanation.startAnimation(animationEnd);
					webViewExplanation.startAnimation(animationEnd);
				}
			});
			
			imagenExplanation.startAnimation(animationStart);
			webViewExplanation.startAnimation(animationStart);
		}
	}

	/**
	 * Reads the image, the HTML asset and the arrow state for the current _area and _posicion; for
	 * example, area 3 at step 1 loads elcortedelamazarabadilla and ExplanationFour-2.html, or its
	 * -en page.
	 */
	private void ChangeData() {
		ImageView imagenExplanation = (ImageView)act.findViewById(R.id.imagenExplanation);
		WebView webViewExplanation = (WebView)act.findViewById(R.id.webViewExplanation);
		
		imagenExplanation.setImageResource(_imagenes.get(_area)[_posicion]);
		webViewExplanation.loadUrl("file:///android_asset/data/"+_contenidos.get(_area)[_posicion]);
		// A transparent background lets the layout behind the page show through.
		webViewExplanation.setBackgroundColor(Color.TRANSPARENT);
		ShowArrows();
	}

	/**
	 * Example with three steps: at step 0 only the right arrow shows, at step 1 both show, and at
	 * step 2 only the left shows; an area with one step shows neither.
	 */
	private void ShowArrows() {
		ImageButton btnIzda = (ImageButton)act.findViewById(R.id.btnflechaizdaexplanation);
		ImageButton btnDcha = (ImageButton)act.findViewById(R.id.btnflechadchaexplanation);
		
		if (_posicion<_contenidos.get(_area).length-1) {
			btnDcha.setVisibility(View.VISIBLE);
		} else btnDcha.setVisibility(View.GONE);
		
		if (_posicion>0) {
			btnIzda.setVisibility(View.VISIBLE);
		} else btnIzda.setVisibility(View.GONE);
	}
	
	public void RegisterEvents() {
		TextView tvSuperior = (TextView)act.findViewById(R.id.txtSuperiorExplanation);
		TextView tvInferior = (TextView)act.findViewById(R.id.txtInferiorExplanation);
		
		// The same asset font is applied to both title lines and to the video label.
		Typeface typeFace = Typeface.createFromAsset(act.getAssets(), "fonts/optima_black.otf");
		
		TextView tvVerVideo = (TextView)act.findViewById(R.id.txtVerVideo);
		
		tvVerVideo.setTypeface(typeFace);
		
		tvSuperior.setTypeface(typeFace);
		tvInferior.setTypeface(typeFace);
		
		// The two title lines depend on the area alone, so they stay fixed while the arrows change
		// steps.
		tvSuperior.setText(_nombreAreas[_area]);
		tvInferior.setText(_subnombreAreas[_area]);
		
		// Shows the current step, which is 0 after construction, without a fade; this also sets
		// the first arrow visibility.
		LoadData(false);
		
		ImageButton btnIzda = (ImageButton)act.findViewById(R.id.btnflechaizdaexplanation);
		btnIzda.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reachable only when _posicion is above 0, because ShowArrows hides this button
				// at the first step.
				_posicion--;
				LoadData(true);
			}
		});
		
		ImageButton btnDcha = (ImageButton)act.findViewById(R.id.btnflechadchaexplanation);
		btnDcha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				_posicion++;
				LoadData(true);
			}
		});
		
		ImageButton btnVerVideo = (ImageButton)act.findViewById(R.id.btnvervideo);
		btnVerVideo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the video file name for the step now shown, taken from the _videos row of
				// this area.
				callback.OpenVideo(_videos.get(_area)[_posicion]);
			}
		});
	}
}

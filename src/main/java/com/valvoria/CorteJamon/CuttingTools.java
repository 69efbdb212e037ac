/*
 * Runs the cutting-tools screen: a list of six tools and a detail panel that slides over it. Three
 * parallel arrays, indexed 0 to 5, hold each tool's title, HTML asset file and picture; the titles
 * and files follow the device language. RegisterEvents parks the detail panel off screen and hides
 * it. Each tool button then calls OpenDetails with the index in its tag, which stores it in pos,
 * fills the panel and slides it in while the lists slide out. CloseDetails reverses the slide, and
 * the picture button asks the callback for a larger image of the tool in pos.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class CuttingTools implements IFirstResponder {
	
	Activity act;
	ICuttingToolsResponderCallback callback;
	
	String titulos[];
	String textos[];
	int imagenes[];
	/**
	 * Index of the tool last opened. It starts at 0, so the picture button maps to the first tool
	 * before any tool is opened.
	 */
	int pos;
	
	public CuttingTools(){
		
		// The language is read once here, so a later locale change does not affect this instance.
		String language = Locale.getDefault().getLanguage();
		
		// Only the code "es" selects Spanish; any other language, for example "fr", gets the
		// English titles and the -en asset files.
		if(language.equals("es")){
			titulos = new String[]{
				"CUCHILLO DE DESHUESE",
				"CUCHILLO DE DESCORTEZAR",
				"CUCHILLO JAMONERO",
				"CHAIRA",
				"JAMONERO",
				"PIEDRA DE AFILAR"
			};
			
			textos = new String[]{
					"cuchilloDeshuese.html",
					"cuchilloDescortezar.html",
					"cuchilloJamonero.html",
					"chaira.html",
					"jamonero.html",
					"piedraAfilar.html"
			};
		}
		else{
          titulos = new String[]{
					"BONING KNIFE",
					"TRIMMING KNIFE",
					"HAM KNIFE",
					"SHARPENING STEEL",
					"HAM STAND",
					"SHARPENING STONE"
			};
			
			textos = new String[]{
					"cuchilloDeshuese-en.html",
					"cuchilloDescortezar-en.html",
					"cuchilloJamonero-en.html",
					"chaira-en.html",
					"jamonero-en.html",
					"piedraAfilar-en.html"
			};
		}
		
		
		// Both languages share the pictures, whose order must match titulos and textos.
		imagenes = new int[]{
			R.drawable.cuchillodeshuese,
			R.drawable.cuchillodescortezar,
			R.drawable.cuchillojamonero,
			R.drawable.chaira,
			R.drawable.jamonero,
			R.drawable.piedradeafilar
		};
	}
	
	@Override
	public void SetResponder(Object callback) {
		if (callback instanceof ICuttingToolsResponderCallback)
			this.callback = (ICuttingToolsResponderCallback)callback;
		
	}

	@Override
	public int Init(Activity act) {
		this.act = act;
		return R.layout.cutting_tools;
	}
	
	/**
	 * Expects pos in 0 to 5 to match the arrays; for pos 3 it shows titulos[3] and imagenes[3] and
	 * loads data/chaira.html or chaira-en.html.
	 */
	private void OpenDetails(int pos){
		this.pos = pos;
		
		// A callback must have been set through SetResponder before a tool is opened.
		callback.OpenCuttingToolDetails();

		TextView tv = (TextView)act.findViewById(R.id.txtTituloGeneralCuttingTools);
		ImageButton ibGeneral = (ImageButton)act.findViewById(R.id.btnAbrirCuttingTool);
		WebView wbGeneral = (WebView)act.findViewById(R.id.webViewDetallesCuttingTools);

		tv.setText(titulos[pos]);
		ibGeneral.setImageResource(imagenes[pos]);
		wbGeneral.loadUrl("file:///android_asset/data/"+textos[pos]);
		wbGeneral.setBackgroundColor(Color.TRANSPARENT);

		LinearLayout rl = (LinearLayout)act.findViewById(R.id.cuttingToolsDetails);
		rl.setVisibility(View.VISIBLE);
		
		// Starting one display width to the right and ending at offset 0 slides each detail view
		// in from the right edge; fill-after keeps it at its final place.
		TranslateAnimation tatv = new TranslateAnimation(act.getWindowManager().getDefaultDisplay().getWidth(), 0, 0, 0);
		tatv.setDuration(500);
		tatv.setStartOffset(200);
		tatv.setFillAfter(true);
		tatv.setFillEnabled(true);
		tv.startAnimation(tatv);
		
		TranslateAnimation taib = new TranslateAnimation(act.getWindowManager().getDefaultDisplay().getWidth(), 0, 0, 0);
		taib.setDuration(500);
		// After the title's 200 ms offset, offsets of 300 and 400 ms make the picture and the text
		// follow one after another.
		taib.setStartOffset(300);
		taib.setFillAfter(true);
		taib.setFillEnabled(true);				
		
		TranslateAnimation tawv = new TranslateAnimation(act.getWindowManager().getDefaultDisplay().getWidth(), 0, 0, 0);
		tawv.setDuration(500);
		tawv.setStartOffset(400);
		tawv.setFillAfter(true);
		tawv.setFillEnabled(true);
		
		tv.startAnimation(tatv);
		ibGeneral.startAnimation(taib);
		wbGeneral.startAnimation(tawv);
		
		// The lists move the opposite way, one width to the left, so they leave the screen as the
		// panel enters; the lower list starts 100 ms later.
		TranslateAnimation taVistas = new TranslateAnimation(0, -act.getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
		taVistas.setDuration(500);
		taVistas.setFillAfter(true);
		taVistas.setFillEnabled(true);
		LinearLayout llSuperior = (LinearLayout)act.findViewById(R.id.contenedorSuperiorCuttingTools);
		LinearLayout llInferior = (LinearLayout)act.findViewById(R.id.contenedorInferiorCuttingTools);
		llSuperior.startAnimation(taVistas);
		

		TranslateAnimation taVistasInferior = new TranslateAnimation(0, -act.getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
		taVistasInferior.setDuration(500);
		taVistasInferior.setFillAfter(true);
		taVistasInferior.setFillEnabled(true);
		taVistasInferior.setStartOffset(100);
		llInferior.startAnimation(taVistasInferior);		
	}
	
	public void CloseDetails(){
		TextView tv = (TextView)act.findViewById(R.id.txtTituloGeneralCuttingTools);
		ImageButton ibGeneral = (ImageButton)act.findViewById(R.id.btnAbrirCuttingTool);
		WebView wbGeneral = (WebView)act.findViewById(R.id.webViewDetallesCuttingTools);

		// Each detail view slides from its place one display width to the right over 400 ms, back
		// to where RegisterEvents parked it.
		TranslateAnimation ta = new TranslateAnimation(0, act.getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
		ta.setDuration(400);
		ta.setFillAfter(true);
		ta.setFillEnabled(true);

		tv.startAnimation(ta);
		ibGeneral.startAnimation(ta);
		wbGeneral.startAnimation(ta);

		// Both lists return from one width to the left to their laid-out places.
		TranslateAnimation taVistas = new TranslateAnimation(-act.getWindowManager().getDefaultDisplay().getWidth(), 0,0, 0);
		taVistas.setDuration(400);
		taVistas.setFillAfter(true);
		taVistas.setFillEnabled(true);
		
		taVistas.setAnimationListener(new TranslateAnimation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {


			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				// The panel is set GONE only when the return slide ends, so it stays visible while
				// it moves out.
				LinearLayout rl = (LinearLayout)act.findViewById(R.id.cuttingToolsDetails);
				rl.setVisibility(View.GONE);
				
			}
		});
		
		
		LinearLayout llSuperior = (LinearLayout)act.findViewById(R.id.contenedorSuperiorCuttingTools);
		LinearLayout llInferior = (LinearLayout)act.findViewById(R.id.contenedorInferiorCuttingTools);
		

		llSuperior.startAnimation(taVistas);
		llInferior.startAnimation(taVistas);
	}


	@Override
	public void RegisterEvents() {
        Typeface typeFace = Typeface.createFromAsset(act.getAssets(),"fonts/optima_black.otf");
		
		TextView cuttingTools1 = (TextView) act.findViewById(R.id.txt_utensilios1);
		TextView cuttingTools2 = (TextView) act.findViewById(R.id.txt_utensilios2);
		TextView boningKnife =  (TextView) act.findViewById(R.id.txt_deshuese);
		TextView trimmingKnife =  (TextView) act.findViewById(R.id.txt_descortezar);
		TextView hamKnife =  (TextView) act.findViewById(R.id.txt_cuchjamonero);
		TextView hamStand =  (TextView) act.findViewById(R.id.txt_jamonero);
		TextView sharpeningSteel =  (TextView) act.findViewById(R.id.txt_chaira);
		TextView sharpeningStone =  (TextView) act.findViewById(R.id.txt_afilar);
		TextView txtTituloGeneralCuttingTools =  (TextView) act.findViewById(R.id.txtTituloGeneralCuttingTools);
		
		cuttingTools1.setTypeface(typeFace);
		cuttingTools2.setTypeface(typeFace);
		boningKnife.setTypeface(typeFace);
		trimmingKnife.setTypeface(typeFace);
		hamKnife.setTypeface(typeFace);
		hamStand.setTypeface(typeFace);
		sharpeningSteel.setTypeface(typeFace);
		sharpeningStone.setTypeface(typeFace);
		txtTituloGeneralCuttingTools.setTypeface(typeFace);
		
		TextView tvGeneral = (TextView)act.findViewById(R.id.txtTituloGeneralCuttingTools);
		ImageButton ibGeneral = (ImageButton)act.findViewById(R.id.btnAbrirCuttingTool);
		WebView wbGeneral = (WebView)act.findViewById(R.id.webViewDetallesCuttingTools);
		LinearLayout rl = (LinearLayout)act.findViewById(R.id.cuttingToolsDetails);

		// A zero-duration slide with fill-after moves the detail views one display width to the
		// right at once, so they start off screen, and the panel stays hidden until OpenDetails
		// shows it.
		TranslateAnimation taInicial = new TranslateAnimation(0, act.getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
		taInicial.setDuration(0);
		taInicial.setFillAfter(true);
		taInicial.setFillEnabled(true);
		tvGeneral.startAnimation(taInicial);
		ibGeneral.startAnimation(taInicial);
		wbGeneral.startAnimation(taInicial);
		rl.setVisibility(View.GONE);
		
		final ImageButton ibutton1 = (ImageButton) act.findViewById(R.id.button1);
		ibutton1.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each tool button's tag must be a string holding 0 to 5; a non-number throws
				// NumberFormatException and a value past 5 overruns the arrays.
				OpenDetails(Integer.parseInt((String)v.getTag()));
			}
		});
		
final ImageButton ibutton2 = (ImageButton) act.findViewById(R.id.button2);
		
		ibutton2.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {		
				OpenDetails(Integer.parseInt((String)v.getTag()));
			}
		});
		
		final ImageButton ibutton3 = (ImageButton) act.findViewById(R.id.button3);
		
		ibutton3.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenDetails(Integer.parseInt((String)v.getTag()));
			}
		});
		
final ImageButton ibutton4 = (ImageButton) act.findViewById(R.id.button4);
		
		ibutton4.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenDetails(Integer.parseInt((String)v.getTag()));
			}
		});
		
		final ImageButton ibutton5 = (ImageButton) act.findViewById(R.id.button5);
		
		ibutton5.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenDetails(Integer.parseInt((String)v.getTag()));
			}
		});
		
		final ImageButton ibutton6 = (ImageButton) act.findViewById(R.id.button6);
		
		ibutton6.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenDetails(Integer.parseInt((String)v.getTag()));
			}
		});
		
		final ImageButton btnDetalles = (ImageButton) act.findViewById(R.id.btnAbrirCuttingTool);
		
		btnDetalles.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {

				int drawable = 0;
				
				// Maps pos to the larger picture of the same tool; a pos outside 0 to 5 would
				// leave drawable at 0.
				switch(pos){
					case 0:
						drawable = R.drawable.cuchillodeshuesemasgrande;
						break;
					case 1:
						drawable = R.drawable.cuchillodescortezarmasgrande;
						break;
					case 2:
						drawable = R.drawable.cuchillojamoneromasgrande;
						break;
				    case 3:
				    	drawable = R.drawable.chairamasgrande;
						break;
					case 4:
						drawable = R.drawable.jamoneromasgrande;
						break;
					case 5:
						drawable = R.drawable.piedraafilarmasgrande;
						break;
				}
				
				// Only the resource id is passed; showing the image is up to the callback.
				callback.OpenLargeImage(drawable);
			}
		});
	}
}

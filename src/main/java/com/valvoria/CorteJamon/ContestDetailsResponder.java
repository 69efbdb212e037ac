/*
 * Shows one contest in detail. Init keeps the activity and returns the detail layout.
 * RegisterEvents sets the font and wires the three social buttons. SetData stores a ContestData
 * and fills the title, description, link buttons and image strip from it. The button handlers read
 * the stored data when tapped, so SetData must run before any of them is pressed.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContestDetailsResponder implements IFirstResponder {
	Activity act;
	ContestData _data;
	/**
	 * Accepts no callback; this screen reports nothing back.
	 */
	public void SetResponder(Object callback) {

	}

	@Override
	public int Init(Activity act) {
		this.act = act;
		return R.layout.concursos_promociones_detalle;
	}

	@Override
	public void RegisterEvents() {
		Typeface typeFace = Typeface.createFromAsset(act.getAssets(), "fonts/optima_black.otf");
		
		final TextView tituloDetalleConcursos = (TextView) act.findViewById(R.id.contestTitle);
        final TextView textoConcursos1Detalle = (TextView) act.findViewById(R.id.txt_concursos1detalle);
        final TextView textoConcursos2Detalle = (TextView) act.findViewById(R.id.txt_concursos2detalle);
        
        tituloDetalleConcursos.setTypeface(typeFace);
        textoConcursos1Detalle.setTypeface(typeFace);
        textoConcursos2Detalle.setTypeface(typeFace);
		
        ImageButton vfacebook = (ImageButton) act.findViewById(R.id.iconofacebook);
        vfacebook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads _data at tap time, so the link opened is the one from the last SetData
				// call.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_data.enlaceFacebook));
				act.startActivity(intent);
			}
		});
        
        ImageButton vpinterest = (ImageButton) act.findViewById(R.id.iconopinterest);
        vpinterest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_data.enlacePinterest));
				act.startActivity(intent);
			}
		});
        
        ImageButton vtwitter = (ImageButton) act.findViewById(R.id.iconotwitter);
        vtwitter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_data.enlaceTwitter));
				act.startActivity(intent);
			}
		});

        
	}
	
	public void SetData(ContestData data){
		_data = data;
		TextView tvTitulo = (TextView)act.findViewById(R.id.contestTitle);
		tvTitulo.setText(data.titulo);
		
		WebView wbDetails = (WebView)act.findViewById(R.id.contestDetails);
		// Wraps the description in a div styled with an Optima face loaded from the app's assets,
		// so the HTML text matches the native labels; the description is inserted as raw HTML.
		String textData =  "<style type='text/css'>@font-face { font-family: optima; src: url('file:///android_asset/data/optima_medium.otf'); } </style>" +
        		"<div style='color: black; font-family:optima; text-align:justify; background: transparent;font-size: 0.95em; line-height: 110%; padding: 0px; position: absolute; left: 0px; top: 0px;'>"+data.descripcion+"</div>";
		wbDetails.getSettings().setDefaultTextEncodingName("utf-8");
		// The font is referenced by an absolute asset URL, not relative to the base URL, which
		// here is null.
		wbDetails.loadDataWithBaseURL(null, textData, "text/html", "utf-8", null);
		
		// A link button is only made visible here, when its link is non-null; nothing in this
		// method hides one again.
		if (data.enlaceFacebook != null){
			ImageButton ibFacebook = (ImageButton)act.findViewById(R.id.iconofacebook);
			ibFacebook.setVisibility(View.VISIBLE);
		}
		if (data.enlaceTwitter != null){
			ImageButton ibTwitter = (ImageButton)act.findViewById(R.id.iconotwitter);
			ibTwitter.setVisibility(View.VISIBLE);
		}
		if (data.enlacePinterest != null){
			ImageButton ibPinterest = (ImageButton)act.findViewById(R.id.iconopinterest);
			ibPinterest.setVisibility(View.VISIBLE);
		}
		
		LinearLayout llImagenes = (LinearLayout)act.findViewById(R.id.contestImages);
		// The image strip's height is taken from the layout parameters of the svImagenes view.
		LinearLayout.LayoutParams lpsv = (LinearLayout.LayoutParams)act.findViewById(R.id.svImagenes).getLayoutParams();
		
		// Adds one WebImageView per URL, in list order. Each call appends and leaves earlier
		// images in place, and an empty list adds none.
		for (int i=0;i < data.imagenes.size(); i++){
			WebImageView imageView = new WebImageView(act);
			imageView.setUrl(data.imagenes.get(i));
			// Wrap-content width with the strip's height, adjusted bounds and FIT_START scale each
			// image to that height, keep its aspect ratio and align it to the start.
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, lpsv.height));
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_START);
			llImagenes.addView(imageView);
		}
	}

}

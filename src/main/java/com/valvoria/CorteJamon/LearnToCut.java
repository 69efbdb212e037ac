/*
 * Wires the eight image buttons of the learn-to-cut screen to the matching
 * ILearnToCutResponderCallback methods, one button per method. SetResponder must supply the
 * callback, and Init must store the activity whose content is the returned layout, before
 * RegisterEvents runs. Taps made while no callback is set do nothing.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class LearnToCut implements IFirstResponder{
	/**
	 * Stays null until SetResponder receives an ILearnToCutResponderCallback; other objects are
	 * ignored.
	 */
	ILearnToCutResponderCallback callback;
	int vista = 0;
	Activity act;
	Areas area;
	
	@Override
	public void SetResponder(Object callback) {
		if (callback instanceof ILearnToCutResponderCallback) {
			this.callback = (ILearnToCutResponderCallback)callback;
		}
	}

	@Override
	public int Init(Activity act) {
		this.act = act;
		
		return R.layout.learn_to_cut;
	}

	@Override
	public void RegisterEvents() {
		TextView txtsuperior = (TextView)act.findViewById(R.id.txtSuperiorLearnToCut);
		TextView txtinferior = (TextView)act.findViewById(R.id.txtInferiorLearnToCut);
		
		// Both title lines use the font bundled in the assets, loaded once per RegisterEvents
		// call.
		Typeface typeFace = Typeface.createFromAsset(act.getAssets(),"fonts/optima_black.otf");
		
		txtsuperior.setTypeface(typeFace);
		txtinferior.setTypeface(typeFace);
		
		ImageButton btnUtensiliosCorte = (ImageButton)act.findViewById(R.id.btnUtensiliosCorte);
		btnUtensiliosCorte.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Each handler checks callback on tap rather than at registration, so a callback
				// set after RegisterEvents still receives later taps.
				if(callback!=null) {
					callback.CuttingToolsClicked();
				}
			}
		});
		
		ImageButton btnPartesJamon = (ImageButton)act.findViewById(R.id.btnPartesJamon);
		btnPartesJamon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(callback!=null) {
					callback.PartesJamonClicked();
				}
			}
		});
		
		ImageButton btnEmpezarlo = (ImageButton)act.findViewById(R.id.btnEmpezarlo);
		btnEmpezarlo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(callback!=null) {
					callback.EmpezarloClicked();
				}
			}
		});
		
		ImageButton btnPrimerCorte = (ImageButton)act.findViewById(R.id.btnPrimerCorte);
		btnPrimerCorte.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(callback!=null) {
					callback.PrimerCorteClicked();
				}
			}
		});
		
		ImageButton btnComoLimpiarlo = (ImageButton)act.findViewById(R.id.btnComoLimpiarlo);
		btnComoLimpiarlo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(callback!=null) {
					callback.ComoLimpiarloClicked();
				}
			}
		});
		
		ImageButton btnCorteBabilla = (ImageButton)act.findViewById(R.id.btnCorteBabilla);
		btnCorteBabilla.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(callback!=null) {
					callback.CorteBabillaClicked();
				}
			}
		});
		
		ImageButton btnCorteMaza = (ImageButton)act.findViewById(R.id.btnCorteMaza);
		btnCorteMaza.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(callback!=null) {
					callback.CorteMazaClicked();
				}
			}
		});
		
		ImageButton btnRemateJamon = (ImageButton)act.findViewById(R.id.btnRemateJamon);
		btnRemateJamon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(callback!=null) {
					callback.RemateJamonClicked();
				}
			}
		});

	}

}

/*
 * Shows three pages of safety tips in a horizontal pager, with arrow buttons to step between them.
 * Init keeps the activity and returns the layout to show; RegisterEvents must run after that
 * layout is in place, because it looks up every view through that activity. It loads Spanish or
 * English HTML pages by the device language and sets the title font. The page field is shared by
 * both arrow handlers and the pager's swipe listener, and checkArrows reads it to decide which
 * arrows to show.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.ysamlan.horizontalpager.HorizontalPager;

import java.util.Locale;

public class SecurityTips implements IFirstResponder {

	Activity act;
	/**
	 * Index of the current pager screen; checkArrows treats 0 to 2 as the valid range.
	 */
	int page = 0;
	ImageButton btnIzda;
	ImageButton btnDcha;
	HorizontalPager pager;
	
	@Override
	public void SetResponder(Object responder) {

	}

	@Override
	public int Init(Activity act) {
		this.act = act;
		return R.layout.security_tips;
	}

	@Override
	public void RegisterEvents() {
		
		// Only a Spanish default language picks the Spanish pages; any other language, such as
		// "fr", gets the "-en" files.
		if (Locale.getDefault().getLanguage().equals("es")) {
			WebView wb = (WebView) act.findViewById(R.id.webView1);
			wb.loadUrl("file:///android_asset/data/securityOne.html");
			// A transparent background lets the layout's own background show behind the HTML.
			wb.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb2 = (WebView) act.findViewById(R.id.webView2);
			wb2.loadUrl("file:///android_asset/data/securityTwo.html");
			wb2.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb3 = (WebView) act.findViewById(R.id.webView3);
			wb3.loadUrl("file:///android_asset/data/securityThree.html");
			wb3.setBackgroundColor(Color.TRANSPARENT);
		} else {
			WebView wb = (WebView) act.findViewById(R.id.webView1);
			wb.loadUrl("file:///android_asset/data/securityOne-en.html");
			wb.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb2 = (WebView) act.findViewById(R.id.webView2);
			wb2.loadUrl("file:///android_asset/data/securityTwo-en.html");
			wb2.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb3 = (WebView) act.findViewById(R.id.webView3);
			wb3.loadUrl("file:///android_asset/data/securityThree-en.html");
			wb3.setBackgroundColor(Color.TRANSPARENT);
		}
		
		
		// fonts
		TextView txtSuperior = (TextView) act.findViewById(R.id.txtSuperior);
		TextView txtInferior = (TextView) act.findViewById(R.id.txtInferior);
		// One font loaded from assets is shared by both text views.
		Typeface typeFace = Typeface.createFromAsset(act.getAssets(),
                "fonts/optima_black.otf");
		
		txtSuperior.setTypeface(typeFace);
		txtInferior.setTypeface(typeFace);
		
		
		
		/* Initialize ImageButtons */
		this.btnIzda = (ImageButton) act.findViewById(R.id.btnflechaizdasecurity);
		this.btnDcha = (ImageButton) act.findViewById(R.id.btnflechadchasecurity);
		// The pager starts on page 0, so the left arrow starts hidden, matching what checkArrows
		// gives for page 0.
		this.btnIzda.setVisibility(View.GONE);
		
		// Initialize Pager
		this.pager = (HorizontalPager) act.findViewById(R.id.horizontal_pagersecurity);
		
		// Click events
		this.btnIzda.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This button is visible only while page > 0, so the decrement keeps page at 0 or
				// above.
				page--;
				pager.setCurrentScreen(page, true);
				checkArrows();
			}
		});
		
		this.btnDcha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This button is visible only while page < 2, so the increment keeps page at 2 or
				// below.
				page++;
				pager.setCurrentScreen(page, true);
				checkArrows();
			}
		});
		
		pager.setOnScreenSwitchListener(new HorizontalPager.OnScreenSwitchListener() {

			@Override
			public void onScreenSwitched(int screen) {
				// Swipes change the screen without the buttons, so page is synced here to keep the
				// arrows right.
				page = screen;
				checkArrows();
			}
			
		});
	}

	/**
	 * Page 0 shows only the right arrow, page 1 shows both, and page 2 shows only the left; the
	 * bound of 2 fits the three web views.
	 */
	private void checkArrows() {
		if (page > 0) {
			btnIzda.setVisibility(View.VISIBLE);
		} else {
			btnIzda.setVisibility(View.GONE);
		}
		if (page < 2) {
			btnDcha.setVisibility(View.VISIBLE);
		} else {
			btnDcha.setVisibility(View.GONE);
		}
	}

}

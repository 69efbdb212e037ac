/*
 * Shows four general-tip HTML pages in a HorizontalPager and keeps the left and right arrow
 * buttons in step with the visible page. RegisterEvents loads the four WebViews from the app
 * assets, in Spanish or, for any other language, English, then sets the title font and wires the
 * arrows. The page field is updated both by arrow taps and by the pager's screen-switch listener,
 * and checkArrows shows or hides each arrow from it. Init must run first, and its layout must be
 * showing, since every view is found through the stored activity.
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

public class GeneralTips implements IFirstResponder {
	Activity act;
	HorizontalPager pager;
	ImageButton btnIzda;
	ImageButton btnDcha;
	int page = 0;
	
	/**
	 * Takes no callback, so nothing on this screen reports back to a host.
	 */
	@Override
	public void SetResponder(Object callback) {
	}
	
	@Override
	public int Init(Activity act) {
		this.act = act;
		
		return R.layout.general_tips;
	}
	
	@Override
	public void RegisterEvents() {
		// Both branches load the same four pages; only the -en suffix of each asset name differs.
		if (Locale.getDefault().getLanguage().equals("es")) {
			WebView wb = (WebView)act.findViewById(R.id.webView1);
			wb.loadUrl("file:///android_asset/data/generalOne.html");
			wb.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb2 = (WebView)act.findViewById(R.id.webView2);
			wb2.loadUrl("file:///android_asset/data/generalTwo.html");
			wb2.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb3 = (WebView)act.findViewById(R.id.webView3);
			wb3.loadUrl("file:///android_asset/data/generalThree.html");
			wb3.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb4 = (WebView)act.findViewById(R.id.webView4);
			wb4.loadUrl("file:///android_asset/data/generalFour.html");
			wb4.setBackgroundColor(Color.TRANSPARENT);
		} else {
			WebView wb = (WebView)act.findViewById(R.id.webView1);
			wb.loadUrl("file:///android_asset/data/generalOne-en.html");
			wb.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb2 = (WebView)act.findViewById(R.id.webView2);
			wb2.loadUrl("file:///android_asset/data/generalTwo-en.html");
			wb2.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb3 = (WebView)act.findViewById(R.id.webView3);
			wb3.loadUrl("file:///android_asset/data/generalThree-en.html");
			wb3.setBackgroundColor(Color.TRANSPARENT);
			
			WebView wb4 = (WebView)act.findViewById(R.id.webView4);
			wb4.loadUrl("file:///android_asset/data/generalFour-en.html");
			wb4.setBackgroundColor(Color.TRANSPARENT);
		}
		
		TextView txtSuperior = (TextView) act.findViewById(R.id.txtSuperior);
		TextView txtInferior = (TextView) act.findViewById(R.id.txtInferior);
		
		Typeface typeFace = Typeface.createFromAsset(act.getAssets(),"fonts/optima_black.otf");
		
		txtSuperior.setTypeface(typeFace);
		txtInferior.setTypeface(typeFace);
		
		btnIzda = (ImageButton)act.findViewById(R.id.btnflechaizdageneral);
		btnDcha = (ImageButton)act.findViewById(R.id.btnflechadchageneral);
		// Page 0 is the start, so the left arrow begins hidden; the right arrow keeps its layout
		// visibility until checkArrows first runs.
		btnIzda.setVisibility(View.GONE);
		pager = (HorizontalPager) act
				.findViewById(R.id.horizontal_pagergeneral);
		
		btnIzda.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				page--;
				// Passing true animates the scroll; checkArrows runs at once from the new page
				// value rather than waiting for the switch listener.
				pager.setCurrentScreen(page, true);
				checkArrows();
			}
		});
		
		
		btnDcha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				page++;
				pager.setCurrentScreen(page, true);
				checkArrows();
			}
		});
		
		pager.setOnScreenSwitchListener(new HorizontalPager.OnScreenSwitchListener() {
			
			@Override
			public void onScreenSwitched(int screen) {
				// Swipes change the screen without using the buttons, so page is resynced here;
				// otherwise the next arrow tap would step from a stale value.
				page = screen;
				checkArrows();
			}
		});
	}

	private void checkArrows() {
		if (page>0) {
			btnIzda.setVisibility(View.VISIBLE);
		} else {
			btnIzda.setVisibility(View.GONE);
		}
		
		// Four pages: indices 0 to 3
		if (page<3) {
			btnDcha.setVisibility(View.VISIBLE);
		} else {
			btnDcha.setVisibility(View.GONE);
		}
	}
}

/*
 * Hosts the app's screens in one activity, keeping navigation as a depth counter (level) plus the
 * current area instead of a stack. Each screen is an IFirstResponder whose Init supplies a layout
 * that is inflated into viewContainer, and whose callbacks come back through the responder
 * interfaces. The click handlers set level and area, then GoForward adds the new layout on top and
 * removes the old one when its slide ends; GoBack rebuilds the parent screen beneath and slides
 * the current one away. Shared flags track the coloured back button, the drop-down top panel and
 * the video and large-image overlays, and locked drops forward navigation while a slide runs.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class MainActivity extends Activity implements IMenuResponderCallback, ILearnToCutResponderCallback, IConsejosResponderCallback, ICuttingToolsResponderCallback, IConcursosPromocionesResponderCallback, IExplanationResponderCallback, IContestResponderCallback 
{
	/**
	 * True while the top panel is dropped down. upDownClick flips it, and GoBack and GoForward
	 * close the panel first when it is set.
	 */
	Boolean opened = false;
	/**
	 * Whether the upDownItem toggle is on screen: ShowBackButton shows it only when this is false,
	 * and HideBackButton with hideSuperior clears it.
	 */
	Boolean superiorShowed = false;
	Boolean videoOpened = false;
	/**
	 * Set by GoForward and cleared when its 600 ms slide ends (or at once without animation), so
	 * handlers that test it ignore taps made mid-transition.
	 */
	Boolean locked = false;
	Boolean largeImageOpened = false;
	/**
	 * Colour of the back button now on screen, or null when none is shown; ShowBackButton compares
	 * against it to skip redrawing the same colour.
	 */
	BackButtonType _backType;
	/**
	 * Depth: 0 main menu, 1 an area, 2 a screen inside an area, 3 a cutting tool detail. Handlers
	 * set it before GoForward, which reads it to decide whether to show the back button.
	 */
	int level = 0;
	/**
	 * Screen last passed to GoForward; GoBack builds a fresh parent but does not store it here.
	 */
	IFirstResponder responder;
	Activity act;
	/**
	 * Area chosen at level 1; GoBack from level 2 uses it to pick which parent screen to rebuild.
	 */
	Areas area;
	
	@Override
	public void onBackPressed(){
        // Overlays are closed before any page change: the video first, then the large image, and
        // only then a navigation step. At level 0 the default behaviour leaves the activity.
        if(level > 0)
        	if(videoOpened)
        		CloseVideo();
        	else
        		if(largeImageOpened)
        			CloseImagen();
        		else
        			GoBack(null);
        else
        	super.onBackPressed();
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
		
        // At level 0 without animation no back button is shown and the lock is released straight
        // away, so the first menu appears immediately.
        GoForward(new MenuResponder(), false, BackButtonType.AMARILLO);
        
        
        ImageButton ib = (ImageButton) findViewById(R.id.ic1);
        ib.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
            	// Tapping the icon of the area already open does nothing, so the same screen is
            	// not stacked again.
            	if(area != Areas.LEARN_TO_CUT)
            		LearnToCutClicked();
            }  
		});
        
        // Launches the game if it is installed, otherwise opens its store page
        ImageButton ib2 = (ImageButton) findViewById(R.id.ic2);
        ib2.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                try {
                    PackageInfo info = pm.getPackageInfo("com.valvoria.juegonavidul", 0);
                    if(info != null)
                    {
                        Intent i = pm.getLaunchIntentForPackage("com.valvoria.juegonavidul");
                        startActivity(i);
                    }
                } catch (NameNotFoundException e) 
                {
                	// getPackageInfo throws when the package is not installed, which is how the
                	// fallback to the store page is chosen.
                	e.printStackTrace();
                	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valvoria.juegonavidul"));
                	startActivity(i);
                }
            }  
		});
        
        ImageButton ib3 = (ImageButton) findViewById(R.id.ic3);
        ib3.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
            	if(area != Areas.TIPS)
            		TipsClicked();
            }  
		});
        
        ImageButton ib4 = (ImageButton) findViewById(R.id.ic4);
        ib4.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
            	if(area != Areas.CONCURSOS)
            		ConcursosPromocionesClicked();
            }  
		});
        
        ImageButton ib5 = (ImageButton) findViewById(R.id.ic5);
        ib5.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
            	CompraOnlineClicked();
            }  
		});
        
        ImageButton ibimagen = (ImageButton) findViewById(R.id.btnimagengrandecuttingtools);
        ibimagen.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				CloseImagen();
			}});
    }

	/**
	 * Turns all three area icons off, then lights one; any area other than CONCURSOS or
	 * LEARN_TO_CUT, including TIPS, lights ic3.
	 */
	private void SignSuperiorMenu(Areas area)
	{
		((ImageButton) findViewById(R.id.ic1)).setImageResource(R.drawable.icono1_off);
		((ImageButton) findViewById(R.id.ic3)).setImageResource(R.drawable.icono3_off);
		((ImageButton) findViewById(R.id.ic4)).setImageResource(R.drawable.icono4_off);
		if(area == Areas.CONCURSOS)
			((ImageButton) findViewById(R.id.ic4)).setImageResource(R.drawable.icono4_on);
		else
			if(area == Areas.LEARN_TO_CUT)
				((ImageButton) findViewById(R.id.ic1)).setImageResource(R.drawable.icono1_on);
			else
				((ImageButton) findViewById(R.id.ic3)).setImageResource(R.drawable.icono3_on);
	}
	
	/**
	 * Not locked itself, and it only decrements level, so each call goes exactly one step up the
	 * depth counter.
	 */
	public void GoBack(View button)
    {
    	// Like every navigation entry point, ignored while a forward transition runs.
    	if(locked)
    		return;
    	// Level 3 means a cutting tool detail is open inside the cutting tools screen
    	if(level == 3)
    	{
    		((CuttingTools)responder).CloseDetails();
    		// The detail closes inside the same screen, so no view is swapped and no slide runs.
    		level = 2;
    	}else{
	    	// Example: on a 480 px wide display the outgoing page slides from 0 to 480, fully off
	    	// the right edge, over 600 ms.
	    	int width = getWindowManager().getDefaultDisplay().getWidth();
	        
	        RelativeLayout rl = (RelativeLayout) findViewById(R.id.viewContainer);
	        
	        IFirstResponder previous;
	        
	        // The panel must be folded back first, since it shifts the whole container down.
	        if(opened)
	        	upDownClick(null);
	        if(level == 1)
	        {
	        	// Returning to the menu hides the back button and the upDownItem toggle together.
	        	HideBackButton(false, true);
	        	// Parent screens are built anew each time, so any state of the earlier instance is
	        	// not restored.
	        	previous = new MenuResponder();
	        }else{
	        	// From level 2 the parent is the area screen, with its back button colour: white
	        	// for contests, yellow otherwise.
	        	if(area == Areas.LEARN_TO_CUT)
	        	{
	        		previous = new LearnToCut();
	        		ShowBackButton(BackButtonType.AMARILLO, false);
	        	}else if(area == Areas.CONCURSOS)
	        	{
	        		ShowBackButton(BackButtonType.BLANCO, false);
		        	previous = new ContestResponder();
	        	}else{
		        	ShowBackButton(BackButtonType.AMARILLO, false);
		        	previous = new ConsejosResponder();
	        	}
	        }
	        
	        // Same order as GoForward: Init gives the layout id, the callback target is set, the
	        // view is inserted, and RegisterEvents runs only after the layout is in the container.
	        int id = previous.Init(this);
	        previous.SetResponder(this);
	        
	    	View nv = getLayoutInflater().inflate(id, null);
	    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	    	params.setMargins(0, 0, 0, 0);
	    	// Index 0 places the parent underneath, so the current page at index 1 covers it until
	    	// it slides away.
	    	rl.addView(nv, 0, params);
	    	
	    	previous.RegisterEvents();
	        
	        // Child 1 is the page being left, pushed up by the insertion above.
	        View v = rl.getChildAt(1);
	    	TranslateAnimation taVista = new TranslateAnimation(0, width, 0, 0);
	    	// Fill-after keeps the page off screen until onAnimationEnd removes it; without it the
	    	// page would flash back to 0 for a frame.
	    	taVista.setFillAfter(true);
	    	taVista.setFillEnabled(true);
	    	taVista.setAnimationListener(
	    			new AnimationListener() {
						@Override
						public void onAnimationStart(Animation arg0) { }
						@Override
						public void onAnimationRepeat(Animation arg0) { }
						@Override
						public void onAnimationEnd(Animation arg0) 
						{
							RelativeLayout rl = (RelativeLayout) findViewById(R.id.viewContainer);
							// Index 1 still refers to the page being left, because nothing else is
							// added while this slide runs.
							rl.removeViewAt(1);
						} 
					});
	    	taVista.setDuration(600);
	    	v.startAnimation(taVista);
	    	
	    	if(level > 0)
	    		level--;
    	}
    }
	
	/**
	 * Callers must set level (and area where relevant) before calling, since the back button logic
	 * below reads level.
	 */
	private void GoForward(IFirstResponder resp, Boolean animation, BackButtonType buttonType)
    {
		if(!locked)
		{
			locked = true;
			responder = resp;
			
	        // Only pages above the menu get a back button; the 400 ms offset makes it arrive near
	        // the end of the page slide.
	        if(level > 0)
	        {
	        	if(opened)
	        		upDownClick(null);
	        	ShowBackButton(buttonType, true);
	        }
	        
	        // Init must run before inflation because it supplies the layout id.
	        int id = resp.Init(this);
	        	
	        resp.SetResponder(this);
	        RelativeLayout rl = (RelativeLayout) findViewById(R.id.viewContainer);
	        
	    	View v = getLayoutInflater().inflate(id, null);
	    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	    	params.setMargins(0, 0, 0, 0);
	    	// Appending at the end puts the new page above the current one, which is the child
	    	// removed at index 0 when the slide ends.
	    	rl.addView(v, rl.getChildCount(), params);
	    	
	    	if(animation)
	    	{
		    	int width = getWindowManager().getDefaultDisplay().getWidth();
		    	// The new page starts one display width to the right and slides to 0.
		    	TranslateAnimation taVista = new TranslateAnimation(width, 0, 0, 0);
		    	taVista.setAnimationListener(
		    			new AnimationListener() {
							@Override
							public void onAnimationStart(Animation arg0) { }
							@Override
							public void onAnimationRepeat(Animation arg0) { }
							@Override
							public void onAnimationEnd(Animation arg0) 
							{
								RelativeLayout rl = (RelativeLayout) findViewById(R.id.viewContainer);
								rl.removeViewAt(0);
								// Unlocking only here keeps the page count in the container at two
								// during the slide.
								locked = false;
							} 
						});
		    	taVista.setDuration(600);
		    	v.startAnimation(taVista);
	    	}else{
	    		// Without animation nothing is removed and the lock is released at once.
	    		locked = false;
	    	}
	    	   
	    	// Runs last, after the layout is attached to the container.
	    	resp.RegisterEvents();
		}
    }
	
	private void HideBackButton(Boolean delay, Boolean hideSuperior)
    {
    	// Captured because _backType is cleared below before the listener runs.
    	final BackButtonType backType = _backType;
    	ImageButton btnBack = (ImageButton) findViewById(R.id.backButton);
    	ImageButton btnBack2 = (ImageButton) findViewById(R.id.backButton2);
    	// Each colour has a pair of buttons; a null or AMARILLO type keeps the default pair.
    	if(_backType == BackButtonType.BLANCO)
    	{
        	btnBack = (ImageButton) findViewById(R.id.backButtonBlanco);
        	btnBack2 = (ImageButton) findViewById(R.id.backButtonBlanco2);
    	}else{
    		if(_backType ==BackButtonType.MARRON)
    		{
    	    	btnBack = (ImageButton) findViewById(R.id.backButtonMarron);
    	    	btnBack2 = (ImageButton) findViewById(R.id.backButtonMarron2);
    		}
    	}
    	// The second button of the pair is hidden at once; only the main one slides out.
    	btnBack2.setVisibility(View.GONE);
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnBack.getLayoutParams();
    	// Slides left by the button's own width, so it ends just past the left edge.
    	TranslateAnimation ta = new TranslateAnimation(0, -params.width, 0, 0);
    	ta.setDuration(200);
    	// With delay, the slide runs from 400 to 600 ms, ending with a 600 ms page slide.
    	if(delay) ta.setStartOffset(400);
    	ta.setAnimationListener(new AnimationListener() {
    			@Override
    			public void onAnimationStart(Animation arg0) { }
    			@Override
    			public void onAnimationRepeat(Animation arg0) { }
    			@Override
    			public void onAnimationEnd(Animation arg0) 
    			{
    				ImageButton btnBack = (ImageButton) findViewById(R.id.backButton);
    				if(backType == BackButtonType.BLANCO)
    					btnBack = (ImageButton) findViewById(R.id.backButtonBlanco);
    				else if(backType == BackButtonType.MARRON)
    					btnBack = (ImageButton) findViewById(R.id.backButtonMarron);
    				btnBack.setVisibility(View.GONE);
    			} 
    		});
    	btnBack.startAnimation(ta);
    	_backType = null;
    	if(hideSuperior)
    	{
	    	ImageButton btnSuperior = (ImageButton) findViewById(R.id.upDownItem);
	    	superiorShowed = false;
	    	// Moves the toggle up by its own height, off the top edge, before it is set to GONE.
	    	TranslateAnimation taSuperior = new TranslateAnimation(0, 0, 0, -btnSuperior.getLayoutParams().height);
	    	taSuperior.setDuration(200);
	    	taSuperior.setAnimationListener(
	    			new AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) { }
						
						@Override
						public void onAnimationRepeat(Animation animation) { }
						
						@Override
						public void onAnimationEnd(Animation animation) 
						{
					    	ImageButton btnSuperior = (ImageButton) findViewById(R.id.upDownItem);
					    	btnSuperior.setVisibility(View.GONE);
						} 
					}); 
	    	btnSuperior.startAnimation(taSuperior);
    	}
    }
    
    private void ShowBackButton(BackButtonType buttontype, Boolean delayBack)
    {
    	// A different colour is on screen: hide it with the same delay so the two slides overlap.
    	if(_backType != null && buttontype != _backType)
    		HideBackButton(delayBack, false);
    	// Same colour already shown: the button is left as is and only the toggle check below
    	// runs.
    	if(_backType == null || buttontype != _backType)
    	{
	    	_backType = buttontype;
	    	ImageButton btnBack = (ImageButton) findViewById(R.id.backButton);
	    	if(buttontype == BackButtonType.BLANCO)
	    		btnBack = (ImageButton) findViewById(R.id.backButtonBlanco);
	    	else
	    		if(_backType == BackButtonType.MARRON)
	    			btnBack = (ImageButton) findViewById(R.id.backButtonMarron);
	    	btnBack.setVisibility(View.VISIBLE);
	    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnBack.getLayoutParams();
	    	// Example: a 60 px wide button starts at -60 and slides to 0 over 200 ms, after 400 ms
	    	// when delayed.
	    	TranslateAnimation ta = new TranslateAnimation(-params.width, 0, 0, 0);
	    	if(delayBack) ta.setStartOffset(400);
	    	// Fill-after keeps the button at its final place once the slide ends.
	    	ta.setFillAfter(true);
	    	ta.setFillEnabled(true);
	    	ta.setDuration(200);
	    	btnBack.startAnimation(ta);
    	}
    	if(!superiorShowed)
    	{
	    	superiorShowed = true;
	    	ImageButton btnSuperior = (ImageButton) findViewById(R.id.upDownItem);
	    	btnSuperior.setVisibility(View.VISIBLE);
	    	TranslateAnimation taSuperior = new TranslateAnimation(0, 0, -btnSuperior.getLayoutParams().height, 0);
			// Always delayed 400 ms, regardless of delayBack, so the toggle drops in near the end
			// of the page slide.
			taSuperior.setStartOffset(400);
	    	taSuperior.setDuration(200);
	    	btnSuperior.startAnimation(taSuperior);
    	}
    }
    
    public void upDownClick(View v)
    {
        View view = findViewById(R.id.upDownItem);
        View panelSuperior = findViewById(R.id.panelSuperior);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.viewContainer); 
        // The listener below must swap the buttons of the colour shown now, even if GoBack has
        // hidden it and cleared _backType before the animation ends.
        final BackButtonType backType = _backType;
        ImageButton btn = (ImageButton) findViewById(R.id.backButton);
        if(_backType == BackButtonType.BLANCO)
        	btn = (ImageButton) findViewById(R.id.backButtonBlanco);
        else
        	if(_backType == BackButtonType.MARRON)
        		btn = (ImageButton) findViewById(R.id.backButtonMarron);
        // The panel height decides how far everything moves. Example: a 120 px panel shifts the
        // toggle, the page container and the back button down from 0 to 120 when opening, and from
        // 120 back to 0 when closing.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panelSuperior.getLayoutParams();
        TranslateAnimation taSuperior, taBotonSuperior;
        if(!opened)
        {
        	taSuperior = new TranslateAnimation(0,0,0, lp.height);
        	taBotonSuperior = new TranslateAnimation(0,0,0, lp.height);
        }else{
        	// Hidden first so it does not show during the closing slide.
        	findViewById(R.id.upDownItemOpened).setVisibility(View.GONE);
        	taSuperior = new TranslateAnimation(0,0, lp.height, 0);
        	taBotonSuperior = new TranslateAnimation(0,0, lp.height, 0);
        }
        TranslateAnimation taPanelSuperior;
        if(!opened)
        {
        	taPanelSuperior = new TranslateAnimation(0, 0, -lp.height, 0); 
        	// Made visible before its slide starts from -height, above the screen edge, so it can
        	// be seen moving in.
        	panelSuperior.setVisibility(View.VISIBLE);
        }
        else
        	taPanelSuperior = new TranslateAnimation(0, 0, 0, -lp.height);
        taPanelSuperior.setFillAfter(true);
        taPanelSuperior.setFillEnabled(true);
        taSuperior.setFillAfter(true);
        taSuperior.setFillEnabled(true);
        taSuperior.setDuration(100);
        // The back button's slide has no fill-after, so it snaps back at the end and the listener
        // swaps it for the second button of its pair.
        taBotonSuperior.setDuration(100);
        taSuperior.setAnimationListener(new AnimationListener() {
        	@Override
			public void onAnimationStart(Animation animation) { }
			@Override
			public void onAnimationRepeat(Animation animation) { }
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				ImageButton btn = (ImageButton) findViewById(R.id.backButton);
				ImageButton btn2 = (ImageButton) findViewById(R.id.backButton2);
		        if(backType == BackButtonType.BLANCO)
		        {
		        	btn = (ImageButton) findViewById(R.id.backButtonBlanco);
		        	btn2 = (ImageButton) findViewById(R.id.backButtonBlanco2);
		        }else
		        	if(backType == BackButtonType.MARRON)
		        	{
		        		btn = (ImageButton) findViewById(R.id.backButtonMarron);
		        		btn2 = (ImageButton) findViewById(R.id.backButtonMarron2);
		        	}
				// By now opened has already been flipped, so true here means the panel has just
				// been opened.
				if(opened)
				{
					View btnOpened = findViewById(R.id.upDownItemOpened);
			        btnOpened.setVisibility(View.VISIBLE);
			        // Opened state: the main back button is swapped for the second one and
			        // upDownItemOpened is shown.
			        btn.setVisibility(View.GONE);
			        btn2.setVisibility(View.VISIBLE);
				}else
				{
					View panelSuperior = findViewById(R.id.panelSuperior);
					// A hidden view that keeps its fill-after slide still takes taps, so it drops it.
					panelSuperior.clearAnimation();
			        panelSuperior.setVisibility(View.GONE); 
			        btn.setVisibility(View.VISIBLE);
					btn2.setVisibility(View.GONE);
				}   
			}
		});
        taPanelSuperior.setDuration(100);
        panelSuperior.startAnimation(taPanelSuperior);
        view.startAnimation(taSuperior);
        // The same animation object drives the toggle and the whole page container, so they move
        // together.
        rl.startAnimation(taSuperior);
        btn.startAnimation(taBotonSuperior);
        // Flipped right after starting the slides, so a second tap during the 100 ms slide
        // reverses from the new state.
        opened = !opened;
    }
    
	@Override
	public void LearnToCutClicked() 
	{
		if(!locked)
		{
			// Area screens are level 1; area is set before GoForward and SignSuperiorMenu, which
			// read it.
			level = 1;
			area = Areas.LEARN_TO_CUT;
			GoForward(new LearnToCut(), true, BackButtonType.AMARILLO);
			SignSuperiorMenu(area);
		}
	}

	@Override 
	public void ConcursosPromocionesClicked()
	{
		if(!locked)
		{
			level = 1;
			area = Areas.CONCURSOS;
			GoForward(new ContestResponder(), true, BackButtonType.BLANCO);
			SignSuperiorMenu(area);
		}
	}

	@Override
	public void CuttingToolsClicked() 
	{
		if(!locked)
		{
			// Level 2 screens keep the current area, so GoBack returns to whichever area opened
			// them.
			level = 2;
			GoForward(new CuttingTools(), true, BackButtonType.AMARILLO);
		}	
	}

	@Override
	public void PrimerCorteClicked() 
	{
		if(!locked)
		{
			level = 2;
			// The number passed selects which explanation the screen shows; each handler passes a
			// different value, all with the brown back button.
			GoForward(new ExplanationResponder(1), true, BackButtonType.MARRON);
		}
	}

	@Override
	public void ComoLimpiarloClicked() 
	{
		if(!locked)
		{
			level = 2;
			GoForward(new ExplanationResponder(2), true, BackButtonType.MARRON);
		}
	}

	@Override
	public void CorteBabillaClicked() 
	{
		if(!locked)
		{
			level = 2;
			GoForward(new ExplanationResponder(4), true, BackButtonType.MARRON);
		}
	}

	@Override
	public void CorteMazaClicked() 
	{
		if(!locked)
		{
			level = 2;
			GoForward(new ExplanationResponder(3), true, BackButtonType.MARRON);
		}
	}

	@Override
	public void RemateJamonClicked() 
	{
		if(!locked)
		{
			level = 2;
			GoForward(new ExplanationResponder(5), true, BackButtonType.MARRON);
		}
	}

	@Override
	public void EmpezarloClicked() 
	{
		if(!locked)
		{
			level = 2;
			GoForward(new ExplanationResponder(0), true, BackButtonType.MARRON);
		}
	}

	@Override
	public void PartesJamonClicked() 
	{
		if(!locked)
		{
			level = 2;
			GoForward(new PartesJamon(), true, BackButtonType.AMARILLO);
		}
	}

	@Override
	public void TipsClicked() 
	{
		if(!locked)
		{
			level = 1;
			area = Areas.TIPS;
			GoForward(new ConsejosResponder(), true, BackButtonType.AMARILLO);
			SignSuperiorMenu(area);
		}
	}

	@Override
	public void CompraOnlineClicked() 
	{
		// Hands the address to another app and leaves navigation state unchanged, so it does not
		// check locked.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/"));
        startActivity(i);
	}

	@Override
	public void LoadSubarea(int subarea) 
	{
		if(!locked)
		{
			level = 2;
			// Only 1 opens GeneralTips; any other value, including 0 or negatives, opens
			// SecurityTips.
			switch(subarea)
			{
				case 1:
					GoForward(new GeneralTips(), true, BackButtonType.MARRON);
					break;
				default:
					GoForward(new SecurityTips(), true, BackButtonType.MARRON);
					break;
			}
		}
	}

	@Override
	public void OpenCuttingToolDetails() 
	{
		// Only records the depth; the detail view is handled by the cutting tools screen, and
		// GoBack asks it to close via CloseDetails.
		level = 3;
	}
	
	@Override
	public void OpenLargeImage(int drawable)
	{
		// Makes back close this overlay before any navigation.
		largeImageOpened = true;
		RelativeLayout rlImagen = (RelativeLayout) findViewById(R.id.relativecuttingtooldetail);
		rlImagen.setVisibility(View.VISIBLE);
		ImageButton ibimagen = (ImageButton) findViewById(R.id.btnimagengrandecuttingtools);
		ibimagen.setImageResource(drawable);
		// Slides up from its own height below to 0 over 300 ms.
		TranslateAnimation ta = new TranslateAnimation(0, 0, rlImagen.getLayoutParams().height, 0);
		ta.setDuration(300);
		rlImagen.startAnimation(ta);
	}
	
	@Override
	public void OpenVideo(String video)
	{
		videoOpened = true;
		RelativeLayout rlVideo = (RelativeLayout) findViewById(R.id.relativevideo);
		rlVideo.setVisibility(View.VISIBLE);
		final VideoView videoView = (VideoView) findViewById(R.id.videoview);
		videoView.setVisibility(View.VISIBLE);
		MediaController mc = new MediaController(this);
		videoView.setMediaController(mc);
		// The video name is appended to a fixed base address and streamed through VideoView.
		String source = "http://www.videos.example/service/PARAANDROID/" + video; 
		Uri uri = Uri.parse(source);
		videoView.setVideoURI(uri);
		videoView.requestFocus();
		// Playing to the end closes the overlay just as back does.
		videoView.setOnCompletionListener(
				new MediaPlayer.OnCompletionListener() {
												  
				@Override
				public void onCompletion(MediaPlayer mp) {
					CloseVideo();
				}});
		videoView.start();
		
		TranslateAnimation ta = new TranslateAnimation(0, 0, rlVideo.getLayoutParams().height, 0);
		ta.setDuration(300);
		rlVideo.startAnimation(ta);
	}
	
	private void CloseVideo()
	{
		videoOpened = false;
		final VideoView videoView = (VideoView) findViewById(R.id.videoview);
		videoView.setVisibility(View.GONE);
		// Playback stops at once; only the empty container slides out.
		videoView.stopPlayback();
		final RelativeLayout rlVideo = (RelativeLayout) findViewById(R.id.relativevideo);
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, rlVideo.getLayoutParams().height);
		ta.setDuration(300);
		ta.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) { }
			@Override
			public void onAnimationRepeat(Animation animation) { }
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				RelativeLayout rlVideo = (RelativeLayout) findViewById(R.id.relativevideo);
				// GONE only after the slide, so the exit is visible.
				rlVideo.setVisibility(View.GONE);
			}});
		rlVideo.startAnimation(ta);
	}
	
	private void CloseImagen()
	{
		largeImageOpened = false;
		final RelativeLayout rlImagen = (RelativeLayout) findViewById(R.id.relativecuttingtooldetail);
		// Mirrors OpenLargeImage: slides down by its own height, then is set to GONE.
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, rlImagen.getLayoutParams().height);
		ta.setDuration(300);
		ta.setAnimationListener(new AnimationListener(){

			@Override
			public void onAnimationStart(Animation animation) { }
			@Override
			public void onAnimationRepeat(Animation animation) { }
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				RelativeLayout rlImagen = (RelativeLayout) findViewById(R.id.relativecuttingtooldetail);
				rlImagen.setVisibility(View.GONE);
			}});
		rlImagen.startAnimation(ta);
	}

	@Override
	public void LoadContest(ContestData data) 
	{
		if(!locked)
		{
			level = 2;
			ContestDetailsResponder resp = new ContestDetailsResponder();
			GoForward(resp, true, BackButtonType.BLANCO);
			// Data is passed after GoForward has run Init and RegisterEvents, so the screen is
			// already in the container when it receives it.
			resp.SetData(data);
		}
	}
	
}

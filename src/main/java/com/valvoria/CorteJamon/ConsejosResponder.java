/*
 * Backs the tips screen. Init keeps the activity and returns the tips layout. RegisterEvents looks
 * its views up in that activity, so it needs Init done and the layout in place first; it gives the
 * header and the three buttons one font and wires them. The general and security buttons ask the
 * callback to load sub-area 1 or 2, and the blog button opens a web page through an ACTION_VIEW
 * intent.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ConsejosResponder implements IFirstResponder {
	IConsejosResponderCallback callback;
	Activity act;
	@Override
	public void SetResponder(Object callback) {
		// A callback of any other type is ignored, and any earlier callback is kept.
		if (callback instanceof IConsejosResponderCallback)
			this.callback = (IConsejosResponderCallback)callback;
	}

	@Override
	public int Init(Activity act) {
		this.act = act;
		return R.layout.consejos;
	}

	@Override
	public void RegisterEvents() {
		Button btnGeneral = (Button) act.findViewById(R.id.btnGeneralTips);
		
				TextView txtSuperior = (TextView) act.findViewById(R.id.txtSuperiorTips);
				Button btnGeneralTips = (Button) act.findViewById(R.id.btnGeneralTips);
				Button btnSecurityTips = (Button) act.findViewById(R.id.btnSecurityTips);
				Button btnExpertBlog = (Button) act.findViewById(R.id.btnExpertBlog);
				
				Typeface typeFace = Typeface.createFromAsset(act.getAssets(),"fonts/optima_black.otf");

				txtSuperior.setTypeface(typeFace);
				btnGeneralTips.setTypeface(typeFace);
				btnSecurityTips.setTypeface(typeFace);
				btnExpertBlog.setTypeface(typeFace);
		
		btnGeneral.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Without a callback the tap is dropped instead of failing.
				if (callback != null)
					callback.LoadSubarea(1);
			}
		});
		
		Button vsecurity = (Button) act.findViewById(R.id.btnSecurityTips);
		vsecurity.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (callback != null)
					callback.LoadSubarea(2);
			}
		});
		
		Button vblog = (Button) act.findViewById(R.id.btnExpertBlog);
		vblog.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, 
                Uri.parse("http://www.blog.example/"));
				act.startActivity(intent);
			}
		});
	}
}

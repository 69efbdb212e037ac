/*
 * Backs the contests list screen. Init keeps the activity and returns the list layout.
 * RegisterEvents sets fonts, wires the page button to open a fixed social page, then starts a
 * Service request with this object as delegate. When the Service calls ServiceLoaded, the contests
 * fill the list, and a tapped row's ContestData goes to the callback's LoadContest. Error and
 * loading notices are received but change nothing.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ContestResponder implements IFirstResponder, IServiceDelegate {
	Activity act;
	IContestResponderCallback callback;
	public ContestResponder() {
		
	}
	public void SetResponder(Object callback) {
		if (callback instanceof IContestResponderCallback)
			this.callback = (IContestResponderCallback)callback;
	}

	@Override
	public int Init(Activity act) {
		this.act = act;
		
		return R.layout.concursos_promociones;
	}

	@Override
	public void RegisterEvents() {
		TextView txtInferiorConc = (TextView) act.findViewById(R.id.txt_concursos1);
		TextView txtSuperiorConc = (TextView) act.findViewById(R.id.txt_concursos2);
		Typeface typeFace = Typeface.createFromAsset(act.getAssets(),"fonts/optima_black.otf");
		TextView textoVisitanos = (TextView) act.findViewById(R.id.textoVisitanos);
		
		textoVisitanos.setTypeface(typeFace);
		txtInferiorConc.setTypeface(typeFace);
		txtSuperiorConc.setTypeface(typeFace);
		
		ImageButton btnfacebook = (ImageButton) act.findViewById(R.id.facebook);
		btnfacebook.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"http://www.facebook.com/examplepage"));
						act.startActivity(intent);
				
			}
		});
		
		
        // A new Service is built on every RegisterEvents call, so each registration fetches the
        // events again.
        Service service = new Service();
        service.setDelegate(this);
        service.ObtenerEventos();
	}
	@Override
	public void ServiceError() {
		
	}
	@Override
	public void ServiceStartLoading() {
		
	}
	@Override
	public void ServiceEndLoading() {
		
	}
	@Override
	public void ServiceLoaded(ArrayList<ContestData> data) {
		
		
		ListView lv = (ListView)act.findViewById(R.id.listviewcontests);
		lv.setAdapter(new ContestAdapter(act, R.layout.contest_row, data));
		lv.setDivider(act.getResources().getDrawable(R.drawable.divider));
		// The divider height is in pixels.
		lv.setDividerHeight(25);
		lv.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int pos, long arg3) {
            	// The adapter returns the ContestData at the tapped position, which is passed on
            	// unchanged.
            	ContestData data = (ContestData)parent.getItemAtPosition(pos);
            	callback.LoadContest(data);
            }

        });
		
	}

}

/*
 * Drives the main menu screen: Init keeps the activity and hands back the menu layout id, and
 * RegisterEvents then finds that layout's text and buttons, so it only works once the layout has
 * been set on the activity. Two buttons leave the app through intents: one opens a shop web page,
 * the other starts a separate game or, if that game is not installed, its store page. The other
 * three report to a callback given through SetResponder, and clicks on them do nothing while no
 * callback has been set.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class MenuResponder implements IFirstResponder {

    /**
     * Activity whose content is the menu layout; every view lookup and every started intent goes
     * through it.
     */
    private Activity act;
    /**
     * Set only by SetResponder and may stay null, which is why each forwarding click checks it
     * first.
     */
    private IMenuResponderCallback callback;

    Areas area;

    @Override
    public int Init(Activity act) {
        this.act = act;

        // The caller is expected to show this layout before calling RegisterEvents, since every
        // findViewById there depends on it.
        return R.layout.menu;
    }

    @Override
    public void RegisterEvents() {
        TextView txtsuperior = (TextView)act.findViewById(R.id.txtSuperior);
        TextView txtinferior = (TextView)act.findViewById(R.id.txtInferior);

        // Loaded from the app's assets; if the font file is missing this throws before any click
        // listener is registered.
        Typeface typeFace=Typeface.createFromAsset(act.getAssets(),"fonts/optima_black.otf");

        txtsuperior.setTypeface(typeFace);
        txtinferior.setTypeface(typeFace);

        ImageButton btnCompra = (ImageButton)act.findViewById(R.id.btnCompra);

        btnCompra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/"));
                act.startActivity(intent);
            }
        });

        ImageButton btnAprenderACortar = (ImageButton)act.findViewById(R.id.btnAprenderACortar);
        btnAprenderACortar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.LearnToCutClicked();
            }
        });

        ImageButton btnPracticaJugando = (ImageButton)act.findViewById(R.id.btnPracticaJugando);
        btnPracticaJugando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = act.getPackageManager();

                try {
                    // getPackageInfo throws NameNotFoundException when the game package is not
                    // installed, and that exception is what sends control to the store-page
                    // fallback below.
                    PackageInfo info = pm.getPackageInfo("com.valvoria.juegonavidul", 0);
                    if (info != null) {
                        Intent LaunchIntent = pm.getLaunchIntentForPackage("com.valvoria.juegonavidul");
                        act.startActivity(LaunchIntent);
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // Game not installed: open its store page instead
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valvoria.juegonavidul"));
                    act.startActivity(intent);
                }
            }
        });

        ImageButton btnConsejos= (ImageButton)act.findViewById(R.id.btnConsejos);
        btnConsejos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.TipsClicked();
            }
        });

        ImageButton btnConcursos = (ImageButton)act.findViewById(R.id.btnConcursos);
        btnConcursos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.ConcursosPromocionesClicked();
            }
        });
    }

    @Override
    public void SetResponder(Object responder) {
        // Any object that is not an IMenuResponderCallback, including null, is ignored and leaves
        // the previous callback in place.
        if (responder instanceof  IMenuResponderCallback) {
            callback = (IMenuResponderCallback)responder;
        }
    }


}

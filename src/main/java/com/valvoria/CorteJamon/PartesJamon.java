/*
 * Shows a ham diagram as two stacked images, one of its parts and one of its bones, with a button
 * for each, and lets the user switch between them. The partes flag records which image is on show,
 * with true meaning the parts image. RegisterEvents first sets the starting look at once through
 * zero-length animations, hiding the bones image and lowering its button. Each button's click then
 * cross-fades the images over 600 ms and swaps which button sits lowered over 100 ms. Init must
 * run and its layout must be shown before RegisterEvents, because every view is found through the
 * stored activity.
 */
package com.valvoria.CorteJamon;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PartesJamon implements IFirstResponder {
    Activity act;
    /**
     * True while the parts image is visible and its button raised. Each acting click flips it, and
     * it guards both listeners, so tapping the button of the image already shown does nothing.
     */
    Boolean partes = true;

    /**
     * Empty because this screen sends no events, so any responder passed in is dropped.
     */
    @Override
    public void SetResponder(Object responder) {
    }

    @Override
    public int Init(Activity act) {
        this.act = act;

        return R.layout.partes_jamon;
    }

    @Override
    public void RegisterEvents() {
        TextView txtpartes1 =(TextView)act.findViewById(R.id.txt_partes1);
        TextView txtpartes2 =(TextView)act.findViewById(R.id.txt_partes2);

        Typeface typeFace=Typeface.createFromAsset(act.getAssets(),"fonts/optima_black.otf");

        txtpartes1.setTypeface(typeFace);
        txtpartes2.setTypeface(typeFace);

        Button btnHuesos= (Button)act.findViewById(R.id.btn_jamonHuesos);

        // Arguments are fromX, toX, fromY and toY in pixels, so this draws the bones button 25 px
        // lower. With duration 0 and fill-after it simply takes that place at once, marking it as
        // the unselected choice.
        TranslateAnimation trasHuesos = new TranslateAnimation(0, 0,0, 25);
        // View animations only change where the view is drawn, so without fill-after the button
        // would jump back when the animation ends.
        trasHuesos.setFillAfter(true);
        trasHuesos.setFillEnabled(true);
        trasHuesos.setDuration(0);
        btnHuesos.startAnimation(trasHuesos);


        ImageView imgHuesos=(ImageView)act.findViewById(R.id.img_jamonHuesos);
        // Hides the bones image at once, so only the parts image shows at start.
        AlphaAnimation alphaHuesos=new AlphaAnimation(1.0f, 0.0f);
        alphaHuesos.setFillAfter(true);
        alphaHuesos.setFillEnabled(true);
        alphaHuesos.setDuration(0);
        imgHuesos.startAnimation(alphaHuesos);

        btnHuesos.setTypeface(typeFace);
        btnHuesos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while parts are showing. From the start state (partes true), a tap
                // here fades parts from 1 to 0 and bones from 0 to 1, drops the parts button to 25
                // px, returns the bones button to 0, and sets partes to false.
                if(partes){
                    ImageView imgPartes=(ImageView)act.findViewById(R.id.img_jamonPartes);
                    AlphaAnimation alphaPartesOut=new AlphaAnimation(1.0f, 0.0f);
                    alphaPartesOut.setFillAfter(true);
                    alphaPartesOut.setFillEnabled(true);
                    alphaPartesOut.setDuration(600);
                    imgPartes.startAnimation(alphaPartesOut);

                    ImageView imgHuesos=(ImageView)act.findViewById(R.id.img_jamonHuesos);
                    AlphaAnimation alphaHuesos=new AlphaAnimation(0.0f, 1.0f);
                    alphaHuesos.setFillAfter(true);
                    alphaHuesos.setFillEnabled(true);
                    alphaHuesos.setDuration(600);
                    imgHuesos.startAnimation(alphaHuesos);

                    Button btnPartes= (Button)act.findViewById(R.id.btn_jamonPartes);
                    TranslateAnimation trasPartes = new TranslateAnimation(0, 0,0, 25);
                    trasPartes.setFillAfter(true);
                    trasPartes.setFillEnabled(true);
                    trasPartes.setDuration(100);
                    btnPartes.startAnimation(trasPartes);

                    Button btnHuesos= (Button)act.findViewById(R.id.btn_jamonHuesos);
                    // Translating from 0 to 0 replaces the earlier 25 px fill-after offset, so the
                    // button is drawn back at its layout position.
                    TranslateAnimation trasHuesos = new TranslateAnimation(0, 0,0, 0);
                    trasHuesos.setFillAfter(true);
                    trasHuesos.setDuration(100);
                    trasHuesos.setFillEnabled(true);
                    btnHuesos.startAnimation(trasHuesos);
                    // Flipping the flag hands control to the other button's listener, so the next
                    // acting tap is on the parts button.
                    partes = !partes;
                }
            }
        });

        Button btnPartes= (Button)act.findViewById(R.id.btn_jamonPartes);
        btnPartes.setTypeface(typeFace);
        btnPartes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the bones listener. It acts only while the bones image is shown: it
                // fades that image out, fades parts in, lowers the bones button and raises this
                // one.
                if(!partes){
                    ImageView imgHuesos=(ImageView)act.findViewById(R.id.img_jamonHuesos);
                    AlphaAnimation alphaHuesosOut=new AlphaAnimation(1.0f, 0.0f);
                    alphaHuesosOut.setFillAfter(true);
                    alphaHuesosOut.setFillEnabled(true);
                    alphaHuesosOut.setDuration(600);
                    imgHuesos.startAnimation(alphaHuesosOut);

                    ImageView imgPartes=(ImageView)act.findViewById(R.id.img_jamonPartes);
                    AlphaAnimation alphaPartesIn=new AlphaAnimation(0.0f, 1.0f);
                    alphaPartesIn.setFillAfter(true);
                    alphaPartesIn.setFillEnabled(true);
                    alphaPartesIn.setDuration(600);
                    imgPartes.startAnimation(alphaPartesIn);

                    Button btnHuesos= (Button)act.findViewById(R.id.btn_jamonHuesos);
                    TranslateAnimation trasHuesos = new TranslateAnimation(0, 0,0, 25);
                    trasHuesos.setFillAfter(true);
                    trasHuesos.setFillEnabled(true);
                    trasHuesos.setDuration(100);
                    btnHuesos.startAnimation(trasHuesos);

                    Button btnPartes= (Button)act.findViewById(R.id.btn_jamonPartes);
                    // A zero translation clears the 25 px offset that the parts button took when
                    // bones were selected.
                    TranslateAnimation trasPartes = new TranslateAnimation(0, 0,0, 0);
                    trasPartes.setFillAfter(true);
                    trasPartes.setDuration(100);
                    trasPartes.setFillEnabled(true);
                    btnPartes.startAnimation(trasPartes);
                    partes = !partes;
                }
            }
        });
    }
}

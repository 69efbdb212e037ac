/*
 * Loads a picture from a URL into an ImageView. setUrl starts an AsyncTask: its doInBackground
 * does a blocking HTTP GET on a worker thread, and its onPostExecute sets the decoded bitmap on
 * the UI thread. A status other than 200, an IOException, or bytes that BitmapFactory can't decode
 * all give null, and a null bitmap leaves the view as it was.
 */
package com.valvoria.CorteJamon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * An ImageView that downloads the picture at its URL off the UI thread, as Service fetches, and
 * shows it. A failed download leaves the view empty.
 */
public class WebImageView extends ImageView {

	public WebImageView(Context context) {
		super(context);
	}

	public void setUrl(String url) {
		new AsyncTask<String, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(String... args) {
				try {
					HttpResponse response = new DefaultHttpClient().execute(new HttpGet(args[0]));
					// Any status but 200 closes the body stream without reading it and gives no
					// picture.
					if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
						response.getEntity().getContent().close();
						return null;
					}
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					response.getEntity().writeTo(out);
					byte[] bytes = out.toByteArray();
					return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null)
					setImageBitmap(bitmap);
			}
		}.execute(url);
	}
}

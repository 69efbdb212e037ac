/*
 * Downloads the contest list as JSON and hands the parsed ContestData objects to a delegate.
 * ObtenerEventos builds the request URL with a language parameter and starts the task.
 * doInBackground does the HTTP GET off the UI thread and saves any failure in a field.
 * onPostExecute reads that field on the UI thread and either parses the JSON or reports an error.
 * setDelegate must be called first, because onPreExecute and onPostExecute call the delegate
 * without checking it.
 */
package com.valvoria.CorteJamon;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Service extends AsyncTask<String, String, String> {

	private String baseuri = "http://www.app-backend.example/servicio/service/home.php";
	/**
	 * Carries a background-thread failure to onPostExecute; null means the download succeeded.
	 */
	private Exception e;
	private IServiceDelegate delegate;
	
	public void setDelegate(IServiceDelegate delegate) {
		this.delegate = delegate;
	}
	 
	/**
	 * The language is "es" only for a Spanish locale and "en" otherwise, giving a query such as
	 * "/getdata?lang=en".
	 */
	public void ObtenerEventos() {
		String lang = "en";
		if (Locale.getDefault().getLanguage().equals("es")) {
			lang = "es";
		}
		String uri = String.format("%s/getdata?lang=%s", baseuri, lang);
		// An AsyncTask can execute only once, so a second call on the same instance throws
		// IllegalStateException.
		this.execute(uri);
	}
	
	@Override
	protected void onPreExecute() {
		this.delegate.ServiceStartLoading();
	}
	
    @Override
    protected void onPostExecute(String result) {
    	    	
    	// The end of loading is signalled before the success and error paths split, so both paths
    	// get it.
    	this.delegate.ServiceEndLoading();
    	
        super.onPostExecute(result);
        // no error while downloading? -> process data now
        if(e == null) {
            	try {
                JSONObject mainobject = new JSONObject(result);
                ArrayList<ContestData> contests = new ArrayList<ContestData>();
                
                // A missing "concursos" key, field or "imagenes" array throws JSONException, which
                // drops the whole list and reports ServiceError.
                JSONArray array = mainobject.getJSONArray("concursos");
                for (int i = 0; i < array.length(); i++) {
                	JSONObject object = array.getJSONObject(i);
                	ContestData obj = new ContestData();
                	obj.imagenes = new ArrayList<String>();
                	
                	if (object.getString("titulo") != null) {
                		obj.titulo = object.getString("titulo");
                	}
                	if (object.getString("subtitulo1") != null) {
                		obj.subtitulo1 = object.getString("subtitulo1");
                	}
                	if (object.getString("subtitulo2") != null) {
                		obj.subtitulo2 = object.getString("subtitulo2");
                	}
                	if (object.getString("descripcion") != null) {
                		obj.descripcion = object.getString("descripcion");
                	}
                	// Empty link strings leave the field unset rather than storing "".
                	if (object.getString("enlaceFacebook") != null && !object.getString("enlaceFacebook").equals("")) {
                		obj.enlaceFacebook = object.getString("enlaceFacebook");
                	}
                	if (object.getString("enlaceTwitter") != null && !object.getString("enlaceTwitter").equals("")) {
                		obj.enlaceTwitter = object.getString("enlaceTwitter");
                	}
                	if (object.getString("enlacePinterest") != null && !object.getString("enlacePinterest").equals("")) {
                		obj.enlacePinterest = object.getString("enlacePinterest");
                	}
                	// For example, "imagenes":["a.jpg","b.jpg"] becomes a two-element list in the
                	// same order.
                	JSONArray imagenes = object.getJSONArray("imagenes");
                	for (int j = 0; j < imagenes.length(); j++) {
                		obj.imagenes.add(imagenes.getString(j));
                	}
                	
                	contests.add(obj);
                }
                
                this.delegate.ServiceLoaded(contests);
                
            } catch (JSONException jsonEx) {
              this.delegate.ServiceError();
            }
        } else {
        	// The stored exception is cleared before the error is reported.
        	this.e = null;
        	this.delegate.ServiceError();
        }
    }

	@Override
	protected String doInBackground(String... args) {
		 HttpClient httpclient = new DefaultHttpClient();
	        HttpResponse response;
	        String responseString = null;
	        try {
	            response = httpclient.execute(new HttpGet(args[0]));
	            StatusLine statusLine = response.getStatusLine();
	            // Only status 200 is accepted; any other code closes the content and throws
	            // IOException, which the catch below turns into ServiceError.
	            if(statusLine.getStatusCode() == HttpStatus.SC_OK){
	                ByteArrayOutputStream out = new ByteArrayOutputStream();
	                response.getEntity().writeTo(out);
	                out.close();
	                // toString decodes the bytes with the platform default charset.
	                responseString = out.toString();
	            } else{
	                //Closes the connection.
	            	response.getEntity().getContent().close();
	                throw new IOException(statusLine.getReasonPhrase());
	            }
	        } catch (ClientProtocolException e) {
	        	this.e = e;
	        } catch (IOException e) {
	        	this.e = e;
	        }
	        // This returns null on failure; onPostExecute checks the exception field rather than
	        // this value.
	        return responseString;
	}
}

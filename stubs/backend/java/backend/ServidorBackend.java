/*
 * Replacement for the app's backend (www.app-backend.example), which can't be had here. It runs
 * on this machine (stubs/hosts points the name at 127.0.0.1) and answers what Service and
 * WebImageView ask for:
 *   GET /servicio/service/home.php/getdata?lang=xx  {"concursos":[...]} built from concursos-xx.tsv
 *   GET /servicio/imagenes/NAME                      the picture imagenes/NAME
 * A .tsv file has a header line of keys and one contest a line, tab-separated; the imagenes column
 * holds URLs split by spaces. A language or picture with no file gets 404.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServidorBackend {
	public static final File DATOS = new File("stubs/backend/datos");
	private final HttpServer server;
	private final File datos;

	public ServidorBackend(File datos) throws IOException {
		this.datos = datos;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/servicio/service/home.php/getdata", this::concursos);
		server.createContext("/servicio/imagenes/", this::imagen);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void concursos(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getQuery();
		File tsv = new File(datos, "concursos-" + (query == null ? "" : query.replace("lang=", "")) + ".tsv");
		if (!tsv.isFile()) {
			responder(ex, 404, "text/plain", "no data".getBytes());
			return;
		}
		try {
			List<String> lineas = Files.readAllLines(tsv.toPath(), StandardCharsets.UTF_8);
			String[] claves = lineas.get(0).split("\t");
			JSONArray concursos = new JSONArray();
			for (String linea : lineas.subList(1, lineas.size())) {
				String[] valores = linea.split("\t", -1);
				JSONObject concurso = new JSONObject();
				for (int i = 0; i < claves.length; i++) {
					if (claves[i].equals("imagenes")) {
						JSONArray imagenes = new JSONArray();
						for (String url : valores[i].split(" "))
							if (!url.isEmpty())
								imagenes.put(url);
						concurso.put("imagenes", imagenes);
					} else
						concurso.put(claves[i], valores[i]);
				}
				concursos.put(concurso);
			}
			responder(ex, 200, "application/json; charset=utf-8",
					new JSONObject().put("concursos", concursos).toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			responder(ex, 500, "text/plain", e.toString().getBytes());
		}
	}

	private void imagen(HttpExchange ex) throws IOException {
		File png = new File(datos, "imagenes/" + new File(ex.getRequestURI().getPath()).getName());
		if (png.isFile())
			responder(ex, 200, "image/png", Files.readAllBytes(png.toPath()));
		else
			responder(ex, 404, "text/plain", "no picture".getBytes());
	}

	private static void responder(HttpExchange ex, int status, String tipo, byte[] cuerpo) throws IOException {
		ex.getResponseHeaders().set("Content-Type", tipo);
		ex.sendResponseHeaders(status, cuerpo.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(cuerpo);
		}
	}
}

/*
 * Holds one contest: its id, title, two subtitles, HTML description, image URLs and three optional
 * social links.
 */
package com.valvoria.CorteJamon;

import java.util.ArrayList;

public class ContestData {
	public int id;
	public String titulo,subtitulo1,subtitulo2,descripcion;
	public ArrayList<String> imagenes;
	
	public String enlaceFacebook;
	public String enlacePinterest;
	public String enlaceTwitter;
	
	public ContestData(){}
	public ContestData(int id,String titulo, String subtitulo1, String subtitulo2,String descripcion){
		this.id = id;
		this.titulo = titulo;
		this.subtitulo1 = subtitulo1;
		this.subtitulo2 = subtitulo2;
		this.descripcion = descripcion;
		// Only this constructor creates the image list; the empty constructor leaves it null.
		imagenes = new ArrayList<String>();
	}
}

/*
 * Plain data holder for one row read from the word tables. Every text field is a String that stays
 * null until its setter runs, and rating starts at 0. Which fields are filled depends on the query
 * that built the object, so readers must expect null for any field that query did not set.
 */
package com.cydavia.spokenenglish.app;

public class Learn {
	
	private String eiwords;
	private String ewords;
	private String ewords1;
	private String ewords2;
	private String twords;
	private String exwords;
	private String texwords;
	private String tewords;
	private String texwords1;
	/**
	 * eewords backs the getTEwords/setTEwords pair and eewords1 backs getTEwords1/setTEwords1, so
	 * these values are kept apart from tewords.
	 */
	private String eewords;
	private String eewords1;
		
	private String question;
	private String answer;	
	private String image;
	private int rating;
	
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getTwords() {
		return twords;
	}	
	public void setExwords(String exwords) {
		this.exwords = exwords;
	}
	public String getExwords() {
		return exwords;
	}
	public void setTExwords(String texwords) {
		this.texwords = texwords;
	}
	public String getTExwords() {
		return this.texwords;
	}
	
	public void setTExwords1(String texwords1) {
		this.texwords1= texwords1;
	}
	public String getTExwords1() {
		return this.texwords1;
	}
	
	public void setTwords(String twords) {
		this.twords = twords;
	}
	
	/**
	 * The lowercase-e pair reads and writes tewords, while getTEwords reads eewords, so mixing up
	 * the two spellings returns a different value.
	 */
	public String getTewords() {
		return tewords;
	}	
	public void setTewords(String tewords) {
		this.tewords = tewords;
	}
	
	
	public String getEwords() {
		return ewords;
	}
	public void setEwords(String ewords) {
		this.ewords = ewords;
	}
	public String getEiwords() {
		return eiwords;
	}
	public void setEiwords(String eiwords) {
		this.eiwords = eiwords;
	}
	public String getTEwords() {
		return eewords;
	}
	public void setTEwords(String eewords) {
		this.eewords = eewords;
	}
	
	public String getTEwords1() {
		return eewords1;
	}
	public void setTEwords1(String eewords1) {
		this.eewords1 = eewords1;
	}
	
	/**
	 * @return the rating
	 */
	public int getRating() {
		return rating;
	}
	/**
	 * @param rating the rating to set
	 */
	public void setRating(int rating) {
		this.rating = rating;
	}
	public String getEwords1() {
		return ewords1;
	}
	public void setEwords1(String ewords1) {
		this.ewords1 = ewords1;
	}
	public String getEwords2() {
		return ewords2;
	}
	public void setEwords2(String ewords2) {
		this.ewords2 = ewords2;
	}
	
}

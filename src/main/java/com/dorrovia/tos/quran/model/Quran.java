/*
 * Plain data holder of seven nullable strings with getters and setters and no other logic. Each
 * constructor fills a different subset of fields and leaves the rest null: the six-argument one
 * sets every field except anything, the one-argument one sets only anything, and the two-argument
 * one sets Tika and anything.
 */
package com.dorrovia.tos.quran.model;

public class Quran {

    private String anything;

    private String Namkoron;
    private String Shanenujul;
    private String Baykkha;
    private String Tika;
    private String Jogoshutro;
    private String Mulniti;


    public Quran(String Namkoron, String Shanenujul, String Baykkha, String Tika, String Jogoshutro, String Mulniti) {
        this.Namkoron = Namkoron;
        this.Shanenujul = Shanenujul;
        this.Baykkha = Baykkha;
        this.Tika = Tika;
        this.Jogoshutro = Jogoshutro;
        this.Mulniti = Mulniti;
    }

    public Quran(String anything) {
        this.anything = anything;
    }

    /**
     * Tika is the first argument and anything the second, so call sites must pass them in that
     * order; both are stored without checks.
     */
    public Quran(String Tika,String anything) {
        this.anything = anything;
        this.Tika = Tika;
    }

    public String getAnything() {
        return anything;
    }

    public void setAnything(String anything) {
        this.anything = anything;
    }


    public String getNamkoron() {
        return Namkoron;
    }

    public void setNamkoron(String namkoron) {
        Namkoron = namkoron;
    }

    public String getShanenujul() {
        return Shanenujul;
    }

    public void setShanenujul(String shanenujul) {
        Shanenujul = shanenujul;
    }

    public String getBaykkha() {
        return Baykkha;
    }

    public void setBaykkha(String baykkha) {
        Baykkha = baykkha;
    }

    public String getTika() {
        return Tika;
    }

    public void setTika(String tika) {
        Tika = tika;
    }

    public String getJogoshutro() {
        return Jogoshutro;
    }

    public void setJogoshutro(String jogoshutro) {
        Jogoshutro = jogoshutro;
    }

    public String getMulniti() {
        return Mulniti;
    }

    public void setMulniti(String mulniti) {
        Mulniti = mulniti;
    }
}

/*
 * Mutable holder for the four values of a zoom-in request: style, noise, x2 and input. The
 * constructor sets all four together, and each one can be read or replaced through its own getter
 * and setter.
 */
package com.elmelix.bigimg.ui.zoomin;

public class ZoomInRequestEntity {
    private String style;
    private int noise;
    private int x2;
    private String input;

    public ZoomInRequestEntity(String style, int noise, int x2, String input) {
        this.style = style;
        this.noise = noise;
        this.x2 = x2;
        this.input = input;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getNoise() {
        return noise;
    }

    public void setNoise(int noise) {
        this.noise = noise;
    }

    public int getX2() {
        return x2;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }
}

/*
 * Holds one image's input file size and pixel dimensions together with its chosen compression
 * settings and their estimated result, which the compress screen reads and changes.
 */
package com.elmelix.bigimg.ui.compress;

public class CompressEntity {

    /**
     * Scale presets applied to both axes. SIZE_SET marks custom pixel dimensions rather than a
     * scale, and the size estimate uses sizeWidth and sizeHeight, never size.
     */
    public static final double SIZE_100 = 1;
    public static final double SIZE_80 = 0.8;
    public static final double SIZE_50 = 0.5;
    public static final double SIZE_SET = 2;


    /**
     * Quality fractions: the activity multiplies them by 100 for the encoder and squares them in
     * the size estimate.
     */
    public static final double LOW = 0.4;
    public static final double MIDDLE = 0.65;
    public static final double HIGH = 0.9;


    private String path;

    private long fileSizeIn;
    private long fileSizeOut;

    /**
     * Input dimensions as displayed, already swapped by the activity for rotated images.
     */
    private int widthIn;
    private int heightIn;

    private int widthOut;
    private int heightOut;

    /**
     * Per-axis ratio of output to input pixels, for example 0.25 for 1000 out of 4000.
     */
    private double sizeWidth;
    private double sizeHeight;

    private double quality;

    private String format;

    /**
     * Whether this is the selected thumbnail. The constructor does not set it, so it starts false.
     */
    private boolean chose;
    private double size;

    /**
     * Argument order matters: size comes before sizeWidth and sizeHeight, and both file sizes come
     * before the dimensions.
     */
    public CompressEntity(String path, long fileSizeIn, long fileSizeOut, int widthIn, int heightIn, int widthOut, int heightOut, double size, double sizeWidth, double sizeHeight, double quality, String format) {
        this.path = path;
        this.fileSizeIn = fileSizeIn;
        this.fileSizeOut = fileSizeOut;
        this.widthIn = widthIn;
        this.heightIn = heightIn;
        this.widthOut = widthOut;
        this.heightOut = heightOut;
        this.sizeWidth = sizeWidth;
        this.size = size;
        this.sizeHeight = sizeHeight;
        this.quality = quality;
        this.format = format;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSizeIn() {
        return fileSizeIn;
    }

    public void setFileSizeIn(long fileSizeIn) {
        this.fileSizeIn = fileSizeIn;
    }

    public long getFileSizeOut() {
        return fileSizeOut;
    }

    public void setFileSizeOut(long fileSizeOut) {
        this.fileSizeOut = fileSizeOut;
    }

    public double getSizeHeight() {
        return sizeHeight;
    }

    public void setSizeHeight(double sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    public int getWidthIn() {
        return widthIn;
    }

    public void setWidthIn(int widthIn) {
        this.widthIn = widthIn;
    }

    public int getHeightIn() {
        return heightIn;
    }

    public void setHeightIn(int heightIn) {
        this.heightIn = heightIn;
    }

    public double getQuality() {
        return quality;
    }

    public void setQuality(double quality) {
        this.quality = quality;
    }

    public int getWidthOut() {
        return widthOut;
    }

    public void setWidthOut(int widthOut) {
        this.widthOut = widthOut;
    }

    public int getHeightOut() {
        return heightOut;
    }

    public void setHeightOut(int heightOut) {
        this.heightOut = heightOut;
    }

    public double getSizeWidth() {
        return sizeWidth;
    }

    public void setSizeWidth(double sizeWidth) {
        this.sizeWidth = sizeWidth;
    }
}

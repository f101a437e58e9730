/*
 * One record per image on the format screen, holding the source path, the measured input size, the
 * source extension, the target extension, and a selection flag that the adapter reads to show a
 * check mark. FormatActivity changes formatOut on all entries at once.
 */
package com.elmelix.bigimg.ui.format;

public class FormatEntity {
    private String path;
    private int widthIn;
    private int heightIn;
    private String format;
    private String formatOut;
    /**
     * Not set by the constructor, so it defaults to false and every image starts unselected.
     */
    private boolean chose;

    /**
     * Arguments are stored in order: the second becomes widthIn and the third becomes heightIn.
     */
    public FormatEntity(String path, int widthIn, int heightIn, String format, String formatOut) {
        this.path = path;
        this.widthIn = widthIn;
        this.heightIn = heightIn;
        this.format = format;
        this.formatOut = formatOut;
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

    public int getWidthIn() {
        return widthIn;
    }

    public void setWidthIn(int width) {
        this.widthIn = width;
    }

    public int getHeightIn() {
        return heightIn;
    }

    public void setHeightIn(int height) {
        this.heightIn = height;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormatOut() {
        return formatOut;
    }

    public void setFormatOut(String formatOut) {
        this.formatOut = formatOut;
    }
}

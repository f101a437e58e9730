/*
 * Holds a 3×3 float matrix in row-major order in a nine-element array and uses it for 2D
 * transforms. Callers build one from values, combine two with multiply, which overwrites this
 * matrix with this × other, and get an inverse limited to scale and translation. getValues and
 * copy always hand out new arrays, so callers never share the internal storage.
 */
package com.elmelix.bigimg.ui.crop.weight;

/**
 * 3*3
 */
public class Matrix3 {
    /**
     * Row-major layout: indices 0–2 are the first row, so 0 and 4 hold the x and y scale and 2 and
     * 5 hold the x and y translation.
     */
    private float[] data = new float[9];

    public Matrix3() {
    }

    public Matrix3(float[] values) {
        this();
        setValues(values);
    }

    /**
     * 设置矩阵数据
     */
    public void setValues(float[] values) {
        // Copies only values.length entries, so a shorter array leaves the remaining entries
        // unchanged, and an array longer than nine throws ArrayIndexOutOfBoundsException.
        int length = values.length;
        for (int i = 0; i < length; i++) {
            data[i] = values[i];
        }
    }

    /**
     * 得到复制的矩阵数据
     */
    public float[] getValues() {
        float[] values = new float[9];
        System.arraycopy(data, 0, values, 0, 9);
        return values;
    }

    /**
     * 得到复制的矩阵类
     */
    public Matrix3 copy() {
        return new Matrix3(getValues());
    }

    //矩阵自身相乘并把值赋给自身
    public void multiply(Matrix3 other) {
        // Snapshots both operands first because data is rewritten in place one entry at a time.
        // Without the copies, later rows would read values that were already updated, and
        // multiply(this) would read its own half-written result.
        float[] temp = this.copy().getValues();
        float[] other_temp = other.copy().getValues();
        data[0] = temp[0] * other_temp[0] + temp[1] * other_temp[3] + temp[2] * other_temp[6];
        data[1] = temp[0] * other_temp[1] + temp[1] * other_temp[4] + temp[2] * other_temp[7];
        data[2] = temp[0] * other_temp[2] + temp[1] * other_temp[5] + temp[2] * other_temp[8];
        data[3] = temp[3] * other_temp[0] + temp[4] * other_temp[3] + temp[5] * other_temp[6];
        data[4] = temp[3] * other_temp[1] + temp[4] * other_temp[4] + temp[5] * other_temp[7];
        data[5] = temp[3] * other_temp[2] + temp[4] * other_temp[5] + temp[5] * other_temp[8];
        data[6] = temp[6] * other_temp[0] + temp[7] * other_temp[3] + temp[8] * other_temp[6];
        data[7] = temp[6] * other_temp[1] + temp[7] * other_temp[4] + temp[8] * other_temp[7];
        data[8] = temp[6] * other_temp[2] + temp[7] * other_temp[5] + temp[8] * other_temp[8];
    }

    //矩阵求逆
    public Matrix3 inverseMatrix() {
        // Builds a new matrix and leaves this one unchanged. Only the diagonal scale and the
        // translation are inverted: [sx,0,tx; 0,sy,ty; 0,0,1] becomes [1/sx,0,-tx/sx;
        // 0,1/sy,-ty/sy; 0,0,1], and entries 1, 3, 6 and 7 of this matrix are not read. For
        // example, sx 2 and tx 10 give 0.5 and -5. A zero scale gives Infinity or NaN, because
        // float division does not throw.
        float[] temp = this.copy().getValues();
        float[] data_temp = new float[9];

        /*缩放的逆*/
        //x方向的缩放比例
        float xScale = temp[0];
        //y方向的缩放比例
        float yScale = temp[4];

        data_temp[0] = 1 / xScale;
        data_temp[1] = 0;
        data_temp[2] = data[2] / xScale * (-1);
        data_temp[3] = 0;
        data_temp[4] = 1 / yScale;
        data_temp[5] = data[5] / yScale * (-1);
        data_temp[6] = 0;
        data_temp[7] = 0;
        data_temp[8] = 1;

        return new Matrix3(data_temp);
    }

    //打印矩阵
    public void println() {
        System.out.println("data--->" + data[0] + "  " + data[1] + "  " + data[2]);
        System.out.println("              " + data[3] + "  " + data[4] + "  " + data[5]);
        System.out.println("              " + data[6] + "  " + data[7] + "  " + data[8]);
    }
}

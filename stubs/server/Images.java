/* Part of the replacement server (not the real service): the picture work, an enlargement by a whole factor. */
package server;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    /** The picture scaled by factor in both sides (bicubic), as PNG for a PNG and JPEG otherwise; null if unreadable. */
    static byte[] enlarge(byte[] picture, int factor) {
        if (picture == null) return null;
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(picture));
            if (in == null) return null;
            boolean png = extension(picture).equals("png");
            BufferedImage out = new BufferedImage(in.getWidth() * factor, in.getHeight() * factor,
                    png ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
            g.dispose();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, png ? "png" : "jpg", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    static String extension(byte[] data) {
        return data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "png" : "jpeg";
    }
}

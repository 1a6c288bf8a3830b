package com.valvovel.img.query.autoupgrade;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 *    CSManageImage - a Canvas which contains an Image
 */
public class CSManageImage extends Canvas {

    /**
     * This stays null when loading fails or no image was given; getWidth and getHeight then return
     * -1.
     */
    protected Image image_;


    /**
     * CSManageImage - constructor, loads the image
     *
     * @param applet the applet which is to use the CSManageImage object
     * @param name the name of the image to be loaded
     */
    public CSManageImage(Applet applet, String name) {

        init(applet, name);
    }


    private void init(Applet applet, String name) {
        Image img = null;

        // Without an applet, the name is resolved as a class resource relative to this class.
        if (applet == null) {
            try {
                Class cl = CSManageImage.class;
                URL url = cl.getResource(name);

                if (url != null) {
                    // A content object that is not an ImageProducer fails the cast. The catch
                    // below swallows that, leaving the image null.
                    Object obj = url.getContent();

                    if (obj != null) {
                        ImageProducer producer = (ImageProducer) obj;
                        Toolkit tk = Toolkit.getDefaultToolkit();

                        img = tk.createImage(producer);
                    }
                } else
                    img = loadImage(cl, name);
            } catch (Exception e) {
            }
        } else {
            URL url = applet.getCodeBase();
            StringBuffer sb = new StringBuffer();

            // With an applet, the name is resolved against the code base under this package's
            // directory.
            sb.append("com/valvovel/img/query/autoupgrade/");
            sb.append(name);

            img = applet.getImage(url, sb.toString());
        }

        init(img);
    }


    /**
     * CSManageImage - constructor, sets the image
     *
     * @param image the image
     */
    public CSManageImage(Image image) {
        init(image);
    }


    private void init(Image image) {
        image_ = image;

        if (image_ != null) {
            // This blocks until the image has loaded, so the size is known once construction ends.
            // An interrupt ends the wait early.
            MediaTracker tracker = new MediaTracker(this);

            tracker.addImage(image_, 0);

            try {
                tracker.waitForID(0);
            } catch (InterruptedException ie) {
            }
        }
    }


    /**
     *  getImage - returns the image of the CSManageImage
     *
     * @return the java.awt.Image, or null if not loaded
     */
    public Image getImage() {
        return image_;
    }


    /**
     *  getWidth - returns the width of the image of the CSManageImage
     *
     * @return the width of the image, or -1 if not loaded
     */
    public int getWidth() {
        // Image.getWidth also returns -1 while the width is not yet known.
        return image_ != null ? image_.getWidth(this) : -1;
    }


    /**
     *  getHeight - returns the height of the image of the CSManageImage
     *
     * @return the height of the image, or -1 if not loaded
     */
    public int getHeight() {
        return image_ != null ? image_.getHeight(this) : -1;
    }


    /**
     * loadImage - loads an image
     *
     * @param cls the class to contain the image
     * @param name the name of the image
     * @return the image, or null
     */
    public static Image loadImage(Class cls, String name) {

        Image img = null;

        try {
            InputStream is = cls.getResourceAsStream(name);

            if (is == null)
                return null;

            is = new BufferedInputStream(is);

            // The resource is read in 1024-byte chunks until the end of the stream.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            byte buf[] = new byte[1024];
            int cnt;

            while ((cnt = is.read(buf)) > 0) {
                baos.write(buf, 0, cnt);
            }

            is.close();

            baos.flush();

            byte image_data[] = baos.toByteArray();

            // An empty resource yields a warning and a null image.
            if (image_data.length == 0) {
                System.err.println("warning: " + name + " is zero-length");
            } else {
                img = Toolkit.getDefaultToolkit().createImage(image_data);
            }
        } catch (IOException ie) {
        }

        return img;
    }
}

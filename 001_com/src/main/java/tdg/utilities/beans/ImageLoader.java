package tdg.utilities.beans;

public class ImageLoader {
}

package tdg.draw;

public class GifEncoder {
}

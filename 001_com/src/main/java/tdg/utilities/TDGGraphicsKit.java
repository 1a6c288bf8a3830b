package tdg.utilities;

public class TDGGraphicsKit {
}

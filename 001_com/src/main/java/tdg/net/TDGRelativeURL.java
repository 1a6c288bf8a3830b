package tdg.net;

public class TDGRelativeURL {
}

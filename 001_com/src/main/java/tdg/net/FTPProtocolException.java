package tdg.net;

public class FTPProtocolException extends Exception {
}

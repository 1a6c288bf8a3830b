package tdg.net;

public class ProtocolAuthorizationException extends Exception {
}

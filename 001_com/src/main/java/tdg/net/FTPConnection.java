package tdg.net;

public class FTPConnection {
}

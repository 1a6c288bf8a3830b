package tdg;

public interface chartingClient {
}

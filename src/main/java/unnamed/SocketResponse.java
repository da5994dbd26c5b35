package unnamed;

/**
 * An event from the server's socket, as DriverActivity's screens receive it; this code opens no
 * socket, so no event carries anything yet.
 */
public class SocketResponse {
}

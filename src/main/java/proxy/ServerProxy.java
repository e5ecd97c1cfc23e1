package proxy;

public class ServerProxy {
	
	/**
	 * A server has no models or colours to register.
	 */
	public void registerClientStuff() {
	}
}

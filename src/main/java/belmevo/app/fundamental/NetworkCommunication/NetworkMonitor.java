package belmevo.app.fundamental.NetworkCommunication;

public class NetworkMonitor {
}

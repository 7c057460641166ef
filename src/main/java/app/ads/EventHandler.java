package app.ads;

public class EventHandler {
}

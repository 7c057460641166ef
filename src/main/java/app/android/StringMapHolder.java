package app.android;

import types.TypeCapture;

import java.util.HashMap;

// Captures the generic type HashMap<String, String>.
public final class StringMapHolder extends TypeCapture<HashMap<String, String>> {

}

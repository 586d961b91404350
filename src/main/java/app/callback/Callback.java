/*
 * Declares two onEvent callbacks: one takes varargs, the other a package name plus a string.
 */
package app.callback;

public interface Callback {
    void onEvent(Object... args);
    void onEvent(String packageName, String s);
}

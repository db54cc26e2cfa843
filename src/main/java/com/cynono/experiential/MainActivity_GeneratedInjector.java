/*
 * Injection entry point that takes the MainActivity instance whose members get injected.
 */
package com.cynono.experiential;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
